/*
 * Binds the order-form activity's view fields to views in its inflated layout and sends clicks on
 * seven of them to one handler. bind looks up each view by id through the finder, casts it into
 * the matching activity field, and for the clickable views attaches a debouncing listener that
 * calls onViewClicked with the clicked view. unbind clears every field set in bind, so the
 * activity no longer references those views; it leaves the click listeners in place.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TerminiDownOrderActivity$$ViewBinder<T extends TerminiDownOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own findRequiredView or it would attach to the wrong view.
    View view;
    // The description string only goes into the error message raised when this id is not found in
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener ignores a click that arrives immediately after another,
    // which keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so the activity must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the title get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_down_order_name, "field 'tvDownOrderName'");
    target.tvDownOrderName = finder.castView(view, R.id.tv_down_order_name, "field 'tvDownOrderName'");
    view = finder.findRequiredView(source, R.id.tv_down_order_price, "field 'tvDownOrderPrice'");
    target.tvDownOrderPrice = finder.castView(view, R.id.tv_down_order_price, "field 'tvDownOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_down_order_info, "field 'tvDownOrderInfo'");
    target.tvDownOrderInfo = finder.castView(view, R.id.tv_down_order_info, "field 'tvDownOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_down_order_time, "field 'tvDownOrderTime' and method 'onViewClicked'");
    target.tvDownOrderTime = finder.castView(view, R.id.tv_down_order_time, "field 'tvDownOrderTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus and plus image buttons are clickable, but the quantity text between them is not.
    view = finder.findRequiredView(source, R.id.iv_down_order_jian, "field 'ivDownOrderJian' and method 'onViewClicked'");
    target.ivDownOrderJian = finder.castView(view, R.id.iv_down_order_jian, "field 'ivDownOrderJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down_order_num, "field 'tvDownOrderNum'");
    target.tvDownOrderNum = finder.castView(view, R.id.tv_down_order_num, "field 'tvDownOrderNum'");
    view = finder.findRequiredView(source, R.id.iv_down_order_jia, "field 'ivDownOrderJia' and method 'onViewClicked'");
    target.ivDownOrderJia = finder.castView(view, R.id.iv_down_order_jia, "field 'ivDownOrderJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, phone and ID number inputs are plain EditText fields with no listener.
    view = finder.findRequiredView(source, R.id.et_down_order_xm, "field 'etDownOrderXm'");
    target.etDownOrderXm = finder.castView(view, R.id.et_down_order_xm, "field 'etDownOrderXm'");
    view = finder.findRequiredView(source, R.id.iv_down_order_lxr, "field 'ivDownOrderLxr' and method 'onViewClicked'");
    target.ivDownOrderLxr = finder.castView(view, R.id.iv_down_order_lxr, "field 'ivDownOrderLxr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_down_order_phone, "field 'etDownOrderPhone'");
    target.etDownOrderPhone = finder.castView(view, R.id.et_down_order_phone, "field 'etDownOrderPhone'");
    view = finder.findRequiredView(source, R.id.et_down_order_ic, "field 'etDownOrderIc'");
    target.etDownOrderIc = finder.castView(view, R.id.et_down_order_ic, "field 'etDownOrderIc'");
    view = finder.findRequiredView(source, R.id.tv_down_order_ze, "field 'tvDownOrderZe'");
    target.tvDownOrderZe = finder.castView(view, R.id.tv_down_order_ze, "field 'tvDownOrderZe'");
    view = finder.findRequiredView(source, R.id.tv_down_order_submit, "field 'tvDownOrderSubmit' and method 'onViewClicked'");
    target.tvDownOrderSubmit = finder.castView(view, R.id.tv_down_order_submit, "field 'tvDownOrderSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is bound only so the activity can hide the ID row.
    view = finder.findRequiredView(source, R.id.ll_order_ic, "field 'llOrderIc'");
    target.llOrderIc = finder.castView(view, R.id.ll_order_ic, "field 'llOrderIc'");
    view = finder.findRequiredView(source, R.id.tv_yhq, "field 'tvYhq'");
    target.tvYhq = finder.castView(view, R.id.tv_yhq, "field 'tvYhq'");
    // The click target for coupons is the whole row, not the text view inside it that shows the
    // discount.
    view = finder.findRequiredView(source, R.id.ll_yhq, "field 'llYhq' and method 'onViewClicked'");
    target.llYhq = finder.castView(view, R.id.ll_yhq, "field 'llYhq'");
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
    target.tvTitle = null;
    target.tvDownOrderName = null;
    target.tvDownOrderPrice = null;
    target.tvDownOrderInfo = null;
    target.tvDownOrderTime = null;
    target.ivDownOrderJian = null;
    target.tvDownOrderNum = null;
    target.ivDownOrderJia = null;
    target.etDownOrderXm = null;
    target.ivDownOrderLxr = null;
    target.etDownOrderPhone = null;
    target.etDownOrderIc = null;
    target.tvDownOrderZe = null;
    target.tvDownOrderSubmit = null;
    target.llOrderIc = null;
    target.tvYhq = null;
    target.llYhq = null;
  }
}
