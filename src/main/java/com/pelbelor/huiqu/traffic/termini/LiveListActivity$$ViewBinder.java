/*
 * Finds each of the six views a LiveListActivity needs by id and casts it into the matching field.
 * It also wires the back and my-live image views to the activity's onViewClicked through
 * debouncing listeners, and unbind clears the same six fields.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the description string
    // names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that comes in quick succession after the previous
    // one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.live_list_indicator, "field 'liveListIndicator'");
    target.liveListIndicator = finder.castView(view, R.id.live_list_indicator, "field 'liveListIndicator'");
    view = finder.findRequiredView(source, R.id.vp_live, "field 'vpLive'");
    target.vpLive = finder.castView(view, R.id.vp_live, "field 'vpLive'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    view = finder.findRequiredView(source, R.id.iv_to_live_my, "field 'ivToLiveMy' and method 'onViewClicked'");
    target.ivToLiveMy = finder.castView(view, R.id.iv_to_live_my, "field 'ivToLiveMy'");
    // Both listeners pass the clicked view, so onViewClicked must tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the layout's views after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.liveListIndicator = null;
    target.vpLive = null;
    target.msvStatus = null;
    target.ivToLiveMy = null;
  }
}
