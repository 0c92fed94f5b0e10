/*
 * Binds hot posts to rows and lets the user like or collect a post from its row. Each row's icon
 * and count colour follow the post's status strings, where "0" means not yet done and any other
 * value means done. Taps on the like or collect area pass the post to the hosting ComHomeActivity
 * through goToDZ or goToSC, or show a toast when the action is already done. The adapter must
 * therefore be built with that activity as its context.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.ComHomeBean;
import com.pelbelor.huiqu.traffic.community.ComHomeActivity;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.List;

public class ComHomeAdapter extends CommonAdapter<ComHomeBean.BodyBean.HotPostBean> {
    public ComHomeAdapter(Context context, int layoutId, List<ComHomeBean.BodyBean.HotPostBean> datas) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, ComHomeBean.BodyBean.HotPostBean s, int position) {
        holder.setText(R.id.tv_item_conhome_article_title,  s.getTitle());
        holder.setText(R.id.tv_item_conhome_article_content,  s.getContent());
        holder.setText(R.id.tv_item_comhome_article_name,  s.getNickname());
        holder.setText(R.id.tv_item_comhome_article_dz,  "" + s.getAgree_total());
        holder.setText(R.id.tv_item_comhome_article_sc,  "" + s.getCollect_total());
        holder.setImage(R.id.iv_item_conhome_article, s.getThumb());
        //点赞状态修改
        if (s.getPariseSatus().equals("0")){
            holder.setImage(R.id.iv_item_comhome_article_dz,R.drawable.weidianzan);
            holder.setTextColor(R.id.tv_item_comhome_article_dz,MyApplication.getContext().getResources().getColor(R.color.color_818181));

        }else {
            holder.setImage(R.id.iv_item_comhome_article_dz,R.drawable.dainzan);
            holder.setTextColor(R.id.tv_item_comhome_article_dz,MyApplication.getContext().getResources().getColor(R.color.color_c61a04));
        }
        //收藏状态修改
        if (s.getCollectSatus().equals("0")){
            holder.setImage(R.id.iv_item_comhome_article_sc,R.drawable.collection_cancel);
            holder.setTextColor(R.id.tv_item_comhome_article_sc,MyApplication.getContext().getResources().getColor(R.color.color_818181));
        }else {
            holder.setImage(R.id.iv_item_comhome_article_sc,R.drawable.collection);
            holder.setTextColor(R.id.tv_item_comhome_article_sc,MyApplication.getContext().getResources().getColor(R.color.color_c61a04));
        }
        //收藏
        LinearLayout llSc = (LinearLayout) holder.getView(R.id.ll_item_comhome_article_sc);
        LinearLayout llDz = (LinearLayout) holder.getView(R.id.ll_item_comhome_article_dz);

        // The status is read again from the same bean at tap time. If the activity updates the
        // bean after collecting, a second tap shows the already-collected toast even before the
        // list is redrawn.
        llSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (s.getCollectSatus().equals("0")){
                    // This cast throws ClassCastException when the adapter's context is not a
                    // ComHomeActivity.
                    ComHomeActivity ac = (ComHomeActivity) getmContext();
                    ac.goToSC(s);
                }else {
                    ToastUtils.showShortToast(getmContext(),"您已收藏了!");
                }
            }
        });
        //点赞
        llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (s.getPariseSatus().equals("0")){
                    ComHomeActivity ac = (ComHomeActivity) getmContext();
                    ac.goToDZ(s);
                }else {
                    ToastUtils.showShortToast(getmContext(),"您已点赞了!");
                }

            }
        });
    }

}
