/*
 * Copies the activity's views into its fields by resource id and releases them again. bind looks
 * up each of the five required views in the source, casts it to the field's type and stores it on
 * the target, and gives the back view a click listener that calls onViewClicked; unbind sets the
 * same five fields back to null.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class TerminiMoreStrategyActivity$$ViewBinder<T extends TerminiMoreStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, putting the description
    // string in its message, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_strategys, "field 'rvStrategys'");
    target.rvStrategys = finder.castView(view, R.id.rv_strategys, "field 'rvStrategys'");
    view = finder.findRequiredView(source, R.id.ms_strategy_content, "field 'msStrategyContent'");
    target.msStrategyContent = finder.castView(view, R.id.ms_strategy_content, "field 'msStrategyContent'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    // These must match the fields assigned in bind; when a bound view is added there, clear it
    // here too.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvStrategys = null;
    target.msStrategyContent = null;
    target.contentView = null;
  }
}
