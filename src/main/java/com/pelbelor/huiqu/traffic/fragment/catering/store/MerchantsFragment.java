/*
 * Shows a store's address, phone, opening hours and service tags, and opens the dialer when the
 * phone number is tapped. setData stores the shop and takes its tag list, which the adapter built
 * in onCreateView uses, so setData has to run before the view is created. The text fields are
 * filled from the same shop on first visibility, and the phone tap reads its number at click time.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.fragment.catering.store.adapter.MerchantsTagsAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家
 */
public class MerchantsFragment extends BaseFragment implements  View.OnClickListener{

    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvTime;
    private RecyclerView rvService;

    private List<CateringStoreBean.DataBean.ShopBean.TagBean> tagData = new ArrayList<>();
    private MerchantsTagsAdapter commentsImageAdapter;
    private CateringStoreBean.DataBean.ShopBean data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtils.e("merchants onCreateView");
        View view  = inflater.inflate(R.layout.fragment_catering_store_merchants, container, false);
        initView(view);
       initEvent();
        return view;
    }

    /**
     * A null shop is ignored and keeps the earlier one. The tag list is used by reference, not
     * copied.
     */
    public void setData(CateringStoreBean.DataBean.ShopBean shopData) {
        if (shopData != null){
            data = shopData;
            tagData = data.getTag();
        }
    }

    private void initEvent() {
        // Lays the service tags out five per row.
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(),5);
        rvService.setLayoutManager(layoutManage);
        commentsImageAdapter = new MerchantsTagsAdapter(getActivity(),R.layout.item_merchants_tags,tagData);
        rvService.setAdapter(commentsImageAdapter);
        //设置点击拨打电话
        tvPhone.setOnClickListener(this);
    }

    private void initView(View view) {
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        rvService = (RecyclerView) view.findViewById(R.id.rv_service);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        initData();
    }

    /**
     * Reads data directly, so setData must have supplied a shop before the fragment first becomes
     * visible.
     */
    private void initData() {
        tvAddress.setText(data.getAddress());
        tvPhone.setText(data.getMobile());
        tvTime.setText("营业时间:"+data.getOpen_time());
    }

    @Override
    public String getName() {
        return "商家";
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the phone text view is handled. It dials the number of the shop stored at the time
        // of the click.
        switch (v.getId()) {
            case R.id.tv_phone:
                callPhone(data.getMobile());
                break;
        }
    }
}
