/*
 * Feeds a ViewPager with one page per title, each built from the same data.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelbelor.huiqu.traffic.termini.bean.TerminiAboutBean;
import com.pelbelor.huiqu.traffic.termini.fragment.TerminiAboutFragment1;

import java.util.List;

/**
 * One tab per title (景点简介, 预定须知); each shows the introduction images of dataBean.
 */
public class TerminiAboutPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    /**
     * The same reference goes to every page's newInstance call.
     */
    private TerminiAboutBean.DataBean dataBean;

    public TerminiAboutPagerAdapter(FragmentManager fm, List<String> titles, TerminiAboutBean.DataBean dataBean) {
        super(fm);
        this.titles = titles;
        this.dataBean = dataBean;
    }

    @Override
    public Fragment getItem(int position) {
        // position is not used, so each page gets a fresh fragment with identical data;
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
        return TerminiAboutFragment1.newInstance(dataBean);
    }

    @Override
    public int getCount() {
        // Count and titles both come from titles, so the two cannot disagree.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
