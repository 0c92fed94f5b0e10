/*
 * Fills one list row from a MainListBean list entry with its thumbnail, title, grade and theme,
 * comment count, satisfaction, price and distance.
 */
package com.pelbelor.huiqu.main.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.bean.response.MainListBean;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;

import java.util.List;

public class MainReMenAdapter extends BaseAdapter<MainListBean.BodyBean.ListBean> {
    public MainReMenAdapter(Context context, int layoutId, List<MainListBean.BodyBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, MainListBean.BodyBean.ListBean item, int position) {
        super.convert(holder, item, position);

        holder.setImage2(R.id.iv_desc, item.getThumb(), true);
        holder.setText(R.id.tv_title, item.getTitle());
        // Grade and theme share one view, separated by a single space.
        holder.setText(R.id.tv_label, item.getGrade()+" "+item.getTheme());
        // Concatenation turns a comment count of 12 into 12条评论, and below a distance of 3.5 into
        // 距我3.5km.
        holder.setText(R.id.tv_comment, item.getCommentNum()+"条评论");
        holder.setText(R.id.tv_satisfaction, item.getGoodPercent());
        holder.setText(R.id.tv_price, item.getShop_price());
        holder.setText(R.id.tv_address, "距我"+item.getDistance()+"km");

    }
}
