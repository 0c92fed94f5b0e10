/*
 * Wires the search screen's views into its activity and routes three clickable views to one shared
 * handler. bind looks up each view by id in the source, casts it to the field's widget type and
 * stores it on the target; unbind later drops those field references. Every lookup is required, so
 * the layout must contain every id used here.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CateringSearchActivity$$ViewBinder<T extends CateringSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so a layout that
        // drops this view fails at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters rapid repeat taps before passing the view on;
        // onViewClicked then tells the three sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, R.id.rv_cater_list1, "field 'rvCaterList1'");
        target.rvCaterList1 = (RecyclerView) finder.castView(view, R.id.rv_cater_list1, "field 'rvCaterList1'");

        view = (View) finder.findRequiredView(source, R.id.rv_cater_list2, "field 'rvCaterList2'");
        target.rvCaterList2 = (RecyclerView) finder.castView(view, R.id.rv_cater_list2, "field 'rvCaterList2'");

        view = (View) finder.findRequiredView(source, R.id.rv_cater_list3, "field 'rvCaterList3'");
        target.rvCaterList3 = (RecyclerView) finder.castView(view, R.id.rv_cater_list3, "field 'rvCaterList3'");

        view = (View) finder.findRequiredView(source, R.id.et_cater_nr, "field 'etCaterNr'");
        target.etCaterNr = (EditText) finder.castView(view, R.id.et_cater_nr, "field 'etCaterNr'");

        // This id and the delete icon below get only a click listener and no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_cater_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cater_search_del, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are nulled here; the click listeners set in bind stay attached to
        // their views.
        target.ivBack = null;
        target.tvTitle = null;
        target.rvCaterList1 = null;
        target.rvCaterList2 = null;
        target.rvCaterList3 = null;
        target.etCaterNr = null;
    }
}
