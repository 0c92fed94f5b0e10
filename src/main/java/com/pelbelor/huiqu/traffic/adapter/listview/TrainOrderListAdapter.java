/*
 * Renders each train order as a row with creation time, stations, travel date range, amount paid,
 * status text and train number. The row's two text buttons forward the order bean to
 * TrainOrderActivity, one to deleteOrder and one to goToKefu, so that activity must be the
 * adapter's context.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.train.TrainOrderActivity;

import java.util.List;

public class TrainOrderListAdapter extends CommonAdapter<TrainCreateTrainBean.DataBean> {


    public TrainOrderListAdapter(Context context, List<TrainCreateTrainBean.DataBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }


    /**
     * Listeners are reassigned on every bind, so a reused row view always acts on the order it
     * currently shows.
     */
    @Override
    public void convert(ViewHolder holder, final TrainCreateTrainBean.DataBean trainTicketBean, int position) {
        holder.setText(R.id.tv_item_train_order_list_time, trainTicketBean.getCreate_date());
        holder.setText(R.id.tv_item_train_order_list_from, trainTicketBean.getFrom_station_name());
        holder.setText(R.id.tv_item_train_order_list_to, trainTicketBean.getTo_station_name());
        // Start and end dates are joined with the "至" separator, so values A and B display as
        // "A至B".
        holder.setText(R.id.tv_item_train_order_list_time2, trainTicketBean.getStart_date() + "至" + trainTicketBean.getEnd_date());
        // The amount paid is prefixed with the currency sign and a space, e.g. a value of 88 shows
        // as "¥ 88".
        holder.setText(R.id.tv_item_train_order_list_price, "¥ " + trainTicketBean.getPay_money());
        holder.setText(R.id.tv_item_train_order_list_type, trainTicketBean.getOrder_status());
        holder.setText(R.id.tv_item_train_order_list_trainid, trainTicketBean.getTrain_no());

        TextView tv_item_order_sc = (TextView) holder.getView(R.id.tv_item_order_sc);
        tv_item_order_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cast precondition: the adapter's context must be TrainOrderActivity, otherwise
                // the tap throws ClassCastException.
                TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getmContext();
                trainOrderActivity.deleteOrder(trainTicketBean);
            }
        });
        TextView tv_item_order_zx = (TextView) holder.getView(R.id.tv_item_order_zx);
        tv_item_order_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cast as the delete button; this one forwards the order to goToKefu instead.
                TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getmContext();
                trainOrderActivity.goToKefu(trainTicketBean);
            }
        });
    }

}
