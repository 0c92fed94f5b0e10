/*
 * Binds each food entry of the specialty store data into a row, showing its thumbnail, its name, a
 * quantity prefixed with "×" and a price prefixed with "¥ ".
 */
package com.pelbelor.huiqu.traffic.specialty.adapter;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;

import java.util.List;

public class SpecialCarAdapter extends BaseAdapter<SpecialStoreBean.DataBean.FoodsBean> {
    public SpecialCarAdapter(Context context, int layoutId, List<SpecialStoreBean.DataBean.FoodsBean> list) {
        super(context, layoutId, list);
    }

    /**
     * The base class's convert runs before the views are filled. A goods_num of 3 shows as "×3",
     * and a price of 12.5 shows as "¥ 12.5".
     */
    @Override
    protected void convert(BaseHolder holder, SpecialStoreBean.DataBean.FoodsBean food, int position) {
        super.convert(holder, food, position);

        holder.setImage2(R.id.iv_food,food.getThumb(),true);
        holder.setText(R.id.tv_food_name,food.getFood_name());
        holder.setText(R.id.tv_food_number,"×"+food.getGoods_num());
        holder.setText(R.id.tv_food_price,"¥ "+food.getPrice());
    }
}
