/*
 * Finds the ticket screen's info text, back button and title views in the source and stores them
 * in the activity's fields, then routes back-button clicks to the activity's click handler; unbind
 * clears those fields again.
 */
package com.pelbelor.huiqu.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TicketInfoActivity$$ViewBinder<T extends TicketInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ticke_info, "field 'tvTickeInfo'");
    target.tvTickeInfo = finder.castView(view, R.id.tv_ticke_info, "field 'tvTickeInfo'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft' and method 'onViewClicked'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so one quick double tap does not trigger finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the activity from holding its old views after unbinding.
    target.tvTickeInfo = null;
    target.topLeft = null;
    target.topTitle = null;
  }
}
