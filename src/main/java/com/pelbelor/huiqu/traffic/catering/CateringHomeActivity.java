/*
 * Hosts a two-tab food screen in which a home tab and an order tab swap fragments in one
 * container, and the title, tab icons and tab text colours change to match. Taps on the back
 * button and the tab rows go to onViewClicked, which picks a fragment and calls add. add reuses
 * any fragment already registered under the tag, then either adds it while hiding the one shown or
 * passes it to addOrShowFragment to hide and show. The type field records the selected tab, so
 * onKeyDown can go back to the home tab from the order tab. The order tab opens only when a saved
 * user object exists.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.fragment.CateringHomeFragment;
import com.pelbelor.huiqu.traffic.catering.fragment.CateringOrderFragment;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

/**
 * 美食主页
 */

public class CateringHomeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_termini)
    FrameLayout flTermini;
    @Bind(R.id.image_home)
    ImageView imageHome;
    @Bind(R.id.text_home)
    TextView textHome;
    @Bind(R.id.home_line)
    LinearLayout homeLine;
    @Bind(R.id.image_service)
    ImageView imageService;
    @Bind(R.id.service_text)
    TextView serviceText;
    @Bind(R.id.service_line)
    LinearLayout serviceLine;


    /**
     * The fragment now visible in the container, kept by add and addOrShowFragment; it is null
     * until the first add, which is why add checks it before hiding.
     */
    private Fragment currentFragment;
    /**
     * 1 while the home tab is selected and 2 while the order tab is; only onViewClicked and
     * onKeyDown change it.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_home2;
    }

    @Override
    protected void initView() {
        tvTitle.setText("餐饮");
    }

    /**
     * These hold the instance last handed to add, which is replaced when a fragment with the same
     * tag is already registered; currentFragment is the one actually shown.
     */
    private Fragment mCurrentFragment, mCateringOrderFragment;
    private RegisterEntity registerEntity;

    @Override
    protected void initData() {
        // Tag "1" marks the home fragment and tag "2" the order fragment, and add looks fragments
        // up by these tags.
        mCurrentFragment = CateringHomeFragment.newInstance("1", getSupportFragmentManager());
        add(mCurrentFragment, R.id.fl_termini, "1");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key pressed while the order tab is shown switches back to home, repeating the
        // home-row branch of onViewClicked. It returns false without calling super.onKeyDown, so
        // that key does not close the activity. On the home tab every key goes to the base
        // handling.
        if (type == 2) {
            type = 1;
            tvTitle.setText("餐饮");
            mCurrentFragment = CateringHomeFragment.newInstance("1", getSupportFragmentManager());
            add(mCurrentFragment, R.id.fl_termini, "1");
            imageHome.setImageResource(R.drawable.icon_home2);
            imageService.setImageResource(R.drawable.icon_dd1);
            textHome.setTextColor(Color.parseColor("#fe9600"));
            serviceText.setTextColor(Color.parseColor("#333333"));
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void requestNetData() {

    }

    /**
     * 初始所有的fragment，并设置隐藏
     *
     * @param fragment
     * @param containerId
     * @param tag
     */
    public void add(Fragment fragment, int containerId, String tag) {
        // Worked order: the first add with tag "1" finds nothing and currentFragment is null, so
        // the home fragment is just added. Opening orders with tag "2" finds nothing, so it hides
        // home and adds the order fragment. Returning home finds the added fragment tagged "1", so
        // addOrShowFragment hides orders and shows home again.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment tempFragment = fm.findFragmentByTag(tag);
        // A fragment already registered under the tag replaces the new instance, so each tag keeps
        // one fragment and its state across tab switches.
        if (tempFragment != null) {
            fragment = tempFragment;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(transaction, fragment, containerId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
            } else {
                transaction.add(containerId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * 显示隐藏方法
     *
     * @param transaction
     * @param fragment
     * @param containerId
     * @param tag
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        // Selecting the tab that is already shown leaves the transaction uncommitted and changes
        // nothing.
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
            // The visibility hints move with the switch, so the outgoing fragment reports not
            // visible and the incoming one visible.
            currentFragment.setUserVisibleHint(false);
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @Bind fields and attaches the click handlers that route to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.home_line, R.id.service_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.home_line:
                type = 1;
                tvTitle.setText("餐饮");
                mCurrentFragment = CateringHomeFragment.newInstance("1", getSupportFragmentManager());
                add(mCurrentFragment, R.id.fl_termini, "1");
                imageHome.setImageResource(R.drawable.icon_home2);
                imageService.setImageResource(R.drawable.icon_dd1);
                textHome.setTextColor(Color.parseColor("#fe9600"));
                serviceText.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.service_line:
                // Reads the saved user object stored under "user_info". If it is null, the screen
                // stays on the home tab and a toast asks the user to log in.
                registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
                if (registerEntity == null) {
                    ToastUtils.showShortToast(this, "请先登录账号！");
                } else {
                    type = 2;
                    tvTitle.setText("订单");
                    // The order fragment is created with the logged-in member id; if a fragment
                    // tagged "2" already exists, add shows that one instead.
                    mCateringOrderFragment = CateringOrderFragment.newInstance(registerEntity.getBody().getMember_id());
                    add(mCateringOrderFragment, R.id.fl_termini, "2");
                    imageHome.setImageResource(R.drawable.icon_home1);
                    imageService.setImageResource(R.drawable.icon_dd2);
                    textHome.setTextColor(Color.parseColor("#333333"));
                    serviceText.setTextColor(Color.parseColor("#fe9600"));
                }

                break;
        }
    }
}
