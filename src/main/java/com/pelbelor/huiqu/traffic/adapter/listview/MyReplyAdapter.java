/*
 * Fills one row for each reply the user wrote, showing the reply content, nickname, post title and
 * the add time formatted by TimeUtils.long2Str.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.MeReplyBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import java.util.List;

public class MyReplyAdapter extends CommonAdapter<MeReplyBean.BodyBean.ReplyBean> {
    public MyReplyAdapter(Context context, int layoutId, List<MeReplyBean.BodyBean.ReplyBean> datas) {
        // Passes the arguments on in CommonAdapter's (context, list, layout) order, which differs
        // from this constructor's own order.
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MeReplyBean.BodyBean.ReplyBean s, int position) {
        holder.setText(R.id.tv_item_my_reply_content,  s.getContent());
        holder.setText(R.id.tv_item_my_reply_name,  s.getNickname());
        holder.setText(R.id.tv_item_my_reply_title,  s.getTitle());
        // No counts or images are bound here, so the row layout needs only these four text views.
        holder.setText(R.id.tv_item_my_reply_time,  TimeUtils.long2Str(s.getAdd_time()));


    }
}
