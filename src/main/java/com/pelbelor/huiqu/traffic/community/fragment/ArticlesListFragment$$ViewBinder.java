/*
 * Connects ArticlesListFragment to its inflated layout: bind finds the list, the pull-to-refresh
 * layout and the status view by id, fails with the quoted field name if one is missing, and casts
 * each view into the matching fragment field.
 */
package com.pelbelor.huiqu.traffic.community.fragment;

import android.view.View;

import com.pelbelor.huiqu.R;

public class ArticlesListFragment$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.fragment.ArticlesListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_article, "field 'lvArticle'");
    target.lvArticle = finder.castView(view, R.id.lv_article, "field 'lvArticle'");
    view = finder.findRequiredView(source, R.id.pf_article, "field 'pfArticle'");
    target.pfArticle = finder.castView(view, R.id.pf_article, "field 'pfArticle'");
    view = finder.findRequiredView(source, R.id.monitor_article, "field 'monitorArticle'");
    target.monitorArticle = finder.castView(view, R.id.monitor_article, "field 'monitorArticle'");
  }

  /**
   * Clearing all three fields lets the fragment's pfArticle null checks skip network replies that
   * arrive after the views are gone.
   */
  @Override public void unbind(T target) {
    target.lvArticle = null;
    target.pfArticle = null;
    target.monitorArticle = null;
  }
}
