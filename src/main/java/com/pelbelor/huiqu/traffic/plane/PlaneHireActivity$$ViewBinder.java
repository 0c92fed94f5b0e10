/*
 * Binds PlaneHireActivity's twelve views into its fields and hooks three of them, the back arrow,
 * the submit text and the add-send-info text, to target.onViewClicked. Each view is found by id in
 * source, cast to its field's type and stored on the target; unbind then clears the same twelve
 * fields, so they are only usable between the two calls.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class PlaneHireActivity$$ViewBinder<T extends PlaneHireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with this description in the message, so the layout must contain all
    // twelve ids for binding to finish.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced, so a rapid repeat tap is ignored until the listener re-enables itself on the next
    // frame and onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confrim_submit, "field 'tvConfrimSubmit' and method 'onViewClicked'");
    target.tvConfrimSubmit = finder.castView(view, R.id.tv_confrim_submit, "field 'tvConfrimSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hire_type, "field 'tvHireType'");
    target.tvHireType = finder.castView(view, R.id.tv_hire_type, "field 'tvHireType'");
    view = finder.findRequiredView(source, R.id.tv_hire_send, "field 'tvHireSend'");
    target.tvHireSend = finder.castView(view, R.id.tv_hire_send, "field 'tvHireSend'");
    // The three invoice header type buttons and their group are bound individually; the shown
    // activity adds no listener to the group.
    view = finder.findRequiredView(source, R.id.rb_enterprise, "field 'rbEnterprise'");
    target.rbEnterprise = finder.castView(view, R.id.rb_enterprise, "field 'rbEnterprise'");
    view = finder.findRequiredView(source, R.id.rb_government, "field 'rbGovernment'");
    target.rbGovernment = finder.castView(view, R.id.rb_government, "field 'rbGovernment'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal'");
    target.rbPersonal = finder.castView(view, R.id.rb_personal, "field 'rbPersonal'");
    view = finder.findRequiredView(source, R.id.rg_invoice_header_type, "field 'rgInvoiceHeaderType'");
    target.rgInvoiceHeaderType = finder.castView(view, R.id.rg_invoice_header_type, "field 'rgInvoiceHeaderType'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_people_number, "field 'etPeopleNumber'");
    target.etPeopleNumber = finder.castView(view, R.id.et_people_number, "field 'etPeopleNumber'");
    // Third clickable view; like the other two, its description names both the field and the
    // handler method.
    view = finder.findRequiredView(source, R.id.tv_add_send_info, "field 'tvAddSendInfo' and method 'onViewClicked'");
    target.tvAddSendInfo = finder.castView(view, R.id.tv_add_send_info, "field 'tvAddSendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding the views; reading a field afterwards
   * gives null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfrimSubmit = null;
    target.tvHireType = null;
    target.tvHireSend = null;
    target.rbEnterprise = null;
    target.rbGovernment = null;
    target.rbPersonal = null;
    target.rgInvoiceHeaderType = null;
    target.etCompanyName = null;
    target.etPeopleNumber = null;
    target.tvAddSendInfo = null;
  }
}
