/*
 * Binds passenger entries into rows from the base adapter, showing name and id number, and
 * forwards taps on each row's delete icon to a PassengersDelteListener with the row's bound
 * position.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.plane.listener.PassengersDelteListener;

import java.util.List;

/**
 * @类描述： 飞机票乘机人adapter
 */

public class PlanePassengersAdapter extends BaseAdapter<TrainPassengerListBean.DataBean> {

    /**
     * Set through setPassengersListener and read only when a delete icon is tapped, so it must be
     * set by then.
     */
    private PassengersDelteListener listener;

    public void setPassengersListener(PassengersDelteListener listener) {
        this.listener = listener;
    }

    public PlanePassengersAdapter(Context context, int layoutId, List<TrainPassengerListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setData(List<TrainPassengerListBean.DataBean> datas) {
        super.setData(datas);
    }

    @Override
    protected void convert(BaseHolder holder, TrainPassengerListBean.DataBean data, final int position) {
        super.convert(holder, data, position);
        // Logs each item's toString on every bind.
        com.pelbelor.huiqu.traffic.utils.LogUtils.e(data.toString());
        // An empty or null field is written as an empty string so that a recycled row does not
        // keep the previous passenger's text.
        if (!TextUtils.isEmpty(data.getPassenger_name())) {
            holder.setText(R.id.tv_name, data.getPassenger_name());
        } else {
            holder.setText(R.id.tv_name, "");
        }

        if (!TextUtils.isEmpty(data.getPassenger_ic())) {
            holder.setText(R.id.tv_number, data.getPassenger_ic());
        } else {
            holder.setText(R.id.tv_number, "");
        }
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        // A new listener replaces the previous one on each bind, so the reported position is the
        // one this row was last bound at.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });

    }
}
