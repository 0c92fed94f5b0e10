/*
 * Lists a shop's foods with a quantity stepper on each row. Each row shows thumbnail, name, price
 * and the selected count, which is kept as a string in the food's goods_num; the minus button and
 * count are hidden while that count is 0. Add and minus taps change goods_num in the adapter's own
 * list, update the row's views directly, then report the position and the whole list to the
 * registered OnFoodsClickListener. Tapping the picture reports only the position.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodsFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called without a null check from every click branch, so setOnFoodsClickListener must be
     * called before rows can be tapped.
     */
    private OnFoodsClickListener listener;
    private List<SpecialStoreBean.DataBean.FoodsBean> listData = new ArrayList<>();
    private Context mContext;

    public FoodsFragmentAdapter(Context context, List<SpecialStoreBean.DataBean.FoodsBean> data) {
        mContext = context;
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list are not seen here, but the food objects themselves are shared and their goods_num
        // changes are visible to the caller. A null list leaves the adapter empty.
        if (data != null) {
            listData.clear();
            listData.addAll(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_food, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setFoodsItemValue((ContentViewHolder) holder, position);
    }

    private void setFoodsItemValue(ContentViewHolder holder, int position) {
        SpecialStoreBean.DataBean.FoodsBean foodsBean = listData.get(position);
        GlideUtils.loadImageView(mContext, foodsBean.getThumb(), holder.ivFood, true);
        holder.tvFoodName.setText(foodsBean.getFood_name());
        holder.tvFoodPrice.setText(foodsBean.getPrice());
        String goods_num = foodsBean.getGoods_num();
        // goods_num must be an integer string; "0" hides the minus button and count, while "3"
        // shows both with the count reading 3.
        if (Integer.parseInt(goods_num) == 0) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);
        }
        holder.tvCount.setText(goods_num);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnFoodsClickListener(OnFoodsClickListener listener) {
        this.listener = listener;
    }

    public interface OnFoodsClickListener {
        void deleteClick(int pos, List<SpecialStoreBean.DataBean.FoodsBean> listData);

        void addClick(int pos, List<SpecialStoreBean.DataBean.FoodsBean> listData);

        void imageClick(int pos);
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivFood;
        TextView tvFoodName;
        TextView tvFoodPrice;
        ImageView ivAdd;
        TextView tvCount;
        ImageView ivDelete;

        ContentViewHolder(View itemView) {
            super(itemView);
            ivFood = itemView.findViewById(R.id.iv_food);
            tvFoodName = itemView.findViewById(R.id.tv_food_name);
            tvFoodPrice = itemView.findViewById(R.id.tv_food_price);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvCount = itemView.findViewById(R.id.tv_number);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivAdd.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            ivFood.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // getLayoutPosition gives the row's current position, which is used to look up
                    // the food that was tapped.
                    SpecialStoreBean.DataBean.FoodsBean goods = listData.get(getLayoutPosition());
                    int selectCount = Integer.parseInt(goods.getGoods_num());
                    selectCount--;
                    goods.setGoods_num(String.valueOf(selectCount));
                    // Example: goods_num "1" becomes "0" and the controls hide; "3" becomes "2"
                    // and the count reads 2. The minus button is only visible while the count is
                    // above 0.
                    if (selectCount == 0) {
                        ivDelete.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                    } else {
                        tvCount.setText(String.valueOf(selectCount));
                    }
                    // The listener gets the list after goods_num has already been changed.
                    listener.deleteClick(getLayoutPosition(), listData);
                    break;
                case R.id.iv_add:
                    goods = listData.get(getLayoutPosition());
                    // Going from 0 to 1 must reveal the controls hidden at zero; the visibility
                    // check avoids touching them otherwise.
                    if (ivDelete.getVisibility() == View.GONE && tvCount.getVisibility() == View.GONE){
                        ivDelete.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                    }
                    selectCount = Integer.parseInt(goods.getGoods_num());
                    goods.setGoods_num(String.valueOf(selectCount + 1));
                    tvCount.setText(String.valueOf(selectCount + 1));
                    listener.addClick(getLayoutPosition(), listData);
                    break;
                case R.id.iv_food:
                    listener.imageClick(getLayoutPosition());
                    break;
            }
        }
    }
}
