/*
 * Connects TrainNewPassengerActivity to its layout. bind finds seven views by id, casts each one
 * to its field type (including the passenger type Spinner) and stores it on the target, and makes
 * the back arrow and the confirm button forward clicks to target.onViewClicked. unbind only nulls
 * the seven fields; listeners already set on the views stay in place.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TrainNewPassengerActivity$$ViewBinder<T extends TrainNewPassengerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if activity_train_newpassenger lacks the
    // id, so all seven views are mandatory in that layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat taps; the tapped view is passed on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_train_newpasseger_ok, "field 'tvTrainNewpassegerOk' and method 'onViewClicked'");
    target.tvTrainNewpassegerOk = finder.castView(view, R.id.tv_train_newpasseger_ok, "field 'tvTrainNewpassegerOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_train_newpasseger_name, "field 'etTrainNewpassegerName'");
    target.etTrainNewpassegerName = finder.castView(view, R.id.et_train_newpasseger_name, "field 'etTrainNewpassegerName'");
    view = finder.findRequiredView(source, R.id.et_train_newpasseger_id, "field 'etTrainNewpassegerId'");
    target.etTrainNewpassegerId = finder.castView(view, R.id.et_train_newpasseger_id, "field 'etTrainNewpassegerId'");
    // The Spinner bound here supplies the ticket type label that onViewClicked maps to a numeric
    // code.
    view = finder.findRequiredView(source, R.id.s_train_new_passenger, "field 'sTrainNewPassenger'");
    target.sTrainNewPassenger = finder.castView(view, R.id.s_train_new_passenger, "field 'sTrainNewPassenger'");
    view = finder.findRequiredView(source, R.id.et_train_newpasseger_phone, "field 'etTrainNewpassegerPhone'");
    target.etTrainNewpassegerPhone = finder.castView(view, R.id.et_train_newpasseger_phone, "field 'etTrainNewpassegerPhone'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTrainNewpassegerOk = null;
    target.etTrainNewpassegerName = null;
    target.etTrainNewpassegerId = null;
    target.sTrainNewPassenger = null;
    target.etTrainNewpassegerPhone = null;
  }
}
