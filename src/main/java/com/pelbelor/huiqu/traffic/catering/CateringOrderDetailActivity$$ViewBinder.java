/*
 * Wires the order detail screen's layout views into the activity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked handler. bind looks up each view by
 * resource id in the given source, casts it to its field's type and stores it on the target,
 * adding a click listener where one is declared. unbind sets the same seventeen fields back to
 * null. bind needs the layout already inflated, since every lookup is required, and after unbind
 * the target's view fields are unusable until bind runs again.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

/**
 * Generic over T extends CateringOrderDetailActivity, so the same binder also fills the fields of
 * any subclass of the activity.
 */
public class CateringOrderDetailActivity$$ViewBinder<T extends CateringOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an Activity or a View; the local view is reused for each
   * lookup, so each listener goes on the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout that drops any of these ids stops bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view fits the field's declared type and names the field in
    // the error if not.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view; the activity tells them
        // apart by view id, so these ids must match its switch cases.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_cater_order_detail, "field 'lvCaterOrderDetail'");
    target.lvCaterOrderDetail = finder.castView(view, R.id.lv_cater_order_detail, "field 'lvCaterOrderDetail'");
    // The field name prfresh does not follow the id name; the description string uses the field
    // name so errors point at prfresh.
    view = finder.findRequiredView(source, R.id.pf_cater_search, "field 'prfresh'");
    target.prfresh = finder.castView(view, R.id.pf_cater_search, "field 'prfresh'");
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_type, "field 'tvCaterOrderDetailType'");
    target.tvCaterOrderDetailType = finder.castView(view, R.id.tv_cater_order_detail_type, "field 'tvCaterOrderDetailType'");
    // The same view serves both as a field, whose text and visibility the activity changes, and as
    // a click source.
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_pj, "field 'tvCaterOrderDetailPj' and method 'onViewClicked'");
    target.tvCaterOrderDetailPj = finder.castView(view, R.id.tv_cater_order_detail_pj, "field 'tvCaterOrderDetailPj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_zlyd, "field 'tvCaterOrderDetailZlyd' and method 'onViewClicked'");
    target.tvCaterOrderDetailZlyd = finder.castView(view, R.id.tv_cater_order_detail_zlyd, "field 'tvCaterOrderDetailZlyd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cater_order_detail_ctimg, "field 'ivCaterOrderDetailCtimg' and method 'onViewClicked'");
    target.ivCaterOrderDetailCtimg = finder.castView(view, R.id.iv_cater_order_detail_ctimg, "field 'ivCaterOrderDetailCtimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ctname, "field 'tvCaterOrderDetailCtname' and method 'onViewClicked'");
    target.tvCaterOrderDetailCtname = finder.castView(view, R.id.tv_cater_order_detail_ctname, "field 'tvCaterOrderDetailCtname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_price, "field 'tvCaterOrderDetailPrice'");
    target.tvCaterOrderDetailPrice = finder.castView(view, R.id.tv_cater_order_detail_price, "field 'tvCaterOrderDetailPrice'");
    // The click goes on the whole container, not on a text inside it.
    view = finder.findRequiredView(source, R.id.ll_cater_order_detail_sj, "field 'llCaterOrderDetailSj' and method 'onViewClicked'");
    target.llCaterOrderDetailSj = finder.castView(view, R.id.ll_cater_order_detail_sj, "field 'llCaterOrderDetailSj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ddhm, "field 'tvCaterOrderDetailDdhm'");
    target.tvCaterOrderDetailDdhm = finder.castView(view, R.id.tv_cater_order_detail_ddhm, "field 'tvCaterOrderDetailDdhm'");
    // The copy control is a separate view from the order number text bound just above; the
    // activity reads the number from that other field.
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ddhm_copy, "field 'tvCaterOrderDetailDdhmCopy' and method 'onViewClicked'");
    target.tvCaterOrderDetailDdhmCopy = finder.castView(view, R.id.tv_cater_order_detail_ddhm_copy, "field 'tvCaterOrderDetailDdhmCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ddsj, "field 'tvCaterOrderDetailDdsj'");
    target.tvCaterOrderDetailDdsj = finder.castView(view, R.id.tv_cater_order_detail_ddsj, "field 'tvCaterOrderDetailDdsj'");
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ycsj, "field 'tvCaterOrderDetailYcsj'");
    target.tvCaterOrderDetailYcsj = finder.castView(view, R.id.tv_cater_order_detail_ycsj, "field 'tvCaterOrderDetailYcsj'");
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_zffs, "field 'tvCaterOrderDetailZffs'");
    target.tvCaterOrderDetailZffs = finder.castView(view, R.id.tv_cater_order_detail_zffs, "field 'tvCaterOrderDetailZffs'");
    view = finder.findRequiredView(source, R.id.tv_cater_order_detail_ddbz, "field 'tvCaterOrderDetailDdbz'");
    target.tvCaterOrderDetailDdbz = finder.castView(view, R.id.tv_cater_order_detail_ddbz, "field 'tvCaterOrderDetailDdbz'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lvCaterOrderDetail = null;
    target.prfresh = null;
    target.tvCaterOrderDetailType = null;
    target.tvCaterOrderDetailPj = null;
    target.tvCaterOrderDetailZlyd = null;
    target.ivCaterOrderDetailCtimg = null;
    target.tvCaterOrderDetailCtname = null;
    target.tvCaterOrderDetailPrice = null;
    target.llCaterOrderDetailSj = null;
    target.tvCaterOrderDetailDdhm = null;
    target.tvCaterOrderDetailDdhmCopy = null;
    target.tvCaterOrderDetailDdsj = null;
    target.tvCaterOrderDetailYcsj = null;
    target.tvCaterOrderDetailZffs = null;
    target.tvCaterOrderDetailDdbz = null;
  }
}
