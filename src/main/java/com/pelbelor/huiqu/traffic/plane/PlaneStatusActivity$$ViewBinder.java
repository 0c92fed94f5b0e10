/*
 * Looks up each view that PlaneStatusActivity needs in a given source and stores it in the
 * matching field of the activity. For the back, reimbursement, refund, change and check views it
 * also attaches a click listener that forwards to the activity's onViewClicked. bind must run
 * before the activity touches any of these fields. unbind later sets the same 27 fields back to
 * null. The fields are package-private, which is what lets this class, in the same package, assign
 * them directly.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

/**
 * Generic over T so the same binder serves PlaneStatusActivity and any subclass of it; ButterKnife
 * calls bind with the activity as target and the place to search as source.
 */
public class PlaneStatusActivity$$ViewBinder<T extends PlaneStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; it holds the found view only long enough to cast it into
    // its field and, for the clickable ids, to attach the listener to that same view.
    View view;
    // The quoted text only feeds ButterKnife's error message; it names both the field and the
    // click method because this id serves both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener passes a click to doClick only after a short pause since the last
    // one, so a double tap on a button that opens a screen or sends a request acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, and onViewClicked tells
        // them apart by view id. A new clickable id needs both a listener here and a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_status_details, "field 'tvStatusDetails'");
    target.tvStatusDetails = finder.castView(view, R.id.tv_status_details, "field 'tvStatusDetails'");
    view = finder.findRequiredView(source, R.id.tv_baoxiao, "field 'tvBaoxiao' and method 'onViewClicked'");
    target.tvBaoxiao = finder.castView(view, R.id.tv_baoxiao, "field 'tvBaoxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endorse, "field 'tvEndorse' and method 'onViewClicked'");
    target.tvEndorse = finder.castView(view, R.id.tv_endorse, "field 'tvEndorse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_location, "field 'tvStartLocation'");
    target.tvStartLocation = finder.castView(view, R.id.tv_start_location, "field 'tvStartLocation'");
    view = finder.findRequiredView(source, R.id.tv_end_location, "field 'tvEndLocation'");
    target.tvEndLocation = finder.castView(view, R.id.tv_end_location, "field 'tvEndLocation'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_start_airport, "field 'tvStartAirport'");
    target.tvStartAirport = finder.castView(view, R.id.tv_start_airport, "field 'tvStartAirport'");
    view = finder.findRequiredView(source, R.id.tv_airport_info, "field 'tvAirportInfo'");
    target.tvAirportInfo = finder.castView(view, R.id.tv_airport_info, "field 'tvAirportInfo'");
    view = finder.findRequiredView(source, R.id.tv_end_airport, "field 'tvEndAirport'");
    target.tvEndAirport = finder.castView(view, R.id.tv_end_airport, "field 'tvEndAirport'");
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = finder.castView(view, R.id.tv_people_name, "field 'tvPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_people_phone_num, "field 'tvPeoplePhoneNum'");
    target.tvPeoplePhoneNum = finder.castView(view, R.id.tv_people_phone_num, "field 'tvPeoplePhoneNum'");
    view = finder.findRequiredView(source, R.id.sv_container, "field 'svContainer'");
    target.svContainer = finder.castView(view, R.id.sv_container, "field 'svContainer'");
    view = finder.findRequiredView(source, R.id.iv_once, "field 'ivOnce'");
    target.ivOnce = finder.castView(view, R.id.iv_once, "field 'ivOnce'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    target.lvPassengerInfo = finder.castView(view, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    // This field is bound from the id named tv exactly like the others.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_plane_time, "field 'tvPlaneTime'");
    target.tvPlaneTime = finder.castView(view, R.id.tv_plane_time, "field 'tvPlaneTime'");
    // rl_timer is the countdown row that the activity hides once the order no longer awaits
    // payment.
    view = finder.findRequiredView(source, R.id.rl_timer, "field 'rlTimer'");
    target.rlTimer = finder.castView(view, R.id.rl_timer, "field 'rlTimer'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvStatusDetails = null;
    target.tvBaoxiao = null;
    target.tvRefund = null;
    target.tvEndorse = null;
    target.tvCheck = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStartAirport = null;
    target.tvAirportInfo = null;
    target.tvEndAirport = null;
    target.tvPeopleName = null;
    target.tvPeoplePhoneNum = null;
    target.svContainer = null;
    target.ivOnce = null;
    target.refreshView = null;
    target.lvPassengerInfo = null;
    target.ivCode = null;
    target.tv = null;
    target.tvPlaneTime = null;
    target.rlTimer = null;
  }
}
