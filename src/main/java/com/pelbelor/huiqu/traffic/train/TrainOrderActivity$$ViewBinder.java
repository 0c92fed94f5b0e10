/*
 * Binds the five views the train-order activity uses from its layout into the activity's fields,
 * looking each one up by id and casting it to the field's type. Only the back icon gets a click
 * listener; it forwards to onViewClicked through ButterKnife's debouncing listener. unbind clears
 * all five fields.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class TrainOrderActivity$$ViewBinder<T extends TrainOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, rather than returning null, when the layout lacks this id, so each
    // bound field is non-null after bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_train_order, "field 'lvTrainOrder'");
    target.lvTrainOrder = finder.castView(view, R.id.lv_train_order, "field 'lvTrainOrder'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.monitor_train, "field 'monitorTrain'");
    target.monitorTrain = finder.castView(view, R.id.monitor_train, "field 'monitorTrain'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.lvTrainOrder = null;
    target.freshMain = null;
    target.monitorTrain = null;
  }
}
