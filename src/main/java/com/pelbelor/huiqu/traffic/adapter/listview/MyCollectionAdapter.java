/*
 * Fills one row for each collected post: its thumbnail, the author's round avatar, title, content,
 * formatted add time, the agree, collect and share counts, and the author's nickname.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.MyCollectBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import java.util.List;

public class MyCollectionAdapter extends CommonAdapter<MyCollectBean.BodyBean.CollectBean> {
    public MyCollectionAdapter(Context context, int layoutId, List<MyCollectBean.BodyBean.CollectBean> datas) {
        // Reorders the layout and list arguments into CommonAdapter's (context, list, layout)
        // order.
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCollectBean.BodyBean.CollectBean s, int position) {
        holder.setImage(R.id.iv_item_article_c, s.getThumb());
        holder.setRoundImage(R.id.iv_item_my_collect_header, s.getLitpic());
        holder.setText(R.id.tv_item_my_collect_title, s.getTitle());
        holder.setText(R.id.tv_item_my_collect_content, s.getContent());
        // The add time goes through TimeUtils.long2Str, so its display format is decided there and
        // not in this adapter.
        holder.setText(R.id.tv_item_my_collect_time, TimeUtils.long2Str(s.getAdd_time()));
        holder.setText(R.id.tv_item_my_collect_dz, "" + s.getAgree_total());
        holder.setText(R.id.tv_item_my_collect_sc, "" + s.getCollect_total());
        holder.setText(R.id.tv_item_my_collect_zf, "" + s.getShare_total());
        holder.setText(R.id.tv_item_my_collect_name, s.getNickname());
    }
}
