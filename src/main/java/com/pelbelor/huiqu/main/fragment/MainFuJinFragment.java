/*
 * Shows the list passed in through setDatas as a vertical RecyclerView of MainListBean entries and
 * opens the product detail screen for a tapped row. The list is read only while the view is
 * created, so setDatas has to be called before the fragment's view is built; a later call does not
 * rebuild the view.
 */
package com.pelbelor.huiqu.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.ProductDetailActivity;
import com.pelbelor.huiqu.main.adapter.recycleview.MainReMenAdapter;
import com.pelbelor.huiqu.main.bean.response.MainListBean;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;

public class MainFuJinFragment extends BaseFragment<MainListBean.BodyBean.ListBean> {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_main_remen, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView rvReMenView = (RecyclerView) view.findViewById(R.id.rv_remen);
        // With a null or empty list the RecyclerView gets neither a layout manager nor an adapter
        // and stays blank.
        if (datas != null && datas.size() > 0) {
            rvReMenView.setHasFixedSize(true);
            rvReMenView.setNestedScrollingEnabled(false);
            rvReMenView.setLayoutManager(new LinearLayoutManager(getActivity()));
            MainReMenAdapter reMenAdapter = new MainReMenAdapter(getContext(), R.layout.item_main_remen_ui, datas);
            reMenAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    // The row's id is turned into text with String.valueOf and sent under
                    // shop_spot_id; a tapped row whose id is 57 sends the string 57 to the detail
                    // screen.
                    intent.putExtra("shop_spot_id",String.valueOf(datas.get(postion).getId()));
                    startActivity(intent);
                }
            });
            rvReMenView.setAdapter(reMenAdapter);
        }
    }

    @Override
    public String getName() {
        return "我的附近";
    }
}
