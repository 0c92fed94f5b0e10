/*
 * Shows one shop's details in a tab. setData keeps the shop record and refills the image list, and
 * the first time the fragment becomes visible initData copies the shop's description, name,
 * category, address, phone and opening time into text views. The same image list is handed to a
 * horizontal RecyclerView adapter when the view is built. Tapping the phone number opens the
 * dialer with that number. setData must have supplied a shop before first visibility, because
 * initData and onClick read shopData without a null check.
 */
package com.pelbelor.huiqu.traffic.specialty.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.specialty.Fragment.adapter.MerchantsFragmentAdapter;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.widget.MImageGetter;

import java.util.ArrayList;
import java.util.List;

public class MerchantsFragment extends BaseFragment implements View.OnClickListener {

    private MultipleStatusView msvStatus;
    private TextView tvDesc;
    private TextView tvShopName;
    private TextView tvShopType;
    private TextView tvShopAddress;
    private TextView tvShopPhone;
    private TextView tvShopTime;
    private RecyclerView rvShopInfo;

    /**
     * Created at construction and passed to the adapter in initEvent, so setData refills this same
     * instance rather than replacing it.
     */
    private List<SpecialStoreBean.DataBean.ShopBean.ImgBean> imgData = new ArrayList<>();
    private SpecialStoreBean.DataBean.ShopBean shopData;

    @Override
    public String getName() {
        return "商家";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_store_merchants, container, false);
        // initView must run first: initEvent uses rvShopInfo and tvShopPhone, which stay null
        // until they are found there.
        initView(view);
        initEvent();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initData();
    }

    /**
     * A null data or null shop shows the empty state, which needs msvStatus from onCreateView;
     * shopData then keeps any earlier value.
     */
    public void setData(SpecialStoreBean.DataBean data) {
        if (data != null) {
            SpecialStoreBean.DataBean.ShopBean shop = data.getShop();
            if (shop != null) {
                shopData = shop;
                List<SpecialStoreBean.DataBean.ShopBean.ImgBean> img = shop.getImg();
                // An empty or null image list leaves the previous images in place instead of
                // clearing them.
                if (img != null && img.size() > 0) {
                    imgData.clear();
                    imgData.addAll(img);
                }
            } else {
                msvStatus.showEmpty();
            }
        } else {
            msvStatus.showEmpty();
        }
    }

    private void initEvent() {

        rvShopInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        MerchantsFragmentAdapter commentsImageAdapter = new MerchantsFragmentAdapter(getActivity(), R.layout.item_merchants_shop_info, imgData);
        rvShopInfo.setAdapter(commentsImageAdapter);
        tvShopPhone.setOnClickListener(this);
    }

    private void initView(View view) {
        msvStatus = view.findViewById(R.id.msv_status);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvShopName = view.findViewById(R.id.tv_shop_name);
        tvShopType = view.findViewById(R.id.tv_shop_type);
        tvShopAddress = view.findViewById(R.id.tv_shop_address);
        tvShopPhone = view.findViewById(R.id.tv_shop_phone);
        tvShopTime = view.findViewById(R.id.tv_shop_time);
        rvShopInfo = view.findViewById(R.id.rv_shop_info);
    }

    private void initData() {
        // Parses the description as HTML; img tags are loaded through MImageGetter bound to
        // tvDesc, and no tag handler is given.
        tvDesc.setText(Html.fromHtml(shopData.getShop_desc(),
                new MImageGetter(tvDesc, getActivity()), null));
        tvShopName.setText(shopData.getShop_name());
        tvShopType.setText(shopData.getCategory());
        tvShopAddress.setText(shopData.getAddress());
        tvShopPhone.setText(shopData.getMobile());
        tvShopTime.setText(shopData.getOpen_time());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_phone:
                callPhone(shopData.getMobile());
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A null number gives the URI tel:null.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
