/*
 * Connects the pay screen's layout to its activity. bind looks up each view id in the source,
 * casts it into the matching field of the target, and adds click forwarding to the back, delete,
 * add and pay views, all of which call the single target.onViewClicked handler with the clicked
 * view. unbind drops the thirteen field references again, so the fields can only be used between
 * the two calls.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * The type bound lets this binder serve CateringVouchersPayActivity or any subclass, since it only
 * touches the fields and the click method that the activity declares.
 */
public class CateringVouchersPayActivity$$ViewBinder<T extends CateringVouchersPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws if an id is absent from the
    // layout, and the quoted text names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops clicks that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_store_header, "field 'ivStoreHeader'");
    target.ivStoreHeader = finder.castView(view, R.id.iv_store_header, "field 'ivStoreHeader'");
    view = finder.findRequiredView(source, R.id.tv_vouchers_name, "field 'tvVouchersName'");
    target.tvVouchersName = finder.castView(view, R.id.tv_vouchers_name, "field 'tvVouchersName'");
    view = finder.findRequiredView(source, R.id.tv_vouchers_desc, "field 'tvVouchersDesc'");
    target.tvVouchersDesc = finder.castView(view, R.id.tv_vouchers_desc, "field 'tvVouchersDesc'");
    view = finder.findRequiredView(source, R.id.tv_vouchers_price, "field 'tvVouchersPrice'");
    target.tvVouchersPrice = finder.castView(view, R.id.tv_vouchers_price, "field 'tvVouchersPrice'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ms_content, "field 'msContent'");
    target.msContent = finder.castView(view, R.id.ms_content, "field 'msContent'");
    view = finder.findRequiredView(source, R.id.tv_vouchers_all_price, "field 'tvVouchersAllPrice'");
    target.tvVouchersAllPrice = finder.castView(view, R.id.tv_vouchers_all_price, "field 'tvVouchersAllPrice'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    // The pay row has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivStoreHeader = null;
    target.tvVouchersName = null;
    target.tvVouchersDesc = null;
    target.tvVouchersPrice = null;
    target.ivDelete = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.msContent = null;
    target.tvVouchersAllPrice = null;
    target.etPhone = null;
    target.tvPayPrice = null;
  }
}
