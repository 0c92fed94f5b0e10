/*
 * Lists a store's goods, lets the user change quantities, keeps a running cart total and sends
 * each change to the server. setData stores the bean and its foods list; onCreateView binds the
 * views and builds the adapter on that list, so setData has to come first for the adapter and this
 * fragment to share one list. onFragmentFirstVisible then restores the cart state from the bean
 * and builds the goods detail dialog. Quantity changes arrive from the adapter's add and delete
 * callbacks or from the dialog's buttons. Each path adjusts the total text and the isHaveGoods
 * flag, then calls requestAddCar with that item's count.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.Fragment.adapter.FoodsFragmentAdapter;
import com.pelbelor.huiqu.traffic.specialty.SpecialCarActivity;
import com.pelbelor.huiqu.traffic.specialty.SpecialPreviewActivity;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodsFragment extends BaseFragment implements View.OnClickListener {

    private MultipleStatusView msvStatus;
    private RecyclerView rvSpecialFoods;
    private List<SpecialStoreBean.DataBean.FoodsBean> foodsData;
    private FoodsFragmentAdapter foodsFragmentAdapter;
    private ImageView ivCar;
    private TextView tvFoodsPrice;
    private TextView tvMailPrice;
    private TextView tvSubmit;
    /**
     * True while at least one item has a count above zero; it gates both navigation buttons in
     * onClick and decides the cart icon and the submit button color.
     */
    private boolean isHaveGoods = false;
    private SpecialStoreBean.DataBean totalData;
    //商品描述
    private TextView tvDescTitle;
    private TextView tvDesc;
    private TextView tvDescNumber;
    private TextView tvDescPrice;
    private ImageView ivDesc;
    private TextView tvDescSelectNum;
    /**
     * Built once in createDescDialog; imageClick and the dialog's buttons rely on it and the desc
     * views having been set there.
     */
    private Dialog descDialog;
    /**
     * Index into foodsData of the item last opened in the dialog; the dialog's add and delete
     * buttons act on this item.
     */
    private int imageClickPosition;

    @Override
    public String getName() {
        return "商品";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_store_foods, container, false);
        initView(view);
        initEvent();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initData();
        createDescDialog();
    }

    @Override
    public void onClick(View v) {
        // Both targets open their screen only if isHaveGoods is set, passing the whole store bean
        // as the "data" extra; otherwise a toast asks the user to pick goods.
        switch (v.getId()) {
            case R.id.tv_submit:    //提交
                if (isHaveGoods) {
                    Intent intent = new Intent(getActivity(), SpecialPreviewActivity.class);
                    intent.putExtra("data", totalData);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(getActivity(), "请选择商品");
                }
                break;
            case R.id.iv_car:   //购物车
                if (isHaveGoods) {
                    Intent intent = new Intent(getActivity(), SpecialCarActivity.class);
                    intent.putExtra("data", totalData);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(getActivity(), "请选择商品");
                }
                break;
        }
    }

    /**
     * A null bean only shows the empty state. foodsData holds the list returned by getFoods.
     */
    public void setData(SpecialStoreBean.DataBean dataBean) {
        if (dataBean != null) {
            totalData = dataBean;
            foodsData = dataBean.getFoods();
        } else {
            msvStatus.showEmpty();
        }
    }

    private void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSpecialFoods.setLayoutManager(layoutManager);
        // The adapter gets foodsData as it is at this moment; a later setData that assigns a new
        // list does not reach this adapter.
        foodsFragmentAdapter = new FoodsFragmentAdapter(getActivity(), foodsData);
        foodsFragmentAdapter.setOnFoodsClickListener(new FoodsFragmentAdapter.OnFoodsClickListener() {
            @Override
            public void imageClick(int position) {
                imageClickPosition = position;
                SpecialStoreBean.DataBean.FoodsBean goods = foodsData.get(position);
                GlideUtils.loadImageView(getActivity(), goods.getThumb(), ivDesc, true);
                tvDescTitle.setText(goods.getFood_name());
                tvDesc.setVisibility(View.GONE);
                tvDescNumber.setVisibility(View.GONE);
                tvDescPrice.setText(goods.getPrice());
                tvDescSelectNum.setText(goods.getGoods_num());
                descDialog.show();
            }

            @Override
            public void addClick(int position, List<SpecialStoreBean.DataBean.FoodsBean> data) {
                // The first added item switches the cart icon and the submit color to the active
                // look; later adds skip this block.
                if (!isHaveGoods) {
                    isHaveGoods = true;
                    ivCar.setImageResource(R.drawable.activity_special_car);
                    if (getActivity() != null) {
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F7AE00));
                    }
                }
                SpecialStoreBean.DataBean.FoodsBean goods = data.get(position);
                // The total lives only as the price label's text: it is parsed, the item price
                // added, and the sum rounded to two decimals. For example "12.3" plus "4.56" gives
                // 16.86, times 100 is 1686.0, rounded to 1686, divided back to 16.86.
                String price = tvFoodsPrice.getText().toString().trim();
                float allPriceFloat = Float.parseFloat(price) + Float.parseFloat(goods.getPrice());
                float allPrice = (float) Math.round(allPriceFloat * 100) / 100;
                tvFoodsPrice.setText(String.valueOf(allPrice));
                // The server gets the item's count as it stands in the bean, not the step of one.
                requestAddCar(goods.getId(), goods.getGoods_num());
            }

            @Override
            public void deleteClick(int position, List<SpecialStoreBean.DataBean.FoodsBean> data) {
                // Counts are checked across the list the adapter passed; only when none is above
                // zero does the cart go back to the inactive look.
                boolean isLast = true;
                for (SpecialStoreBean.DataBean.FoodsBean goods : data) {
                    if (Integer.parseInt(goods.getGoods_num()) > 0) {
                        isLast = false;
                        break;
                    }
                }
                if (isLast) {
                    isHaveGoods = false;
                    ivCar.setImageResource(R.drawable.activity_special_car_no);
                    if (getActivity() != null) {
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_555555));
                    }
                }
                SpecialStoreBean.DataBean.FoodsBean goods = data.get(position);
                String price = tvFoodsPrice.getText().toString().trim();
                // Same two-decimal rounding as on add, with the item price subtracted: "16.86"
                // minus "4.56" gives 12.3.
                float allPriceFloat = Float.parseFloat(price) - Float.parseFloat(goods.getPrice());
                float allPrice = (float) Math.round(allPriceFloat * 100) / 100;
                tvFoodsPrice.setText(String.valueOf(allPrice));
                requestAddCar(goods.getId(), goods.getGoods_num());
            }
        });
        rvSpecialFoods.setAdapter(foodsFragmentAdapter);
        // Both buttons route to onClick, which tells them apart by view id.
        ivCar.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    private void initView(View view) {
        msvStatus = (MultipleStatusView) view.findViewById(R.id.ms_content);
        rvSpecialFoods = (RecyclerView) view.findViewById(R.id.rv_speciaty_foods);
        ivCar = (ImageView) view.findViewById(R.id.iv_car);
        tvFoodsPrice = (TextView) view.findViewById(R.id.tv_foods_price);
        tvMailPrice = (TextView) view.findViewById(R.id.tv_mail_price);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
    }

    private void initData() {
        // Refreshes the rows from foodsData before the cart state is read from the same list.
        foodsFragmentAdapter.notifyDataSetChanged();
        // Finding the first item with a count above zero is enough: the flag and active look are
        // set and the label takes the bean's total price rather than summing the items here.
        for (SpecialStoreBean.DataBean.FoodsBean goods : foodsData) {
            if (Integer.parseInt(goods.getGoods_num()) > 0) {
                isHaveGoods = true;
                ivCar.setImageResource(R.drawable.activity_special_car);
                if (getActivity() != null) {
                    tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F7AE00));
                }
                tvFoodsPrice.setText(totalData.getTotalPrice());
                break;
            }
        }

        String postage = totalData.getShop().getPostage();
        // A postage of "0" shows "免邮寄费"; a postage of "8" builds "另需邮寄费8元".
        if (Integer.parseInt(postage) == 0) {   //免运费
            tvMailPrice.setText("免邮寄费");
        } else {    //邮寄费
            StringBuilder mailPrice = new StringBuilder("另需邮寄费");
            mailPrice.append(postage).append("元");
            tvMailPrice.setText(mailPrice);
        }
    }

    /**
     * 增加，删除商品
     */
    public void requestAddCar(String goodsId, String goodsNum) {
        // Sends one item's absolute count, which callers use both for adding and for removing. The
        // body is a JSON object with a head of token, time in seconds, version and platform, and a
        // data part naming the shop, the member, the goods and the count.
        try {
            JSONObject requestParam = new JSONObject();//请求参数
            JSONObject headParam = new JSONObject();//请求头部
            String token = BaseConfig.getInstance(getActivity()).getStringValue("token", "");
            headParam.put("token", token);
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("shop_id", totalData.getShop().getId());
            // The member id comes from the RegisterEntity stored under "user_info".
            dataParam.put("user_id", SaveObjectUtils.getInstance(getActivity()).getObject("user_info", RegisterEntity.class).getBody().getMember_id());
            dataParam.put("goods_id", goodsId);
            dataParam.put("goods_num", goodsNum);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitClient retrofitClient = RetrofitClient.getInstance(MyApplication.getContext());
            RetrofitApiService client = retrofitClient.createApiService(RetrofitApiService.class);
            // A failure only shows a toast; the total label and counts already changed on screen
            // stay as they are.
            client.requestAddCar(body)
                    .compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            ToastUtils.showShortToast(getActivity(), "修改购物车数量失败！");
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean headBean = addVideoBean.getHead();
                                if (headBean != null) {
                                    // The head's token replaces the stored one, so the next
                                    // request's head carries it.
                                    BaseConfig.getInstance(getActivity()).setStringValue("token", headBean.getToken());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without an attached activity, in which case descDialog and the desc views stay
     * unset.
     */
    private void createDescDialog() {
        if (getActivity() != null) {
            View view = View.inflate(getActivity(), R.layout.dialog_catering_good_desc, null);
            ivDesc = (ImageView) view.findViewById(R.id.iv_desc);
            tvDescTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvDescNumber = (TextView) view.findViewById(R.id.tv_number);
            tvDescPrice = (TextView) view.findViewById(R.id.tv_jifen);
            ImageView ivDescDelete = (ImageView) view.findViewById(R.id.iv_delete);
            tvDescSelectNum = (TextView) view.findViewById(R.id.tv_select_number);
            ImageView ivDescAdd = (ImageView) view.findViewById(R.id.iv_add);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            ivDescAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raising the count has no upper limit; the bean is changed in place and the
                    // list refreshed so its row matches the dialog.
                    SpecialStoreBean.DataBean.FoodsBean goods = foodsData.get(imageClickPosition);
                    int count = Integer.parseInt(goods.getGoods_num());
                    int selectCount = count + 1;
                    goods.setGoods_num(String.valueOf(selectCount));
                    foodsFragmentAdapter.notifyDataSetChanged();
                    if (!isHaveGoods) {
                        isHaveGoods = true;
                        ivCar.setImageResource(R.drawable.activity_special_car);
                        if (getActivity() != null) {
                            tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F7AE00));
                        }
                    }
                    tvDescSelectNum.setText(String.valueOf(selectCount));
                    String price = tvFoodsPrice.getText().toString().trim();
                    float allPriceFloat = Float.parseFloat(price) + Float.parseFloat(goods.getPrice());
                    float allPrice = (float) Math.round(allPriceFloat * 100) / 100;
                    tvFoodsPrice.setText(String.valueOf(allPrice));
                    requestAddCar(goods.getId(), goods.getGoods_num());
                }
            });
            ivDescDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialStoreBean.DataBean.FoodsBean goods = foodsData.get(imageClickPosition);
                    int count = Integer.parseInt(goods.getGoods_num());
                    // At zero the button does nothing and no request is sent, so the count never
                    // goes below zero here.
                    if (count != 0) {
                        int selectCount = count - 1;
                        goods.setGoods_num(String.valueOf(selectCount));
                        foodsFragmentAdapter.notifyDataSetChanged();
                        tvDescSelectNum.setText(String.valueOf(selectCount));
                        String price = tvFoodsPrice.getText().toString().trim();
                        float allPriceFloat = Float.parseFloat(price) - Float.parseFloat(goods.getPrice());
                        float allPrice = (float) Math.round(allPriceFloat * 100) / 100;
                        tvFoodsPrice.setText(String.valueOf(allPrice));
                        // The count has already been lowered, so this loop sees the new value; if
                        // that was the last item with a count, the cart returns to the inactive
                        // look.
                        boolean isLast = true;
                        for (SpecialStoreBean.DataBean.FoodsBean foods : foodsData) {
                            if (Integer.parseInt(foods.getGoods_num()) > 0) {
                                isLast = false;
                                break;
                            }
                        }
                        if (isLast) {
                            isHaveGoods = false;
                            ivCar.setImageResource(R.drawable.activity_special_car_no);
                            if (getActivity() != null) {
                                tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_555555));
                            }
                        }
                        requestAddCar(goods.getId(), goods.getGoods_num());
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descDialog.dismiss();
                }
            });
            // The close button dismisses the dialog, while the add and delete buttons leave it
            // open.
            descDialog = new Dialog(getActivity(), R.style.CenterDialog);
            descDialog.setContentView(view);
        }
    }
}
