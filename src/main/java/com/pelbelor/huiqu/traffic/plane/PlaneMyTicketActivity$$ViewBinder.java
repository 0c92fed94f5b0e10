/*
 * Puts the activity's views from its layout into its fields by id, and sends the back button's
 * clicks to onViewClicked. bind looks up each id with findRequiredView and casts the view to the
 * field's type with castView. unbind later clears the same five fields.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class PlaneMyTicketActivity$$ViewBinder<T extends PlaneMyTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is looked up once and used twice: it is stored in ivBack and also given
        // the click listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so one quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
        target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.monitor_plane, "field 'monitorPlane'");
        target.monitorPlane = finder.castView(view, R.id.monitor_plane, "field 'monitorPlane'");
    }

    /**
     * Nulls exactly the fields that bind set, releasing the activity's view references; the click
     * listener stays on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.rvOrder = null;
        target.refreshView = null;
        target.monitorPlane = null;
    }
}
