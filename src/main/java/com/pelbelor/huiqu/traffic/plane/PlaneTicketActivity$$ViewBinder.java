/*
 * Connects each annotated view field of PlaneTicketActivity to its view in the layout and sends
 * clicks to the activity's handler methods. bind looks up every view by resource id through the
 * Finder, casts it into the target's field, and for eight of the twelve views attaches a click
 * listener that calls one handler. unbind later clears the same twelve fields. The field and
 * handler names used here must match the activity's members exactly.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class PlaneTicketActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.plane.PlaneTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup; after castView it still holds the raw View, so the
    // click listener can be attached to it.
    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // from the layout, so a renamed or removed id breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after a previous click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // The title is bound for display only and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_location, "field 'tvStartLocation' and method 'onTvStartLocationClicked'");
    target.tvStartLocation = finder.castView(view, R.id.tv_start_location, "field 'tvStartLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartLocationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_location, "field 'tvEndLocation' and method 'onTvEndLocationClicked'");
    target.tvEndLocation = finder.castView(view, R.id.tv_end_location, "field 'tvEndLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEndLocationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_time_text, "field 'tvGoTimeText' and method 'onTvGoTimeTextClicked'");
    target.tvGoTimeText = finder.castView(view, R.id.tv_go_time_text, "field 'tvGoTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoTimeTextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticket_type, "field 'tvTicketType' and method 'onTvTicketTypeClicked'");
    target.tvTicketType = finder.castView(view, R.id.tv_ticket_type, "field 'tvTicketType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTicketTypeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onTvSearchClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_ticket, "field 'tvMyTicket' and method 'onTvMyTicketClicked'");
    target.tvMyTicket = finder.castView(view, R.id.tv_my_ticket, "field 'tvMyTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMyTicketClicked();
      }
    });
    // These three views are bound without click handlers.
    view = finder.findRequiredView(source, R.id.tv_discounts, "field 'tvDiscounts'");
    target.tvDiscounts = finder.castView(view, R.id.tv_discounts, "field 'tvDiscounts'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'");
    // The plane icon's handler is onViewClicked, which runs the city swap animation in the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = finder.castView(view, R.id.iv_plane, "field 'ivPlane'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvGoTimeText = null;
    target.tvTicketType = null;
    target.tvSearch = null;
    target.tvMyTicket = null;
    target.tvDiscounts = null;
    target.tvOnline = null;
    target.tvDynamic = null;
    target.ivPlane = null;
  }
}
