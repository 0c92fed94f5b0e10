/*
 * Page fragment listing a spot's tickets in a RecyclerView, with a status view for content or
 * empty. onCreateView inflates the page, registers it with the pager at position 0, finds the
 * views, attaches an adapter over ticketsListData and shows the state. That order matters because
 * each step uses fields the one before it set. setData may arrive before or after the view exists:
 * it always refills the list but redraws only when the view is there. Each row shows a ticket's
 * name and price, plus one text view that asks the host to show a dialog for the ticket id and
 * another that opens the order screen.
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
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.TerminiDetailsActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiDownOrderActivity;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager is passed through a constructor, so the lint check for that is suppressed; the system
 * recreates this fragment through the no-argument constructor, which leaves the pager unset.
 */
@SuppressLint("ValidFragment")
public class TicketsFragment1 extends Fragment{
    /**
     * Set only once onCreateView has run, and setData uses it as the sign that the view exists.
     */
    private RecyclerView rvTickets;
    private View view;
    private MultipleStatusView msvStatus;
    /**
     * Always the same list object, cleared and refilled by setData and handed to the adapter, so
     * it is never null.
     */
    private List<SpotDetailsBean.DataBean.TicketBean> ticketsListData = new ArrayList<>();
    private CustomViewpager customViewpager;
    public TicketsFragment1() {
    }

    public TicketsFragment1(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.fragment_termini_tickets, container,false);
        if (customViewpager != null) {
            // Hands the page view to the pager under index 0.
            customViewpager.setObjectForPosition(view,0);
        }
        initView(view);
        initEvent();
        initData();
        return view;
    }

    /**
     * 设置数据
     * @param ticketsListData
     */
    public void setData(List<SpotDetailsBean.DataBean.TicketBean> ticketsListData) {
        // A null list is ignored and the previous list kept. The list is refilled in place because
        // the adapter holds it; once the view exists it is shown at once.
        if(ticketsListData != null){
            this.ticketsListData.clear();
            this.ticketsListData.addAll(ticketsListData);
            if (rvTickets != null) {
                // The adapter exists whenever rvTickets does, since onCreateView sets both in one
                // pass.
                rvTickets.getAdapter().notifyDataSetChanged();
                initData();
            }
        }
    }
    private void initData() {

        // Content shows for one or more tickets, and the empty state for none.
        if(ticketsListData != null && ticketsListData.size()>0){
            msvStatus.showContent();
        }else{
            msvStatus.showEmpty();
        }

    }

    private void initEvent() {
        rvTickets.setHasFixedSize(true);
        // With nested scrolling off, the list takes no part in nested scrolling with its parent.
        // Fixed size tells it that its own size does not depend on its content.
        rvTickets.setNestedScrollingEnabled(false);
        rvTickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseAdapter<SpotDetailsBean.DataBean.TicketBean> baseAdapter = new BaseAdapter<SpotDetailsBean.DataBean.TicketBean>(getContext(),R.layout.item_termini_tickets,ticketsListData) {
            @Override
            protected void convert(BaseHolder holder, SpotDetailsBean.DataBean.TicketBean item, int position) {
                super.convert(holder, item, position);
                holder.setText(R.id.tv_title,item.getProductName());
                holder.setText(R.id.tv_price, String.valueOf(item.getB2bPrice()));
                TextView tv_yuding_xuzhi = (TextView) holder.getView(R.id.tv_yuding_xuzhi);
                TextView tv_yuding = (TextView) holder.getView(R.id.tv_yuding);
                // The host must be a TerminiDetailsActivity, or this cast throws
                // ClassCastException as soon as the first row binds.
                TerminiDetailsActivity detailsActivity=(TerminiDetailsActivity) getActivity();
                tv_yuding_xuzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailsActivity.showDailog(item.getId());
                    }
                });
                tv_yuding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), TerminiDownOrderActivity.class);
                        // The whole ticket goes to the order screen as the "info" extra.
                        intent.putExtra("info", item);
                        getActivity().startActivity(intent);
                    }
                });


            }
        };
        rvTickets.setAdapter(baseAdapter);

    }

    private void initView(View view) {
        rvTickets = (RecyclerView) view.findViewById(R.id.content_view);
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);

    }
}
