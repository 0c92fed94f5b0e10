/*
 * Binds the flight search screen's views to the activity's fields and routes its taps to the
 * activity's click handler. bind() looks up each view by id in the source, casts it to the field's
 * type and stores it in the target. It attaches a debouncing click listener to five ids (back,
 * more dates, time sort, price sort and screening), and each listener forwards the tapped view to
 * onViewClicked. unbind() clears the thirteen stored view fields.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.DrawableRadioButton;

public class PlaneSearchActivity$$ViewBinder<T extends PlaneSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handed off, so a quick double tap on back or on a sort button does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_date, "field 'rvDate'");
    target.rvDate = finder.castView(view, R.id.rv_date, "field 'rvDate'");
    view = finder.findRequiredView(source, R.id.lv_tickwet_list, "field 'lvTickwetList'");
    target.lvTickwetList = finder.castView(view, R.id.lv_tickwet_list, "field 'lvTickwetList'");
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tvGoTime'");
    target.tvGoTime = finder.castView(view, R.id.tv_go_time, "field 'tvGoTime'");
    view = finder.findRequiredView(source, R.id.ll_go_container, "field 'llGoContainer'");
    target.llGoContainer = finder.castView(view, R.id.ll_go_container, "field 'llGoContainer'");
    view = finder.findRequiredView(source, R.id.tv_more_date, "field 'tvMoreDate' and method 'onViewClicked'");
    target.tvMoreDate = finder.castView(view, R.id.tv_more_date, "field 'tvMoreDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date_container, "field 'rlDateContainer'");
    target.rlDateContainer = finder.castView(view, R.id.rl_date_container, "field 'rlDateContainer'");
    view = finder.findRequiredView(source, R.id.rb_time, "field 'rbTime' and method 'onViewClicked'");
    target.rbTime = finder.castView(view, R.id.rb_time, "field 'rbTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = finder.castView(view, R.id.rb_price, "field 'rbPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_conditions_container, "field 'rgConditionsContainer'");
    target.rgConditionsContainer = finder.castView(view, R.id.rg_conditions_container, "field 'rgConditionsContainer'");
    view = finder.findRequiredView(source, R.id.tv_start_title, "field 'tvStartTitle'");
    target.tvStartTitle = finder.castView(view, R.id.tv_start_title, "field 'tvStartTitle'");
    view = finder.findRequiredView(source, R.id.tv_end_title, "field 'tvEndTitle'");
    target.tvEndTitle = finder.castView(view, R.id.tv_end_title, "field 'tvEndTitle'");
    view = finder.findRequiredView(source, R.id.monitor_plane, "field 'monitorPlane'");
    target.monitorPlane = finder.castView(view, R.id.monitor_plane, "field 'monitorPlane'");
    // The screening button has a click binding but no field, so the activity can only reach it
    // through the view passed to onViewClicked, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rb_screening, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rvDate = null;
    target.lvTickwetList = null;
    target.tvGoTime = null;
    target.llGoContainer = null;
    target.tvMoreDate = null;
    target.rlDateContainer = null;
    target.rbTime = null;
    target.rbPrice = null;
    target.rgConditionsContainer = null;
    target.tvStartTitle = null;
    target.tvEndTitle = null;
    target.monitorPlane = null;
  }
}
