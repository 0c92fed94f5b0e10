/*
 * Binds each store comment into a list row: nickname, publish time, text, a star rating, a round
 * avatar, and a nested three-column grid of the comment's images. The grid gets its own
 * CommentsImageAdapter built from the comment's image list on every bind. A view tag on the grid
 * makes sure its divider decoration is added only once per view, even when rows are recycled.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.widget.dividerline.DividerItemDecoration;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.List;

public class CommentsAdapter extends BaseAdapter<CateringStoreBean.DataBean.CommentBean> {

    public CommentsAdapter(Context context, int layoutResId, List<CateringStoreBean.DataBean.CommentBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, CateringStoreBean.DataBean.CommentBean item, int position) {
        super.convert(holder, item, position);
        holder.setText(R.id.tv_nickname, item.getNickname());
        holder.setText(R.id.tv_publish_time, item.getCreate_at());
        holder.setText(R.id.tv_content, item.getContent());
        RatingBar ratingBar = holder.getView(R.id.rb_comments_num);
        // The bar is made non-clickable because it only shows the comment's score.
        ratingBar.setClickable(false);
        ratingBar.setStar(item.getScore());
        holder.setRoundImageView(R.id.iv_nick_icon, item.getLitpic());

        RecyclerView rvImages = holder.getView(R.id.rv_comments_images);
        // A new three-column layout manager is set on every bind, replacing whatever a recycled
        // row carried.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 3);
        rvImages.setLayoutManager(layoutManage);
        // Recycled rows keep their item decorations, so the tag records that the divider is
        // already there; without it each rebind would stack another divider.
        if (rvImages.getTag(R.id.rv_comments_images) == null) {
            rvImages.addItemDecoration(new DividerItemDecoration(mContext));
            rvImages.setTag(R.id.rv_comments_images, Boolean.TRUE);
        }
        // A fresh adapter per bind means the grid shows only this comment's images, never those of
        // the row it was recycled from.
        CommentsImageAdapter commentsImageAdapter = new CommentsImageAdapter(mContext, R.layout.item_comments_images, item.getComment_img());
        rvImages.setAdapter(commentsImageAdapter);
    }

}
