/*
 * Connects WelfareActivity's back button, title, list and pull-to-refresh layout to its fields by
 * view id. Back-button taps go to onViewClicked through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks. Every lookup is required, so a layout lacking one of these ids
 * fails during bind, and the message names the field.
 */
package com.pelbelor.huiqu.personal.welfare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class WelfareActivity$$ViewBinder<T extends com.pelbelor.huiqu.personal.welfare.WelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_welfare_list, "field 'rvWelfareList'");
    target.rvWelfareList = finder.castView(view, R.id.rv_welfare_list, "field 'rvWelfareList'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
  }

  /**
   * Nulls all four view fields, so the activity holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rvWelfareList = null;
    target.freshMain = null;
  }
}
