/*
 * Shows a store's review tab: a score summary above a list of comments. The host hands over a data
 * bean through setData, which keeps it and copies its comments into a list that the RecyclerView
 * adapter built in initEvent already holds. onCreateView binds the views and wires that adapter.
 * The score, rank text and mailing days are filled only when onFragmentFirstVisible calls
 * initData, using whatever bean setData has stored by then.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.specialty.Fragment.adapter.CommentsFragmentAdapter;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends BaseFragment {
    private MultipleStatusView msvStatus;
    private TextView tvScore;
    private TextView tvScoreDesc;
    private RatingBar rbCommentsNum;
    private TextView tvScoreAgain;
    private TextView tvMailDays;
    private RecyclerView rvComments;
    /**
     * Created once in the constructor and never reassigned, so the adapter given this list in
     * initEvent keeps seeing whatever setData copies into it.
     */
    private List<SpecialStoreBean.DataBean.CommentBean> commentsData;
    /**
     * Last non-null bean passed to setData; initData reads the shop's score, percentage and
     * mailing days from it.
     */
    private SpecialStoreBean.DataBean totalData;
    public CommentsFragment() {
        commentsData = new ArrayList<>();
    }

    @Override
    public String getName() {
        return "评价";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_store_comments, container, false);
        initView(view);
        initEvent();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initData();
    }

    /**
     * A null bean shows the empty state and leaves earlier data in place; a non-null bean always
     * replaces totalData.
     */
    public void setData(SpecialStoreBean.DataBean dataBean) {
        if (dataBean != null) {
            totalData = dataBean;
            List<SpecialStoreBean.DataBean.CommentBean> comment = dataBean.getComment();
            // An absent or empty comment list leaves the old comments as they were rather than
            // clearing them.
            if (comment != null && comment.size() > 0) {
                commentsData.clear();
                commentsData.addAll(comment);
            }
        } else {
            msvStatus.showEmpty();
        }
    }

    private void initEvent() {
        rvComments.setNestedScrollingEnabled(false);
        rvComments.setHasFixedSize(true);
        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommentsFragmentAdapter commentsAdapter = new CommentsFragmentAdapter(getActivity(), R.layout.item_catering_comments, commentsData);
        commentsAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
        rvComments.setAdapter(commentsAdapter);
    }

    private void initView(View view) {
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        tvScoreDesc = (TextView) view.findViewById(R.id.tv_score_desc);
        rbCommentsNum = (RatingBar) view.findViewById(R.id.rb_comments_num);
        tvScoreAgain = (TextView) view.findViewById(R.id.tv_score_again);
        tvMailDays = (TextView) view.findViewById(R.id.tv_mail_days);
        rvComments = (RecyclerView) view.findViewById(R.id.rv_comments);
    }

    /**
     * Does nothing when no bean has arrived yet or the bean has no shop block. One score string
     * drives the star bar and both score labels, so they always show the same figure.
     */
    private void initData() {
        if (totalData != null) {
            rbCommentsNum.setClickable(false);
            SpecialStoreBean.DataBean.ShopBean shopBean = totalData.getShop();
            if (shopBean != null) {
                String score = shopBean.getScore();
                if (TextUtils.isEmpty(score)) {
                    // An empty or null score shows as zero stars and "0" in both labels.
                    rbCommentsNum.setStar(0);
                    tvScore.setText("0");
                    tvScoreAgain.setText("0");
                } else {
                    // For example a score of "4.5" sets 4.5 stars and writes "4.5" to both labels.
                    rbCommentsNum.setStar(Float.parseFloat(score));
                    tvScore.setText(score);
                    tvScoreAgain.setText(score);
                }
                String percentage = shopBean.getPercentage();
                // A percentage of "80" reads "高于周边的商家80%"; an empty one gives the placeholder
                // "暂无数据".
                tvScoreDesc.setText(TextUtils.isEmpty(percentage) ? "暂无数据" : "高于周边的商家" + percentage + "%");
                String mailingDays = shopBean.getMailingDays();
                tvMailDays.setText(TextUtils.isEmpty(mailingDays) ? "暂无数据" : mailingDays);
            }
        }
    }
}
