/*
 * ButterKnife binder for TerminiOrderFragment. bind finds the list view, the pull-to-refresh
 * layout and the status view in the inflated root and stores them in the fragment's
 * package-visible fields. unbind clears those fields again.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class TerminiOrderFragment$$ViewBinder<T extends TerminiOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id.
    // castView fails the same way when the view is of another type.
    view = (View) finder.findRequiredView(source, R.id.lv_termini_order, "field 'lvTerminiOrder'");
    target.lvTerminiOrder = (ListView) finder.castView(view, R.id.lv_termini_order, "field 'lvTerminiOrder'");
    view = (View) finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
    target.freshMain = (PullToRefreshLayout) finder.castView(view, R.id.fresh_main, "field 'freshMain'");
    view = (View) finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = (MultipleStatusView) finder.castView(view, R.id.msv_status, "field 'msvStatus'");
  }

  @Override public void unbind(T target) {
    target.lvTerminiOrder = null;
    target.freshMain = null;
    target.msvStatus = null;
  }
}
