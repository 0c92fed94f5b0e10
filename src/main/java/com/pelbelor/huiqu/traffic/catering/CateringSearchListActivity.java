/*
 * Shows search results for a keyword as three tabbed pages and lets the user search again.
 * initView reads the keyword, device id and city name from the launch intent. It packs them with
 * the tab titles into a SearchInfoBean and hands that bean to the pager adapter, which the tab
 * strip is linked to. A new search passes the typed text to the adapter and clears the button's
 * focusable flag, and a "searchEnd" string on RxBus sets the flag back. The bus subscription made
 * in initEvent is removed in onDestroy.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.CateringSearchPagerAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.SearchInfoBean;
import com.pelbelor.huiqu.traffic.catering.fragment.CateringZHFragment;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class CateringSearchListActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tab_cater_search)
    TabLayout tabCaterSearch;
    @Bind(R.id.vp_cater_search)
    ViewPager vpCaterSearch;
    @Bind(R.id.et_cater_search_list)
    EditText etCaterSearchList;
    @Bind(R.id.tv_cater_search_begin)
    TextView tvCaterSearchBegin;

    private String searchInfo;
    private String deviceId;
    private List<String> titles;
    private String cityName;
    private CateringSearchPagerAdapter pagerAdapter;
    /**
     * Built once in initView; later searches go through pagerAdapter.setFragments rather than
     * through this bean.
     */
    private SearchInfoBean searchInfoBean;
    ArrayList<CateringZHFragment> fragments = new ArrayList<>();
    /**
     * Kept so that onDestroy can unregister this same observable from RxBus.
     */
    private Observable<String> zhang;


    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_cater_search_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("搜索");
        searchInfo = getIntent().getStringExtra("searchInfo");
        deviceId = getIntent().getStringExtra("deviceId");
        cityName = getIntent().getStringExtra("cityName");
        etCaterSearchList.setText(searchInfo);

        // Three tab labels in display order; they reach the adapter through searchInfoBean.
        titles = new ArrayList<>();
        titles.add("综合排序");
        titles.add("好评优先");
        titles.add("距离最近");

        searchInfoBean = new SearchInfoBean();
        searchInfoBean.setDeviceId(deviceId);
        searchInfoBean.setSearchInfo(searchInfo);
        searchInfoBean.setTitles(titles);
        searchInfoBean.setCityName(cityName);
        pagerAdapter = new CateringSearchPagerAdapter(getSupportFragmentManager(), searchInfoBean);
        vpCaterSearch.setAdapter(pagerAdapter);

        // Links the tabs to the pager, so selecting a tab and swiping between pages stay in step.
        tabCaterSearch.setupWithViewPager(vpCaterSearch);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        zhang = RxBus.get().register("searchEnd", String.class);
        zhang.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any message on the "searchEnd" channel makes the button focusable again; the
                // string itself is not read.
                tvCaterSearchBegin.setFocusable(true);
            }
        });
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same tag and observable used in initEvent, so the bus stops
        // delivering to this screen.
        RxBus.get().unregister("searchEnd", zhang);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_cater_search_begin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cater_search_begin:
                // Cleared on every tap, before the empty check; only a "searchEnd" event sets it
                // back.
                tvCaterSearchBegin.setFocusable(false);

                String s = etCaterSearchList.getText().toString();
                if (s.isEmpty()) {
                    // The toast shows the prompt followed by the keyword this screen was opened
                    // with.
                    Toast.makeText(this, "请输入..." + searchInfo, Toast.LENGTH_SHORT).show();
                }else{
                    // Only non-empty text reaches the adapter; text made only of spaces counts as
                    // non-empty.
                    pagerAdapter.setFragments(s);
                }
                LogUtils.e("我点击了!");
                break;
        }
    }
}
