/*
 * Shows one ticket order fetched by the id passed in the intent, and lets the user go back, cancel
 * the order or go on to payment. requestNetData puts the status view into its loading state and
 * posts a head/data JSON body. A reply with code "0" is written into the bound views by refreshUI,
 * which also keeps the data for the pay button. Cancelling posts a second request behind a
 * progress dialog; on success it hides the buttons and relabels the status. Both replies carry a
 * token that is saved back to BaseConfig for the next call, and the destroyed flag stops the
 * detail callbacks from touching views after onDestroy.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.CateringPayActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.OrderDetailBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: TerminiOrderDetailActivity
 * @Description: 门票订单
 */
public class TerminiOrderDetailActivity extends BaseActivity {

    /**
     * These fields are filled by the companion ViewBinder class. They are null before binding and
     * after unbinding.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @Bind(R.id.tv_order_pay)
    TextView tvOrderPay;
    @Bind(R.id.iv_order_icon)
    ImageView ivOrderIcon;
    @Bind(R.id.tv_order_title)
    TextView tvOrderTitle;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.rl_order_directions)
    RelativeLayout rlOrderDirections;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.tv_order_prove)
    TextView tvOrderProve;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.tv_order_way)
    TextView tvOrderWay;
    @Bind(R.id.rl_order_refund)
    RelativeLayout rlOrderRefund;
    @Bind(R.id.tv_order_title2)
    TextView tvOrderTitle2;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_price2)
    TextView tvOrderPrice2;
    @Bind(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @Bind(R.id.tv_order_idcard)
    TextView tvOrderIdcard;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    @Bind(R.id.ll_cancel_pay)
    LinearLayout llCancelPay;
    /**
     * Null until the first successful detail response; the pay click reads it.
     */
    private OrderDetailBean.DataBean dataBean;
    /**
     * Zero when the intent carried no order_id extra. It is sent as it is in both requests.
     */
    private int order_id;
    /**
     * Set in onDestroy; the detail callbacks then leave the views alone.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_order_detail;
    }

    @Override
    protected void initView() {
        // Needs tvTitle to be bound already, so this has to run after view binding.
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        // Must run before requestNetData, because the detail request reads order_id.
        order_id = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        // The loading state stays until one of the callbacks switches to content or error.
        msvStatus.showLoading();
        requestOrderTicketList();
    }

    /**
     * @description 订单详情
     */
    private void requestOrderTicketList() {
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            // The token comes from the previous reply's head. If none is stored, an empty string
            // is sent.
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            // Seconds since the epoch, sent as a string: 12345 ms becomes "12" through integer
            // division.
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            dataParam.put("order_id", order_id);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            // Every outcome except a head code of "0" ends in the error state, including a reply
            // with a missing body or head.
            client.requestOrderTicketDetails(requestBody).compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<OrderDetailBean>() {
                        @Override
                        public void error(Throwable e) {
                            if (destroyed) {
                                return;
                            }
                            msvStatus.showError();
                        }

                        @Override
                        public void successful(OrderDetailBean orderDetailBean) {
                            if (destroyed) {
                                return;
                            }
                            if (orderDetailBean != null) {
                                OrderDetailBean.HeadBean head = orderDetailBean.getHead();
                                if (head != null) {
                                    // The token is saved even when the code is not "0", so the
                                    // next request uses the rotated token.
                                    BaseConfig.getInstance(TerminiOrderDetailActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // Comparing with "0".equals(code) treats a null code as a
                                    // failure instead of throwing.
                                    if ("0".equals(code)) {
                                        refreshUI(orderDetailBean.getData());
                                        msvStatus.showContent();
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
            // If the body cannot be built, no request is sent and the screen stays in the loading
            // state.
            e.printStackTrace();
        }
    }

    private void refreshUI(OrderDetailBean.DataBean dataBean) {
        // Kept for the pay click, which copies order fields from it.
        this.dataBean = dataBean;
        //订单封面
        GlideUtils.loadImageView(this, dataBean.getUrl(), ivOrderIcon, true);
        //订单标题
        tvOrderTitle.setText(dataBean.getTicket_name());
        //价格
        tvOrderPrice.setText(dataBean.getUnit_price());
        //订单状态
        int order_status = dataBean.getOrder_status();
        // Any status other than the listed values leaves the status text as laid out and both
        // buttons visible.
        if (0 == order_status) {
            tvOrderStatus.setText("未支付");
        } else if (10 == order_status) {
            tvOrderStatus.setText("已支付");
            tvOrderPay.setVisibility(View.GONE);
            // The cast assumes the cancel button sits in a LinearLayout. Centring it fills the gap
            // left by the hidden pay button.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvOrderCancel.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            tvOrderCancel.setLayoutParams(layoutParams);
        } else if (50 == order_status) {
            tvOrderStatus.setText("已取消");
            // For this status and the later ones, the whole button row is hidden.
            llCancelPay.setVisibility(View.GONE);
        } else if (51 == order_status) {
            tvOrderStatus.setText("退款完成");
            llCancelPay.setVisibility(View.GONE);
        }else if (70 == order_status) {
            tvOrderStatus.setText("已核销");
            llCancelPay.setVisibility(View.GONE);
        }else if (90 == order_status) {
            tvOrderStatus.setText("待评价");
            llCancelPay.setVisibility(View.GONE);
        }  else if (100 == order_status) {
            tvOrderStatus.setText("已完成");
            llCancelPay.setVisibility(View.GONE);
        }
        //游玩时间
        tvOrderDate.setText(dataBean.getVisitDate());
        //领取地址
        tvOrderAddress.setText(dataBean.getPlaceToAddr());
        //领取方式
        tvOrderWay.setText(dataBean.getNotice());
        //门票名称
        tvOrderTitle2.setText(dataBean.getTicket_name());
        //门票数量
        StringBuilder number = new StringBuilder("×").append(String.valueOf(dataBean.getNum()));
        // With num 3 the label reads "×3".
        tvOrderNumber.setText(number);
        //门票价格
        tvOrderPrice2.setText(dataBean.getTotle_price());
        //实付款
        tvOrderTotalPrice.setText(dataBean.getPay_price());
        //取票人
        tvOrderName.setText(dataBean.getUse_name());
        //联系方式
        tvOrderPhone.setText(dataBean.getMobile());
        //身份证
        tvOrderIdcard.setText(dataBean.getIcard());
        //订单编号
        tvOrderSn.setText(String.valueOf(dataBean.getOrder_sn()));
        //下单时间
        tvOrderTime.setText(String.valueOf(dataBean.getCreate_at()));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a reply arriving during or after teardown sees the flag.
        destroyed = true;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_order_cancel, R.id.tv_order_pay, R.id.rl_order_refund, R.id.rl_order_directions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_order_cancel://取消订单
                // Uses the id from the intent, so cancelling does not depend on the detail having
                // loaded.
                requestCancelOrder(order_id);
                break;
            case R.id.tv_order_pay: {//去支付
                // The payment screen receives a CreatOrderBean.DataBean built from the loaded
                // order, with the pay price placed in its total price field.
                Intent it = new Intent(this, CateringPayActivity.class);
                CreatOrderBean.DataBean data = new CreatOrderBean.DataBean();
                data.setId(order_id);
                data.setOrder_sn(dataBean.getOrder_sn());
                data.setTotle_price(dataBean.getPay_price());
                data.setShop_name(dataBean.getTicket_name());
                data.setCreate_at(dataBean.getCreate_at());
                // putExtra needs the bean to be Serializable or Parcelable for this call to
                // compile.
                it.putExtra("order_data", data);
                startActivity(it);
            }
            break;
        }

    }

    /**
     * @description 取消订单
     */
    private void requestCancelOrder(int id) {
        // The dialog stays open until one of the callbacks dismisses it.
        showAlert(null, false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            // The id is sent as a string: 42 becomes "42".
            dataParam.put("id", id + "");
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodcancelOrder(requestBody).compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderCacelBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                    }

                    @Override
                    public void successful(FoodOrderCacelBean bean) {
                        dismissAlert();
                        if (bean != null) {
                            FoodOrderCacelBean.HeadBean head = bean.getHead();
                            if (head != null) {
                                // As with the detail request, the rotated token is saved whatever
                                // the code.
                                BaseConfig.getInstance(TerminiOrderDetailActivity.this).setStringValue("token", head.getToken());
                                // Only a head code of 0 together with data 1 changes the screen.
                                // Any other reply just closes the dialog without a message.
                                if (head.getCode() == 0) {
                                    if (bean.getData() == 1) {
                                        showCancelOrderUI();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void showCancelOrderUI() {
        // Matches what refreshUI shows for status 50, so the screen looks the same as a reloaded
        // cancelled order.
        llCancelPay.setVisibility(View.GONE);
        tvOrderStatus.setText("已取消");
    }
}
