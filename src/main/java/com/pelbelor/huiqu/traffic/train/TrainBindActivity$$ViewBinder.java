/*
 * Connects TrainBindActivity to its layout. bind looks up six views by id in source, casts each
 * one to its field type and stores it on the target, and gives the back arrow and the confirm
 * button click listeners that forward to target.onViewClicked. unbind undoes only the field
 * assignments, by setting each one to null.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TrainBindActivity$$ViewBinder<T extends TrainBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every view listed here must exist in activity_train_bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat taps; both listeners pass on the tapped view, so
    // the switch in onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_train_bind_ok, "field 'tvTrainBindOk' and method 'onViewClicked'");
    target.tvTrainBindOk = finder.castView(view, R.id.tv_train_bind_ok, "field 'tvTrainBindOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_train_bind_name, "field 'etTrainBindName'");
    target.etTrainBindName = finder.castView(view, R.id.et_train_bind_name, "field 'etTrainBindName'");
    view = finder.findRequiredView(source, R.id.et_train_bind_password, "field 'etTrainBindPassword'");
    target.etTrainBindPassword = finder.castView(view, R.id.et_train_bind_password, "field 'etTrainBindPassword'");
    view = finder.findRequiredView(source, R.id.et_train_bind_phone, "field 'etTrainBindPhone'");
    target.etTrainBindPhone = finder.castView(view, R.id.et_train_bind_phone, "field 'etTrainBindPhone'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTrainBindOk = null;
    target.etTrainBindName = null;
    target.etTrainBindPassword = null;
    target.etTrainBindPhone = null;
  }
}
