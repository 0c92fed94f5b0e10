/*
 * Attaches the refund screen's views to the activity's fields and sends their clicks to one
 * handler. bind looks up each view by id in source and casts it into the matching field of target.
 * For the back button, the four reason rows and the confirm button, it also installs a
 * DebouncingOnClickListener whose doClick calls target.onViewClicked with the clicked view. The
 * title, remark field and four check icons get fields only, and unbind clears every field that
 * bind set.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * T is bounded by TrainRefundActivity, so target exposes that class's package-visible fields for
 * direct assignment.
 */
public class TrainRefundActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.train.TrainRefundActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, if the id is missing from the layout, so
    // a missing id makes binding fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the view just looked up, so it must be attached before view is
    // reassigned by the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_train_refund1, "field 'llTrainRefund1' and method 'onViewClicked'");
    target.llTrainRefund1 = finder.castView(view, R.id.ll_train_refund1, "field 'llTrainRefund1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_refund2, "field 'llTrainRefund2' and method 'onViewClicked'");
    target.llTrainRefund2 = finder.castView(view, R.id.ll_train_refund2, "field 'llTrainRefund2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_refund3, "field 'llTrainRefund3' and method 'onViewClicked'");
    target.llTrainRefund3 = finder.castView(view, R.id.ll_train_refund3, "field 'llTrainRefund3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_refund4, "field 'llTrainRefund4' and method 'onViewClicked'");
    target.llTrainRefund4 = finder.castView(view, R.id.ll_train_refund4, "field 'llTrainRefund4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark field gets no listener; its text is read only when the request is built.
    view = finder.findRequiredView(source, R.id.et_train_refund, "field 'etTrainRefund'");
    target.etTrainRefund = finder.castView(view, R.id.et_train_refund, "field 'etTrainRefund'");
    view = finder.findRequiredView(source, R.id.tv_train_refund_ok, "field 'tvTrainRefundOk' and method 'onViewClicked'");
    target.tvTrainRefundOk = finder.castView(view, R.id.tv_train_refund_ok, "field 'tvTrainRefundOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_train_refund1, "field 'ivTrainRefund1'");
    target.ivTrainRefund1 = finder.castView(view, R.id.iv_train_refund1, "field 'ivTrainRefund1'");
    view = finder.findRequiredView(source, R.id.iv_train_refund2, "field 'ivTrainRefund2'");
    target.ivTrainRefund2 = finder.castView(view, R.id.iv_train_refund2, "field 'ivTrainRefund2'");
    view = finder.findRequiredView(source, R.id.iv_train_refund3, "field 'ivTrainRefund3'");
    target.ivTrainRefund3 = finder.castView(view, R.id.iv_train_refund3, "field 'ivTrainRefund3'");
    view = finder.findRequiredView(source, R.id.iv_train_refund4, "field 'ivTrainRefund4'");
    target.ivTrainRefund4 = finder.castView(view, R.id.iv_train_refund4, "field 'ivTrainRefund4'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views, so any later read of these
    // fields sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.llTrainRefund1 = null;
    target.llTrainRefund2 = null;
    target.llTrainRefund3 = null;
    target.llTrainRefund4 = null;
    target.etTrainRefund = null;
    target.tvTrainRefundOk = null;
    target.ivTrainRefund1 = null;
    target.ivTrainRefund2 = null;
    target.ivTrainRefund3 = null;
    target.ivTrainRefund4 = null;
  }
}
