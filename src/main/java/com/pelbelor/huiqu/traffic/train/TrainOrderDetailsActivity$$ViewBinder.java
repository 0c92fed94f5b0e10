/*
 * Connects the views of the train order details layout to the fields of a
 * TrainOrderDetailsActivity and sends three views' clicks to it. bind finds each view by its
 * resource id in the source, casts it to the field's type and stores it on the target. The back
 * arrow, pay button and cancel button also get a listener that calls the target's onViewClicked,
 * which tells them apart by view id. unbind clears the same fields so the activity no longer holds
 * the views.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class TrainOrderDetailsActivity$$ViewBinder<T extends TrainOrderDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes binding fail
   * with the quoted field description instead of leaving the field null. castView fails the same
   * way if the view is not of the field's type. The one local view is reused for each lookup, so
   * each listener has to be attached right after its own lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through unchanged, because onViewClicked chooses its action
        // from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_train_order_details_p, "field 'lvTrainOrderDetailsP'");
    target.lvTrainOrderDetailsP = finder.castView(view, R.id.lv_train_order_details_p, "field 'lvTrainOrderDetailsP'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_pay, "field 'tvTrainOrderDetailsPay' and method 'onViewClicked'");
    target.tvTrainOrderDetailsPay = finder.castView(view, R.id.tv_train_order_details_pay, "field 'tvTrainOrderDetailsPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train_details_zong, "field 'tvTrainDetailsZong'");
    target.tvTrainDetailsZong = finder.castView(view, R.id.tv_train_details_zong, "field 'tvTrainDetailsZong'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_from, "field 'tvTrainOrderDetailsFrom'");
    target.tvTrainOrderDetailsFrom = finder.castView(view, R.id.tv_train_order_details_from, "field 'tvTrainOrderDetailsFrom'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_fromtime, "field 'tvTrainOrderDetailsFromtime'");
    target.tvTrainOrderDetailsFromtime = finder.castView(view, R.id.tv_train_order_details_fromtime, "field 'tvTrainOrderDetailsFromtime'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_date, "field 'tvTrainOrderDetailsDate'");
    target.tvTrainOrderDetailsDate = finder.castView(view, R.id.tv_train_order_details_date, "field 'tvTrainOrderDetailsDate'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_trainid, "field 'tvTrainOrderDetailsTrainid'");
    target.tvTrainOrderDetailsTrainid = finder.castView(view, R.id.tv_train_order_details_trainid, "field 'tvTrainOrderDetailsTrainid'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_to, "field 'tvTrainOrderDetailsTo'");
    target.tvTrainOrderDetailsTo = finder.castView(view, R.id.tv_train_order_details_to, "field 'tvTrainOrderDetailsTo'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_totime, "field 'tvTrainOrderDetailsTotime'");
    target.tvTrainOrderDetailsTotime = finder.castView(view, R.id.tv_train_order_details_totime, "field 'tvTrainOrderDetailsTotime'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_traintype, "field 'tvTrainOrderDetailsTraintype'");
    target.tvTrainOrderDetailsTraintype = finder.castView(view, R.id.tv_train_order_details_traintype, "field 'tvTrainOrderDetailsTraintype'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_orderid, "field 'tvTrainOrderDetailsOrderid'");
    target.tvTrainOrderDetailsOrderid = finder.castView(view, R.id.tv_train_order_details_orderid, "field 'tvTrainOrderDetailsOrderid'");
    view = finder.findRequiredView(source, R.id.tv_train_order_paytype1, "field 'tvTrainOrderPaytype1'");
    target.tvTrainOrderPaytype1 = finder.castView(view, R.id.tv_train_order_paytype1, "field 'tvTrainOrderPaytype1'");
    view = finder.findRequiredView(source, R.id.tv_train_order_details_cancel, "field 'tvTrainOrderDetailsCancel' and method 'onViewClicked'");
    target.tvTrainOrderDetailsCancel = finder.castView(view, R.id.tv_train_order_details_cancel, "field 'tvTrainOrderDetailsCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_details, "field 'llTrainDetails'");
    target.llTrainDetails = finder.castView(view, R.id.ll_train_details, "field 'llTrainDetails'");
    // The pull-to-refresh container; the activity turns off load-more on it and re-queries the
    // order when it is pulled.
    view = finder.findRequiredView(source, R.id.fresh_train_order_details, "field 'freshTrainOrderDetails'");
    target.freshTrainOrderDetails = finder.castView(view, R.id.fresh_train_order_details, "field 'freshTrainOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_plane_time, "field 'tvPlaneTime'");
    target.tvPlaneTime = finder.castView(view, R.id.tv_plane_time, "field 'tvPlaneTime'");
    // Holds the payment countdown; the activity shows or hides it by order status.
    view = finder.findRequiredView(source, R.id.rl_timer, "field 'rlTimer'");
    target.rlTimer = finder.castView(view, R.id.rl_timer, "field 'rlTimer'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvTrainOrderDetailsP = null;
    target.tvTrainOrderDetailsPay = null;
    target.tvTrainDetailsZong = null;
    target.tvTrainOrderDetailsFrom = null;
    target.tvTrainOrderDetailsFromtime = null;
    target.tvTrainOrderDetailsDate = null;
    target.tvTrainOrderDetailsTrainid = null;
    target.tvTrainOrderDetailsTo = null;
    target.tvTrainOrderDetailsTotime = null;
    target.tvTrainOrderDetailsTraintype = null;
    target.tvTrainOrderDetailsOrderid = null;
    target.tvTrainOrderPaytype1 = null;
    target.tvTrainOrderDetailsCancel = null;
    target.llTrainDetails = null;
    target.freshTrainOrderDetails = null;
    target.tv = null;
    target.tvPlaneTime = null;
    target.rlTimer = null;
  }
}
