/*
 * Binds the ticket products of a spot to rows that show the product name and the B2B price. Taps
 * on each row's two text buttons go to a caller-supplied OnClickListener along with the row
 * position. The listener is stored by setClickListener and read only when a tap happens, so it
 * must be set before the user taps, though not before binding.
 */
package com.pelbelor.huiqu.traffic.adapter.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;

import java.util.List;

public class TicketsFragmentAdapter extends BaseAdapter<SpotDetailsBean.DataBean.TicketBean> {
    /**
     * All rows share this listener, so replacing it later also redirects taps on rows that are
     * already bound.
     */
    private OnClickListener clickListener;
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public TicketsFragmentAdapter(Context mContext, int mLayoutId, List<SpotDetailsBean.DataBean.TicketBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    protected void convert(BaseHolder holder, SpotDetailsBean.DataBean.TicketBean item, int position) {
        super.convert(holder, item, position);
        holder.setText(R.id.tv_title,item.getProductName());
        // The price goes through String.valueOf, so it appears exactly as its value prints, with
        // no currency sign or rounding added.
        holder.setText(R.id.tv_price,String.valueOf(item.getB2bPrice()));
        TextView tv_yuding_xuzhi = (TextView) holder.getView(R.id.tv_yuding_xuzhi);
        TextView tv_yuding = (TextView) holder.getView(R.id.tv_yuding);
        // Each bind replaces the earlier listeners on these two views, so a tap reports the
        // position from the most recent bind.
        tv_yuding_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.xuzhiClick(position);
            }
        });
        tv_yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.yudingClick(position);
            }
        });
    }
    public interface OnClickListener{
        void xuzhiClick(int position);
        void yudingClick(int position);
    }
}
