/*
 * Shows a destination's ticket list with two actions per row, built on the same pattern as the
 * other tabs. setData stores the tickets and draws them through the adapter if the view exists, or
 * else on the first-visible hook. One row action asks the host TerminiProductActivity to open a
 * dialog for the ticket's id. The other starts TerminiDownOrderActivity with the whole ticket as
 * an extra.
 */
package com.pelbelor.huiqu.traffic.termini.fragment.productlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.fragment.TicketsFragmentAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.termini.TerminiDownOrderActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiProductActivity;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 目的地 门票fragment
 */

public class TicketsFragment extends BaseFragment {
    private CustomViewpager customViewpager;
    private TicketsFragmentAdapter rvTicketsAdapter;
    private View view;
    /**
     * The callbacks below index this field, so it must stay the same list that initData last
     * passed to the adapter.
     */
    private List<SpotDetailsBean.DataBean.TicketBean> ticketsListData = new ArrayList<>();
    private RecyclerView rvTickets;
    private MultipleStatusView msvStatus;
    private int fragmentID = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_tickets, container, false);
        initView(view);
        initEvent();
        return view;
    }

    /**
     * The list is pushed to the adapter at once if the view exists, else on the first showing.
     * Null keeps the current list.
     */
    public void setData(List<SpotDetailsBean.DataBean.TicketBean> ticketsListData) {
        if (ticketsListData!=null){
            this.ticketsListData = ticketsListData;
            // Without the view, the tickets wait in the field until onFragmentFirstVisible draws
            // them.
            if (msvStatus != null) {
                initData();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The loading state is replaced within this call by initData.
        msvStatus.showLoading();
        initData();
    }
    private void initData() {
        // A null or empty list shows the empty view. Otherwise the adapter gets the list and is
        // told everything changed.
        if (ticketsListData!=null&&ticketsListData.size()>0){
            rvTicketsAdapter.setData(ticketsListData);
            rvTicketsAdapter.notifyDataSetChanged();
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
        rvTickets.setHasFixedSize(true);
        rvTickets.setNestedScrollingEnabled(false);
        rvTickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with whatever list the field holds now, so tickets set before
        // onCreateView are included.
        rvTicketsAdapter = new TicketsFragmentAdapter(getContext(), R.layout.item_termini_tickets, ticketsListData);
        rvTicketsAdapter.setClickListener(new TicketsFragmentAdapter.OnClickListener() {
            // This callback casts the host activity to TerminiProductActivity, so the fragment
            // only works inside that activity. The chosen ticket's id goes to showDailog.
            @Override
            public void xuzhiClick(int position) {
                assert (TerminiProductActivity)getActivity() != null;
                ((TerminiProductActivity)getActivity()).showDailog(ticketsListData.get( position).getId());
            }

            @Override
            public void yudingClick(int position) {
                Intent intent = new Intent(getActivity(),TerminiDownOrderActivity.class);
                // The cast needs TicketBean to be Serializable. The receiving activity reads the
                // bean under the "info" key.
                intent.putExtra("info",(Serializable) ticketsListData.get(position));
                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached, and in that case the tap
                // does nothing.
                if (activity!=null)
                    activity.startActivity(intent);
            }
        });

        rvTickets.setAdapter(rvTicketsAdapter);
    }

    private void initView(View view) {
        rvTickets = (RecyclerView)view. findViewById(R.id.content_view);
        msvStatus = (MultipleStatusView)view.findViewById(R.id.msv_status);
    }

    @Override
    public String getName() {
        return "门票";
    }
    public void setCustomViewpager(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
        // Index 0 belongs to tickets. Call this after onCreateView so that view is not null.
        customViewpager.setObjectForPosition(view,0);
    }
}
