/*
 * Connects the activity's view fields and its click handling to the views in its layout. bind
 * looks up each id through the finder, casts the view to the field's type and stores it in the
 * target field of the same name. For the twelve clickable ids it attaches a listener that forwards
 * to the target's single onViewClicked method, which branches on the view id. unbind clears the
 * fourteen view fields again; the click listeners stay attached to their views.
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
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.traffic.widget.layoutmanager.BannerLayout;

/**
 * T is bounded by the activity type, so the field assignments and onViewClicked calls below
 * compile against that activity's package-visible members. Renaming or privatising one of them
 * breaks this class.
 */
public class TerminiDetailsActivity$$ViewBinder<T extends TerminiDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener reads its target from the captured
    // parameter, not from this variable, so reassigning it later does not redirect earlier
    // listeners.
    View view;
    // findRequiredView throws with the quoted description when the id is not in source, so every
    // id listed here must exist in the activity's layout. The description only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against the field's declared type and reports a mismatch using the
    // same description string. Changing a widget class in the layout means changing the field type
    // too.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses clicks that follow a previous one too closely. A quick
    // double tap on back or share therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, because onViewClicked tells its cases
        // apart only by view.getId().
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_termin_detail_tabs, "field 'rvTerminTabs'");
    target.rvTerminTabs = finder.castView(view, R.id.rv_termin_detail_tabs, "field 'rvTerminTabs'");
    view = finder.findRequiredView(source, R.id.vp_termini_details, "field 'vpTerminiDetails'");
    target.vpTerminiDetails = finder.castView(view, R.id.vp_termini_details, "field 'vpTerminiDetails'");
    view = finder.findRequiredView(source, R.id.bl_theme_strategy, "field 'blThemeStrategy'");
    target.blThemeStrategy = finder.castView(view, R.id.bl_theme_strategy, "field 'blThemeStrategy'");
    view = finder.findRequiredView(source, R.id.ll_techan_zhusu_bg, "field 'llTechanZhusuBg'");
    target.llTechanZhusuBg = finder.castView(view, R.id.ll_techan_zhusu_bg, "field 'llTechanZhusuBg'");
    view = finder.findRequiredView(source, R.id.rv_termin_techans, "field 'rvTerminiTeChan'");
    target.rvTerminiTeChan = finder.castView(view, R.id.rv_termin_techans, "field 'rvTerminiTeChan'");
    view = finder.findRequiredView(source, R.id.rv_termin_zhusus, "field 'rvTerminiZhusu'");
    target.rvTerminiZhusu = finder.castView(view, R.id.rv_termin_zhusus, "field 'rvTerminiZhusu'");
    view = finder.findRequiredView(source, R.id.rv_termini_lives, "field 'rvTerminiLives'");
    target.rvTerminiLives = finder.castView(view, R.id.rv_termini_lives, "field 'rvTerminiLives'");
    view = finder.findRequiredView(source, R.id.lv_termini_comments, "field 'lvTerminiComments'");
    target.lvTerminiComments = finder.castView(view, R.id.lv_termini_comments, "field 'lvTerminiComments'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    // From here on, the ids are bound for clicks only and are not stored in any field. Only their
    // listeners keep a reference to the target.
    view = finder.findRequiredView(source, R.id.tv_termini_add_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_termini_details_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme_strategy_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_comments, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_termini_all_comments, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_techan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhusu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_termini_techan_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind stay on their views and still hold
    // target, so clicks after unbind still reach onViewClicked.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.banner = null;
    target.rvTerminTabs = null;
    target.vpTerminiDetails = null;
    target.blThemeStrategy = null;
    target.llTechanZhusuBg = null;
    target.rvTerminiTeChan = null;
    target.rvTerminiZhusu = null;
    target.rvTerminiLives = null;
    target.lvTerminiComments = null;
    target.freshMain = null;
    target.msvStatus = null;
  }
}
