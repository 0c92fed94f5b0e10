/*
 * Connects TrainQueryActivity's view fields and its click handler to the inflated layout. bind
 * finds each view by id in source through the Finder, casts it to the field's type and stores it
 * on the target. Nine of the fourteen views also get a listener that forwards the click to
 * target.onViewClicked, which tells them apart by id. unbind clears the same fourteen fields but
 * leaves the listeners on the views.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.DrawableRadioButton;

/**
 * T can be any subclass of TrainQueryActivity. The bound fields have no access modifier, which is
 * why this class sits in the same package.
 */
public class TrainQueryActivity$$ViewBinder<T extends TrainQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes on the same instance just stored.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent. Every id here must therefore exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked can tell the sources apart only
        // by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_before_day, "field 'tvBeforeDay' and method 'onViewClicked'");
    target.tvBeforeDay = finder.castView(view, R.id.tv_before_day, "field 'tvBeforeDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_container, "field 'llDateContainer' and method 'onViewClicked'");
    target.llDateContainer = finder.castView(view, R.id.ll_date_container, "field 'llDateContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay' and method 'onViewClicked'");
    target.tvLastDay = finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in one expression, because nothing else is
    // attached to them.
    target.rgConditionsContainer = finder.castView(finder.findRequiredView(source, R.id.rg_conditions_container, "field 'rgConditionsContainer'"), R.id.rg_conditions_container, "field 'rgConditionsContainer'");
    target.lvTicketList = finder.castView(finder.findRequiredView(source, R.id.lv_ticket_list, "field 'lvTicketList'"), R.id.lv_ticket_list, "field 'lvTicketList'");
    target.tvStartTitle = finder.castView(finder.findRequiredView(source, R.id.tv_start_title, "field 'tvStartTitle'"), R.id.tv_start_title, "field 'tvStartTitle'");
    target.tvEndTitle = finder.castView(finder.findRequiredView(source, R.id.tv_end_title, "field 'tvEndTitle'"), R.id.tv_end_title, "field 'tvEndTitle'");
    view = finder.findRequiredView(source, R.id.rb_screening, "field 'rbScreening' and method 'onViewClicked'");
    target.rbScreening = finder.castView(view, R.id.rb_screening, "field 'rbScreening'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_go, "field 'rbGo' and method 'onViewClicked'");
    target.rbGo = finder.castView(view, R.id.rb_go, "field 'rbGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_time_consuming, "field 'rbTimeConsuming' and method 'onViewClicked'");
    target.rbTimeConsuming = finder.castView(view, R.id.rb_time_consuming, "field 'rbTimeConsuming'");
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
    target.monitorTrain = finder.castView(finder.findRequiredView(source, R.id.monitor_train, "field 'monitorTrain'"), R.id.monitor_train, "field 'monitorTrain'");
  }

  /**
   * Nulling the fields lets the activity drop its references to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvBeforeDay = null;
    target.tvDate = null;
    target.llDateContainer = null;
    target.tvLastDay = null;
    target.rgConditionsContainer = null;
    target.lvTicketList = null;
    target.tvStartTitle = null;
    target.tvEndTitle = null;
    target.rbScreening = null;
    target.rbGo = null;
    target.rbTimeConsuming = null;
    target.rbPrice = null;
    target.monitorTrain = null;
  }
}
