/*
 * Shows a scenic spot's food list in a RecyclerView inside a MultipleStatusView, which switches
 * between a content state and an empty state. The list object is created once and given to the
 * adapter, so setData refills that same object. Once the view has been built, setData also reruns
 * initData to notify the adapter and pick the state. onCreateView runs initView, initEvent and
 * initData in that order: initEvent needs the RecyclerView that initView finds, and initData needs
 * the adapter that initEvent builds. Tapping a row opens CateringStoreActivity with that item's
 * id.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.pelbelor.huiqu.traffic.adapter.fragment.FoodFragmentAdapter;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点显示美食fragment
 */
@SuppressLint("ValidFragment")
public class FoodFragment1 extends Fragment {

    private MultipleStatusView msvStatus;
    private RecyclerView rvMeishi;
    private FoodFragmentAdapter foodsAdapter;

    /**
     * This field is never reassigned, and the adapter is built on this same instance; a new list
     * object here would leave the adapter showing the old rows.
     */
    private List<SpotDetailsBean.DataBean.FoodBean> foodsListData = new ArrayList<>();

    private CustomViewpager customViewpager;
    private View view;

    /**
     * The pager is used as soon as the view is created, when one was given; the system recreates
     * the fragment through the no-argument constructor, which leaves it null. The constructor
     * takes it directly rather than through arguments.
     */
    public FoodFragment1(){
    }

    public FoodFragment1(CustomViewpager customViewpager){
        this.customViewpager=customViewpager;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_food, container, false);
        if (customViewpager != null) {
            // Gives the pager this view for position 2. It is skipped when the fragment came from
            // the no-argument constructor.
            customViewpager.setObjectForPosition(view,2);
        }
        initView(view);
        initEvent();
        initData();
        return view;
    }

    /**
     * Refills the held list in place, since the adapter holds it; a null list keeps the current
     * one. Once the view exists the list is shown at once.
     */
    public void setData(List<SpotDetailsBean.DataBean.FoodBean> list){
        if(list!=null){
            foodsListData.clear();
            foodsListData.addAll(list);
            // Before onCreateView the adapter is still null, so the data only waits in the list,
            // and the initData call in onCreateView shows it later.
            if (foodsAdapter != null) {
                initData();
            }
        }
    }

    private void initData() {
        // With zero items the empty state is shown; the adapter is notified only when there are
        // rows to show.
        if (foodsListData != null && foodsListData.size() > 0) {
            foodsAdapter.notifyDataSetChanged();
            msvStatus.showContent();
        } else {
            msvStatus.showEmpty();
        }
    }

    private void initView(View view) {
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);
        rvMeishi = (RecyclerView) view.findViewById(R.id.content_view);
    }

    private void initEvent(){

        rvMeishi.setHasFixedSize(true);
        // This list does not take part in nested scrolling with its parent, so it does not scroll
        // on its own inside an enclosing scroller.
        rvMeishi.setNestedScrollingEnabled(false);
        rvMeishi.setLayoutManager(new LinearLayoutManager(getActivity()));
        foodsAdapter = new FoodFragmentAdapter(this.getContext(), R.layout.item_termini_food,foodsListData );
        foodsAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent=new Intent(getActivity(),CateringStoreActivity.class);
                // The position indexes the same list the adapter shows, so the id belongs to the
                // tapped row; it travels under the extra key "id".
                intent.putExtra("id",foodsListData.get(postion).getId());
                startActivity(intent);
            }
        });
        rvMeishi.setAdapter(foodsAdapter);

    }

}
