/*
 * Fills one row per passenger of a created train order with name, seat price, masked ID text and
 * passenger type, and shows the seat line only when a seat number is present.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;

import java.util.List;

public class TrainOrderDetailsAdapter extends CommonAdapter<TrainCreateTrainBean.DataBean.PsgListBean> {

    public TrainOrderDetailsAdapter(Context context, List<TrainCreateTrainBean.DataBean.PsgListBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, TrainCreateTrainBean.DataBean.PsgListBean dataBean, int position) {
        holder.setText(R.id.tv_item_train_order_details_name, dataBean.getPsgName());
        // Concatenating with an empty string turns whatever value getSeatPrice returns into its
        // text form for the view.
        holder.setText(R.id.tv_item_train_order_details_price, dataBean.getSeatPrice() + "");
        holder.setText(R.id.tv_item_train_order_details_ic, dataBean.getPsgNiHide());
        holder.setText(R.id.tv_item_train_order_details_type, dataBean.getPsgType());
        LinearLayout ll_item_train = (LinearLayout) holder.getView(R.id.ll_item_train);
        // An empty seat number hides the whole seat line; any other value shows it after the seat
        // label. The number is compared with equals, so it must be non-null.
        if (dataBean.getSeatNo().equals("")) {
            ll_item_train.setVisibility(View.GONE);
        } else {
            ll_item_train.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_train_order_details_info, "座位:  " + dataBean.getSeatNo());
        }
    }
}
