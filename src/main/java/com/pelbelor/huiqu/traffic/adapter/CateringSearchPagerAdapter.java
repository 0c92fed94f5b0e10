package com.pelbelor.huiqu.traffic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.pelbelor.huiqu.traffic.catering.bean.SearchInfoBean;
import com.pelbelor.huiqu.traffic.catering.fragment.CateringZHFragment;

/**
 * The search result pages, one CateringZHFragment per title, each built from the current
 * keywords. Pages are dropped when far off screen and built again when reached, so a new search
 * reloads the pages that exist and reaches the others when they are built.
 */
public class CateringSearchPagerAdapter extends FragmentStatePagerAdapter {

    private SearchInfoBean searchInfoBean;
    private SparseArray<CateringZHFragment> fragments = new SparseArray<>();

    public CateringSearchPagerAdapter(FragmentManager fm, SearchInfoBean searchInfoBean) {
        super(fm);
        this.searchInfoBean = searchInfoBean;
    }

    @Override
    public Fragment getItem(int position) {
        return CateringZHFragment.newInstance(searchInfoBean.getTitles().get(position), searchInfoBean.getSearchInfo(),
                searchInfoBean.getDeviceId(), searchInfoBean.getCityName());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CateringZHFragment fragment = (CateringZHFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return searchInfoBean.getTitles().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return searchInfoBean.getTitles().get(position);
    }

    /**
     * Searches the keywords on every page: the pages shown reload from page 1 now.
     */
    public void setFragments(String searchInfo) {
        searchInfoBean.setSearchInfo(searchInfo);
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).getView() != null) {
                fragments.valueAt(i).changeUI(searchInfo, fragments.keyAt(i));
            }
        }
    }
}
