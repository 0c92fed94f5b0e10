/*
 * Connects MyComActivity's four view fields to the views in its layout and sends taps on the back
 * icon to the activity. bind looks up each id, casts the view to the field's type and stores it,
 * and unbind clears the same four fields, so a field added to one method must be added to the
 * other.
 */
package com.pelbelor.huiqu.traffic.community;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class MyComActivity$$ViewBinder<T extends MyComActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and its error message uses the quoted
    // description, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tl_mycom_tab, "field 'tlMycomTab'");
    target.tlMycomTab = finder.castView(view, R.id.tl_mycom_tab, "field 'tlMycomTab'");
    view = finder.findRequiredView(source, R.id.vp_mycom_view, "field 'vpMycomView'");
    target.vpMycomView = finder.castView(view, R.id.vp_mycom_view, "field 'vpMycomView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tlMycomTab = null;
    target.vpMycomView = null;
  }
}
