/*
 * Binds recommended entries of a dynamic list response into rows made by the base adapter: a
 * title, a thumbnail loaded through the holder, and a divider hidden only on the last row.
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
 * @类描述： 规则adapter
 */

public class DynamicRulesAdapter extends BaseAdapter<DynamicListBean.BodyBean.RecommendBean> {


    public DynamicRulesAdapter(Context context, int layoutId, List<DynamicListBean.BodyBean.RecommendBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, DynamicListBean.BodyBean.RecommendBean item, int position) {
        super.convert(holder, item, position);
        // Visibility is written in both branches so that a recycled row which was once last does
        // not keep its divider hidden.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.view, View.GONE);
        } else {
            holder.setVisibility(R.id.view, View.VISIBLE);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        String thumb = item.getThumb();
        holder.setImage(R.id.iv_rules, thumb, 218, 172, 16, true);
    }
}
