/*
 * Binds PlaneDetailsActivity's annotated view fields to the views in its layout when
 * ButterKnife.bind is called on the activity, and clears them again in unbind. Each field is
 * looked up by resource id with findRequiredView, which throws if the view is absent, and is then
 * cast to the field's type. Only the back button also gets a click handler, which is routed to
 * onViewClicked.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class PlaneDetailsActivity$$ViewBinder<T extends PlaneDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the first view needs it after the cast, for the
    // click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_title, "field 'tvStartTitle'");
    target.tvStartTitle = finder.castView(view, R.id.tv_start_title, "field 'tvStartTitle'");
    view = finder.findRequiredView(source, R.id.tv_end_title, "field 'tvEndTitle'");
    target.tvEndTitle = finder.castView(view, R.id.tv_end_title, "field 'tvEndTitle'");
    view = finder.findRequiredView(source, R.id.iv_plane_type, "field 'ivPlaneType'");
    target.ivPlaneType = finder.castView(view, R.id.iv_plane_type, "field 'ivPlaneType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tvGoTime'");
    target.tvGoTime = finder.castView(view, R.id.tv_go_time, "field 'tvGoTime'");
    view = finder.findRequiredView(source, R.id.tv_go_place, "field 'tvGoPlace'");
    target.tvGoPlace = finder.castView(view, R.id.tv_go_place, "field 'tvGoPlace'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    target.tvArrivePlace = finder.castView(view, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    // The flight list is a ListView whose adapter the activity sets later, in initEvent.
    view = finder.findRequiredView(source, R.id.lv_flight_list, "field 'lvFlightList'");
    target.lvFlightList = finder.castView(view, R.id.lv_flight_list, "field 'lvFlightList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references; the iv_back click listener
    // stays attached to the view itself.
    target.ivBack = null;
    target.tvStartTitle = null;
    target.tvEndTitle = null;
    target.ivPlaneType = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvGoTime = null;
    target.tvGoPlace = null;
    target.tvArriveTime = null;
    target.tvArrivePlace = null;
    target.tvDetails = null;
    target.lvFlightList = null;
  }
}
