/*
 * Fills each cell of a comment's image grid by loading the image URL into iv_comments through the
 * holder's setImage2 with its flag set to true; CommentsFragmentAdapter creates one of these per
 * comment row.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;

import java.util.List;

public class CommentsFragmentImageAdapter extends BaseAdapter<SpecialStoreBean.DataBean.CommentBean.CommentImgBean>{

    public CommentsFragmentImageAdapter(Context context, int layoutResId, List<SpecialStoreBean.DataBean.CommentBean.CommentImgBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseHolder holder, SpecialStoreBean.DataBean.CommentBean.CommentImgBean item, int position) {
        super.convert(holder, item, position);
        holder.setImage2(R.id.iv_comments,item.getImg_url(),true);
    }
}
