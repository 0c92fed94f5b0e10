/*
 * Binds the views of a CateringVouchersActivity to its fields and later releases them. bind looks
 * up each id in source through the finder, casts the view to the field's type and stores it on
 * target. The back arrow and the submit view also get a click listener that forwards to
 * target.onViewClicked. unbind nulls the same eleven fields that bind set.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

public class CateringVouchersActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.catering.CateringVouchersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from source, so binding
    // stops at the first missing view. The text names both the field and the click method that
    // depend on it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = (View) finder.findRequiredView(source, R.id.tv_dai_price, "field 'tvDaiPrice'");
    target.tvDaiPrice = (TextView) finder.castView(view, R.id.tv_dai_price, "field 'tvDaiPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_keyong, "field 'tvKeyong'");
    target.tvKeyong = (TextView) finder.castView(view, R.id.tv_keyong, "field 'tvKeyong'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Debouncing here keeps a double tap on submit from opening the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // Cast to MultipleStatusView because the activity switches this container to its error and
    // empty states.
    view = (View) finder.findRequiredView(source, R.id.ms_content, "field 'msContent'");
    target.msContent = (MultipleStatusView) finder.castView(view, R.id.ms_content, "field 'msContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_tags, "field 'tvTags'");
    target.tvTags = (TextView) finder.castView(view, R.id.tv_tags, "field 'tvTags'");
    view = (View) finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = (TextView) finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the activity no longer holds these views after unbind, so
    // each one must be bound again before use.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStoreName = null;
    target.tvDaiPrice = null;
    target.tvKeyong = null;
    target.tvDesc = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.msContent = null;
    target.tvTags = null;
    target.tvSaleNum = null;
  }
}
