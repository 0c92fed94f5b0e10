/*
 * Looks up CouponsActivity's back button, title, coupon list and status view by id and stores them
 * in its fields. It gives the back button a debounced click that calls onViewClicked, and unbind
 * clears the fields again.
 */
package com.pelbelor.huiqu.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

public class CouponsActivity$$ViewBinder<T extends CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this id; ButterKnife uses it in the
    // error it raises when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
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

  /**
   * Only the four field references are cleared here; the click listener set in bind stays on the
   * view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvListYhj = null;
    target.msvStatus = null;
  }
}
