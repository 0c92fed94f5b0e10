/*
 * Connects the submit-order screen's layout to the fields and click handler of its activity. bind
 * looks up fifteen views by id in the source, casts each one into the matching field of the
 * target, and sets a click listener on five of them that forwards to onViewClicked: the back icon,
 * the time row, the number row, the remark text and the submit text. unbind clears the same
 * fifteen fields, so they stay null until bind runs again.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

public class CateringSubmitOrderActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so an id missing from the layout makes binding
   * fail at once, with the quoted field description in the message, instead of leaving a null
   * field. The one local view variable is reused for each lookup in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is a DebouncingOnClickListener, which drops clicks that come in quick
    // succession. It passes the clicked View on so that onViewClicked can switch on its id. target
    // is final so the anonymous listener can capture it and reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast. castView checks the view against
    // the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_time_desc, "field 'tvOrderTimeDesc'");
    target.tvOrderTimeDesc = finder.castView(view, R.id.tv_order_time_desc, "field 'tvOrderTimeDesc'");
    view = finder.findRequiredView(source, R.id.rl_order_time, "field 'rlOrderTime' and method 'onViewClicked'");
    target.rlOrderTime = finder.castView(view, R.id.rl_order_time, "field 'rlOrderTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_number_desc, "field 'tvOrderNumberDesc'");
    target.tvOrderNumberDesc = finder.castView(view, R.id.tv_order_number_desc, "field 'tvOrderNumberDesc'");
    view = finder.findRequiredView(source, R.id.rl_order_number, "field 'rlOrderNumber' and method 'onViewClicked'");
    target.rlOrderNumber = finder.castView(view, R.id.rl_order_number, "field 'rlOrderNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivStoreIcon'");
    target.ivStoreIcon = finder.castView(view, R.id.iv_store_icon, "field 'ivStoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu' and method 'onViewClicked'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ms_content, "field 'msContent'");
    target.msContent = finder.castView(view, R.id.ms_content, "field 'msContent'");
  }

  /**
   * Clears every field that bind set. The click listeners stay attached to the views themselves
   * and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderTimeDesc = null;
    target.rlOrderTime = null;
    target.tvOrderNumberDesc = null;
    target.rlOrderNumber = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.rvGoods = null;
    target.tvAllPrice = null;
    target.tvPayType = null;
    target.tvBeizhu = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.msContent = null;
  }
}
