/*
 * Connects WelfareFailedActivity's back button, title, confirm button and failure-reason text to
 * its fields by view id. Both the back button and the confirm button route taps to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. Every lookup
 * is required, so a layout missing any of these ids fails during bind, with the field named in the
 * message.
 */
package com.pelbelor.huiqu.personal.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;

public class WelfareFailedActivity$$ViewBinder<T extends com.pelbelor.huiqu.personal.welfare.WelfareFailedActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fail_reason, "field 'tvFailReason'");
    target.tvFailReason = finder.castView(view, R.id.tv_fail_reason, "field 'tvFailReason'");
  }

  /**
   * Nulls all four view fields, so the activity keeps no views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvFailReason = null;
  }
}
