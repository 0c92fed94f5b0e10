/*
 * Binds each shop tag of the store data into a row that shows only the tag's name in tv_tag.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;

import java.util.List;

public class MerchantsTagsAdapter extends BaseAdapter<CateringStoreBean.DataBean.ShopBean.TagBean> {

    public MerchantsTagsAdapter(Context context, int layoutResId, List<CateringStoreBean.DataBean.ShopBean.TagBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseHolder holder, CateringStoreBean.DataBean.ShopBean.TagBean item, int position) {
        super.convert(holder, item, position);

        // The tag name is the only field read from each entry.
        holder.setText(R.id.tv_tag, item.getTag_name());
    }

}
