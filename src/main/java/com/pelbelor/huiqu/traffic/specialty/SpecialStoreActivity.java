/*
 * Store detail page: initData reads the store id from the launching intent and the saved latitude
 * and longitude. requestNetData then posts these with the user's member id to the shop-details
 * endpoint. On a zero response code with a data body, showShopUI fills the header from the shop
 * part, and setViewPager builds foods, comments and merchants tabs that share the same data
 * object. A null response, null head, non-zero code or null data switches the MultipleStatusView
 * to its error state. The returned token is saved for later requests whenever a head is present.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.traffic.adapter.fragment.CateringStoreAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.Fragment.CommentsFragment;
import com.pelbelor.huiqu.traffic.specialty.Fragment.FoodsFragment;
import com.pelbelor.huiqu.traffic.specialty.Fragment.MerchantsFragment;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialStoreActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_store_bg)
    ImageView ivStoreBg;
    @Bind(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.rb_score)
    RatingBar rbScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_need_time)
    TextView tvNeedTime;
    @Bind(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @Bind(R.id.vp_store)
    ViewPager vpStore;
    @Bind(R.id.ms_content)
    MultipleStatusView msContent;


    /**
     * Store id from intent extra "id". It is 0 when the extra is absent and is still sent, as "0".
     */
    private int id;
    /**
     * Coordinates as saved in BaseConfig, empty strings when never stored, and passed to the
     * server unchanged.
     */
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_store;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // requestShopDetails reads id and both coordinates, so this must run before requestNetData
        // or the request carries 0 and empty strings.
        id = getIntent().getIntExtra("id", 0);

        initLocationInfo();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        requestShopDetails();
    }

    private void initLocationInfo() {
        // Reads the "latitude" and "longitude" keys with empty-string defaults into the activity's
        // fields.
        BaseConfig baseConfig = new BaseConfig(SpecialStoreActivity.this);
        latitude = baseConfig.getStringValue("latitude", "");
        longitude = baseConfig.getStringValue("longitude", "");
    }

    /**
     * 初始化TAB标签
     */
    private void setViewPager(SpecialStoreBean.DataBean dataBean) {
        int bottomLineHeight = 1;
        pstsTabs.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        pstsTabs.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        pstsTabs.setShouldExpand(true);
        pstsTabs.setIndicatorColor(ContextCompat.getColor(this, R.color.color_FDC605));
        pstsTabs.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        pstsTabs.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_333333));
        pstsTabs.setDividerColor(ContextCompat.getColor(this, android.R.color.white));
        pstsTabs.setUnderlineColor(ContextCompat.getColor(this, R.color.plane_line));
        pstsTabs.setUnderlineHeight(bottomLineHeight);
        pstsTabs.setTextSize(14);

        // List order is page order in vpStore: foods, comments, then merchants. Every fragment
        // receives the same DataBean before the adapter is created.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        FoodsFragment foodsFragment = new FoodsFragment();
        CommentsFragment commentsFragment = new CommentsFragment();
        MerchantsFragment merchantsFragment = new MerchantsFragment();
        fragmentList.add(foodsFragment);
        fragmentList.add(commentsFragment);
        fragmentList.add(merchantsFragment);
        foodsFragment.setData(dataBean);
        commentsFragment.setData(dataBean);
        merchantsFragment.setData(dataBean);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CateringStoreAdapter cateringStoreAdapter = new CateringStoreAdapter(supportFragmentManager, fragmentList);
        vpStore.setAdapter(cateringStoreAdapter);
        // The strip is linked only after vpStore has its adapter, so it reflects the three pages
        // just added.
        pstsTabs.setViewPager(vpStore);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 商家首页接口
     */
    private void requestShopDetails() {
        // The loading alert is dismissed in error and at the end of successful, after all
        // branches.
        showAlert("..正在加载..", false);
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject json1 = new JSONObject();
            json1.put("token", BaseConfig.getInstance(SpecialStoreActivity.this).getStringValue("token", ""));
            json1.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            json1.put("version", "1.2.0");
            json1.put("platform", "20");
            jsonObject.put("head", json1);

            JSONObject json2 = new JSONObject();
            // The id is sent as a string, e.g. an intent id of 12 becomes "12". entity_type is a
            // fixed constant alongside it.
            json2.put("id", String.valueOf(id));
            RegisterEntity objectInfo = SaveObjectUtils.getInstance(SpecialStoreActivity.this).getObject("user_info", RegisterEntity.class);
            json2.put("user_id", objectInfo.getBody().getMember_id());
            json2.put("longitude", longitude);
            json2.put("latitude", latitude);
            json2.put("entity_type", "40");
            jsonObject.put("data", json2);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class)
                    .requestShopDetails(body)
                    .compose(RxSchedulersHelper.<SpecialStoreBean>ioMain())
                    .subscribe(new RxSubscriberHelper<SpecialStoreBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            msContent.showError();
                        }

                        @Override
                        public void successful(SpecialStoreBean orderPreviewBean) {
                            if (orderPreviewBean != null) {
                                SpecialStoreBean.HeadBean headBean = orderPreviewBean.getHead();
                                if (headBean != null) {
                                    // The token is saved before the code check, so a failing code
                                    // still updates it.
                                    BaseConfig.getInstance(SpecialStoreActivity.this).setStringValue("token", headBean.getToken());
                                    String code = headBean.getCode();
                                    // "0" is success. Any other numeric code shows the server
                                    // message and the error state.
                                    if (Integer.parseInt(code) == 0) {
                                        SpecialStoreBean.DataBean body1 = orderPreviewBean.getData();
                                        if (body1 != null) {
                                            SpecialStoreBean.DataBean.ShopBean shopBean = body1.getShop();
                                            // The header is filled from the shop sub-object first,
                                            // then the tabs are built from the whole data object.
                                            showShopUI(shopBean);
                                            setViewPager(body1);
                                        } else {
                                            msContent.showError();
                                        }
                                    } else {
                                        ToastUtils.showShortToast(SpecialStoreActivity.this, orderPreviewBean.getHead().getMessage());
                                        msContent.showError();
                                    }
                                } else {
                                    msContent.showError();
                                }
                            } else {
                                msContent.showError();
                            }
                            // Runs after every branch of successful, including those that only
                            // show the error state.
                            dismissAlert();
                        }
                    });
        } catch (JSONException e) {
            // A JSON build failure is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the shop, substituting placeholder text for missing values. An empty
     * name shows "特产" in the title and a no-name message on the card. An empty score shows a
     * no-rating text and 0 stars, while "4.5" shows as text and 4.5 stars. Distance is wrapped
     * as-is, e.g. "3.2" becomes "距离我3.2km".
     */
    private void showShopUI(SpecialStoreBean.DataBean.ShopBean shopBean) {
        GlideUtils.loadImageView(SpecialStoreActivity.this, shopBean.getBanner(), ivStoreBg, true);
        GlideUtils.loadImageView(SpecialStoreActivity.this, shopBean.getThumb(), ivStoreIcon, true);
        String shopName = shopBean.getShop_name();
        tvTitle.setText(TextUtils.isEmpty(shopName) ? "特产" : shopName);
        tvStoreName.setText(TextUtils.isEmpty(shopName) ? "暂无商家名称" : shopName);
        String score = shopBean.getScore();
        tvScore.setText(TextUtils.isEmpty(score) ? "暂无评分" : score);
        // Float.valueOf parses the score string directly, so a non-empty value must be numeric to
        // reach setStar.
        rbScore.setStar(TextUtils.isEmpty(score) ? 0f : Float.valueOf(score));
        String distance = shopBean.getDistance();
        StringBuilder distanceSb = new StringBuilder("距离我").append(distance).append("km");
        tvDistance.setText(distanceSb);
        String needTime = shopBean.getTime();
        // An empty or null time leaves the field blank instead of showing a placeholder.
        tvNeedTime.setText(TextUtils.isEmpty(needTime) ? "" : needTime);
    }
}
