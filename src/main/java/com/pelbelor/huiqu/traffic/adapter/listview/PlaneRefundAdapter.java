/*
 * Shows each passenger of a flight order as a checkbox labelled with name and ID number, and
 * records which row positions are checked. The checked positions live in one list that convert
 * reads to restore each box and the checkbox listener edits. getSelectedPositions hands out that
 * same list.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 退票信息页面乘机人
 */
public class PlaneRefundAdapter extends CommonAdapter<OrderDetailBean.BodyBean.PassengersBean> {
    /**
     * Row positions that are currently checked, each held at most once.
     */
    private List<Integer> positions;

    public PlaneRefundAdapter(Context mcontext, List<OrderDetailBean.BodyBean.PassengersBean> mdatas, int mlayoutId) {
        super(mcontext, mdatas, mlayoutId);
        this.positions = new ArrayList<>();
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailBean.BodyBean.PassengersBean passengersBean, final int position) {
        StringBuilder info = new StringBuilder(passengersBean.getName()).append("     ").append(passengersBean.getIdentity_no());
        holder.setText(R.id.cb_info, info);
        CheckBox cb_info = (CheckBox) holder.getView(R.id.cb_info);
        // Clearing the listener before setChecked stops a reused checkbox from reporting the
        // restored state against the position it was bound to before.
        cb_info.setOnCheckedChangeListener(null);
        cb_info.setChecked(positions.contains(position));
        cb_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    if (!positions.contains(position)) {
                        positions.add(position);
                    }
                } else {
                    if (positions.contains(position)) {
                        // Integer.valueOf makes remove drop the element equal to position, not the
                        // element at that index. For example, with [3, 0], removing 0 by index
                        // would drop 3 instead.
                        positions.remove(Integer.valueOf(position));
                    }
                }
            }
        });
    }

    public List<Integer> getSelectedPositions() {
        return positions;
    }
}
