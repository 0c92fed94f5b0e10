/*
 * Binds the contact list screen's title, list and status view to the activity's fields and routes
 * the back and new-contact buttons to its onViewClicked. Each view is required, so a layout
 * without one of these ids fails in bind. The click listeners are debouncing, and unbind clears
 * only the three field references.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

public class SpecialContactListActivity$$ViewBinder<T extends SpecialContactListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rv_contact_list, "field 'rvContactList'");
        // castView casts each found view to the type of the field it is assigned to, here
        // RecyclerView and then MultipleStatusView.
        target.rvContactList = finder.castView(view, R.id.rv_contact_list, "field 'rvContactList'");
        view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
        target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Uses the same handler as back, and onViewClicked switches on the id to open the
        // new-contact screen.
        view = finder.findRequiredView(source, R.id.tv_creat_contact, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rvContactList = null;
        target.msvStatus = null;
    }
}
