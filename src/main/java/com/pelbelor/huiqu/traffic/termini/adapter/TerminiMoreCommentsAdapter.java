/*
 * Same layout as the spot-detail image strip, but for the comments in the more-comments list. Up
 * to three images are shown, then one cell with the total count. getItemCount caps the cells at
 * four, and getItemViewType picks TYPE_IMAGE or TYPE_DETAIL per position. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder loads the image with Glide or writes 共N张.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.termini.bean.MoreCommentBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.util.List;

/**
 * 评论图片展示
 */

public class TerminiMoreCommentsAdapter extends RecyclerView.Adapter {

    private static final int TYPE_IMAGE = 0;

    private static final int TYPE_DETAIL = 1;

    private Context context;

    /**
     * Stored by reference as passed in, so the caller's later changes show up once the adapter is
     * notified.
     */
    private List<MoreCommentBean.DataBeanX.CommentBean.DataBean.ImageBean> lists;

    public TerminiMoreCommentsAdapter(Context context, List<MoreCommentBean.DataBeanX.CommentBean.DataBean.ImageBean> lists) {
        this.context = context;
        this.lists = lists;
    }


    @Override
    public int getItemViewType(int position) {
        // With more than three images, position 3 is the count cell; with three or fewer it is the
        // last one. For example, 4 images give cells 0–2 as images and 3 as the count; 1 image
        // gives cell 0 as the image and 1 as the count.
        if (lists.size() > 3) {
            if (position < 3) {
                return TYPE_IMAGE;
            } else {
                return TYPE_DETAIL;
            }
        } else {
            if (position == getItemCount() - 1) {
                return TYPE_DETAIL;
            } else {
                return TYPE_IMAGE;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View convertView;


        switch (viewType) {
            case TYPE_IMAGE:

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_image, parent, false);
                holder = new MainTopicViewHolder(convertView);
                break;
            case TYPE_DETAIL:

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_sl, parent, false);
                holder = new MainNewsViewHolder(convertView);
                break;
            // Any other view type falls back to the count cell, so onCreateViewHolder always
            // returns a holder.
            default:

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_sl, parent, false);
                holder = new MainNewsViewHolder(convertView);
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The count covers every image in the list, not only the three shown: 7 images read 共7张.
        if (holder instanceof MainNewsViewHolder) {
            ((MainNewsViewHolder) holder).tv_title.setText("共" + lists.size() + "张");

        } else if (holder instanceof MainTopicViewHolder) {
            // Image cells only occur at positions below three and below lists.size(), so get stays
            // in range.
            GlideUtils.loadImageView(context, lists.get(position).getImg_url(), ((MainTopicViewHolder) holder).tv_topic);

        }


    }

    @Override
    public int getItemCount() {
        //最多展示3张图片，末尾再加一条展示图片总数的item
        return lists == null ? 0 : lists.size() > 3 ? 4 : lists.size() + 1;
    }

    /**
     * Private, so only this adapter creates and binds these holders.
     */
    private class MainNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        MainNewsViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_sl);
        }
    }

    private class MainTopicViewHolder extends RecyclerView.ViewHolder {
        ImageView tv_topic;

        MainTopicViewHolder(View itemView) {
            super(itemView);
            tv_topic = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

}
