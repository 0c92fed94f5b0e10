/*
 * Connects the three views of the reply list screen to the matching fields of a MyReplyFragment,
 * and disconnects them again. bind looks up each id in the given source, fails if the view is
 * missing, and casts it to the field's type. unbind sets the same three fields to null so the
 * fragment keeps no views after its view is gone.
 */
package com.pelbelor.huiqu.traffic.community.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class MyReplyFragment$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.fragment.MyReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_my_reply, "field 'lvMyReply'");
    target.lvMyReply = (ListView) finder.castView(view, R.id.lv_my_reply, "field 'lvMyReply'");
    // The pull-to-refresh layout with id pf_my_reply goes into the field named pfArticle, and the
    // status view goes into monitorArticle.
    view = (View) finder.findRequiredView(source, R.id.pf_my_reply, "field 'pfArticle'");
    target.pfArticle = (PullToRefreshLayout) finder.castView(view, R.id.pf_my_reply, "field 'pfArticle'");
    view = (View) finder.findRequiredView(source, R.id.monitor_my_reply, "field 'monitorArticle'");
    target.monitorArticle = (MultipleStatusView) finder.castView(view, R.id.monitor_my_reply, "field 'monitorArticle'");
  }

  @Override
  public void unbind(T target) {
    target.lvMyReply = null;
    target.pfArticle = null;
    target.monitorArticle = null;
  }
}
