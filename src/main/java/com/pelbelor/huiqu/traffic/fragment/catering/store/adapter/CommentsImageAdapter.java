/*
 * Fills each cell of a comment's image grid by loading the entry's image URL into iv_comments
 * through the holder's setImage2 helper.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;

import java.util.List;

public class CommentsImageAdapter extends BaseAdapter<CateringStoreBean.DataBean.CommentBean.CommentImgBean> {

    public CommentsImageAdapter(Context context, int layoutResId, List<CateringStoreBean.DataBean.CommentBean.CommentImgBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, CateringStoreBean.DataBean.CommentBean.CommentImgBean item, int position) {
        super.convert(holder, item, position);
        // Only the image URL of each entry is read.
        holder.setImage2(R.id.iv_comments, item.getImg_url(), true);
    }

}
