/*
 * Connects TerminiMoreCommentsActivity's four view fields and its back-button click to views found
 * in source. bind looks up each id, casts the view into its field and attaches a debounced click
 * listener that calls onViewClicked. unbind clears the four fields again.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;

public class TerminiMoreCommentsActivity$$ViewBinder<T extends TerminiMoreCommentsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_termini_comments, "field 'lvTerminiComments'");
        target.lvTerminiComments = finder.castView(view, R.id.lv_termini_comments, "field 'lvTerminiComments'");
        view = finder.findRequiredView(source, R.id.fresh_main, "field 'freshMain'");
        target.freshMain = finder.castView(view, R.id.fresh_main, "field 'freshMain'");
        view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
        target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
        // iv_back is not stored in a field; only its listener is attached, so unbind has nothing
        // of it to clear.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the back button keeps its listener.
        target.tvTitle = null;
        target.lvTerminiComments = null;
        target.freshMain = null;
        target.msvStatus = null;
    }
}
