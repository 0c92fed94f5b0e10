/*
 * Shows a destination's food list in a RecyclerView inside a MultipleStatusView that switches
 * between loading, empty and content states. onCreateView finds the views and builds the adapter.
 * setData supplies the list, which is drawn at once if the view exists and otherwise on the
 * first-visible hook. Tapping an item opens CateringStoreActivity for that entry.
 */
package com.pelbelor.huiqu.traffic.termini.fragment.productlist;

import android.content.Intent;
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
import com.pelbelor.huiqu.traffic.adapter.fragment.FoodFragmentAdapter;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地 美食fragment
 */

public class FoodFragment extends BaseFragment {
    private CustomViewpager customViewpager;
    private View                                  view;
    /**
     * Starts empty, not null, so the adapter built in initEvent always gets a list. The click
     * handler reads this field, so its positions match the list last given to the adapter.
     */
    private List<SpotDetailsBean.DataBean.FoodBean> foodsListData      = new ArrayList<>();
    private FoodFragmentAdapter                   foodsAdapter;
    private RecyclerView                          rvMeishi;
    private MultipleStatusView                    msvStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_food, container, false);
        // initView must run first, because initEvent uses the RecyclerView it finds.
        initView(view);
        initEvent();
        return view;
    }
    /**
     * The list is pushed to the adapter at once if the view exists, else on the first showing. A
     * null argument is ignored and the previous list is kept.
     */
    public void setData(List<SpotDetailsBean.DataBean.FoodBean> foodsListData) {
        if (foodsListData!=null){
            this.foodsListData = foodsListData;
            // msvStatus is set only in onCreateView, so it serves as the "view exists" test.
            // Before that, the list is only stored.
            if (msvStatus != null) {
                initData();
            }
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // In the same call, initData replaces the loading state with either content or the empty
        // view.
        msvStatus.showLoading();
        initData();
    }

    private void initData() {
        // For example, three items go to the adapter and show content. A non-null empty list
        // passed to setData replaces the old one and shows the empty view.
        if (foodsListData!=null&&foodsListData.size()>0){
            foodsAdapter.setData(foodsListData);
            foodsAdapter.notifyDataSetChanged();
            msvStatus.showContent();
        }else {
            msvStatus.showEmpty();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }


    private void initView(View view) {
        msvStatus = (MultipleStatusView)view.findViewById(R.id.msv_status);
        rvMeishi = (RecyclerView) view.findViewById(R.id.content_view);
    }

    private void initEvent() {
        rvMeishi.setHasFixedSize(true);
        rvMeishi.setNestedScrollingEnabled(false);
        rvMeishi.setLayoutManager(new LinearLayoutManager(getActivity()));
        foodsAdapter = new FoodFragmentAdapter(getContext(), R.layout.item_termini_food, foodsListData);
        foodsAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), CateringStoreActivity.class);
                // postion indexes foodsListData, and the tapped item's getId() travels as the "id"
                // extra.
                intent.putExtra("id",foodsListData.get(postion).getId());
                startActivity(intent);
            }

        });

        rvMeishi.setAdapter(foodsAdapter);
    }

    @Override
    public String getName() {
        return "美食";
    }
    public void setCustomViewpager(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
        // view is assigned in onCreateView, so call this afterwards or the pager gets null. The
        // sibling fragments use 0 (tickets), 1 (live) and 3 (traffic).
        customViewpager.setObjectForPosition(view,2);
    }
}
