/*
 * Generated ButterKnife binder for CateringZHFragment: bind looks up three required views by id in
 * the inflated layout and casts each into the fragment's matching field, and unbind clears those
 * same fields. The string passed with each lookup names the target field, which ButterKnife uses
 * in its error message when a view is absent or of the wrong type.
 */
package com.pelbelor.huiqu.traffic.catering.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class CateringZHFragment$$ViewBinder<T extends CateringZHFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_cater_search, "field 'lvCaterSearch'");
    target.lvCaterSearch = (ListView) finder.castView(view, R.id.lv_cater_search, "field 'lvCaterSearch'");
    view = (View) finder.findRequiredView(source, R.id.pf_cater_search, "field 'pfCaterSearch'");
    target.pfCaterSearch = (PullToRefreshLayout) finder.castView(view, R.id.pf_cater_search, "field 'pfCaterSearch'");
    view = (View) finder.findRequiredView(source, R.id.monitor_cater_search, "field 'monitorCaterSearch'");
    target.monitorCaterSearch = (MultipleStatusView) finder.castView(view, R.id.monitor_cater_search, "field 'monitorCaterSearch'");
  }

  /**
   * Setting the fields to null lets the fragment tell, after onDestroyView, that its views are
   * gone; the fragment's network callback checks pfCaterSearch for null before using any view.
   */
  @Override
  public void unbind(T target) {
    target.lvCaterSearch = null;
    target.pfCaterSearch = null;
    target.monitorCaterSearch = null;
  }
}
