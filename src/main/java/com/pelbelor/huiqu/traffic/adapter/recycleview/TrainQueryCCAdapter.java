/*
 * Binds each TrainQueryCCBean as a tappable label showing its type. The label gets the
 * selecciondeconsulta1 background when its click flag is set and selecciondeconsulta otherwise. A
 * tap reports the row's layout position to TrainQueryActivity.changeSelectCC, so the adapter's
 * context must be that activity.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainQueryCCBean;
import com.pelbelor.huiqu.traffic.train.TrainQueryActivity;

import java.util.List;

public class TrainQueryCCAdapter extends BaseAdapter<TrainQueryCCBean> {

    public TrainQueryCCAdapter(Context mContext, int layoutResId, List<TrainQueryCCBean> mDatas) {
        super(mContext, layoutResId, mDatas);
    }

    @Override
    protected void convert(final BaseHolder holder, final TrainQueryCCBean dataBean, int position) {
        super.convert(holder, dataBean, position);
        holder.setText(R.id.tv_item_train_query_cc,dataBean.getType());
        TextView textView = (TextView) holder.getView(R.id.tv_item_train_query_cc);
        // Both branches set a background, so recycled views don't carry over the look of an
        // earlier row.
        if (dataBean.isClick()){
            textView.setBackgroundResource(R.drawable.selecciondeconsulta1);
        }else {
            textView.setBackgroundResource(R.drawable.selecciondeconsulta);

        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder when the tap happens, so it reflects where
                // the row sits at that moment.
                TrainQueryActivity activity = (TrainQueryActivity) getmContext();
                activity.changeSelectCC(holder.getLayoutPosition());
            }
        });

    }
}
