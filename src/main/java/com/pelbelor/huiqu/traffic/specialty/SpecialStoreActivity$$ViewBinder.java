/*
 * Binds the store page's header images, name, rating, distance, time, tab strip, pager and status
 * view into a SpecialStoreActivity's eleven fields. It routes back-button clicks to onViewClicked
 * through a debouncing listener. unbind nulls those same eleven fields.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class SpecialStoreActivity$$ViewBinder<T extends SpecialStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and casts it to the field's declared type. The quoted
    // text only labels the field in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_store_bg, "field 'ivStoreBg'");
    target.ivStoreBg = finder.castView(view, R.id.iv_store_bg, "field 'ivStoreBg'");
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivStoreIcon'");
    target.ivStoreIcon = finder.castView(view, R.id.iv_store_icon, "field 'ivStoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
    target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_need_time, "field 'tvNeedTime'");
    target.tvNeedTime = finder.castView(view, R.id.tv_need_time, "field 'tvNeedTime'");
    view = finder.findRequiredView(source, R.id.psts_tabs, "field 'pstsTabs'");
    target.pstsTabs = finder.castView(view, R.id.psts_tabs, "field 'pstsTabs'");
    view = finder.findRequiredView(source, R.id.vp_store, "field 'vpStore'");
    target.vpStore = finder.castView(view, R.id.vp_store, "field 'vpStore'");
    view = finder.findRequiredView(source, R.id.ms_content, "field 'msContent'");
    target.msContent = finder.castView(view, R.id.ms_content, "field 'msContent'");
    // The back-button view is found only to attach the listener and is never stored in a field.
    // This handler takes no argument, unlike the contact form's, because this screen has only one
    // clickable id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce wrapper ignores an immediate second tap, so finish is not triggered twice
        // by a double tap.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. Listeners set in bind remain on the views themselves.
    target.tvTitle = null;
    target.ivStoreBg = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.rbScore = null;
    target.tvScore = null;
    target.tvDistance = null;
    target.tvNeedTime = null;
    target.pstsTabs = null;
    target.vpStore = null;
    target.msContent = null;
  }
}
