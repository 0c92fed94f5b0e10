/*
 * Binds the catering home screen's views into a target activity. bind looks up each view id in the
 * source, casts the view into the matching field, and fails with an error message naming that
 * field if the view is absent. The back button and both tab rows also get a debouncing click
 * listener that forwards to the target's onViewClicked. unbind clears the same nine fields, so the
 * target stops holding those views.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CateringHomeActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // re-enable step, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_termini, "field 'flTermini'");
    target.flTermini = finder.castView(view, R.id.fl_termini, "field 'flTermini'");
    view = finder.findRequiredView(source, R.id.image_home, "field 'imageHome'");
    target.imageHome = finder.castView(view, R.id.image_home, "field 'imageHome'");
    view = finder.findRequiredView(source, R.id.text_home, "field 'textHome'");
    target.textHome = finder.castView(view, R.id.text_home, "field 'textHome'");
    // The home row and the service row share one handler, and onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.home_line, "field 'homeLine' and method 'onViewClicked'");
    target.homeLine = finder.castView(view, R.id.home_line, "field 'homeLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_service, "field 'imageService'");
    target.imageService = finder.castView(view, R.id.image_service, "field 'imageService'");
    view = finder.findRequiredView(source, R.id.service_text, "field 'serviceText'");
    target.serviceText = finder.castView(view, R.id.service_text, "field 'serviceText'");
    view = finder.findRequiredView(source, R.id.service_line, "field 'serviceLine' and method 'onViewClicked'");
    target.serviceLine = finder.castView(view, R.id.service_line, "field 'serviceLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.flTermini = null;
    target.imageHome = null;
    target.textHome = null;
    target.homeLine = null;
    target.imageService = null;
    target.serviceText = null;
    target.serviceLine = null;
  }
}
