/*
 * Shows a store's comment list and its overall score. setData has to run before onCreateView,
 * because the adapter is built from listData at that point and setData replaces the list reference
 * rather than filling the existing list. The shop score goes into the rating bar and the score
 * text only on first visibility. getName returns the display name.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.fragment.catering.store.adapter.CommentsAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentsFragment extends BaseFragment {

    private RatingBar rbCommentsNum;
    private RecyclerView rvComments;
    private TextView tvScore;

    private List<CateringStoreBean.DataBean.CommentBean> listData = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private CateringStoreBean.DataBean.ShopBean shopData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_catering_store_comments, container, false);
        initView(view);
        initEvent();
        return view;
    }

    /**
     * A null data, shop or comment list keeps the earlier value. The comment list is taken by
     * reference, not copied.
     */
    public void setData(CateringStoreBean cateringStoreBean) {
        if (cateringStoreBean != null){
            CateringStoreBean.DataBean data = cateringStoreBean.getData();
            if (data != null){
                CateringStoreBean.DataBean.ShopBean shop = data.getShop();
                if (shop != null){
                    shopData = shop;
                }
                if (data.getComment() != null) {
                    listData = data.getComment();
                }
            }
        }
    }

    private void initEvent() {
        rvComments.setHasFixedSize(true);
        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the listData reference current at this moment. A later reassignment in
        // setData does not reach it.
        commentsAdapter = new CommentsAdapter(getActivity(),R.layout.item_catering_comments,listData);
        commentsAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
        rvComments.setAdapter(commentsAdapter);
    }

    private void initView(View view) {
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        rvComments = (RecyclerView) view.findViewById(R.id.rv_comments);
        rbCommentsNum = (RatingBar) view.findViewById(R.id.rb_comments_num);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        LogUtils.e("Comments onFragmentFirstVisible");
        initData();
    }

    /**
     * Does nothing until setData has supplied a shop. The score string is parsed as a float for
     * the stars and shown as written, so a non-numeric score throws NumberFormatException.
     */
    private void initData() {
        if (shopData != null){
            // Made non-clickable so the bar only displays the score.
            rbCommentsNum.setClickable(false);
            rbCommentsNum.setStar(Float.parseFloat(shopData.getScore()));
            tvScore.setText(shopData.getScore());
        }
    }

    @Override
    public String getName() {
        return "评论";
    }
}
