/*
 * Lists the passengers of a flight order by name and ID number, greying both texts when the
 * adapter's type is 6 and showing them dark otherwise. setType only stores the value, so the
 * caller must refresh the list after changing it for rows to recolour.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;

import java.util.List;

/**
 * 机票退票页面
 */
public class PlaneStatusAdapter extends CommonAdapter<OrderDetailBean.BodyBean.PassengersBean> {
    /**
     * Starts at 0, so every row uses the darker color_333333 until setType is called.
     */
    private int type = 0;

    public PlaneStatusAdapter(Context mcontext, List<OrderDetailBean.BodyBean.PassengersBean> mdatas, int mlayoutId) {
        super(mcontext, mdatas, mlayoutId);
    }

    public PlaneStatusAdapter(Context mcontext, List<OrderDetailBean.BodyBean.PassengersBean> mdatas, int mlayoutId, int mlayoutHeight) {
        super(mcontext, mdatas, mlayoutId, mlayoutHeight);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailBean.BodyBean.PassengersBean passengersBean, int position) {
        holder.setText(R.id.tv_people_name, passengersBean.getName());
        holder.setText(R.id.tv_people_id_num, passengersBean.getIdentity_no());
        // Both colours are set on every bind, so each row matches the current type whichever
        // branch it took before.
        if (6 == type) {
            holder.setTextColor(R.id.tv_people_name, MyApplication.getContext().getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_people_id_num, MyApplication.getContext().getResources().getColor(R.color.color_999999));
        } else {
            holder.setTextColor(R.id.tv_people_name, MyApplication.getContext().getResources().getColor(R.color.color_333333));
            holder.setTextColor(R.id.tv_people_id_num, MyApplication.getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
