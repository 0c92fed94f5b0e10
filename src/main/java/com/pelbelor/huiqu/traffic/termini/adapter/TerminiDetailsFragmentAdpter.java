/*
 * Serves a list of already built fragments to a ViewPager, position for position.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the destination details tabs (tickets, stay, food, traffic), in the order given.
 */
public class TerminiDetailsFragmentAdpter extends FragmentPagerAdapter {

    /**
     * Kept by reference: the list handed in is the one read later, so changing it after
     * construction changes what getItem and getCount see.
     */
    private ArrayList<Fragment> fragments;

    public TerminiDetailsFragmentAdpter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
}
