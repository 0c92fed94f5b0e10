/*
 * Looks up the four views TerminiAboutActivity needs in the given source through the finder, casts
 * each into the matching target field, and makes the back icon call onViewClicked through a
 * debouncing listener; unbind clears the same fields to null. Each lookup is required, so a layout
 * lacking one of these ids makes bind fail rather than leave a field null.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

public class TerminiAboutActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.termini.TerminiAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the view just stored in ivBack, before the view variable is reused for
    // the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.product_list_indicator, "field 'productListIndicator'");
    target.productListIndicator = finder.castView(view, R.id.product_list_indicator, "field 'productListIndicator'");
    view = finder.findRequiredView(source, R.id.vp_product, "field 'vpProduct'");
    target.vpProduct = finder.castView(view, R.id.vp_product, "field 'vpProduct'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.productListIndicator = null;
    target.vpProduct = null;
  }
}
