/*
 * Binds the eight view fields of DynamicActivity and clears them again. bind looks up each id in
 * source with findRequiredView, casts it to the field's type and stores it on target. The back
 * icon also gets a click listener. unbind sets the same eight fields to null.
 */
package com.pelbelor.huiqu.traffic.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class DynamicActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.DynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string if the id is absent from source.
   * The description names the field, and for iv_back also the method, that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so
    // onViewClicked runs once per tap on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.msv_dynamic_content, "field 'msvDynamicContent'");
    target.msvDynamicContent = finder.castView(view, R.id.msv_dynamic_content, "field 'msvDynamicContent'");
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'");
    target.rvDynamic = finder.castView(view, R.id.rv_dynamic, "field 'rvDynamic'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rv_area, "field 'rvArea'");
    target.rvArea = finder.castView(view, R.id.rv_area, "field 'rvArea'");
    view = finder.findRequiredView(source, R.id.rv_rules, "field 'rvRules'");
    target.rvRules = finder.castView(view, R.id.rv_rules, "field 'rvRules'");
  }

  /**
   * Only the field references are cleared. The click listener set on iv_back stays on that view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.contentView = null;
    target.msvDynamicContent = null;
    target.rvDynamic = null;
    target.refreshView = null;
    target.rvArea = null;
    target.rvRules = null;
  }
}
