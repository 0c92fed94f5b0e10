/*
 * Looks up each view the activity needs by resource id in the source, casts it and stores it in
 * the matching activity field. Clicks on four views (back icon, location text, search text and
 * order icon) are routed to the activity's single onViewClicked handler through debouncing
 * listeners. bind must run before the activity reads any of these fields. unbind nulls the ten
 * fields that bind assigned; the order icon gets a listener but no field, so unbind has nothing to
 * clear for it.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

/**
 * Typed to the activity or a subclass, so bind can write the activity's package-visible fields
 * directly.
 */
public class CateringHome2Activity$$ViewBinder<T extends CateringHome2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored, or given its listener,
    // before the variable is overwritten.
    View view;
    // The description string names the field and method involved, so a missing required view can
    // be reported by name.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive before the current one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the target tells the sources apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dtv_search, "field 'dtvSearch' and method 'onViewClicked'");
    target.dtvSearch = (DrawableCenterTextView) finder.castView(view, R.id.dtv_search, "field 'dtvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = (LinearLayout) finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = (View) finder.findRequiredView(source, R.id.ban_catering_home, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.ban_catering_home, "field 'banner'");
    view = (View) finder.findRequiredView(source, R.id.rv_catering_home, "field 'rvCateringHome'");
    target.rvCateringHome = (RecyclerView) finder.castView(view, R.id.rv_catering_home, "field 'rvCateringHome'");
    view = (View) finder.findRequiredView(source, R.id.lv_cataring_list, "field 'lvCataringList'");
    target.lvCataringList = (ListViewForScrollView) finder.castView(view, R.id.lv_cataring_list, "field 'lvCataringList'");
    view = (View) finder.findRequiredView(source, R.id.monitor_cater_order, "field 'monitor'");
    target.monitor = (MultipleStatusView) finder.castView(view, R.id.monitor_cater_order, "field 'monitor'");
    view = (View) finder.findRequiredView(source, R.id.pf_cater_order, "field 'pfCaterOrder'");
    target.pfCaterOrder = (PullToRefreshLayout) finder.castView(view, R.id.pf_cater_order, "field 'pfCaterOrder'");
    // Only a click listener is attached here; no field holds this view.
    view = (View) finder.findRequiredView(source, R.id.iv_my_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views themselves.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.dtvSearch = null;
    target.llHeader = null;
    target.banner = null;
    target.rvCateringHome = null;
    target.lvCataringList = null;
    target.monitor = null;
    target.pfCaterOrder = null;
  }
}
