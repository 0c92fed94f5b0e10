/*
 * Shows why a points exchange failed. It displays the failMsg extra that WelfareActivity puts on
 * the intent when the server answers with a code other than 1, and either button closes the
 * screen.
 */
package com.pelbelor.huiqu.personal.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;

/**
 *  兑换失败界面
 */
public class WelfareFailedActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_fail_reason)
    DrawableCenterTextView tvFailReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_fail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("兑换失败");
    }

    @Override
    protected void initData() {
        // If the extra is absent, failMsg is null and the reason view is left without text.
        String failMsg = getIntent().getStringExtra("failMsg");
        tvFailReason.setText(failMsg);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
