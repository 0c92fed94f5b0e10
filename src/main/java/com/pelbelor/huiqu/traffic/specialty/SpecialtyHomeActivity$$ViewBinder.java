/*
 * Connects SpecialtyHomeActivity's views and clicks: bind looks up each view by resource id in
 * source, casts it into the matching field on target, and gives six views a click listener that
 * forwards to target.onViewClicked. unbind sets the same thirteen fields back to null. Code that
 * reads these fields must run after bind and before unbind. unbind leaves the click listeners
 * attached, so a click can still reach the activity afterwards.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.pelbelor.huiqu.R;

/**
 * The type parameter lets one binder serve SpecialtyHomeActivity and any subclass, since it only
 * writes fields and calls a method that the subclass inherits.
 */
public class SpecialtyHomeActivity$$ViewBinder<T extends SpecialtyHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field or listener is set straight after its own
    // lookup, before the next lookup overwrites the local.
    View view;
    // findRequiredView reports an error naming the quoted field or method when the id is not in
    // source, so a layout without any of these ids fails here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_location is both stored in a field and given a listener, so the same view is used for the
    // cast and for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ban_termini_home, "field 'banTerminiHome'");
    target.banTerminiHome = finder.castView(view, R.id.ban_termini_home, "field 'banTerminiHome'");
    view = finder.findRequiredView(source, R.id.rv_speciaty_hot, "field 'rvSpeciatyHot'");
    target.rvSpeciatyHot = finder.castView(view, R.id.rv_speciaty_hot, "field 'rvSpeciatyHot'");
    view = finder.findRequiredView(source, R.id.tv_rxgh, "field 'tvRxgh'");
    target.tvRxgh = finder.castView(view, R.id.tv_rxgh, "field 'tvRxgh'");
    view = finder.findRequiredView(source, R.id.rv_speciaty_ganhuo, "field 'rvSpeciatyGanhuo'");
    target.rvSpeciatyGanhuo = finder.castView(view, R.id.rv_speciaty_ganhuo, "field 'rvSpeciatyGanhuo'");
    view = finder.findRequiredView(source, R.id.tv_rxjl, "field 'tvRxjl'");
    target.tvRxjl = finder.castView(view, R.id.tv_rxjl, "field 'tvRxjl'");
    view = finder.findRequiredView(source, R.id.rv_speciaty_jiangliao, "field 'rvSpeciatyJiangliao'");
    target.rvSpeciatyJiangliao = finder.castView(view, R.id.rv_speciaty_jiangliao, "field 'rvSpeciatyJiangliao'");
    view = finder.findRequiredView(source, R.id.tv_rxss, "field 'tvRxss'");
    target.tvRxss = finder.castView(view, R.id.tv_rxss, "field 'tvRxss'");
    view = finder.findRequiredView(source, R.id.rv_speciaty_shusi, "field 'rvSpeciatyShusi'");
    target.rvSpeciatyShusi = finder.castView(view, R.id.rv_speciaty_shusi, "field 'rvSpeciatyShusi'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    // From here on, ids get only a listener and no field, which is why unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dtv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specialty_ganhuo_m, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specialty_jiangliao_m, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specialty_shushi_m, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order, so the activity stops holding
   * views that have been unbound.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvLocation = null;
    target.llHeader = null;
    target.banTerminiHome = null;
    target.rvSpeciatyHot = null;
    target.tvRxgh = null;
    target.rvSpeciatyGanhuo = null;
    target.tvRxjl = null;
    target.rvSpeciatyJiangliao = null;
    target.tvRxss = null;
    target.rvSpeciatyShusi = null;
    target.freshMain = null;
    target.msvStatus = null;
  }
}
