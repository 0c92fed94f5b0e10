/*
 * Binds each shop image record to a cell of the merchants tab's horizontal strip, loading its URL
 * into iv_desc via the holder's setImage2 with its flag set to true; MerchantsFragment supplies
 * the list and the item layout.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;

import java.util.List;

public class MerchantsFragmentAdapter extends BaseAdapter<SpecialStoreBean.DataBean.ShopBean.ImgBean> {

    public MerchantsFragmentAdapter(Context context, int layoutResId, List<SpecialStoreBean.DataBean.ShopBean.ImgBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseHolder holder, SpecialStoreBean.DataBean.ShopBean.ImgBean item, int position) {
        super.convert(holder, item, position);
        holder.setImage2(R.id.iv_desc,item.getImg_url(),true);
    }
}
