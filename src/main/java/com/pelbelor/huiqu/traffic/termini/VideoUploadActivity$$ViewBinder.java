/*
 * Wires the upload screen's views into a VideoUploadActivity. bind looks up six views in the
 * source by resource id, casts each one to its field's type and stores it on the target. It also
 * routes clicks on the back and upload views to target.onViewClicked. unbind clears those same six
 * fields, so it belongs after bind, once the screen's views are discarded.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class VideoUploadActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.VideoUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops further clicks until the main thread has run once more, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_number, "field 'tvTextNumber'");
    target.tvTextNumber = finder.castView(view, R.id.tv_text_number, "field 'tvTextNumber'");
    view = finder.findRequiredView(source, R.id.iv_images, "field 'ivImages'");
    target.ivImages = finder.castView(view, R.id.iv_images, "field 'ivImages'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    // Same routing as the back button; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.tvTextNumber = null;
    target.ivImages = null;
    target.tvUpload = null;
  }
}
