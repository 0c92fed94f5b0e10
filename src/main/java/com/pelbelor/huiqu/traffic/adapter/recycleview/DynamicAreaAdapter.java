/*
 * Binds each province entry of a dynamic list response into a row built by the base adapter,
 * showing the province name and a divider below every row except the last.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.DynamicListBean;

import java.util.List;

/**
 * @类描述： 区域adapter
 */

public class DynamicAreaAdapter extends BaseAdapter<DynamicListBean.BodyBean.DesBean> {

    public DynamicAreaAdapter(Context context, int layoutId, List<DynamicListBean.BodyBean.DesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, DynamicListBean.BodyBean.DesBean bean, int position) {
        super.convert(holder, bean, position);
        // Both branches are written because rows are recycled; with three items, position 2 hides
        // the divider while positions 0 and 1 show it.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.view, View.GONE);
        } else {
            holder.setVisibility(R.id.view, View.VISIBLE);
        }
        holder.setText(R.id.tv_area, bean.getDesProvinceName());

    }
}
