/*
 * Shows a scenic spot's hotel list in a RecyclerView inside a MultipleStatusView, which toggles
 * between content and empty states. The adapter wraps hotelListData itself, so setData clears and
 * refills that list, and it calls initData only once the adapter exists. onCreateView gives its
 * view to the pager at position 1, then runs initView, initEvent and initData in that order, since
 * each step uses what the one before it set up. Tapping a row shows a short toast with its
 * position.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.fragment.LiveFragmentAdapter;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点显示住宿
 */
@SuppressLint("ValidFragment")
public class LiveFragment1 extends Fragment {
    /**
     * This list is shared with the adapter and is never replaced, so updates must go through clear
     * and addAll.
     */
    private List<SpotDetailsBean.DataBean.HotelBean> hotelListData = new ArrayList<>();
    private LiveFragmentAdapter zhuSuAdapter;
    private MultipleStatusView msvStatus;
    private RecyclerView rvZhusu;

    private CustomViewpager customViewpager;
    private View view;

    /**
     * Used by the system when it recreates the fragment; the pager is then not set.
     */
    public LiveFragment1(){
    }

    /**
     * The pager, when set, receives this fragment's view in onCreateView.
     */
    public LiveFragment1(CustomViewpager customViewpager){
        this.customViewpager=customViewpager;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_live, container, false);
        if (customViewpager != null) {
            // Position 1 in the pager. It is skipped when no pager was passed in.
            customViewpager.setObjectForPosition(view,1);
        }
        initView(view);
        initEvent();
        initData();
        return view;
    }

    /**
     * A null list keeps the current one. The list is refilled in place because the adapter holds
     * it; once the view exists it is shown at once.
     */
    public void setData(List<SpotDetailsBean.DataBean.HotelBean> list){
        if(list!=null){
            hotelListData.clear();
            hotelListData.addAll(list);
            // Before the view exists the data is only stored; the initData call in onCreateView
            // shows it later.
            if (zhuSuAdapter != null) {
                initData();
            }
        }
    }

    private void initData() {
        // Zero hotels shows the empty state; any hotels notify the adapter and show the content.
        if (hotelListData != null && hotelListData.size() > 0) {
            zhuSuAdapter.notifyDataSetChanged();
            msvStatus.showContent();
        } else {
            msvStatus.showEmpty();
        }
    }

    private void initEvent(){
        rvZhusu.setHasFixedSize(true);
        rvZhusu.setNestedScrollingEnabled(false);
        rvZhusu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This must run after initView has found rvZhusu, and initData then relies on this adapter
        // being set.
        zhuSuAdapter = new LiveFragmentAdapter(getContext(), R.layout.item_termini_live,  hotelListData);
        zhuSuAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The toast shows the zero-based adapter position, so the first row reads 0.
                ToastUtils.showShortToast(getActivity(), "住宿第"+postion+"个");

            }
        });
        rvZhusu.setAdapter(zhuSuAdapter);
    }

    private void initView(View view) {
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);
        rvZhusu = (RecyclerView) view.findViewById(R.id.content_view);
    }
}
