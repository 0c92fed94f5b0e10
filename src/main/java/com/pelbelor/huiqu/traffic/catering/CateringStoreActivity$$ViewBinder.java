/*
 * Connects the views of the CateringStoreActivity layout to that activity's fields. bind looks up
 * each required view by id inside source, casts it to the field's type and assigns it, and also
 * hooks the back image up to the activity's onViewClicked. unbind clears the same ten fields so
 * the activity stops holding the views. bind must run before any of these fields is read, and the
 * description strings name the field or method for the finder's error reports.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.widget.RatingBar;

public class CateringStoreActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click listener, so its description names both.
    // findRequiredView reports an error instead of returning null when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that follow right after one it has just handled, so a
    // rapid double tap calls onViewClicked once; the clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_store_header, "field 'ivStoreHeader'");
    target.ivStoreHeader = finder.castView(view, R.id.iv_store_header, "field 'ivStoreHeader'");
    view = finder.findRequiredView(source, R.id.rb_comment_number, "field 'rbCommentNumber'");
    target.rbCommentNumber = finder.castView(view, R.id.rb_comment_number, "field 'rbCommentNumber'");
    view = finder.findRequiredView(source, R.id.iv_comment_number, "field 'ivCommentNumber'");
    target.ivCommentNumber = finder.castView(view, R.id.iv_comment_number, "field 'ivCommentNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.psts_indicator, "field 'pstsIndicator'");
    target.pstsIndicator = finder.castView(view, R.id.psts_indicator, "field 'pstsIndicator'");
    view = finder.findRequiredView(source, R.id.vp_store_type, "field 'vpStoreType'");
    target.vpStoreType = finder.castView(view, R.id.vp_store_type, "field 'vpStoreType'");
    view = finder.findRequiredView(source, R.id.ms_content, "field 'msContent'");
    target.msContent = finder.castView(view, R.id.ms_content, "field 'msContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind filled. The click listener set on the back view is left in
    // place.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivStoreHeader = null;
    target.rbCommentNumber = null;
    target.ivCommentNumber = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.pstsIndicator = null;
    target.vpStoreType = null;
    target.msContent = null;
  }
}
