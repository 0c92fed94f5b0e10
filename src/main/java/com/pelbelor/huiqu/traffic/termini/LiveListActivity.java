/*
 * Presents a two-tab pager, newest first and hot second, under a styled tab strip, plus a back
 * button and a button that opens the user's own posts list. The id extra read in initData is
 * handed to both tab fragments when initEvent builds the pager, and it is forwarded to
 * LiveMyActivity, so initData must run before initEvent. Opening LiveMyActivity requires a stored
 * user_info object; without one, only a login prompt toast appears.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.traffic.adapter.fragment.CateringStoreAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.termini.fragment.live.LiveHotFragment;
import com.pelbelor.huiqu.traffic.termini.fragment.live.LiveNewestFragment;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 热门直播
 */
public class LiveListActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.live_list_indicator)
    PagerSlidingTabStrip liveListIndicator;
    @Bind(R.id.vp_live)
    ViewPager vpLive;

    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    @Bind(R.id.iv_to_live_my)
    ImageView ivToLiveMy;
    /**
     * Taken from the launching intent's "id" extra; it is null when the intent carries none, and
     * it is passed on as is.
     */
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("热门直播");
    }

    private void initViewPager() {
        liveListIndicator.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        liveListIndicator.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        liveListIndicator.setShouldExpand(true);
        liveListIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.color_e8722f));
        liveListIndicator.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        liveListIndicator.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_e8722f));
        liveListIndicator.setDividerColor(ContextCompat.getColor(this, android.R.color.white));
        liveListIndicator.setUnderlineColor(ContextCompat.getColor(this, R.color.plane_line));
        liveListIndicator.setUnderlineHeight(1);
        liveListIndicator.setTextSize(14);

        // Insertion order fixes tab order: index 0 is the newest list and index 1 the hot list.
        ArrayList<BaseFragment> listFragments = new ArrayList<>();
        LiveNewestFragment liveNewestFragment = new LiveNewestFragment();
        // Set on each fragment before the adapter sees it; a null id here means the intent had no
        // extra.
        liveNewestFragment.setId(id);
        LiveHotFragment liveHotFragment = new LiveHotFragment();
        liveHotFragment.setId(id);

        listFragments.add(liveNewestFragment);
        listFragments.add(liveHotFragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CateringStoreAdapter liveAdapter = new CateringStoreAdapter(supportFragmentManager, listFragments);
        vpLive.setAdapter(liveAdapter);
        liveListIndicator.setViewPager(vpLive);

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        // Building the pager depends on id, so this must run after initData.
        initViewPager();

    }

    /**
     * Nothing is fetched at activity level; this screen issues no request of its own.
     */
    @Override
    protected void requestNetData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Serves both bound views; the switch on view id picks the action, and other ids fall through
     * without effect.
     */
    @OnClick({R.id.iv_back, R.id.iv_to_live_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_to_live_my:
                // 跳转到我的直播
                RegisterEntity user = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
                // A non-null stored user_info object is the only login check; LiveMyActivity later
                // reads the member id from that same object.
                if (user != null) {
                    Intent intent = new Intent(this, LiveMyActivity.class);
                    // Forwards the same id this screen received, which LiveMyActivity reads back
                    // in its initData.
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(this, "请先登录");
                }
                break;

        }
    }
}
