/*
 * Binds a MainPerTopBean list entry to a cell showing its thumbnail image and its title; the base
 * adapter supplies the holder and calls convert for each position, and the base binding runs
 * before these two views are set.
 */
package com.pelbelor.huiqu.main.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.bean.response.MainPerTopBean;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;

import java.util.List;

public class MainZhouBianAdapter extends BaseAdapter<MainPerTopBean.BodyBean.ListBean> {
    public MainZhouBianAdapter(Context context, int layoutId, List<MainPerTopBean.BodyBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, MainPerTopBean.BodyBean.ListBean item, int position) {
        super.convert(holder, item, position);

        holder.setImage2(R.id.iv, item.getThumb(), true);
        holder.setText(R.id.tv, item.getTitle());
    }
}
