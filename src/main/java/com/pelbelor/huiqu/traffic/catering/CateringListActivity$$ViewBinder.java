/*
 * Binds the list screen's views into the target activity. Each id is looked up in the source and
 * cast into its field, and binding fails with an error naming the field if a view is missing. The
 * back button and the search view get a debouncing listener that forwards clicks to onViewClicked,
 * and unbind nulls all six fields.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CateringListActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.dtv_search, "field 'dtvSearch' and method 'onViewClicked'");
    target.dtvSearch = finder.castView(view, R.id.dtv_search, "field 'dtvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the pull-to-refresh layout and the status view get no listener; only the back and
    // search views route clicks.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.ms_list_content, "field 'msListContent'");
    target.msListContent = finder.castView(view, R.id.ms_list_content, "field 'msListContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the target drop its references to the views, while the click
    // listeners stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.dtvSearch = null;
    target.rvList = null;
    target.loadingView = null;
    target.msListContent = null;
  }
}
