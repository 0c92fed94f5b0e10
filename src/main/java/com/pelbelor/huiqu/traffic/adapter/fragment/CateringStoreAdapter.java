package com.pelbelor.huiqu.traffic.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen, one per fragment in the order given; each tab is titled with the
 * fragment's getName().
 */
public class CateringStoreAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public CateringStoreAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getName();
    }
}
