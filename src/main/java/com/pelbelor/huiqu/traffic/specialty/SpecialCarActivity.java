/*
 * Shows the cart for one specialty shop passed in the intent under "data". initData copies the
 * goods with a count above zero into foodsData. initEvent then shows the shop name, the rounded
 * goods total and the postage text, and hands foodsData to a SpecialCarAdapter. initEvent reads
 * the list that initData fills, so the filter must run first. With no "data" extra the screen
 * stays blank except for its title.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.specialty.adapter.SpecialCarAdapter;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功　　能：特产_购物车
 */

public class SpecialCarActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.rv_car_list)
    RecyclerView rvCarList;
    @Bind(R.id.tv_foods_price)
    TextView tvFoodsPrice;
    @Bind(R.id.tv_mail_price)
    TextView tvMailPrice;

    /**
     * Holds only goods whose goods_num is above zero, and the adapter is given this same list.
     */
    private List<SpecialStoreBean.DataBean.FoodsBean> foodsData = new ArrayList<>();
    private SpecialStoreBean.DataBean totalData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_car;
    }

    @Override
    protected void initView() {
        tvTitle.setText("购物车");
    }

    @Override
    protected void initData() {
        totalData = (SpecialStoreBean.DataBean) getIntent().getSerializableExtra("data");
        if (totalData != null) {
            List<SpecialStoreBean.DataBean.FoodsBean> foods = totalData.getFoods();
            if (foods != null && foods.size() > 0) {
                // Cleared before refilling so a second call does not duplicate rows.
                foodsData.clear();
                for (SpecialStoreBean.DataBean.FoodsBean foodsBean : foods) {
                    // goods_num must be an integer string, and a count of 0 keeps the item out of
                    // the cart.
                    if (Integer.parseInt(foodsBean.getGoods_num()) > 0) {
                        foodsData.add(foodsBean);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        if (totalData != null) {
            tvShopName.setText(totalData.getShop().getShop_name());
            // The total is summed from the goods as they are now, since +/- on the store page
            // changes the counts but not the totalPrice loaded with it.
            float allPrice = 0;
            for (SpecialStoreBean.DataBean.FoodsBean foodsBean : foodsData) {
                allPrice += Float.parseFloat(foodsBean.getPrice()) * Integer.parseInt(foodsBean.getGoods_num());
            }
            // Math.round on a float returns an int, so the cast to float before /100 keeps two
            // decimals: 12.345 becomes 1234.5, rounds to 1235 and shows as 12.35.
            tvFoodsPrice.setText(String.valueOf((float) Math.round(allPrice * 100) / 100));
            String postage = totalData.getShop().getPostage();
            // postage must parse as an integer: "0" shows the free-postage text, while "8" shows
            // 另需邮寄费8元.
            if (Integer.parseInt(postage) == 0) {
                tvMailPrice.setText("免邮寄费");
            } else {
                StringBuilder mailPrice = new StringBuilder("另需邮寄费").append(postage).append("元");
                tvMailPrice.setText(mailPrice);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvCarList.setLayoutManager(layoutManager);
            SpecialCarAdapter specialCarAdapter = new SpecialCarAdapter(this, R.layout.item_special_car, foodsData);
            rvCarList.setAdapter(specialCarAdapter);
        }
    }

    @Override
    protected void requestNetData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_clear_car, R.id.tv_submit})
    public void onViewClicked(View view) {
        // All three bound buttons land here and are told apart by view id.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //清空购物车
            case R.id.iv_clear_car:

                break;
            //结算
            case R.id.tv_submit:
                break;
        }
    }
}
