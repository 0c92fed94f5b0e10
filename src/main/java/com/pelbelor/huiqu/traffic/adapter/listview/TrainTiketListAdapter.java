/*
 * Binds each train search result to a row showing departure and arrival times, duration, train
 * number, station names, a price taken from the first seat class, and a nested four-column grid of
 * all seat classes. Tapping anywhere on the row container passes that result to
 * TrainQueryActivity.goToNext, so the adapter must be created with that activity as its context.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.recycleview.TrainSeatAdapter;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
import com.pelbelor.huiqu.traffic.train.TrainQueryActivity;

import java.util.List;

public class TrainTiketListAdapter extends CommonAdapter<TrainTicketBean.DataBean> {


    public TrainTiketListAdapter(Context context, List<TrainTicketBean.DataBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final TrainTicketBean.DataBean trainTicketBean, int position) {

        LinearLayout ll_item_train_search = (LinearLayout) holder.getView(R.id.ll_item_train_search);
        holder.setText(R.id.tv_item_train_search_list_stime, trainTicketBean.getStartTime());
        holder.setText(R.id.tv_item_train_search_list_etime, trainTicketBean.getArriveTime());
        holder.setText(R.id.tv_item_train_search_list_last, trainTicketBean.getLastTime());
        holder.setText(R.id.tv_item_train_search_list_trainid, trainTicketBean.getTrainId());
        holder.setText(R.id.tv_item_train_search_list_from, trainTicketBean.getFromStation().getName());
        holder.setText(R.id.tv_item_train_search_list_to, trainTicketBean.getToStation().getName());
        // Only the first seat entry's price is shown, prefixed with "¥"; the seat list must hold
        // at least one entry or get(0) throws.
        holder.setText(R.id.tv_item_train_search_list_price, "¥" + trainTicketBean.getTrainSeatList().get(0).getPrice());
        RecyclerView rv_item_train_search_list = (RecyclerView) holder.getView(R.id.rv_item_train_search_list);
        // A new TrainSeatAdapter is built on every bind, so a reused row's nested grid always
        // shows this train's seats instead of those of the train bound before.
        TrainSeatAdapter trainSeatAdapter = new TrainSeatAdapter(getmContext(), R.layout.item_train_seat, trainTicketBean.getTrainSeatList());
        // GridLayoutManager extends LinearLayoutManager, so the assignment is valid; span count 4
        // puts four seat cells per line, e.g. six seat classes fill one full line and two cells of
        // the next.
        LinearLayoutManager layoutManager = new GridLayoutManager(getmContext(), 4);
        rv_item_train_search_list.setLayoutManager(layoutManager);
        rv_item_train_search_list.setAdapter(trainSeatAdapter);

        // The click target is the whole row container, not a single button, so a tap anywhere on
        // the row outside the nested grid selects this train.
        ll_item_train_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainQueryActivity trainQueryActivity = (TrainQueryActivity) getmContext();
                trainQueryActivity.goToNext(trainTicketBean);
            }
        });
    }

}
