/*
 * Binds TerminiCouponsListActivity's back icon, title, coupon list and status view from the source
 * into the target's fields, each through a required lookup and cast, and routes back-icon clicks
 * to onViewClicked through a debouncing listener. unbind sets the four fields back to null, so
 * they must not be used after it.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

public class TerminiCouponsListActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.TerminiCouponsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list_yhj, "field 'lvListYhj'");
    target.lvListYhj = finder.castView(view, R.id.lv_list_yhj, "field 'lvListYhj'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvListYhj = null;
    target.msvStatus = null;
  }
}
