/*
 * Finds the five views a LiveMyActivity uses by id and casts them into its fields. Back-button
 * clicks go through a debouncing listener to the no-argument onViewClicked, and unbind clears the
 * same fields.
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

public class LiveMyActivity$$ViewBinder<T extends LiveMyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debouncing drops a second tap that comes in quick succession after the first, so a quick
    // double tap asks to finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_live_my, "field 'rvLiveMy'");
    target.rvLiveMy = finder.castView(view, R.id.rv_live_my, "field 'rvLiveMy'");
    // The pull-to-refresh container carries the id main_content but lands in the field
    // loadingView, which the activity uses for refresh and load-more.
    view = finder.findRequiredView(source, R.id.main_content, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.main_content, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to the layout's views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvLiveMy = null;
    target.loadingView = null;
    target.msvStatus = null;
  }
}
