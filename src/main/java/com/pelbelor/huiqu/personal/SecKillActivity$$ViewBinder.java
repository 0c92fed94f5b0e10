/*
 * Connects the views of SecKillActivity's layout to that activity's fields. bind looks up each id
 * in source, casts the view and stores it on the target, and also routes taps on the back arrow to
 * onViewClicked. unbind clears the same five fields so the activity no longer holds the views,
 * which means it belongs after a matching bind.
 */
package com.pelbelor.huiqu.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

public class SecKillActivity$$ViewBinder<T extends com.pelbelor.huiqu.personal.SecKillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so a layout lacking
    // any of these five ids breaks binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.banner_welfare, "field 'bannerWelfare'");
    target.bannerWelfare = finder.castView(view, R.id.banner_welfare, "field 'bannerWelfare'");
    view = finder.findRequiredView(source, R.id.lv_seckill_list, "field 'lvSeckillList'");
    target.lvSeckillList = finder.castView(view, R.id.lv_seckill_list, "field 'lvSeckillList'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.bannerWelfare = null;
    target.lvSeckillList = null;
    target.freshMain = null;
  }
}
