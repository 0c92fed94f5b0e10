/*
 * Connects MyCollectionFragment to its inflated layout: bind finds the collection list, the
 * pull-to-refresh layout and the status view by id, fails with the quoted field name if one is
 * missing, and casts each view into its fragment field.
 */
package com.pelbelor.huiqu.traffic.community.fragment;

import android.view.View;

import com.pelbelor.huiqu.R;

public class MyCollectionFragment$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.fragment.MyCollectionFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_collection, "field 'lvMyCollection'");
    target.lvMyCollection = finder.castView(view, R.id.lv_my_collection, "field 'lvMyCollection'");
    // The pull-to-refresh view with id pf_my_collection goes into the field named pfArticle, as
    // the fragment declares it.
    view = finder.findRequiredView(source, R.id.pf_my_collection, "field 'pfArticle'");
    target.pfArticle = finder.castView(view, R.id.pf_my_collection, "field 'pfArticle'");
    view = finder.findRequiredView(source, R.id.monitor_my_collection, "field 'monitorArticle'");
    target.monitorArticle = finder.castView(view, R.id.monitor_my_collection, "field 'monitorArticle'");
  }

  /**
   * Clearing the fields lets the fragment's pfArticle checks ignore late replies.
   */
  @Override public void unbind(T target) {
    target.lvMyCollection = null;
    target.pfArticle = null;
    target.monitorArticle = null;
  }
}
