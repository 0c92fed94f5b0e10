/*
 * Shows a titled screen with three tabs whose pages come from MyComPagerAdapter, all tied to the
 * member id passed in the launching intent. initData reads the member id and initEvent hands it to
 * the adapter, so initData must run first or the pages receive null. Tapping the back icon closes
 * the screen.
 */
package com.pelbelor.huiqu.traffic.community;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.MyComPagerAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyComActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tl_mycom_tab)
    TabLayout tlMycomTab;
    @Bind(R.id.vp_mycom_view)
    ViewPager vpMycomView;
    private String memberId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_mycom;
    }

    @Override
    protected void initView() {

        tvTitle.setText("我的社区");

    }

    @Override
    protected void initData() {
        memberId=getIntent().getStringExtra("memberId");
    }

    @Override
    protected void initEvent() {

        // The titles are passed in this order with the member id. setupWithViewPager then builds
        // one tab for each page the adapter reports and keeps the tab strip and pager in sync.
        List<String> titles=new ArrayList<>();
        titles.add("文章列表");
        titles.add("我的收藏");
        titles.add("我的回复");

        MyComPagerAdapter pagerAdapter=new MyComPagerAdapter(getSupportFragmentManager(),titles,memberId);
        vpMycomView.setAdapter(pagerAdapter);
        tlMycomTab.setupWithViewPager(vpMycomView);
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }
}
