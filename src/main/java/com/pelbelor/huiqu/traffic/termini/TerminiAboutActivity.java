/*
 * Shows a two-tab introduction screen for one scenic spot whose id arrives as the "id" intent
 * extra. initView reads that id, fills the tab titles and creates the BaseConfig store; initData
 * then posts a JSON head/data request for the product introduction, with a blocking alert shown
 * until a reply comes. On code "0" the reply data and the titles go into a pager adapter and the
 * TabLayout is tied to the pager; otherwise the server message is toasted.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiAboutPagerAdapter;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiAboutBean;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiAboutActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.product_list_indicator)
    TabLayout productListIndicator;
    @Bind(R.id.vp_product)
    ViewPagerControlSliding vpProduct;
    private TerminiAboutPagerAdapter orderPagerAdapter;
    private BaseConfig bg;
    private String id;
    private TerminiAboutBean terminiAboutBeans;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_about;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("景区简介");
        // The adapter receives these titles in this order, so their order sets the tab order.
        titles.add("景点简介");
        titles.add("预定须知");
        bg = new BaseConfig(this);
    }

    @Override
    protected void initData() {
        // The alert stays up until one of the two callbacks calls dismissAlert.
        showAlert("加载中..", false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            // bg and id are set in initView, so it must have run before this; a missing token is
            // sent as an empty string.
            headParam.put("token", bg.getStringValue("token", ""));
            // Seconds, not milliseconds, as a string: 12,345,678 ms becomes "12345".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "" + 20);

            JSONObject dataParam = new JSONObject();
            dataParam.put("id", id);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestGetProductIntroduce(requestBody)
                .compose(RxSchedulersHelper.<TerminiAboutBean>ioMain())
                .subscribe(new RxSubscriberHelper<TerminiAboutBean>() {
                    @Override
                    public void error(Throwable e) {
                        // A failed request only removes the alert, leaving the pager empty and
                        // showing no message.
                        dismissAlert();
                    }

                    @Override
                    public void successful(TerminiAboutBean terminiAboutBean) {
                        // The reply's token is saved before the code is checked, so even a failing
                        // reply replaces the stored token.
                        bg.setStringValue("token", terminiAboutBean.getHead().getToken());
                        dismissAlert();
                        if (terminiAboutBean.getHead().getCode().equals("0")) {

                            orderPagerAdapter = new TerminiAboutPagerAdapter(getSupportFragmentManager(), titles, terminiAboutBean.getData());
                            vpProduct.setSlide(true);
                            vpProduct.setAdapter(orderPagerAdapter);

                            // Called after setAdapter so the tabs are built from the adapter's
                            // pages and titles.
                            productListIndicator.setupWithViewPager(vpProduct);
                        } else {
                            ToastUtils.showShortToast(TerminiAboutActivity.this, terminiAboutBean.getHead().getMessage());

                        }


                    }
                });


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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Created here so it already exists when initView adds to it.
     */
    List<String> titles = new ArrayList<>();
}
