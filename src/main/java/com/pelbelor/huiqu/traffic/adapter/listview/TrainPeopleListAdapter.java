/*
 * Lists the passengers already added to a train booking with name, ID text and a ticket-type
 * label, plus a delete icon per row. Tapping delete passes the passenger bean to
 * TrainDetailsActivity.deletePassenger, which must be the adapter's context; the adapter itself
 * never removes rows.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.train.TrainDetailsActivity;

import java.util.List;

public class TrainPeopleListAdapter extends CommonAdapter<TrainPassengerListBean.DataBean> {
    public TrainPeopleListAdapter(Context context, List<TrainPassengerListBean.DataBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TrainPassengerListBean.DataBean trainTicketBean, int position) {
        holder.setText(R.id.tv_item_train_details_pname, trainTicketBean.getPassenger_name());
        holder.setText(R.id.tv_item_train_details_pid, trainTicketBean.getPassenger_ic());

        // The listener captures the bean rather than the position, so deletion targets the
        // passenger shown even if the list changed since binding.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_train_details_pdelete);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainDetailsActivity trainDetailsActivity = (TrainDetailsActivity) getmContext();
                trainDetailsActivity.deletePassenger(trainTicketBean);
            }
        });

        // Types 1 to 4 map to the adult, child, student and disabled-military labels in turn;
        // other values leave the type view's text unchanged.
        switch (trainTicketBean.getPassenger_type()) {
            case 1:
                holder.setText(R.id.tv_item_train_details_ptype, "成人票");
                break;
            case 2:
                holder.setText(R.id.tv_item_train_details_ptype, "儿童票");
                break;
            case 3:
                holder.setText(R.id.tv_item_train_details_ptype, "学生票");
                break;
            case 4:
                holder.setText(R.id.tv_item_train_details_ptype, "残军票");
                break;
        }

    }
}
