/*
 * Binds the ListView with id lv_about_imgs to the lvAboutImgs field of TerminiAboutFragment1
 * through ButterKnife's Finder, and clears that field again on unbind. The field name is passed so
 * that a missing or mistyped view can be reported by name.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelbelor.huiqu.R;

public class TerminiAboutFragment1$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.fragment.TerminiAboutFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_about_imgs, "field 'lvAboutImgs'");
    target.lvAboutImgs = (ListView) finder.castView(view, R.id.lv_about_imgs, "field 'lvAboutImgs'");
  }

  @Override
  public void unbind(T target) {
    target.lvAboutImgs = null;
  }
}
