/*
 * Binds each comment row: author, time, text, a read-only star rating from the score string, a
 * round avatar, and a three-column grid of the comment's images shown through
 * CommentsFragmentImageAdapter.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.widget.dividerline.DividerItemDecoration;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.List;

public class CommentsFragmentAdapter extends BaseAdapter<SpecialStoreBean.DataBean.CommentBean> {

    public CommentsFragmentAdapter(Context context, int layoutResId, List<SpecialStoreBean.DataBean.CommentBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseHolder holder, SpecialStoreBean.DataBean.CommentBean item, int position) {
        super.convert(holder, item, position);

        holder.setText(R.id.tv_nickname, item.getNickname());
        holder.setText(R.id.tv_publish_time, item.getCreate_at());
        holder.setText(R.id.tv_content, item.getContent());
        RatingBar rbCommentsNum = (RatingBar) holder.getView(R.id.rb_comments_num);
        rbCommentsNum.setClickable(false);//禁止点亮
        // The score arrives as text; a value such as "4.5" becomes 4.5 stars, while a null or
        // non-numeric score throws and stops the bind.
        rbCommentsNum.setStar(Float.parseFloat(item.getScore()));
        holder.setRoundImageView(R.id.iv_nick_icon, item.getLitpic());

        RecyclerView rvImages = (RecyclerView) holder.getView(R.id.rv_comments_images);
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 3);
        rvImages.setLayoutManager(layoutManage);
        // Rows are recycled, so without this tag each bind would stack another divider on the same
        // grid; the tag marks that one was already added.
        if (rvImages.getTag(R.id.rv_comments_images) == null) {
            rvImages.addItemDecoration(new DividerItemDecoration(mContext));
            rvImages.setTag(R.id.rv_comments_images, Boolean.TRUE);
        }

        // A fresh image adapter is built on every bind, replacing whatever the recycled row showed
        // before.
        CommentsFragmentImageAdapter commentsImageAdapter = new CommentsFragmentImageAdapter(mContext, R.layout.item_comments_images, item.getComment_img());
        rvImages.setAdapter(commentsImageAdapter);
    }
}
