/*
 * Connects each view in the train-details layout to a field of the target activity, and routes
 * clicks on six of those views to the activity's single onViewClicked handler. bind looks up every
 * view by its ID through the finder and casts it to the field's declared type. For clickable views
 * it attaches a listener that forwards the clicked view, so onViewClicked can tell the sources
 * apart by view ID. unbind nulls the same nineteen fields, so views from the old layout are not
 * held after unbinding.
 */
package com.pelbelor.huiqu.traffic.train;

import android.view.View;

import com.pelbelor.huiqu.R;

public class TrainDetailsActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.train.TrainDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder abstracts where views are searched, and source is the object searched. The target
   * only receives its fields once each lookup and cast succeeds in turn.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing ID; it fails with the quoted description
    // in its message. Any of these lookups therefore stops binding if the layout lacks that view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The same listener pattern repeats for the back, adult, child, student, pay and account
    // views. Each forwards to one target method, so adding a clickable view here also needs a
    // matching case in that method's switch on view ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_train_details_list, "field 'rvTrainDetailsList'");
    target.rvTrainDetailsList = finder.castView(view, R.id.rv_train_details_list, "field 'rvTrainDetailsList'");
    view = finder.findRequiredView(source, R.id.lv_train_details_p, "field 'lvTrainDetailsP'");
    target.lvTrainDetailsP = finder.castView(view, R.id.lv_train_details_p, "field 'lvTrainDetailsP'");
    // The adult, child and student buttons share onViewClicked. In the activity, all three open
    // the same passenger picker.
    view = finder.findRequiredView(source, R.id.tv_train_details_adult, "field 'tvTrainDetailsAdult' and method 'onViewClicked'");
    target.tvTrainDetailsAdult = finder.castView(view, R.id.tv_train_details_adult, "field 'tvTrainDetailsAdult'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_train_details_child, "field 'tvTrainDetailsChild' and method 'onViewClicked'");
    target.tvTrainDetailsChild = finder.castView(view, R.id.tv_train_details_child, "field 'tvTrainDetailsChild'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_train_details_stu, "field 'tvTrainDetailsStu' and method 'onViewClicked'");
    target.tvTrainDetailsStu = finder.castView(view, R.id.tv_train_details_stu, "field 'tvTrainDetailsStu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_train_details_from, "field 'tvTrainDetailsFrom'");
    target.tvTrainDetailsFrom = finder.castView(view, R.id.tv_train_details_from, "field 'tvTrainDetailsFrom'");
    view = finder.findRequiredView(source, R.id.tv_train_details_stime, "field 'tvTrainDetailsStime'");
    target.tvTrainDetailsStime = finder.castView(view, R.id.tv_train_details_stime, "field 'tvTrainDetailsStime'");
    view = finder.findRequiredView(source, R.id.tv_train_details_date, "field 'tvTrainDetailsDate'");
    target.tvTrainDetailsDate = finder.castView(view, R.id.tv_train_details_date, "field 'tvTrainDetailsDate'");
    view = finder.findRequiredView(source, R.id.tv_train_details_trainid, "field 'tvTrainDetailsTrainid'");
    target.tvTrainDetailsTrainid = finder.castView(view, R.id.tv_train_details_trainid, "field 'tvTrainDetailsTrainid'");
    view = finder.findRequiredView(source, R.id.tv_train_details_to, "field 'tvTrainDetailsTo'");
    target.tvTrainDetailsTo = finder.castView(view, R.id.tv_train_details_to, "field 'tvTrainDetailsTo'");
    view = finder.findRequiredView(source, R.id.tv_train_details_etime, "field 'tvTrainDetailsEtime'");
    target.tvTrainDetailsEtime = finder.castView(view, R.id.tv_train_details_etime, "field 'tvTrainDetailsEtime'");
    view = finder.findRequiredView(source, R.id.tv_train_details_tp, "field 'tvTrainDetailsTp'");
    target.tvTrainDetailsTp = finder.castView(view, R.id.tv_train_details_tp, "field 'tvTrainDetailsTp'");
    view = finder.findRequiredView(source, R.id.tv_train_details_zong, "field 'tvTrainDetailsZong'");
    target.tvTrainDetailsZong = finder.castView(view, R.id.tv_train_details_zong, "field 'tvTrainDetailsZong'");
    // The pay button's click passes through the debouncing listener before reaching the
    // order-submission checks in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_train_details_pay, "field 'tvTrainDetailsPay' and method 'onViewClicked'");
    target.tvTrainDetailsPay = finder.castView(view, R.id.tv_train_details_pay, "field 'tvTrainDetailsPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The layout around the account row is the click target, while the text view bound below it
    // only shows the account name.
    view = finder.findRequiredView(source, R.id.ll_train_details_12306, "field 'llTrainDetails12306' and method 'onViewClicked'");
    target.llTrainDetails12306 = finder.castView(view, R.id.ll_train_details_12306, "field 'llTrainDetails12306'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The contact phone field is read when the order is submitted, so it must be bound before any
    // click can reach the pay handler.
    view = finder.findRequiredView(source, R.id.et_train_details_phone, "field 'etTrainDetailsPhone'");
    target.etTrainDetailsPhone = finder.castView(view, R.id.et_train_details_phone, "field 'etTrainDetailsPhone'");
    view = finder.findRequiredView(source, R.id.tv_train_details_12306, "field 'tvTrainDetails12306'");
    target.tvTrainDetails12306 = finder.castView(view, R.id.tv_train_details_12306, "field 'tvTrainDetails12306'");
  }

  /**
   * Clears every field set in bind. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rvTrainDetailsList = null;
    target.lvTrainDetailsP = null;
    target.tvTrainDetailsAdult = null;
    target.tvTrainDetailsChild = null;
    target.tvTrainDetailsStu = null;
    target.tvTrainDetailsFrom = null;
    target.tvTrainDetailsStime = null;
    target.tvTrainDetailsDate = null;
    target.tvTrainDetailsTrainid = null;
    target.tvTrainDetailsTo = null;
    target.tvTrainDetailsEtime = null;
    target.tvTrainDetailsTp = null;
    target.tvTrainDetailsZong = null;
    target.tvTrainDetailsPay = null;
    target.llTrainDetails12306 = null;
    target.etTrainDetailsPhone = null;
    target.tvTrainDetails12306 = null;
  }
}
