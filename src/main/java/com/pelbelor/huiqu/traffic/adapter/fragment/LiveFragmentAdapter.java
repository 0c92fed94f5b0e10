/*
 * Binds each hotel entry of a spot's details to a row, showing only its title after the base
 * adapter's own binding.
 */
package com.pelbelor.huiqu.traffic.adapter.fragment;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;

import java.util.List;

public class LiveFragmentAdapter extends BaseAdapter<SpotDetailsBean.DataBean.HotelBean> {
    public LiveFragmentAdapter(Context mContext, int mLayoutId, List<SpotDetailsBean.DataBean.HotelBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    protected void convert(BaseHolder holder, SpotDetailsBean.DataBean.HotelBean item, int position) {
        super.convert(holder, item, position);
        // The layout the caller passes must contain a tv_title view, because this is the only view
        // the adapter fills.
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
