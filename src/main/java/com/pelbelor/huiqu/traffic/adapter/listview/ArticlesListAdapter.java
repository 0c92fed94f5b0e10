/*
 * Fills one row for each of the user's own community posts: author avatar, post thumbnail, title,
 * content, nickname, the add time formatted by TimeUtils, and the agree, collect and share counts.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.MyCommunintyBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import java.util.List;

public class ArticlesListAdapter extends CommonAdapter<MyCommunintyBean.BodyBean.MyPostBean> {
    public ArticlesListAdapter(Context context, int layoutId, List<MyCommunintyBean.BodyBean.MyPostBean> datas) {
        // The constructor takes the layout before the list and reorders them into CommonAdapter's
        // (context, list, layout) order.
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCommunintyBean.BodyBean.MyPostBean s, int position) {
        holder.setRoundImage(R.id.iv_item_article_header, s.getLitpic());
        holder.setImage(R.id.iv_item_article, s.getThumb());
        holder.setText(R.id.tv_item_article_title,  s.getTitle());
        holder.setText(R.id.tv_item_article_content,  s.getContent());
        holder.setText(R.id.tv_item_article_name,  s.getNickname());
        holder.setText(R.id.tv_item_article_time,  TimeUtils.long2Str(s.getAdd_time()));
        // Prepending "" turns each count into text, so a total of 12 is shown as "12".
        holder.setText(R.id.tv_item_article_dz,  "" + s.getAgree_total());
        holder.setText(R.id.tv_item_article_sc,  "" + s.getCollect_total());
        holder.setText(R.id.tv_item_article_zf,  "" + s.getShare_total());


    }
}
