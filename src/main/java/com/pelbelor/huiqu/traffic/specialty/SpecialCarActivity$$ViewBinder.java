/*
 * Binds the cart screen's views to the activity's fields and routes three buttons to its
 * onViewClicked. bind looks up each required view by id inside source, casts it to the field's
 * type and stores it on target. It then gives back, clear-cart and submit a
 * DebouncingOnClickListener each, which forwards the tapped view. unbind nulls the five view
 * fields but leaves the listeners on the views.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class SpecialCarActivity$$ViewBinder<T extends SpecialCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.rv_car_list, "field 'rvCarList'");
        target.rvCarList = finder.castView(view, R.id.rv_car_list, "field 'rvCarList'");
        view = finder.findRequiredView(source, R.id.tv_foods_price, "field 'tvFoodsPrice'");
        target.tvFoodsPrice = finder.castView(view, R.id.tv_foods_price, "field 'tvFoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_mail_price, "field 'tvMailPrice'");
        target.tvMailPrice = finder.castView(view, R.id.tv_mail_price, "field 'tvMailPrice'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_car, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the click listeners set in bind stay attached.
        target.tvTitle = null;
        target.tvShopName = null;
        target.rvCarList = null;
        target.tvFoodsPrice = null;
        target.tvMailPrice = null;
    }
}
