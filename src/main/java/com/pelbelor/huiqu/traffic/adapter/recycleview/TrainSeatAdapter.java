/*
 * Displays seat classes as read-only pairs of "name:" and "N张" text, colouring both by how many
 * tickets remain. Unlike TrainDeatailsAdapter, it has no click handling or selection state.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;

import java.util.List;

public class TrainSeatAdapter extends BaseAdapter<TrainTicketBean.DataBean.TrainSeatListBean> {
    public TrainSeatAdapter(Context mContext, int layoutResId, List<TrainTicketBean.DataBean.TrainSeatListBean> mDatas) {
        super(mContext, layoutResId, mDatas);
    }

    @Override
    protected void convert(BaseHolder holder, TrainTicketBean.DataBean.TrainSeatListBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        // A count of 0 makes both texts 999999. A count of 1 to 9 keeps the name 666666 and turns
        // the number c61a04. A count of 10 or more, or a negative count, shows both in 666666. For
        // a count of 3, the row reads in 666666 with a c61a04 number.
        if(dataBean.getCount()==0){
            holder.setTextColor(R.id.tv_item_train_seat_type, getmContext().getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_item_train_seat_num, getmContext().getResources().getColor(R.color.color_999999));
        }else if (dataBean.getCount()>0&&dataBean.getCount()<10){
            holder.setTextColor(R.id.tv_item_train_seat_type, getmContext().getResources().getColor(R.color.color_666666));
            holder.setTextColor(R.id.tv_item_train_seat_num, getmContext().getResources().getColor(R.color.color_c61a04));
        }else {
            holder.setTextColor(R.id.tv_item_train_seat_type, getmContext().getResources().getColor(R.color.color_666666));
            holder.setTextColor(R.id.tv_item_train_seat_num, getmContext().getResources().getColor(R.color.color_666666));
        }

        holder.setText(R.id.tv_item_train_seat_type,dataBean.getName()+":");
        // The empty string forces string concatenation, so a count of 12 becomes "12张".
        holder.setText(R.id.tv_item_train_seat_num, dataBean.getCount()+""+"张");
    }
}
