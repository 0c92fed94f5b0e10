/*
 * Shows each goods line of an order preview with its name, quantity, thumbnail and price.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.response.OrderPreviewBean;

import java.util.List;

public class CateringSubmitOrderAdapter extends BaseAdapter<OrderPreviewBean.DataBean.GoodsListBean> {

    public CateringSubmitOrderAdapter(Context context, int layoutId, List<OrderPreviewBean.DataBean.GoodsListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, final OrderPreviewBean.DataBean.GoodsListBean item, final int position) {
        super.convert(holder, item, position);
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        // Quantity is prefixed with "x", so a count of 3 shows as "x3".
        holder.setText(R.id.tv_goods_num, "x" + item.getGoods_num());
        holder.setImage2(R.id.iv_goods, item.getThumb(), true);
        // Price is prefixed with "¥" directly, with no space, unlike the train order list.
        holder.setText(R.id.tv_goods_price, "¥" + item.getPrice());
    }
}
