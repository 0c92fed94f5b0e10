/*
 * Binds CalendarSelectActivity's views. It finds lv_calendar and tv_cancel in the source, assigns
 * them to the activity's fields, and sends tv_cancel clicks to onViewClicked. unbind clears both
 * fields. findRequiredView fails if either id is absent from the layout.
 */
package com.pelbelor.huiqu.traffic.base;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CalendarSelectActivity$$ViewBinder<T extends CalendarSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_calendar, "field 'lvCalendar'");
    target.lvCalendar = finder.castView(view, R.id.lv_calendar, "field 'lvCalendar'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvCalendar = null;
    target.tvCancel = null;
  }
}
