/*
 * Looks up six views of IntegralActivity by id and stores them in its fields. It attaches
 * debounced click listeners: the back button calls both onViewClicked overloads, and the exchange
 * text calls the View-taking one. unbind clears all six fields.
 */
package com.pelbelor.huiqu.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both @OnClick methods list iv_back, so this one view gets a single listener that calls both
    // methods.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload runs first and finishes the activity. The View-taking one then
        // sees iv_back's id and calls finish as well.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_jf_list, "field 'lvJfList'");
    target.lvJfList = finder.castView(view, R.id.lv_jf_list, "field 'lvJfList'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.tv_integral_jf, "field 'tvIntegralJf'");
    target.tvIntegralJf = finder.castView(view, R.id.tv_integral_jf, "field 'tvIntegralJf'");
    // The tv_integral_jfdh click passes the view on, and its id selects the branch that opens
    // WelfareActivity.
    view = finder.findRequiredView(source, R.id.tv_integral_jfdh, "field 'tvIntegralJfdh' and method 'onViewClicked'");
    target.tvIntegralJfdh = finder.castView(view, R.id.tv_integral_jfdh, "field 'tvIntegralJfdh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvJfList = null;
    target.freshMain = null;
    target.tvIntegralJf = null;
    target.tvIntegralJfdh = null;
  }
}
