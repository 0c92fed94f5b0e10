/*
 * Builds every tab's fragment up front in the constructor and keeps them, so getItem returns the
 * same instance each time.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelbelor.huiqu.traffic.termini.bean.OrderListBean;
import com.pelbelor.huiqu.traffic.termini.fragment.TerminiOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One TerminiOrderFragment per tab type (全部, 待出行, ...), each given the whole order list to
 * filter; refreshData hands a new list to every tab.
 */
public class TerminiOrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> types;
    /**
     * Index i holds the fragment for types.get(i); for example, types [全部, 待出行] gives two
     * fragments in that order.
     */
    private List<TerminiOrderFragment> fragments = new ArrayList<>();

    public TerminiOrderPagerAdapter(FragmentManager fm, List<String> types, List<OrderListBean.DataBean.ResultBean> result) {
        super(fm);
        this.types = types;
        for (String type : types) {
            fragments.add(TerminiOrderFragment.newInstance(type, result));
        }
    }

    public void refreshData(List<String> types, List<OrderListBean.DataBean.ResultBean> result) {
        // Walks the existing fragments, so the new types list needs at least as many entries;
        // this.types is not replaced, so titles and count stay as first built.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).refreshData(types.get(i), result);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Equals fragments.size(), as the constructor adds one fragment per type.
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position);
    }
}
