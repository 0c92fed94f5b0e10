/*
 * Binds one strategy-list entry per row through BaseAdapter. convert first runs the base class's
 * binding, then fills the thumbnail, title, description and creation time views from the item.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.StrategyListBean;

import java.util.List;

public class TerminiMoreListAdapter extends BaseAdapter<StrategyListBean.DataBeanX.DataBean> {


    public TerminiMoreListAdapter(Context context, int layoutResId, List<StrategyListBean.DataBeanX.DataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseHolder holder, StrategyListBean.DataBeanX.DataBean item, int position) {
        // The base binding runs first, so the values set below replace anything it wrote to the
        // same views.
        super.convert(holder, item, position);
        holder.setImage2(R.id.iv_desc, item.getThumb(),true);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDescription());
        holder.setText(R.id.tv_time, item.getCreate_at());

    }
}
