/*
 * Binds the order-list activity's header, tab strip, pager and status views to its fields, and
 * routes back-button clicks to its click handler. The binding framework calls bind once the layout
 * exists and calls unbind to release the references.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

public class TerminiOrderListActivity$$ViewBinder<T extends TerminiOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error; the same view is then cast and given the click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops clicks that arrive too quickly after one another, so
    // a double tap finishes the activity only once.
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
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field means the activity no longer holds its views once unbound; any use of
    // these fields afterwards finds null.
    target.ivBack = null;
    target.tvTitle = null;
    target.productListIndicator = null;
    target.vpProduct = null;
    target.msvStatus = null;
  }
}
