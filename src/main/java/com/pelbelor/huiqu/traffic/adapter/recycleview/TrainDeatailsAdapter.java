/*
 * Binds each seat class of a train as a selectable row showing its name, its price after a yen
 * sign, and how many tickets remain. The count is coloured by availability, and the row background
 * follows the bean's click flag. A tap hands the row's layout position to
 * TrainDetailsActivity.changeSelect, so this adapter only works with that activity as its context.
 * The background changes only when rows are bound again after the click flags change.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
import com.pelbelor.huiqu.traffic.train.TrainDetailsActivity;

import java.util.List;

public class TrainDeatailsAdapter extends BaseAdapter<TrainTicketBean.DataBean.TrainSeatListBean> {

    public TrainDeatailsAdapter(Context mContext, int layoutResId, List<TrainTicketBean.DataBean.TrainSeatListBean> mDatas) {
        super(mContext, layoutResId, mDatas);
    }

    @Override
    protected void convert(final BaseHolder holder, final TrainTicketBean.DataBean.TrainSeatListBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        holder.setText(R.id.tv_item_train_grade_type,dataBean.getName());
        holder.setText(R.id.tv_item_train_grade_price,"¥ "+dataBean.getPrice());
       holder.setText(R.id.tv_item_train_grade_num,dataBean.getCount()   +"张");

        // A count of 0 is grey, 1 to 9 is c61a04, and 10 or more (or a negative count) is black; a
        // count of 5 takes the middle branch.
        if (dataBean.getCount() == 0) { //无票
            holder.setTextColor(R.id.tv_item_train_grade_num, getmContext().getResources().getColor(R.color.color_999999));
        } else if (dataBean.getCount() > 0 && dataBean.getCount() < 10) { //余票不足
            holder.setTextColor(R.id.tv_item_train_grade_num, getmContext().getResources().getColor(R.color.color_c61a04));
        } else { //有票
            holder.setTextColor(R.id.tv_item_train_grade_num, getmContext().getResources().getColor(R.color.black));
        }



        // The click flag picks rellenarelorden3 or textbeijing_recharge on every bind, so a
        // recycled row never keeps the previous row's background.
        LinearLayout linearLayout= (LinearLayout) holder.getView(R.id.ll_item);
        if (dataBean.isClick()) {
            linearLayout.setBackgroundResource(R.drawable.rellenarelorden3);
        } else {
            linearLayout.setBackgroundResource(R.drawable.textbeijing_recharge);
        }


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if the adapter was built with any other
                // context. The position is read from the holder at tap time, not taken from the
                // bound position.
                TrainDetailsActivity activity = (TrainDetailsActivity) getmContext();
                activity.changeSelect(holder.getLayoutPosition());
            }
        });

    }
}
