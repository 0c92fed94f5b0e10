/*
 * Wires up the views of a CateringCommentActivity. bind looks up each view by resource id in the
 * given source and casts it into the matching target field. It also attaches click handlers to the
 * back icon and the submit text, and both handlers call target.onViewClicked. unbind clears the
 * same eight fields, so those fields are null before bind runs and again after unbind.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.widget.RatingBar;

public class CateringCommentActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the layout
    // lacks this id, so every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive again before it re-enables on a later
    // main-thread pass, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_normal3, "field 'rbNormal3'");
    target.rbNormal3 = finder.castView(view, R.id.rb_normal3, "field 'rbNormal3'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tv_text_number, "field 'tvTextNumber'");
    target.tvTextNumber = finder.castView(view, R.id.tv_text_number, "field 'tvTextNumber'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Uses the same handler as the back icon; onViewClicked tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cater_comment_img, "field 'ivCaterCommentImg'");
    target.ivCaterCommentImg = finder.castView(view, R.id.iv_cater_comment_img, "field 'ivCaterCommentImg'");
    view = finder.findRequiredView(source, R.id.tv_cater_comment_name, "field 'tvCaterCommentName'");
    target.tvCaterCommentName = finder.castView(view, R.id.tv_cater_comment_name, "field 'tvCaterCommentName'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rbNormal3 = null;
    target.etNote = null;
    target.tvTextNumber = null;
    target.tvSubmit = null;
    target.ivCaterCommentImg = null;
    target.tvCaterCommentName = null;
  }
}
