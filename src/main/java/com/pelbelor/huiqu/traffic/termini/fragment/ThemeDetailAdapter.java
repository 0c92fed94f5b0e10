/*
 * Adapter for theme-detail ticket rows. After the base class's own binding, each row shows the
 * ticket's goods name, its image loaded from the ticket URL and its getB2bPrice value, in the row
 * layout given to the constructor.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.termini.bean.ThemeDetailBean;

import java.util.List;

public class ThemeDetailAdapter extends BaseAdapter<ThemeDetailBean.DataBean.TicketBean>{


    public ThemeDetailAdapter(Context context, int layoutId, List<ThemeDetailBean.DataBean.TicketBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, ThemeDetailBean.DataBean.TicketBean info, int position) {
        super.convert(holder, info, position);
        holder.setText(R.id.tv_title,info.getGoodsName());
        holder.setImage2(R.id.iv_desc,info.getUrl(),true);
        holder.setText(R.id.tv_price,info.getB2bPrice());
    }
}
