/*
 * Connects the train-ticket screen's layout views to the activity's fields and sends their clicks
 * to the activity's single click handler. bind looks up each view by id in the source, checks its
 * type, stores it in the matching field of the target and, for the clickable views, attaches a
 * listener that calls onViewClicked. unbind clears the same thirteen fields again. The fields are
 * null before bind runs, so anything that reads them must run after it.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * The type bound to TrainTicketActivity lets this class write straight into the activity's
 * package-private view fields.
 */
public class TrainTicketActivity$$ViewBinder<T extends TrainTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each view's listener must be attached
    // before the variable is reassigned to the next view.
    View view;
    // findRequiredView throws if the id is missing from the source. The description string names
    // the field and method so the error message points at the failing binding.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is stored in the field.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener drops a repeated click that arrives before the listener has
    // re-enabled itself, so a fast double tap on back runs finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, and onViewClicked tells the sources
        // apart with view.getId().
        target.onViewClicked(p0);
      }
    });
    // The title view gets no listener, which is why its description string names only the field.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_location, "field 'tvStartLocation' and method 'onViewClicked'");
    target.tvStartLocation = (TextView) finder.castView(view, R.id.tv_start_location, "field 'tvStartLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_location, "field 'tvEndLocation' and method 'onViewClicked'");
    target.tvEndLocation = (TextView) finder.castView(view, R.id.tv_end_location, "field 'tvEndLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_go_off, "field 'tvGoOff' and method 'onViewClicked'");
    target.tvGoOff = (TextView) finder.castView(view, R.id.tv_go_off, "field 'tvGoOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tren_time, "field 'tvTrenTime' and method 'onViewClicked'");
    target.tvTrenTime = (TextView) finder.castView(view, R.id.tv_tren_time, "field 'tvTrenTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
    target.tvStudent = (TextView) finder.castView(view, R.id.tv_student, "field 'tvStudent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both checkboxes are bound without a click listener, so they toggle on their own. The
    // activity reads cbHighSpeedRail's state only when a query is started.
    view = (View) finder.findRequiredView(source, R.id.cb_student, "field 'cbStudent'");
    target.cbStudent = (CheckBox) finder.castView(view, R.id.cb_student, "field 'cbStudent'");
    view = (View) finder.findRequiredView(source, R.id.cb_high_speed_rail, "field 'cbHighSpeedRail'");
    target.cbHighSpeedRail = (CheckBox) finder.castView(view, R.id.cb_high_speed_rail, "field 'cbHighSpeedRail'");
    view = (View) finder.findRequiredView(source, R.id.tv_high_speed_rail, "field 'tvHighSpeedRail' and method 'onViewClicked'");
    target.tvHighSpeedRail = (TextView) finder.castView(view, R.id.tv_high_speed_rail, "field 'tvHighSpeedRail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = (TextView) finder.castView(view, R.id.tv_query, "field 'tvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Because of this cast, the layout must declare rl_my_order as a RelativeLayout or a subclass
    // of it, otherwise castView fails.
    view = (View) finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onViewClicked'");
    target.rlMyOrder = (RelativeLayout) finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_tren, "field 'ivTren' and method 'onViewClicked'");
    target.ivTren = (ImageView) finder.castView(view, R.id.iv_tren, "field 'ivTren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind assigned, but it leaves the click listeners attached
   * to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvGoOff = null;
    target.tvTrenTime = null;
    target.tvStudent = null;
    target.cbStudent = null;
    target.cbHighSpeedRail = null;
    target.tvHighSpeedRail = null;
    target.tvQuery = null;
    target.rlMyOrder = null;
    target.ivTren = null;
  }
}
