/*
 * Static confirmation screen. initView sets the title, while initData and requestNetData are
 * empty, so nothing is passed in or fetched. Its two buttons only close it.
 */
package com.pelbelor.huiqu.personal.welfare;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

/**
 *  兑换成功界面
 */
public class WelfareSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_success;
    }

    /**
     * The title is fixed text; no intent extras are read.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("兑换成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Both submit and back just close this screen, returning to the welfare list.
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // One listener instance serves both buttons.
        findViewById(R.id.iv_back).setOnClickListener(finish);
        findViewById(R.id.tv_submit).setOnClickListener(finish);
    }

    @Override
    protected void requestNetData() {

    }
}
