/*
 * Shows ticket themes as tabs and swaps a paged ticket list under them. The tabs come from THEMES,
 * and selecting one replaces the child fragment in fl_ticket_list with a new TicksListFragment2
 * for that theme, starting at page "0".
 */
package com.pelbelor.huiqu.main.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseFragment;
import com.pelbelor.huiqu.base.ContainerActivity;

import org.aisen.android.support.inject.OnClick;
import org.aisen.android.support.inject.ViewInject;

/**
 * 门票: one tab per ticket theme, each showing that theme's paged ticket list (TicksListFragment2).
 * The theme id is the tab's position plus one.
 */
public class TicketMainFragment extends BaseFragment {

    /**
     * The order is the theme id: index 0 is sent as theme "1" and index 2 as "3", so reordering
     * changes which theme each tab loads.
     */
    private static final String[] THEMES = {"自然风光", "人文古迹", "主题乐园"};

    @ViewInject(id = R.id.tl_ticket_themes)
    TabLayout tlTicketThemes;

    /**
     * Opens this fragment inside a ContainerActivity with no arguments.
     */
    public static void launch(Activity from, FragmentManager fragmentManager) {
        ContainerActivity.launch(from, TicketMainFragment.class, null);
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_ticket_main;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        for (String theme : THEMES) {
            tlTicketThemes.addTab(tlTicketThemes.newTab().setText(theme));
        }
        // The listener is attached after the tabs exist, so the first tab's initial selection does
        // not reach it; the first theme is loaded directly below.
        tlTicketThemes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTheme(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTheme(0);
    }

    private void showTheme(int position) {
        // Each switch builds a fresh list starting at page "0". For example, tapping the third tab
        // (position 2) loads theme "3".
        getChildFragmentManager().beginTransaction().replace(R.id.fl_ticket_list,
                TicksListFragment2.newInstance(String.valueOf(position + 1), "0")).commit();
    }

    @OnClick({R.id.top_left})
    public void onViewClicked(View view) {
        // Closes the hosting activity, since this fragment fills it.
        getActivity().finish();
    }
}
