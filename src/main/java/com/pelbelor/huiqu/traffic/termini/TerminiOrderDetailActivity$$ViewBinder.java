/*
 * Wires the order detail screen's layout views into TerminiOrderDetailActivity's fields and sends
 * taps on five of them to its single onViewClicked handler. bind looks up each id in the source
 * through the finder, casts the view to the field's type and stores it on the target. unbind
 * clears the same fields. bind must run after the activity's layout is in place. unbind leaves the
 * click listeners attached, so it only drops the field references.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * The generic bound lets one binder serve TerminiOrderDetailActivity or any subclass, because it
 * only touches fields and the handler declared there.
 */
public class TerminiOrderDetailActivity$$ViewBinder<T extends TerminiOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each listener is attached to the view
    // found just before it. If lines are reordered, a lookup and its listener must stay together.
    View view;
    // findRequiredView throws if the id is absent from the source and quotes the description
    // string. Removing any of these ids from the layout therefore makes binding fail at start
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ImageView. It fails
    // with the description if the layout uses a different widget class.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, which tells them apart by the id of the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = finder.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = finder.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order_icon, "field 'ivOrderIcon'");
    target.ivOrderIcon = finder.castView(view, R.id.iv_order_icon, "field 'ivOrderIcon'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    // The directions and refund rows get the same handler as the two buttons, so their taps also
    // reach onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_order_directions, "field 'rlOrderDirections' and method 'onViewClicked'");
    target.rlOrderDirections = finder.castView(view, R.id.rl_order_directions, "field 'rlOrderDirections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_order_prove, "field 'tvOrderProve'");
    target.tvOrderProve = finder.castView(view, R.id.tv_order_prove, "field 'tvOrderProve'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_way, "field 'tvOrderWay'");
    target.tvOrderWay = finder.castView(view, R.id.tv_order_way, "field 'tvOrderWay'");
    view = finder.findRequiredView(source, R.id.rl_order_refund, "field 'rlOrderRefund' and method 'onViewClicked'");
    target.rlOrderRefund = finder.castView(view, R.id.rl_order_refund, "field 'rlOrderRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_title2, "field 'tvOrderTitle2'");
    target.tvOrderTitle2 = finder.castView(view, R.id.tv_order_title2, "field 'tvOrderTitle2'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_price2, "field 'tvOrderPrice2'");
    target.tvOrderPrice2 = finder.castView(view, R.id.tv_order_price2, "field 'tvOrderPrice2'");
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    target.tvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone'");
    target.tvOrderPhone = finder.castView(view, R.id.tv_order_phone, "field 'tvOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_idcard, "field 'tvOrderIdcard'");
    target.tvOrderIdcard = finder.castView(view, R.id.tv_order_idcard, "field 'tvOrderIdcard'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    // msvStatus gets no listener. The activity switches it between loading, error and content from
    // its network callbacks.
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    // llCancelPay is the container the activity hides to remove both order buttons at once.
    view = finder.findRequiredView(source, R.id.ll_cancel_pay, "field 'llCancelPay'");
    target.llCancelPay = finder.castView(view, R.id.ll_cancel_pay, "field 'llCancelPay'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.ivOrderIcon = null;
    target.tvOrderTitle = null;
    target.tvOrderPrice = null;
    target.tvOrderStatus = null;
    target.rlOrderDirections = null;
    target.tvOrderDate = null;
    target.tvOrderProve = null;
    target.tvOrderAddress = null;
    target.tvOrderWay = null;
    target.rlOrderRefund = null;
    target.tvOrderTitle2 = null;
    target.tvOrderNumber = null;
    target.tvOrderPrice2 = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderIdcard = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.msvStatus = null;
    target.llCancelPay = null;
  }
}
