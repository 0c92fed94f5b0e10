/*
 * Fills a live-feed row from one entry with a preview image chosen by media type, a type icon, the
 * title, the uploader nickname, the read count and the uploader avatar, all through the base
 * holder's helpers.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.LiveListBean;

import java.util.List;

/**
 *
 * @类描述：直播列表adapter
 */

public class LiveListAdapter extends BaseAdapter<LiveListBean.DataBeanX.DataBean> {

    public LiveListAdapter(Context context, int layoutId, List<LiveListBean.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, LiveListBean.DataBeanX.DataBean item, int position) {
        super.convert(holder, item, position);
        // Stays empty for a media type other than 1 or 2, so such rows pass an empty image URL to
        // the holder.
        String imgUrl = "";
        if (1 == item.getMedia_type()) {
            // Type 1 takes the last URL of the media list, which must then hold at least one
            // entry, and appends a video snapshot processing query to it; type 2 uses the cover
            // image URL as is.
            imgUrl = item.getMedia_urls().get(item.getMedia_urls().size() - 1) + "?x-oss-process=video/snapshot,t_1000,f_png,h_227,m_fast";

        } else if (2 == item.getMedia_type()) {
            imgUrl = item.getCover_img_url();


        }
        holder.setCircleImage(R.id.iv_image,imgUrl);
        holder.setImageResource(R.id.iv_live_type, item.getMedia_type() == 1 ? R.drawable.live_type_video : R.drawable.live_type_image);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_uploader, item.getNickname());
        holder.setText(R.id.tv_read_number, String.valueOf(item.getRead_num()));
        holder.setRoundImageView(R.id.iv_uploader, item.getLitpic());

    }
}
