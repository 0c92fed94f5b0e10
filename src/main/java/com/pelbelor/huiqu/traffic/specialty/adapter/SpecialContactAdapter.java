/*
 * Binds each saved contact into an address row: address, house number, phone and a name with a
 * title suffix. It also shows or hides a default-address marker from the is_default flag.
 */
package com.pelbelor.huiqu.traffic.specialty.adapter;

import android.content.Context;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialContactBean;

import java.util.List;

public class SpecialContactAdapter extends BaseAdapter<SpecialContactBean.DataBean.ListBean> {
    public SpecialContactAdapter(Context context, int layoutId, List<SpecialContactBean.DataBean.ListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, SpecialContactBean.DataBean.ListBean contactBean, int position) {
        super.convert(holder, contactBean, position);

        holder.setText(R.id.tv_address_title,contactBean.getAddress());
        holder.setText(R.id.tv_address_desc,contactBean.getHouse_number());
        holder.setText(R.id.tv_address_phone,contactBean.getMobile());
        // A sex of "1" appends "(先生)" and any other value appends "(女士)". A name A with sex "2"
        // therefore reads "A(女士)".
        holder.setText(R.id.tv_address_name,contactBean.getName()+(contactBean.getSex().equals("1") ? "(先生)" :"(女士)"));
        String isDefault = contactBean.getIs_default();
        // The iv_moren marker is hidden only when is_default is exactly "0". A "1", any other
        // value, or null shows it.
        if ("0".equals(isDefault)){
            holder.setVisibility(R.id.iv_moren,View.GONE);
        }else {
            holder.setVisibility(R.id.iv_moren,View.VISIBLE);
        }
    }
}
