/*
 * Binds TerminiStrategyActivity's view fields to views looked up by id in the given source, and
 * routes clicks on the back button and the favorite row to the activity's onViewClicked. bind must
 * run before the activity reads any of these fields. unbind clears them all back to null.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

/**
 * Because the binder is generic on T, it also serves subclasses of the activity. Every field it
 * writes must stay non-private and in this package.
 */
public class TerminiStrategyActivity$$ViewBinder<T extends TerminiStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error ButterKnife raises when the id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handed off.
    // A fast double tap on back therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title_bg, "field 'ivTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'");
    target.ivAuthorHead = finder.castView(view, R.id.iv_author_head, "field 'ivAuthorHead'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    // The favorite row gets the same kind of listener, and onViewClicked tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rl_shoucang, "field 'rlShoucang' and method 'onViewClicked'");
    target.rlShoucang = finder.castView(view, R.id.rl_shoucang, "field 'rlShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tickets, "field 'rvTickets'");
    target.rvTickets = finder.castView(view, R.id.rv_tickets, "field 'rvTickets'");
    view = finder.findRequiredView(source, R.id.sv_container, "field 'svContainer'");
    target.svContainer = finder.castView(view, R.id.sv_container, "field 'svContainer'");
    // The layout id ms_article_content is bound to the field msvStatus. The names differ, so
    // renaming one side means updating this pair by hand.
    view = finder.findRequiredView(source, R.id.ms_article_content, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.ms_article_content, "field 'msvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitleBg = null;
    target.tvAuthor = null;
    target.ivAuthorHead = null;
    target.tvArticleTitle = null;
    target.tvDetail = null;
    target.ivShoucang = null;
    target.rlShoucang = null;
    target.rvTickets = null;
    target.svContainer = null;
    target.msvStatus = null;
  }
}
