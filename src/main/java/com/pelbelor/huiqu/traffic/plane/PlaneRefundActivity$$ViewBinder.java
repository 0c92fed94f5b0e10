/*
 * Connects each view in a PlaneRefundActivity layout to its field on the activity, wires three
 * click listeners, and later clears the same fields. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. Three of those views also
 * get a debounced listener that forwards to one of the activity's two onViewClicked overloads.
 * unbind sets every field that bind assigned back to null, so target must not read its views after
 * that.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * T is bounded to PlaneRefundActivity, and the class sits in the same package, so each assignment
 * can write the activity's package-private fields directly.
 */
public class PlaneRefundActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.plane.PlaneRefundActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way: findRequiredView fails with the quoted description when
   * the id is missing from source, and castView narrows the view to the field's type, failing with
   * the same kind of message on a mismatch. The description strings are only used in those error
   * messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each assignment it still points at the raw view, so a
    // listener is attached to the same object that was just stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that follows another before the reset it posts to
    // the view has run, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's onViewClicked(View) can switch on
        // its id; back and submit share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confrim_submit, "field 'tvConfrimSubmit' and method 'onViewClicked'");
    target.tvConfrimSubmit = finder.castView(view, R.id.tv_confrim_submit, "field 'tvConfrimSubmit'");
    // Uses the same onViewClicked(View) handler as back; the activity tells the two apart by p0's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_start_location, "field 'tvStartLocation'");
    target.tvStartLocation = finder.castView(view, R.id.tv_start_location, "field 'tvStartLocation'");
    view = finder.findRequiredView(source, R.id.tv_end_location, "field 'tvEndLocation'");
    target.tvEndLocation = finder.castView(view, R.id.tv_end_location, "field 'tvEndLocation'");
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tvGoTime'");
    target.tvGoTime = finder.castView(view, R.id.tv_go_time, "field 'tvGoTime'");
    view = finder.findRequiredView(source, R.id.tv_go_place, "field 'tvGoPlace'");
    target.tvGoPlace = finder.castView(view, R.id.tv_go_place, "field 'tvGoPlace'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    target.tvArrivePlace = finder.castView(view, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    // Only the list view is bound here; the activity sets its adapter later.
    view = finder.findRequiredView(source, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    target.lvPassengerInfo = finder.castView(view, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason1, "field 'rbRefundReason1'");
    target.rbRefundReason1 = finder.castView(view, R.id.rb_refund_reason1, "field 'rbRefundReason1'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason2, "field 'rbRefundReason2'");
    target.rbRefundReason2 = finder.castView(view, R.id.rb_refund_reason2, "field 'rbRefundReason2'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason3, "field 'rbRefundReason3'");
    target.rbRefundReason3 = finder.castView(view, R.id.rb_refund_reason3, "field 'rbRefundReason3'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason4, "field 'rbRefundReason4'");
    target.rbRefundReason4 = finder.castView(view, R.id.rb_refund_reason4, "field 'rbRefundReason4'");
    view = finder.findRequiredView(source, R.id.et_refund_reason, "field 'etRefundReason'");
    target.etRefundReason = finder.castView(view, R.id.et_refund_reason, "field 'etRefundReason'");
    // The radio group is bound between the fourth and fifth reason buttons, following the field
    // order rather than the numbering. Each lookup stands alone, so the order does not affect the
    // result.
    view = finder.findRequiredView(source, R.id.rg_refund_reason, "field 'rgRefundReason'");
    target.rgRefundReason = finder.castView(view, R.id.rg_refund_reason, "field 'rgRefundReason'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason5, "field 'rbRefundReason5'");
    target.rbRefundReason5 = finder.castView(view, R.id.rb_refund_reason5, "field 'rbRefundReason5'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason6, "field 'rbRefundReason6'");
    target.rbRefundReason6 = finder.castView(view, R.id.rb_refund_reason6, "field 'rbRefundReason6'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason7, "field 'rbRefundReason7'");
    target.rbRefundReason7 = finder.castView(view, R.id.rb_refund_reason7, "field 'rbRefundReason7'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason8, "field 'rbRefundReason8'");
    target.rbRefundReason8 = finder.castView(view, R.id.rb_refund_reason8, "field 'rbRefundReason8'");
    view = finder.findRequiredView(source, R.id.rb_refund_reason9, "field 'rbRefundReason9'");
    target.rbRefundReason9 = finder.castView(view, R.id.rb_refund_reason9, "field 'rbRefundReason9'");
    // tv_detail is routed to the no-argument onViewClicked overload, so p0 is not used here.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Kept in a field so the activity can make it visible after a successful refund response.
    view = finder.findRequiredView(source, R.id.ll_ok_container, "field 'llOkContainer'");
    target.llOkContainer = finder.castView(view, R.id.ll_ok_container, "field 'llOkContainer'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfrimSubmit = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvGoTime = null;
    target.tvGoPlace = null;
    target.tvArriveTime = null;
    target.tvArrivePlace = null;
    target.lvPassengerInfo = null;
    target.rbRefundReason1 = null;
    target.rbRefundReason2 = null;
    target.rbRefundReason3 = null;
    target.rbRefundReason4 = null;
    target.etRefundReason = null;
    target.rgRefundReason = null;
    target.rbRefundReason5 = null;
    target.rbRefundReason6 = null;
    target.rbRefundReason7 = null;
    target.rbRefundReason8 = null;
    target.rbRefundReason9 = null;
    target.tvDetail = null;
    target.llOkContainer = null;
  }
}
