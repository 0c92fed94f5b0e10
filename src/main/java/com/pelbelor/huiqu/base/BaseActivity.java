/*
 * Keeps every subclass screen in MyApplication's activity stack from creation to destruction, so
 * popAllActivity can finish it. Between the two, onCreate fixes the order: layout, then binding,
 * then initView.
 */
package com.pelbelor.huiqu.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the main screens: sets the layout, binds the views and runs initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.getActivityManager().pushActivity(this);
        setContentView(getLayoutId());
        // Binding needs the content view set above, and initView runs after it so subclass code
        // can use the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The screen leaves the stack before super.onDestroy, so popAllActivity does not call
        // finish on it again.
        MyApplication.instance.getActivityManager().popActivity(this);
        super.onDestroy();
    }
}
