/*
 * Binds each goods line of an order preview into a row, filling the name, a "×"-prefixed count,
 * the thumbnail and a "¥ "-prefixed price.
 */
package com.pelbelor.huiqu.traffic.specialty.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.response.OrderPreviewBean;

import java.util.List;

public class SpecialPreviewAdapter extends BaseAdapter<OrderPreviewBean.DataBean.GoodsListBean> {


    public SpecialPreviewAdapter(Context context, int layoutId, List<OrderPreviewBean.DataBean.GoodsListBean> list) {
        super(context, layoutId, list);
    }

    /**
     * Fields are read from the goods bean after the base convert. A count of 2 and a price of 8
     * render as "×2" and "¥ 8".
     */
    @Override
    protected void convert(BaseHolder holder, OrderPreviewBean.DataBean.GoodsListBean goodsBean, int position) {
        super.convert(holder, goodsBean, position);

        holder.setText(R.id.tv_goods_name,goodsBean.getGoods_name());
        holder.setText(R.id.tv_goods_num,"×"+goodsBean.getGoods_num());
        holder.setImage2(R.id.iv_goods,goodsBean.getGoods_thumb(),true);
        holder.setText(R.id.tv_goods_price,"¥ "+goodsBean.getPrice());
    }
}
