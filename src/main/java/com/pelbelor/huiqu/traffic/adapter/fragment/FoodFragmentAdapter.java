/*
 * Binds each food entry of a spot's details to one list row, filling a thumbnail, the shop name,
 * the address text and the average spend, after the base adapter's own convert has run.
 */
package com.pelbelor.huiqu.traffic.adapter.fragment;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;

import java.util.List;

public class FoodFragmentAdapter extends BaseAdapter<SpotDetailsBean.DataBean.FoodBean> {
    public FoodFragmentAdapter(Context mContext, int mLayoutId, List<SpotDetailsBean.DataBean.FoodBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    protected void convert(BaseHolder holder, SpotDetailsBean.DataBean.FoodBean item, int position) {
        // The base convert runs first, so any per-row work BaseAdapter does comes before these
        // food fields are set.
        super.convert(holder, item, position);
        holder.setImage2(R.id.iv_icon,item.getThumb(),true);
        holder.setText(R.id.tv_title,item.getShop_name());
        holder.setText(R.id.tv_juli,item.getAddress());
        holder.setText(R.id.tv_price,item.getConsume_avg());
    }
}
