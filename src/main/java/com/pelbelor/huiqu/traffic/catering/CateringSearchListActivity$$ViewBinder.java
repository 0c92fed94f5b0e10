/*
 * Connects the results screen's views to its activity fields and routes the back icon and the
 * search button to onViewClicked. bind resolves each id in the source, casts the view to the
 * field's type and stores it; unbind drops all six field references. Every lookup is required, so
 * the layout must contain each id.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class CateringSearchListActivity$$ViewBinder<T extends CateringSearchListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the handler, so a failed lookup points to both
        // uses of this view.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters repeat taps before they reach onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, R.id.tab_cater_search, "field 'tabCaterSearch'");
        target.tabCaterSearch = (TabLayout) finder.castView(view, R.id.tab_cater_search, "field 'tabCaterSearch'");

        view = (View) finder.findRequiredView(source, R.id.vp_cater_search, "field 'vpCaterSearch'");
        target.vpCaterSearch = (ViewPager) finder.castView(view, R.id.vp_cater_search, "field 'vpCaterSearch'");

        view = (View) finder.findRequiredView(source, R.id.et_cater_search_list, "field 'etCaterSearchList'");
        target.etCaterSearchList = (EditText) finder.castView(view, R.id.et_cater_search_list, "field 'etCaterSearchList'");

        // The search button is stored as a field as well as given a listener, because the activity
        // changes its focusable state.
        view = (View) finder.findRequiredView(source, R.id.tv_cater_search_begin, "field 'tvCaterSearchBegin' and method 'onViewClicked'");
        target.tvCaterSearchBegin = (TextView) finder.castView(view, R.id.tv_cater_search_begin, "field 'tvCaterSearchBegin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners are left on the views; only the activity's references are cleared.
        target.ivBack = null;
        target.tvTitle = null;
        target.tabCaterSearch = null;
        target.vpCaterSearch = null;
        target.etCaterSearchList = null;
        target.tvCaterSearchBegin = null;
    }
}
