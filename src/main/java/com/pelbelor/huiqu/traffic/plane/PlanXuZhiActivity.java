/*
 * Shows a fixed layout with a back arrow that closes the page.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

/**
 * 机票预订须知，从填写订单页面打开
 */
public class PlanXuZhiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_xuzhi;
    }

    @Override
    protected void initView() {
        // iv_back has to exist in activity_plan_xuzhi, or findViewById returns null here.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * No data, events or requests are loaded: the page is only the static layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }
}
