/*
 * Connects the views of an ArticleDetailActivity layout to the activity's fields and detaches them
 * again. bind looks up each id in the source through the finder, casts the view to the field's
 * type and stores it on the target. Six of these views also get a debounced click listener that
 * forwards to target.onViewClicked. unbind sets every field that bind filled back to null, so it
 * belongs after bind, once the views are no longer in use.
 */
package com.pelbelor.huiqu.traffic.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * The type parameter lets one binder serve ArticleDetailActivity or any subclass. Every write goes
 * to T's fields, which have no access modifier, so this binder has to stay in the same package as
 * the activity.
 */
public class ArticleDetailActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment replaces the previous view before that
    // view's field and listener are set.
    View view;
    // findRequiredView throws when the source has no view with this id. The description string
    // names the field and the method, so a layout that lacks the id fails at bind time with a
    // readable message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses repeated clicks that come in quick succession, so a fast
    // double tap does not start onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, and onViewClicked tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onViewClicked'");
    target.tvComments = finder.castView(view, R.id.tv_comments, "field 'tvComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons are wired like plain views: a click goes to onViewClicked, and the
    // radio group's checked-change listener is not involved.
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rbStar' and method 'onViewClicked'");
    target.rbStar = finder.castView(view, R.id.rb_star, "field 'rbStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_praise, "field 'rbPraise' and method 'onViewClicked'");
    target.rbPraise = finder.castView(view, R.id.rb_praise, "field 'rbPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_newest, "field 'cbNewest'");
    target.cbNewest = finder.castView(view, R.id.cb_newest, "field 'cbNewest'");
    view = finder.findRequiredView(source, R.id.cb_sort, "field 'cbSort'");
    target.cbSort = finder.castView(view, R.id.cb_sort, "field 'cbSort'");
    view = finder.findRequiredView(source, R.id.rg_switch, "field 'rgSwitch'");
    target.rgSwitch = finder.castView(view, R.id.rg_switch, "field 'rgSwitch'");
    view = finder.findRequiredView(source, R.id.lv_comments_info, "field 'lvCommentsInfo'");
    target.lvCommentsInfo = finder.castView(view, R.id.lv_comments_info, "field 'lvCommentsInfo'");
    view = finder.findRequiredView(source, R.id.ms_article_content, "field 'msArticleContent'");
    target.msArticleContent = finder.castView(view, R.id.ms_article_content, "field 'msArticleContent'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // line is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rl_sort, "field 'rlSort'");
    target.rlSort = finder.castView(view, R.id.rl_sort, "field 'rlSort'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'llCommentContainer'");
    target.llCommentContainer = finder.castView(view, R.id.ll_comment_container, "field 'llCommentContainer'");
    // The comment input container is clickable too. Its click routes to onViewClicked, where it
    // closes the input.
    view = finder.findRequiredView(source, R.id.rl_comment_container, "field 'rlCommentContainer' and method 'onViewClicked'");
    target.rlCommentContainer = finder.castView(view, R.id.rl_comment_container, "field 'rlCommentContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_container, "field 'svContainer'");
    target.svContainer = finder.castView(view, R.id.sv_container, "field 'svContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference releases the views after unbind. Any field read after this point is
    // null until bind runs again.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvComments = null;
    target.ivImage = null;
    target.tvArticleTitle = null;
    target.tvDetail = null;
    target.tvShare = null;
    target.rbStar = null;
    target.rbPraise = null;
    target.cbNewest = null;
    target.cbSort = null;
    target.rgSwitch = null;
    target.lvCommentsInfo = null;
    target.msArticleContent = null;
    target.loadingView = null;
    target.line = null;
    target.rlSort = null;
    target.etComment = null;
    target.llCommentContainer = null;
    target.rlCommentContainer = null;
    target.svContainer = null;
  }
}
