/*
 * Supplies the member's community tab pages: the pager calls getItem for each position and gets a
 * new fragment for this memberId. The tab count and labels come from the titles list.
 */
package com.pelbelor.huiqu.traffic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelbelor.huiqu.traffic.community.fragment.ArticlesListFragment;
import com.pelbelor.huiqu.traffic.community.fragment.MyCollectionFragment;
import com.pelbelor.huiqu.traffic.community.fragment.MyReplyFragment;

import java.util.List;

/**
 * The member's community tabs, in the order of the titles: articles, collections, replies.
 */
public class MyComPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private String memberId;

    public MyComPagerAdapter(FragmentManager fm, List<String> titles, String memberId) {
        super(fm);
        this.titles = titles;
        this.memberId = memberId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the articles list and 1 the collections. Every other position gets a
        // replies fragment, including any past 2 when titles holds more than three entries.
        if (position == 0) {
            return ArticlesListFragment.newInstance(memberId);
        } else if (position == 1) {
            return MyCollectionFragment.newInstance(memberId);
        }
        return MyReplyFragment.newInstance(memberId);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
