/*
 * Lists saved passengers for a flight order, showing name, ID number, a selected or unselected
 * mark and a ticket-type label. Taps on a row's edit icon go to the hosting PlaneOrderActivity.
 * The mark only reflects isSelect on the bean and this adapter never changes it, so whatever
 * toggles selection must update the bean and refresh the list.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.plane.PlaneOrderActivity;

import java.util.List;

public class PlaneChoiceListAdapter extends CommonAdapter<TrainPassengerListBean.DataBean>{
    public PlaneChoiceListAdapter(Context context, List<TrainPassengerListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TrainPassengerListBean.DataBean trainTicketBean, int position) {
        holder.setText(R.id.tv_item_train_details_choice_name,trainTicketBean.getPassenger_name());
        holder.setText(R.id.tv_item_train_details_choice_id,trainTicketBean.getPassenger_ic());
        if (trainTicketBean.isSelect()){
            holder.setImage(R.id.iv_item_train_details_choice,R.drawable.pitchon);
        }else {
            holder.setImage(R.id.iv_item_train_details_choice,R.drawable.unselected);
        }
        // Types 1 to 4 map to the adult, child, student and disabled-military labels. Any other
        // type sets no text and leaves the type view unchanged.
        switch (trainTicketBean.getPassenger_type()){
            case 1:
                holder.setText(R.id.tv_item_train_details_choice_type,"成人票");
                break;
            case 2:
                holder.setText(R.id.tv_item_train_details_choice_type,"儿童票");
                break;
            case 3:
                holder.setText(R.id.tv_item_train_details_choice_type,"学生票");
                break;
            case 4:
                holder.setText(R.id.tv_item_train_details_choice_type,"残军票");
                break;
        }


        ImageView ivModify = (ImageView) holder.getView(R.id.iv_item_train_details_choice_modify);
        ivModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast requires the adapter to be built with a PlaneOrderActivity context.
                // goToModify receives the bean captured when the row was bound.
                PlaneOrderActivity ac = (PlaneOrderActivity) getmContext();
                ac.goToModify(trainTicketBean);
            }
        });
    }
}
