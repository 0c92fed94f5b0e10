/*
 * Renders one cell of a flight-search date strip. Each PriceBean shows its departure date as
 * month/day and its ticket price. The cell whose depDate equals selectDate is drawn in the cf2929
 * color with the indicator view shown; every other cell is grey with the indicator hidden. convert
 * reads selectDate on every bind, so after setSelectDate the rows must be bound again before the
 * highlight moves.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;

import java.util.List;

public class PlaneSearchDateAdapter extends BaseAdapter<FlightInfoBean.BodyBean.PriceBean> {

    /**
     * Compared with each row's depDate by exact string equality, so it must use the same text form
     * as the bean dates.
     */
    private String selectDate;

    public PlaneSearchDateAdapter(Context mContext, int layoutResId, List<FlightInfoBean.BodyBean.PriceBean> mDatas, String selectDate) {
        super(mContext, layoutResId, mDatas);
        this.selectDate = selectDate;
    }

    /**
     * 设置当前选中的日期
     * @param selectDate
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    protected void convert(BaseHolder holder, FlightInfoBean.BodyBean.PriceBean dataBean, int position) {
        super.convert(holder, dataBean, position);
        String date = dataBean.getDepDate();
        // selectDate is the receiver of equals, so it must be set before rows bind; a null depDate
        // just counts as not selected.
        if (selectDate.equals(date)){
            holder.setTextColor(R.id.tv_date, MyApplication.getContext().getResources().getColor(R.color.color_cf2929));
            holder.setTextColor(R.id.tv_price, MyApplication.getContext().getResources().getColor(R.color.color_cf2929));
            holder.setVisibility(R.id.view, View.VISIBLE);
        }else {
            holder.setTextColor(R.id.tv_date, MyApplication.getContext().getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_price, MyApplication.getContext().getResources().getColor(R.color.color_999999));
            holder.setVisibility(R.id.view, View.GONE);
        }
        // Expects a dash-separated date with at least three parts: a depDate of the form
        // year-05-07 splits into three pieces and the label becomes "05/07", keeping the leading
        // zeros.
        String[] temp = date.split("-");
        date = temp[1] + "/" + temp[2];
        holder.setText(R.id.tv_date, date);
        // The price_symbol string is used as a format pattern, with the price's text as its
        // argument.
        holder.setText(R.id.tv_price, String.format(MyApplication.getContext().getResources().getString(R.string.price_symbol), String.valueOf(dataBean.getTicketPrice())));
    }
}
