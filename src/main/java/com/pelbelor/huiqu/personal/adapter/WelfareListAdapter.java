/*
 * Fills each welfare row from a DataBean through the shared BaseAdapter and BaseHolder helpers,
 * setting its thumbnail, title and score text. Taps on the thumbnail and on the exchange view go
 * to the WelfareItemListener, together with the row's position.
 */
package com.pelbelor.huiqu.personal.adapter;

import android.content.Context;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.personal.listener.WelfareItemListener;
import com.pelbelor.huiqu.personal.welfare.response.WelfareListBean;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;

import java.util.List;

public class WelfareListAdapter extends BaseAdapter<WelfareListBean.BodyBean.DataBean> {

    /**
     * Read only when a row is tapped, so it must be set before the user taps a thumbnail or
     * exchange view.
     */
    private WelfareItemListener welfareItemListener;

    public void setWelfareItemListener(WelfareItemListener welfareItemListener) {
        this.welfareItemListener = welfareItemListener;
    }

    public WelfareListAdapter(Context context, int layoutId, List<WelfareListBean.BodyBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, final WelfareListBean.BodyBean.DataBean item, final int position) {
        super.convert(holder, item, position);
        holder.setImage3(R.id.iv_desc, item.getThumb(),true);
        holder.setText(R.id.tv_shop_name,item.getTitle());
        holder.setText(R.id.tv_number, String.valueOf(item.getScore()));
        // Both click handlers capture the position from this bind, so each callback gets the index
        // the row had when it was last bound.
        holder.setOnClickListener(R.id.iv_desc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welfareItemListener.descClick(position);
            }
        });
        holder.setOnClickListener(R.id.tv_exchange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welfareItemListener.exchangeClick(position);
            }
        });

    }
}
