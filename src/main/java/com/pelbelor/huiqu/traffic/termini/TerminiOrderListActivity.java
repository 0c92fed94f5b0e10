/*
 * Shows a user's ticket orders in a tabbed pager and lets an order be cancelled. Each request
 * wraps a head and a data object in JSON, posts it through the Retrofit service, and stores the
 * token returned in the response head, so the next request sends that token. The first successful
 * load builds the pager adapter. After the activity restarts, a new load refills the same list and
 * hands it back to the adapter. A successful cancel changes one item's status in place instead of
 * reloading.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiOrderPagerAdapter;
import com.pelbelor.huiqu.traffic.termini.bean.OrderListBean;
import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiOrderListActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.product_list_indicator)
    TabLayout productListIndicator;
    @Bind(R.id.vp_product)
    ViewPagerControlSliding vpProduct;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * Read from the launching intent; if it is absent, it stays null.
     */
    private String user_id;
    /**
     * Four tab labels in display order, passed with the orders to the pager adapter.
     */
    private List<String> types;
    private TerminiOrderPagerAdapter orderPagerAdapter;
    public static final int INIT = 0;
    public static final int RESTART = 1;
    /**
     * INIT until the first restart, then RESTART for good; it picks between building and
     * refreshing the pager.
     */
    private int mCurrentState = INIT;
    /**
     * Holds the list taken from the first successful response, and it is cleared and refilled on
     * later loads; positions passed to the cancel flow index into it.
     */
    private List<OrderListBean.DataBean.ResultBean> result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_order_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单中心");

    }

    @Override
    protected void initData() {
        // If the extra is missing, this is null, and org.json's put with a null value drops the
        // user_id key from the request.
        user_id = getIntent().getStringExtra("user_id");
        types = new ArrayList<>();
        types.add("全部");
        types.add("待出行");
        types.add("待支付");
        types.add("退款单");

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        // The status view's loading state is used only for the first fetch; onRestart and cancel
        // show an alert instead.
        msvStatus.showLoading();
        requestOrderTicketList();
    }

    private void requestOrderTicketList() {
        // If building the JSON throws, nothing is sent and the status view keeps showing loading.
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            // Seconds rather than milliseconds, e.g. 1234567 ms becomes "1234".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", user_id);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            // The body reads {"head":{token,time,version,platform},"data":{"user_id":...}}.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestOrderTicketList(requestBody)
                    .compose(RxSchedulersHelper.<OrderListBean>ioMain())
                    .subscribe(new RxSubscriberHelper<OrderListBean>() {
                        @Override
                        public void error(Throwable e) {
                            // Dismissing here also clears the alert raised by onRestart; on the
                            // first load none was shown.
                            dismissAlert();
                            msvStatus.showError();
                        }

                        @Override
                        public void successful(OrderListBean orderDetailBean) {
                            dismissAlert();
                            if (null != orderDetailBean) {
                                OrderListBean.HeadBean head = orderDetailBean.getHead();
                                if (head != null) {
                                    // Every response with a head replaces the stored token, even
                                    // when the code reports an error.
                                    BaseConfig.getInstance(TerminiOrderListActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // The code is compared as the string "0". Any other code, a
                                    // missing head or a null body shows the error view.
                                    if ("0".equals(code)) {
                                        // the pager is only built once; later loads refresh it
                                        if (mCurrentState == INIT || result == null) {
                                            msvStatus.showContent();
                                            showUI(orderDetailBean);
                                        } else {
                                            msvStatus.showContent();
                                            refreshUI(orderDetailBean);
                                        }
                                    } else {
                                        msvStatus.showError();
                                    }
                                } else {
                                    msvStatus.showError();
                                }
                            } else {
                                msvStatus.showError();
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only reached when result is non-null, which means showUI has already created the adapter.
     * The list is cleared and refilled in place, so the new data must have a non-null result list.
     */
    private void refreshUI(OrderListBean orderDetailBean) {
        this.result.clear();
        OrderListBean.DataBean data = orderDetailBean.getData();
        List<OrderListBean.DataBean.ResultBean> resultDatas = data.getResult();
        result.addAll(resultDatas);
        orderPagerAdapter.refreshData(types, result);
    }

    /**
     * The list returned by the response is kept as result without copying it here, and that list
     * is what refreshUI and showCancelOrderUI later change.
     */
    private void showUI(OrderListBean orderDetailBean) {
        OrderListBean.DataBean data = orderDetailBean.getData();
        this.result = data.getResult();
        orderPagerAdapter = new TerminiOrderPagerAdapter(getSupportFragmentManager(), types, result);
        vpProduct.setSlide(true);
        vpProduct.setAdapter(orderPagerAdapter);
        // TabLayout builds its tabs from the adapter's page titles and keeps tab selection and
        // page swiping in step.
        productListIndicator.setupWithViewPager(vpProduct);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks the state as RESTART so that a successful reply refreshes the existing pager
        // instead of building a new one, unless no list was ever received.
        showAlert(null, false);
        mCurrentState = RESTART;
        requestOrderTicketList();
    }


    /**
     * Cancels order id on the server, then marks the entry at position in result as changed.
     * Position must be a valid index into result.
     */
    public void requestCancelOrder(int id, int position) {
        showAlert(null, false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            // The id is sent as a string, e.g. 42 becomes "42".
            dataParam.put("id", id + "");
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodcancelOrder(requestBody).compose(RxSchedulersHelper.<FoodOrderCacelBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderCacelBean>() {
                    @Override
                    public void error(Throwable e) {
                        // A failed call only removes the alert; the list and status view stay as
                        // they were.
                        dismissAlert();
                    }

                    @Override
                    public void successful(FoodOrderCacelBean bean) {
                        dismissAlert();
                        if (null != bean) {
                            FoodOrderCacelBean.HeadBean head = bean.getHead();
                            if (head != null) {
                                BaseConfig.getInstance(TerminiOrderListActivity.this).setStringValue("token", head.getToken());
                                int code = head.getCode();
                                // The list changes only when the head code is 0 and the data value
                                // is 1; any other reply just dismisses the alert.
                                if (code == 0) {
                                    int success = bean.getData();
                                    if (success == 1) {
                                        showCancelOrderUI(position);

                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sets the item's status to 50 locally and passes the whole list back to the adapter, so the
     * pages update without a new fetch.
     */
    private void showCancelOrderUI(int position) {
        result.get(position).setOrder_status(50);
        orderPagerAdapter.refreshData(types, result);
    }
}
