/*
 * Lists the seat classes of one flight with the price, seat text and a discount label. Taps on
 * each row's detail and confirm buttons are reported to a ListViewItemClickListener by position.
 * The listener is stored by setListener and read only at tap time.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.plane.listener.ListViewItemClickListener;

import java.util.List;

/**
 * 机票详情页面
 */
public class PlaneDetailAdapter extends CommonAdapter<FlightInfoBean.BodyBean.FlightBean.SeatItemsBean> {
    /**
     * Set through setListener and dereferenced on every tap, so it has to be set before the rows
     * can be tapped.
     */
    private ListViewItemClickListener listener;

    public PlaneDetailAdapter(Context mcontext, List<FlightInfoBean.BodyBean.FlightBean.SeatItemsBean> mdatas, int mlayoutId) {
        super(mcontext, mdatas, mlayoutId);
    }

    public PlaneDetailAdapter(Context mcontext, List<FlightInfoBean.BodyBean.FlightBean.SeatItemsBean> mdatas, int mlayoutId, int mlayoutHeight) {
        super(mcontext, mdatas, mlayoutId, mlayoutHeight);
    }

    @Override
    public void convert(ViewHolder holder, FlightInfoBean.BodyBean.FlightBean.SeatItemsBean seatItemsBean, final int position) {
        holder.setText(R.id.tv_price, seatItemsBean.getParPrice());
        holder.setText(R.id.tv_seat_info, seatItemsBean.getSeatMsg() + "  ");

        // For economy seats the discount is a fraction scaled to tenths: "0.85" becomes 8.5 and
        // shows "8.5折", while "1" or more becomes 10 or higher and shows "原价" (full price). Other
        // seat classes show the raw discount string with "折" appended.
        if (seatItemsBean.getSeatMsg().equals("经济舱")) {
            double count = Double.parseDouble(seatItemsBean.getDiscount()) * 10;
            if (count < 10) {
                holder.setText(R.id.tv_discount, String.format("%.1f", count) + "折");
            } else {
                holder.setText(R.id.tv_discount, "原价");
            }
        } else {
            holder.setText(R.id.tv_discount, seatItemsBean.getDiscount() + "折");
        }
        TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailClick(position);
            }
        });

        TextView tvConfrim = (TextView) holder.getView(R.id.tv_confrim);
        tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
            }
        });

    }

    public void setListener(ListViewItemClickListener listener) {
        this.listener = listener;
    }
}
