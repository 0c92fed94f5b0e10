/*
 * Binds the new-contact form's views and clicks into a SpecialNewContactActivity. bind looks up
 * each required view in the source, casts it into the matching target field, and attaches
 * debounced click listeners that forward to onViewClicked. unbind clears the same six fields
 * again.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class SpecialNewContactActivity$$ViewBinder<T extends SpecialNewContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the quoted description when the id is absent, so a
    // layout missing any of these ids breaks immediately rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_house_num, "field 'etHouseNum'");
    target.etHouseNum = finder.castView(view, R.id.et_house_num, "field 'etHouseNum'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Back and create both call the same onViewClicked, which switches on the view id. The
    // debouncing listener stops a rapid double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_creat_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are released here. The click listeners set in bind stay attached to their
    // views.
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etHouseNum = null;
  }
}
