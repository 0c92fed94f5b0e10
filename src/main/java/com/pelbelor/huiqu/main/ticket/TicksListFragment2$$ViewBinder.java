/*
 * Looks up six views of TicksListFragment2 by resource id, casts them and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.pelbelor.huiqu.main.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.pelbelor.huiqu.R;

public class TicksListFragment2$$ViewBinder<T extends TicksListFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so the inflated layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.lv_details, "field 'lvDetails'");
    target.lvDetails = finder.castView(view, R.id.lv_details, "field 'lvDetails'");
    view = finder.findRequiredView(source, R.id.pf_details, "field 'pfArticle'");
    target.pfArticle = finder.castView(view, R.id.pf_details, "field 'pfArticle'");
    view = finder.findRequiredView(source, R.id.monitor_details, "field 'monitorArticle'");
    target.monitorArticle = finder.castView(view, R.id.monitor_details, "field 'monitorArticle'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, which is why the fragment's task callbacks test
    // pfArticle before touching views.
    target.lvDetails = null;
    target.pfArticle = null;
    target.monitorArticle = null;
    target.topLeft = null;
    target.topTitle = null;
    target.topLayout = null;
  }
}
