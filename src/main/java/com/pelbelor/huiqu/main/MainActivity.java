package com.pelbelor.huiqu.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;
import com.pelbelor.huiqu.base.DoubleClickExitHelper;
import com.pelbelor.huiqu.main.listener.MainTabOnClickListener;

/**
 * The launcher: the two home tabs under a tab bar, 首页 (MainTabFragment3) first and 出行
 * (MainTabFragment2). Back goes to DoubleClickExitHelper: the first press warns, the second closes
 * every screen.
 */
public class MainActivity extends BaseActivity implements MainTabOnClickListener {

    private Fragment[] tabs;
    private LinearLayout llMainTabs;
    private DoubleClickExitHelper exitHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        exitHelper = new DoubleClickExitHelper(this);
        tabs = new Fragment[]{MainTabFragment3.newInstance(getSupportFragmentManager()),
                MainTabFragment2.newInstance(getSupportFragmentManager())};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, tabs[0])
                .add(R.id.fl_main_content, tabs[1]).commit();
        llMainTabs = (LinearLayout) findViewById(R.id.ll_main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            llMainTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v, position);
                }
            });
        }
        click(llMainTabs.getChildAt(0), 0);
    }

    @Override
    public void click(View v, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) llMainTabs.getChildAt(i)).setTextColor(i == position ? 0xFFE53935 : 0xFF999999);
            if (i == position) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return exitHelper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
