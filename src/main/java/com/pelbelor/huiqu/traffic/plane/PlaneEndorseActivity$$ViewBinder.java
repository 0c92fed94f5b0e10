/*
 * Binds PlaneEndorseActivity's views into its fields and wires its click handlers. bind looks up
 * each of the twenty-one views by id in source through the Finder, casts it to the field's type
 * and stores it on the target. The back arrow and the submit text also get listeners that forward
 * to target.onViewClicked. unbind clears the same twenty-one fields, so bind must run before the
 * activity reads any of them, and they are null again after unbind.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

/**
 * T is bounded by PlaneEndorseActivity so bind and unbind can write its package-private fields
 * directly, which works because the binder is in the same package.
 */
public class PlaneEndorseActivity$$ViewBinder<T extends PlaneEndorseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is consumed by castView and, for clickable
    // views, by setOnClickListener before the next lookup overwrites it.
    View view;
    // findRequiredView throws with this description in its message if the id is absent from
    // source, so a layout lacking any of these ids stops binding at that view instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a view of another class at this id fails
    // here rather than later when the field is used.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next posted
    // frame, so a quick double tap on the back arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confrim_submit, "field 'tvConfrimSubmit' and method 'onViewClicked'");
    target.tvConfrimSubmit = finder.castView(view, R.id.tv_confrim_submit, "field 'tvConfrimSubmit'");
    // Shares the forwarding method with the back arrow; a double tap on submit likewise reaches
    // onViewClicked once, so the confirm dialog is not shown twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plane_type, "field 'ivPlaneType'");
    target.ivPlaneType = finder.castView(view, R.id.iv_plane_type, "field 'ivPlaneType'");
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
    // Cast to the app's ListViewForScrollView, so the layout must use that class at this id.
    view = finder.findRequiredView(source, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    target.lvPassengerInfo = finder.castView(view, R.id.lv_passenger_info, "field 'lvPassengerInfo'");
    // The four reason buttons and their group are bound separately; the activity listens only on
    // the group and maps the checked id to a number.
    view = finder.findRequiredView(source, R.id.rb_endorse_reason1, "field 'rbEndorseReason1'");
    target.rbEndorseReason1 = finder.castView(view, R.id.rb_endorse_reason1, "field 'rbEndorseReason1'");
    view = finder.findRequiredView(source, R.id.rb_endorse_reason2, "field 'rbEndorseReason2'");
    target.rbEndorseReason2 = finder.castView(view, R.id.rb_endorse_reason2, "field 'rbEndorseReason2'");
    view = finder.findRequiredView(source, R.id.rb_endorse_reason3, "field 'rbEndorseReason3'");
    target.rbEndorseReason3 = finder.castView(view, R.id.rb_endorse_reason3, "field 'rbEndorseReason3'");
    view = finder.findRequiredView(source, R.id.rb_endorse_reason4, "field 'rbEndorseReason4'");
    target.rbEndorseReason4 = finder.castView(view, R.id.rb_endorse_reason4, "field 'rbEndorseReason4'");
    view = finder.findRequiredView(source, R.id.rg_endorse_reason, "field 'rgEndorseReason'");
    target.rgEndorseReason = finder.castView(view, R.id.rg_endorse_reason, "field 'rgEndorseReason'");
    view = finder.findRequiredView(source, R.id.et_endorse_reason, "field 'etEndorseReason'");
    target.etEndorseReason = finder.castView(view, R.id.et_endorse_reason, "field 'etEndorseReason'");
    view = finder.findRequiredView(source, R.id.et_endorse_people, "field 'etEndorsePeople'");
    target.etEndorsePeople = finder.castView(view, R.id.et_endorse_people, "field 'etEndorsePeople'");
    view = finder.findRequiredView(source, R.id.et_endorse_phone, "field 'etEndorsePhone'");
    target.etEndorsePhone = finder.castView(view, R.id.et_endorse_phone, "field 'etEndorsePhone'");
  }

  /**
   * Clears every field bind set, in the same order, releasing the activity's hold on the views;
   * the click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfrimSubmit = null;
    target.ivPlaneType = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvGoTime = null;
    target.tvGoPlace = null;
    target.tvArriveTime = null;
    target.tvArrivePlace = null;
    target.lvPassengerInfo = null;
    target.rbEndorseReason1 = null;
    target.rbEndorseReason2 = null;
    target.rbEndorseReason3 = null;
    target.rbEndorseReason4 = null;
    target.rgEndorseReason = null;
    target.etEndorseReason = null;
    target.etEndorsePeople = null;
    target.etEndorsePhone = null;
  }
}
