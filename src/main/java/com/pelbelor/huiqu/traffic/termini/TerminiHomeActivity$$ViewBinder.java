/*
 * Binds the destination home screen's views to the activity's fields by resource id, and wires the
 * back arrow to the activity's click handler. bind looks up each required view in source, casts it
 * to the field's type and assigns it. unbind sets the same ten fields back to null, so any field
 * added to bind must also be cleared there.
 */
package com.pelbelor.huiqu.traffic.termini;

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

public class TerminiHomeActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.TerminiHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // back arrow reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.dtv_search, "field 'dtvSearch'");
    target.dtvSearch = finder.castView(view, R.id.dtv_search, "field 'dtvSearch'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ban_termini_home, "field 'banner'");
    target.banner = finder.castView(view, R.id.ban_termini_home, "field 'banner'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    view = finder.findRequiredView(source, R.id.rv_termini_hot, "field 'rvTerminiHot'");
    target.rvTerminiHot = finder.castView(view, R.id.rv_termini_hot, "field 'rvTerminiHot'");
    view = finder.findRequiredView(source, R.id.lv_termini_list, "field 'lvTerminiList'");
    target.lvTerminiList = finder.castView(view, R.id.lv_termini_list, "field 'lvTerminiList'");
  }

  /**
   * Clearing every bound field lets the activity drop its references to the view hierarchy once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.dtvSearch = null;
    target.llHeader = null;
    target.banner = null;
    target.freshMain = null;
    target.msvStatus = null;
    target.rvTerminiHot = null;
    target.lvTerminiList = null;
  }
}
