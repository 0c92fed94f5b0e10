/*
 * Generated ButterKnife binder that connects CateringPayActivity's annotated view fields to the
 * inflated layout and routes its clicks. bind looks up each id through the Finder, casts the
 * result into the matching field, and attaches a debouncing listener to the four clickable views.
 * All four listeners call the activity's single onViewClicked dispatcher. unbind reverses only the
 * field assignments, clearing all twelve references.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CateringPayActivity$$ViewBinder<T extends CateringPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both a field and a method because this view is stored in a field and
    // also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not dispatch
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_daojishi, "field 'tvDaojishi'");
    target.tvDaojishi = finder.castView(view, R.id.tv_daojishi, "field 'tvDaojishi'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck'");
    target.ivWxCheck = finder.castView(view, R.id.iv_wx_check, "field 'ivWxCheck'");
    view = finder.findRequiredView(source, R.id.iv_ali_check, "field 'ivAliCheck'");
    target.ivAliCheck = finder.castView(view, R.id.iv_ali_check, "field 'ivAliCheck'");
    view = finder.findRequiredView(source, R.id.tv_liji_pay, "field 'tvLijiPay'");
    target.tvLijiPay = finder.castView(view, R.id.tv_liji_pay, "field 'tvLijiPay'");
    view = finder.findRequiredView(source, R.id.ll_daojishi, "field 'llDaojishi'");
    target.llDaojishi = finder.castView(view, R.id.ll_daojishi, "field 'llDaojishi'");
    // rlWxPay, rlAlipay and rlPay share the same dispatcher as ivBack, and onViewClicked tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = finder.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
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
    target.tvDaojishi = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.ivWxCheck = null;
    target.ivAliCheck = null;
    target.tvLijiPay = null;
    target.llDaojishi = null;
    target.rlWxPay = null;
    target.rlAlipay = null;
    target.rlPay = null;
  }
}
