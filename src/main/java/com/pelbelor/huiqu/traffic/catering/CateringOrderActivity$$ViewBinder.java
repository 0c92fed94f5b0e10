/*
 * Connects the catering order screen's layout views to the activity's fields and detaches them
 * again. bind looks up five views by id, casts each one and stores it on the target, and wires the
 * back arrow to onViewClicked. unbind clears the same five fields.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class CateringOrderActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringOrderActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so the source layout must contain every id used here. The
    // text names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A debouncing listener drops rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_cater_order, "field 'lvOrder'");
    target.lvOrder = (RecyclerView) finder.castView(view, R.id.lv_cater_order, "field 'lvOrder'");
    view = finder.findRequiredView(source, R.id.pf_cater_order, "field 'prfresh'");
    target.prfresh = (PullToRefreshLayout) finder.castView(view, R.id.pf_cater_order, "field 'prfresh'");
    view = finder.findRequiredView(source, R.id.monitor_cater_order, "field 'monitor'");
    target.monitor = (MultipleStatusView) finder.castView(view, R.id.monitor_cater_order, "field 'monitor'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvOrder = null;
    target.prfresh = null;
    target.monitor = null;
  }
}
