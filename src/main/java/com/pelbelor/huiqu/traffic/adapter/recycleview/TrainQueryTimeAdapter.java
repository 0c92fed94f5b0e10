/*
 * Binds each TrainQueryTimeBean as a tappable option with a type label and an optional time line,
 * hiding the time view when the time string is empty. The bean's click flag picks the highlighted
 * or plain background. A tap passes the row's layout position to
 * TrainQueryActivity.changeSelectTime, which requires the context to be that activity.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainQueryTimeBean;
import com.pelbelor.huiqu.traffic.train.TrainQueryActivity;

import java.util.List;

public class TrainQueryTimeAdapter extends BaseAdapter<TrainQueryTimeBean> {

    public TrainQueryTimeAdapter(Context mContext, int layoutResId, List<TrainQueryTimeBean> mDatas) {
        super(mContext, layoutResId, mDatas);
    }

    @Override
    protected void convert(final BaseHolder holder, final TrainQueryTimeBean dataBean, int position) {
        super.convert(holder, dataBean, position);
        holder.setText(R.id.tv_item_train_query_time_type,dataBean.getType());
        TextView tvTime = (TextView) holder.getView(R.id.tv_item_train_query_time);
        // isEmpty is called on the time, so it must be non-null; an empty string hides the view
        // instead of showing blank text.
        if(dataBean.getTime().isEmpty()){
            tvTime.setVisibility(View.GONE);
        }else {
            tvTime.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because holders are recycled and an earlier row
            // may have hidden this view.
            holder.setText(R.id.tv_item_train_query_time,dataBean.getTime());
        }
        LinearLayout lltime = (LinearLayout) holder.getView(R.id.ll_item_train_query_time);
        if (dataBean.isClick()){
            lltime.setBackgroundResource(R.drawable.selecciondeconsulta1);
        }else {
            lltime.setBackgroundResource(R.drawable.selecciondeconsulta);

        }
        // The listener sits on the whole row layout, so a tap anywhere on the option selects it.
        lltime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainQueryActivity activity = (TrainQueryActivity) getmContext();
                activity.changeSelectTime(holder.getLayoutPosition());
            }
        });

    }
}
