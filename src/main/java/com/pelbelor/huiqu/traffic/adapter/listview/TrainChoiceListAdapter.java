/*
 * Binds each passenger record to a selectable row showing name, ID text, a check image taken from
 * the record's select flag, and a ticket-type label picked from the numeric passenger type.
 * Tapping the row's modify icon hands the record back to the hosting TrainDetailsActivity, so the
 * adapter must be built with that activity as its context.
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

public class TrainChoiceListAdapter extends CommonAdapter<TrainPassengerListBean.DataBean> {
    public TrainChoiceListAdapter(Context context, List<TrainPassengerListBean.DataBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TrainPassengerListBean.DataBean trainTicketBean, int position) {
        holder.setText(R.id.tv_item_train_details_choice_name, trainTicketBean.getPassenger_name());
        holder.setText(R.id.tv_item_train_details_choice_id, trainTicketBean.getPassenger_ic());
        // The image reflects only the bean's select flag; toggling that flag does nothing on
        // screen until the list is redrawn.
        if (trainTicketBean.isSelect()) {
            holder.setImage(R.id.iv_item_train_details_choice, R.drawable.pitchon);
        } else {
            holder.setImage(R.id.iv_item_train_details_choice, R.drawable.unselected);
        }
        // Types 1 to 4 each map to one ticket-type label; any other value sets no text on the type
        // view.
        switch (trainTicketBean.getPassenger_type()) {
            case 1:
                holder.setText(R.id.tv_item_train_details_choice_type, "成人票");
                break;
            case 2:
                holder.setText(R.id.tv_item_train_details_choice_type, "儿童票");
                break;
            case 3:
                holder.setText(R.id.tv_item_train_details_choice_type, "学生票");
                break;
            case 4:
                holder.setText(R.id.tv_item_train_details_choice_type, "残军票");
                break;
        }

        ImageView ivModify = (ImageView) holder.getView(R.id.iv_item_train_details_choice_modify);
        ivModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast succeeds only when the constructor's context is a TrainDetailsActivity;
                // any other context throws ClassCastException on tap.
                TrainDetailsActivity activity = (TrainDetailsActivity) getmContext();
                activity.goToModify(trainTicketBean);
            }
        });
    }
}
