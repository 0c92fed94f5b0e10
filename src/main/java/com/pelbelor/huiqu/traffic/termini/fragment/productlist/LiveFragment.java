/*
 * Shows a destination's lodging list, built on the same pattern as the food tab. A
 * MultipleStatusView wraps a RecyclerView. setData stores the hotel list and draws it if the view
 * exists; otherwise the first-visible hook draws it. Tapping an item only shows a toast with its
 * position.
 */
package com.pelbelor.huiqu.traffic.termini.fragment.productlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.fragment.LiveFragmentAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地 住宿fragment
 */

public class LiveFragment extends BaseFragment {
    private CustomViewpager customViewpager;
    private View                                   view;
    /**
     * Starts as an empty list so the adapter built in initEvent never receives null. setData swaps
     * in the caller's list.
     */
    private List<SpotDetailsBean.DataBean.HotelBean> hotelListData      = new ArrayList<>();
    private MultipleStatusView                     msvStatus;
    private RecyclerView                           rvZhusu;
    private LiveFragmentAdapter                   zhuSuAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_live, container, false);
        initView(view);
        initEvent();
        return view;
    }

    /**
     * The list is pushed to the adapter at once if the view exists, else on the first showing.
     * Null is ignored.
     */
    public void setData(List<SpotDetailsBean.DataBean.HotelBean> hotelListData) {
        if (hotelListData!=null){
            this.hotelListData = hotelListData;
            // msvStatus is non-null only after onCreateView, so this check means the views and
            // adapter exist.
            if (msvStatus != null) {
                initData();
            }
        }
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // This loading state lasts only until initData, which runs immediately and shows content
        // or the empty view.
        msvStatus.showLoading();
        initData();
    }

    private void initData() {
        // An empty list shows the empty view, and so does a null one. Two hotels, for instance, go
        // to the adapter and show content.
        if (hotelListData!=null&&hotelListData.size()>0){
            zhuSuAdapter.setData(hotelListData);
            zhuSuAdapter.notifyDataSetChanged();
            msvStatus.showContent();
        }else {
            msvStatus.showEmpty();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initEvent() {
        rvZhusu.setHasFixedSize(true);
        // Turning off nested scrolling keeps the list from taking part in nested scroll with its
        // parents. setHasFixedSize fits a list whose size does not depend on its contents.
        rvZhusu.setNestedScrollingEnabled(false);
        rvZhusu.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhuSuAdapter = new LiveFragmentAdapter(getContext(), R.layout.item_termini_live, hotelListData);
        zhuSuAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion is zero-based, so the first item reports 0.
                ToastUtils.showShortToast(getActivity(),"住宿第"+postion+"个");
            }
        });

        rvZhusu.setAdapter(zhuSuAdapter);
    }

    private void initView(View view) {
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);
        rvZhusu = (RecyclerView) view.findViewById(R.id.content_view);
    }

    @Override
    public String getName() {
        return "住宿";
    }
    public void setCustomViewpager(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
        // Registers this fragment's root view under index 1. This is meaningful only after
        // onCreateView has set view.
        customViewpager.setObjectForPosition(view,1);
    }
}
