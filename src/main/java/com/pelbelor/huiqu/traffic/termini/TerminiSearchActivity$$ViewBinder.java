/*
 * Connects the search screen's layout views to the activity's four view fields, and connects the
 * back and search buttons to one click handler. bind looks up each view by id in the given source
 * and must run before the activity uses etSearch, lvTerminiSearch, freshMain or msvStatus. unbind
 * clears those field references but leaves the click listeners attached to the views.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class TerminiSearchActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.TerminiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, when the id is missing from the
    // layout, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<EditText>castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_termini_search, "field 'lvTerminiSearch'");
    target.lvTerminiSearch = finder.<ListView>castView(view, R.id.lv_termini_search, "field 'lvTerminiSearch'");
    view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = finder.<PullToRefreshLayout>castView(view, R.id.fresh_main, "field 'freshMain'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.<MultipleStatusView>castView(view, R.id.msv_status, "field 'msvStatus'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Both buttons call the same onViewClicked, which tells them apart by view id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the two listeners set in bind stay on their views.
    target.etSearch = null;
    target.lvTerminiSearch = null;
    target.freshMain = null;
    target.msvStatus = null;
  }
}
