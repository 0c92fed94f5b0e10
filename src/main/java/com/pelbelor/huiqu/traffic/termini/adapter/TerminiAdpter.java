/*
 * Shows up to three comment images followed by one cell giving the total image count. getItemCount
 * caps the list at four cells. getItemViewType marks the image cells and the final count cell, and
 * onCreateViewHolder inflates item_pl_image or item_pl_sl to match. onBindViewHolder then fills
 * the cell with a Glide load or with the text 共N张.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.util.List;

/**
 *  评论图片展示
 */

public class TerminiAdpter extends RecyclerView.Adapter {
    public static final int TYPE_DATE = 0;
    public static final int TYPE_ING = 1;

    private Context context;
    /**
     * Stored by reference as passed in, so the caller's later changes to the list show up once the
     * adapter is notified.
     */
    private List<SpotDetailsBean.DataBean.CommentBean.ImageBean> lists;

    
    public TerminiAdpter(Context context, List<SpotDetailsBean.DataBean.CommentBean.ImageBean> lists) {
        this.context = context;
        this.lists = lists;
    }


    @Override
    public int getItemViewType(int position) {
        // With more than three images the count cell sits at position 3; otherwise it is the last
        // cell. For example, with 5 images, positions 0–2 are images and position 3 shows 共5张.
        // With 2 images, positions 0–1 are images and position 2 shows 共2张.
        if (lists.size() > 3) {
            if (position < 3) {
                return TYPE_DATE;
            } else {
                return TYPE_ING;
            }
        } else {
            if (position == getItemCount() - 1) {
                return TYPE_ING;
            } else {
                return TYPE_DATE;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // The literals 0 and 1 match TYPE_DATE and TYPE_ING.
            case 0:

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_image, parent, false);
                holder = new MainTopicViewHolder(convertView);
                break;
            case 1:

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_sl, parent, false);
                holder = new MainNewsViewHolder(convertView);
                break;

        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainNewsViewHolder) {
            ((MainNewsViewHolder) holder).tv_title.setText("共" + lists.size() + "张");

        } else if (holder instanceof MainTopicViewHolder) {
            // Image cells only occur at positions below three and below lists.size(), so this get
            // stays within the list.
            GlideUtils.loadImageView(context, lists.get(position).getImg_url(), ((MainTopicViewHolder) holder).tv_topic);

        }


    }

    @Override
    public int getItemCount() {
        //最多展示3张图片，末尾再加一条展示图片总数的item
        return lists == null ? 0 : lists.size() > 3 ? 4 : lists.size() + 1;
    }

    public class MainNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public MainNewsViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_sl);
        }
    }

    public class MainTopicViewHolder extends RecyclerView.ViewHolder {
        ImageView tv_topic;

        public MainTopicViewHolder(View itemView) {
            super(itemView);
            tv_topic = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

}
