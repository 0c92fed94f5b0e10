/*
 * bind looks up the three EditText fields and both button views in source, and fails if any of
 * them is missing. It then attaches debounced listeners that forward to onViewClicked. unbind
 * clears only the fields and leaves the listeners on the views.
 */
package com.pelbelor.huiqu.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * Binds LoginActivity's fields and routes its two buttons to onViewClicked.
 */
public class LoginActivity$$ViewBinder<T extends com.pelbelor.huiqu.login.LoginActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // without this view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.et_login_mobile, "field 'etLoginMobile'");
    target.etLoginMobile = finder.castView(view, R.id.et_login_mobile, "field 'etLoginMobile'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'");
    target.etLoginCode = finder.castView(view, R.id.et_login_code, "field 'etLoginCode'");
    view = finder.findRequiredView(source, R.id.tv_login_get_code, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners are not removed here; they keep target reachable through the views for as long
    // as the views live.
    target.etLoginMobile = null;
    target.etLoginPassword = null;
    target.etLoginCode = null;
  }
}
