/*
 * Connects each view field of PlanePayActivity to its view in the layout, and wires that
 * activity's click handler, following ButterKnife's ViewBinder contract. bind looks up each id in
 * the given source, casts the view to the field's type and stores it on the target. Four of the
 * views also get a debouncing click listener that forwards to onViewClicked. unbind clears the
 * same nineteen fields, so the activity no longer holds references to its views.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

/**
 * The type bound T lets this binder serve PlanePayActivity and any subclass, since it only touches
 * the inherited package-visible fields.
 */
public class PlanePayActivity$$ViewBinder<T extends PlanePayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides whether views come from an activity, a view or a dialog. findRequiredView
     * fails with an error that names the quoted field when the id is missing from the layout, and
     * castView fails the same way when the view's type does not match the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, so each listener is attached to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // handling has finished. A fast double tap on a payment button therefore starts only one
        // payment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_ticket_type, "field 'tvTicketType'");
        target.tvTicketType = finder.castView(view, R.id.tv_ticket_type, "field 'tvTicketType'");
        view = finder.findRequiredView(source, R.id.tv_start_airport, "field 'tvStartAirport'");
        target.tvStartAirport = finder.castView(view, R.id.tv_start_airport, "field 'tvStartAirport'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.iv_order_detail, "field 'ivOrderDetail'");
        target.ivOrderDetail = finder.castView(view, R.id.iv_order_detail, "field 'ivOrderDetail'");
        view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails'");
        target.tvOrderDetails = finder.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'");
        target.tvPriceSymbol = finder.castView(view, R.id.tv_price_symbol, "field 'tvPriceSymbol'");
        view = finder.findRequiredView(source, R.id.ll_ticket_info_container, "field 'llTicketInfoContainer'");
        target.llTicketInfoContainer = finder.castView(view, R.id.ll_ticket_info_container, "field 'llTicketInfoContainer'");
        // This container also forwards its clicks to onViewClicked. That method has no case for
        // its id, so its clicks do nothing.
        view = finder.findRequiredView(source, R.id.ll_pay_way_container, "field 'llPayWayContainer' and method 'onViewClicked'");
        target.llPayWayContainer = finder.castView(view, R.id.ll_pay_way_container, "field 'llPayWayContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_airport, "field 'tvEndAirport'");
        target.tvEndAirport = finder.castView(view, R.id.tv_end_airport, "field 'tvEndAirport'");
        view = finder.findRequiredView(source, R.id.tv_plane_date, "field 'tvPlaneDate'");
        target.tvPlaneDate = finder.castView(view, R.id.tv_plane_date, "field 'tvPlaneDate'");
        view = finder.findRequiredView(source, R.id.tv_price_symbol_price, "field 'tvPriceSymbolPrice'");
        target.tvPriceSymbolPrice = finder.castView(view, R.id.tv_price_symbol_price, "field 'tvPriceSymbolPrice'");
        // Both payment buttons share the single onViewClicked handler, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.tv_pay_way_wx, "field 'tvPayWayWx' and method 'onViewClicked'");
        target.tvPayWayWx = finder.castView(view, R.id.tv_pay_way_wx, "field 'tvPayWayWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_way_zfb, "field 'tvPayWayZfb' and method 'onViewClicked'");
        target.tvPayWayZfb = finder.castView(view, R.id.tv_pay_way_zfb, "field 'tvPayWayZfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_plane_time, "field 'tvPlaneTime'");
        target.tvPlaneTime = finder.castView(view, R.id.tv_plane_time, "field 'tvPlaneTime'");
        // This field is recoloured and given the timeout message by showCancelOrderUI once the
        // order is cancelled.
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        // initView makes this layout visible only when the order is younger than 30 minutes.
        view = finder.findRequiredView(source, R.id.rl_timer, "field 'rlTimer'");
        target.rlTimer = finder.castView(view, R.id.rl_timer, "field 'rlTimer'");
    }

    /**
     * Only the field references are cleared here. The click listeners stay on the views, so the
     * views may still call back into the target until they are discarded.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTicketType = null;
        target.tvStartAirport = null;
        target.ivArrow = null;
        target.ivOrderDetail = null;
        target.tvOrderDetails = null;
        target.tvTotalPrice = null;
        target.tvPriceSymbol = null;
        target.llTicketInfoContainer = null;
        target.llPayWayContainer = null;
        target.tvEndAirport = null;
        target.tvPlaneDate = null;
        target.tvPriceSymbolPrice = null;
        target.tvPayWayWx = null;
        target.tvPayWayZfb = null;
        target.tvPlaneTime = null;
        target.tv = null;
        target.rlTimer = null;
    }
}
