/*
 * Looks up fifteen views of the train payment screen in the given source by resource id, casts
 * each to its field's type and stores it in the target activity. Four of them also get a click
 * listener that forwards to the target's single onViewClicked method, which tells them apart by
 * view id: the back icon, the two payment-option rows and the confirm button. unbind clears the
 * same fields again so the activity stops holding the views.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TrainPayActivity$$ViewBinder<T extends TrainPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field when the id is absent from the
   * source. Every id here must therefore exist in the layout, even for views the activity only
   * hides or reads.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is attached while view still refers to the back icon. The next lookup reassigns
    // view, so moving this call below it would wire the listener to the wrong view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_train_pay_trainid, "field 'tvTrainPayTrainid'");
    target.tvTrainPayTrainid = finder.castView(view, R.id.tv_train_pay_trainid, "field 'tvTrainPayTrainid'");
    view = finder.findRequiredView(source, R.id.tv_train_pay_from, "field 'tvTrainPayFrom'");
    target.tvTrainPayFrom = finder.castView(view, R.id.tv_train_pay_from, "field 'tvTrainPayFrom'");
    view = finder.findRequiredView(source, R.id.tv_train_pay_to, "field 'tvTrainPayTo'");
    target.tvTrainPayTo = finder.castView(view, R.id.tv_train_pay_to, "field 'tvTrainPayTo'");
    view = finder.findRequiredView(source, R.id.tv_train_pay_moneny, "field 'tvTrainPayMoneny'");
    target.tvTrainPayMoneny = finder.castView(view, R.id.tv_train_pay_moneny, "field 'tvTrainPayMoneny'");
    // Both payment rows and the confirm button below route to the same handler. The clicked view
    // p0 is passed on so the target can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_train_pay_wx, "field 'llTrainPayWx' and method 'onViewClicked'");
    target.llTrainPayWx = finder.castView(view, R.id.ll_train_pay_wx, "field 'llTrainPayWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_pay_zfb, "field 'llTrainPayZfb' and method 'onViewClicked'");
    target.llTrainPayZfb = finder.castView(view, R.id.ll_train_pay_zfb, "field 'llTrainPayZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_train_pay_wx, "field 'ivTrainPayWx'");
    target.ivTrainPayWx = finder.castView(view, R.id.iv_train_pay_wx, "field 'ivTrainPayWx'");
    view = finder.findRequiredView(source, R.id.iv_train_pay_zfb, "field 'ivTrainPayZfb'");
    target.ivTrainPayZfb = finder.castView(view, R.id.iv_train_pay_zfb, "field 'ivTrainPayZfb'");
    view = finder.findRequiredView(source, R.id.tv_train_pay_ok, "field 'tvTrainPayOk' and method 'onViewClicked'");
    target.tvTrainPayOk = finder.castView(view, R.id.tv_train_pay_ok, "field 'tvTrainPayOk'");
    // The debouncing base class ignores extra clicks that arrive in quick succession. A fast
    // double tap on the confirm button is therefore delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_plane_time, "field 'tvPlaneTime'");
    target.tvPlaneTime = finder.castView(view, R.id.tv_plane_time, "field 'tvPlaneTime'");
    view = finder.findRequiredView(source, R.id.rl_timer, "field 'rlTimer'");
    target.rlTimer = finder.castView(view, R.id.rl_timer, "field 'rlTimer'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
  }

  /**
   * Only the fields are reset to null; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTrainPayTrainid = null;
    target.tvTrainPayFrom = null;
    target.tvTrainPayTo = null;
    target.tvTrainPayMoneny = null;
    target.llTrainPayWx = null;
    target.llTrainPayZfb = null;
    target.ivTrainPayWx = null;
    target.ivTrainPayZfb = null;
    target.tvTrainPayOk = null;
    target.tv = null;
    target.tvPlaneTime = null;
    target.rlTimer = null;
    target.tvPayType = null;
  }
}
