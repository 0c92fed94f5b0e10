/*
 * Shows a flight order that is waiting for payment, runs a 30-minute payment countdown, and starts
 * payment through either the WeChat or the Alipay SDK. The order bean arrives as an intent extra.
 * It feeds the header text, the price, the request parameters and the cancel call. A Timer posts a
 * message every second to a main-thread Handler, which decrements minute and second; at 00:00 that
 * Handler stops the timer and asks the server to cancel the order, and showCancelOrderUI then
 * greys out the page. Each payment first fetches signed parameters from the server, and an Alipay
 * success is posted on the RxBus topic "planeWXpay", whose subscriber opens the ticket list and
 * closes this screen.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.main.PayResult;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TrainAlipyBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCancelBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCreateBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.PlanWXBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RxBus;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.MapUtil;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.functions.Action1;

/**
 * 支付方式
 */
public class PlanePayActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ticket_type)
    TextView tvTicketType;
    @Bind(R.id.tv_start_airport)
    TextView tvStartAirport;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.iv_order_detail)
    ImageView ivOrderDetail;
    @Bind(R.id.tv_order_details)
    TextView tvOrderDetails;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_price_symbol)
    TextView tvPriceSymbol;
    @Bind(R.id.ll_ticket_info_container)
    LinearLayout llTicketInfoContainer;
    @Bind(R.id.ll_pay_way_container)
    LinearLayout llPayWayContainer;
    @Bind(R.id.tv_end_airport)
    TextView tvEndAirport;
    @Bind(R.id.tv_plane_date)
    TextView tvPlaneDate;
    @Bind(R.id.tv_price_symbol_price)
    TextView tvPriceSymbolPrice;
    @Bind(R.id.tv_pay_way_wx)
    TextView tvPayWayWx;
    @Bind(R.id.tv_pay_way_zfb)
    TextView tvPayWayZfb;
    @Bind(R.id.tv_plane_time)
    TextView tvPlaneTime;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_timer)
    RelativeLayout rlTimer;
    /**
     * Deserialized from the intent in getLayoutId and dereferenced without a null check everywhere
     * below.
     */
    private OrderCreateBean orderCreateBean;
    /**
     * Nulled once it has been cancelled, so the tick handler and onDestroy each cancel it at most
     * once.
     */
    private Timer timer;
    /**
     * Time left as minutes plus seconds. It starts at 30:00, but initView recomputes it from the
     * order's age, and -1 in both fields marks a countdown that must never reach 00:00.
     */
    private int minute = 30;
    private int second = 0;
    private TimerTask timerTask;
    /**
     * Assigned at the end of CreateDialog. The button listeners read this field only when clicked.
     */
    private Dialog dialog;
    /**
     * Kept so that onDestroy can unregister the same observable it registered.
     */
    private Observable<String> zhang;

    @Override
    protected int getLayoutId() {
        // The order is loaded alongside the layout id. If the extra is missing, initView, the
        // click handlers and requestCancelOrder all fail on null.
        orderCreateBean = (OrderCreateBean) getIntent().getSerializableExtra("OrderCreateBean");
        return R.layout.activity_plane_pay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付方式");
        String depAriport = orderCreateBean.getBody().getDep_airport();
        String arrAirport = orderCreateBean.getBody().getArr_airport();
        // The departure airport and getOrg_jetquay() are joined with no separator between them.
        StringBuilder goPlace = new StringBuilder(depAriport).append(orderCreateBean.getBody().getOrg_jetquay());
        tvStartAirport.setText(goPlace);
        tvEndAirport.setText(arrAirport);
        // Depdate is a numeric string. A null or non-numeric value throws NumberFormatException
        // here, before any view is filled.
        String data = TimeUtils.long2Str(Long.parseLong(orderCreateBean.getBody().getDepdate()));
        String week = TimeUtils.getWeekByDateStr(data);
        // Produces text of the form "date (weekday) departure-time起飞".
        StringBuilder dateInfo = new StringBuilder(data).append(" (").append(week).append(") ").append(orderCreateBean.getBody().getDeptime()).append("起飞");
        tvPlaneDate.setText(dateInfo);
        tvPriceSymbolPrice.setText(String.valueOf(orderCreateBean.getBody().getSettle_price()));
        long addTime = orderCreateBean.getBody().getAdd_time();
        // Only the first two entries are used: they are read as the elapsed minutes and seconds
        // since the order's add time.
        int[] timeDifference = TimeUtils.getTimeDifference(addTime);
        // Thirty or more elapsed minutes means the payment window has already closed, so the order
        // is cancelled at once instead of counting down.
        if (30 <= timeDifference[0]) {
            // Keeps the countdown away from 0:00, so it sends no second cancel request.
            minute = -1;
            second = -1;
            requestCancelOrder();
        } else {
            rlTimer.setVisibility(View.VISIBLE);
            // The extra minute is subtracted because the seconds are counted up to 60. For
            // example, 5 min 20 s elapsed gives minute 24 and second 40, which is 24:40 of the
            // 30:00 left. With 0 elapsed seconds, second becomes 60, and the first tick turns it
            // into 59.
            minute = 30 - timeDifference[0] - 1;
            second = 60 - timeDifference[1];
        }
    }

    @Override
    protected void initData() {
        // The task runs on the Timer's background thread, so it only posts a message. All view
        // changes happen in the handler on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        // A delay of 0 makes the first tick run immediately; after that a tick runs every 1000 ms.
        timer.schedule(timerTask, 0, 1000);

    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through PlanePayActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * The listed ids match the four listeners the binder wires. ll_pay_way_container falls through
     * to the default case and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_pay_way_wx, R.id.tv_pay_way_zfb, R.id.ll_pay_way_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_way_wx:
                requestWXPay();
                break;
            case R.id.tv_pay_way_zfb:
                // Alipay is keyed by the same out_order_no that the WeChat request sends.
                requestAliPay(orderCreateBean.getBody().getOut_order_no());
                break;
            default:
                break;
        }
    }

    // 每秒倒计时一次，归零后取消订单
    private Handler handler = new Handler(new Handler.Callback() {

        // msg.what is not checked, so every message counts as one tick. The Handler is built while
        // the activity is constructed on the main thread, so this code runs on that thread.
        @Override
        public boolean handleMessage(Message msg) {
            if (minute == 0) {
                if (second == 0) {
                    // The timer is stopped before the cancel request, so no further tick can start
                    // a second cancellation.
                    tvPlaneTime.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                    requestCancelOrder();
                } else {
                    second--;
                    // The seconds are zero-padded by hand. For example, 0:10 becomes second 9 and
                    // shows "00:09".
                    if (second >= 10) {
                        tvPlaneTime.setText("0" + minute + ":" + second);
                    } else {
                        tvPlaneTime.setText("0" + minute + ":0" + second);
                    }
                }

            } else {
                // Borrows a minute, so 12:00 becomes 11:59. The new second is always 59, so only
                // the minute needs padding.
                if (second == 0) {
                    second = 59;
                    minute--;

                    if (minute >= 10) {
                        tvPlaneTime.setText(minute + ":" + second);

                    } else {
                        tvPlaneTime.setText("0" + minute + ":" + second);
                    }
                } else {
                    second--;
                    // The four branches pad the minute and the second separately. For example,
                    // 9:05 ticks to "09:04" and 15:11 ticks to "15:10".
                    if (second >= 10) {

                        if (minute >= 10) {
                            tvPlaneTime.setText(minute + ":" + second);

                        } else {
                            tvPlaneTime.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            tvPlaneTime.setText(minute + ":0" + second);

                        } else {
                            tvPlaneTime.setText("0" + minute + ":0" + second);
                        }
                    }

                }
            }
            // Returning false also passes the message to the Handler's own handleMessage, which is
            // a no-op by default.
            return false;
        }
    });
    /**
     * Builds a confirmation dialog in which both buttons only dismiss it. It must run before the
     * dialog field is used, because the field stays null until the last lines of this method.
     */
    private void CreateDialog() {
        View view = View.inflate(mContext, R.layout.pop_plane_order_info, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_train_order_info_ok);
        tvMsg.setText("取消订单就无法出票了，确定要取消订单吗？");
        tvOk.setText("取消订单");
        tvCancel.setText("点错了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(this, R.style.CenterDialog);
        dialog.setContentView(view);
    }
    @Override
    protected void initEvent() {
        // Any post on the "planeWXpay" tag is delivered to this observable. mHandler posts to it
        // after an Alipay success.
        zhang = RxBus.get().register("planeWXpay", String.class);
        // The payload string is ignored, so any post counts as a completed payment.
        zhang.subscribe(new Action1<String>()
        {
            @Override
            public void call(String s)
            {
         // The activity finishes after opening the ticket list, so the back button does not return
         // to the paid order.
         startActivity(new Intent(PlanePayActivity.this,PlaneMyTicketActivity.class));
         finish();
            }


        });

    }

    @Override
    public void onDestroy()
    {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        // The -1 values ensure that a tick already in the queue can never hit 00:00 and cancel the
        // order after the screen is gone.
        minute = -1;
        second = -1;
        // Uses the same tag and observable as initEvent. Without this call the bus would keep a
        // subscriber that references this activity.
        RxBus.get().unregister("planeWXpay", zhang);
        // Removes queued Alipay results and countdown ticks, so neither touches the views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Marks the mHandler messages that carry the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private void requestWXPay() {
        // The alert is closed in both the error and the successful callbacks.
        showAlert("..正在支付",true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("body", "机票");
        params.put("out_order_no", orderCreateBean.getBody().getOut_order_no());
        params.put("app_name", "示例应用");
        LogUtils.e(params.toString());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);
        Observable<PlanWXBean> trainAlipyBeanObservable = client.requestFlightOrder(params);
        trainAlipyBeanObservable.compose(RxSchedulersHelper.<PlanWXBean>ioMain())
                .subscribe(new RxSubscriberHelper<PlanWXBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PlanePayActivity.this, "请求失败！");

                    }

                    @Override
                    public void successful(PlanWXBean s) {
                        // Only code 1 continues to the SDK; any other code shows the server's
                        // message. The alert closes in both cases.
                        if (s.getCode() == 1) {
                            payMonenyForWX(s);
                        } else {
                            ToastUtils.showShortToast(PlanePayActivity.this, s.getMsg());
                        }
                        dismissAlert();
                    }
                });
    }
    private void payMonenyForWX(PlanWXBean order) {
        PlanWXBean.BodyBean rowsBean = order.getBody();

        // Recorded in the shared MapUtil store before the request is sent. Nothing in this class
        // reads these values back.
        MapUtil.sharedInstance().putDefaultValue("payProducts", "plane");

        MapUtil.sharedInstance().putDefaultValue("payProductId", rowsBean.getPrepayid());
        // The same app id is used to create the API, to register it and in req.appId, so all three
        // must match.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = rowsBean.getPartnerid();
        req.prepayId = rowsBean.getPrepayid();
        req.nonceStr = rowsBean.getNoncestr();
        // The numeric timestamp is turned into the string the request field needs by concatenating
        // it with an empty string.
        req.timeStamp = rowsBean.getTimestamp()+"";
        // The server-computed sign covers these fields, so they are copied unchanged. packageValue
        // holds the fixed text that the WeChat SDK's app payment expects.
        req.packageValue = "Sign=WXPay";
        req.sign = rowsBean.getSign();
        // sendReq only hands the request to the WeChat app. The payment result does not come back
        // through this method.
        msgApi.sendReq(req);
    }
    private void requestAliPay(String out_order_no) {
        showAlert("..正在支付",true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("out_order_no", out_order_no);
        LogUtils.e(params.toString());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);
        // On success, the server returns the signed order string in getData, and it goes straight
        // to Topay.
        Observable<TrainAlipyBean> trainAlipyBeanObservable = client.requestFlightpay(params);
        trainAlipyBeanObservable.compose(RxSchedulersHelper.<TrainAlipyBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainAlipyBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PlanePayActivity.this, "请求失败！");

                    }

                    @Override
                    public void successful(TrainAlipyBean s) {
                        if (s.getCode() == 1) {
                            Topay(s.getData());
                        } else {
                            ToastUtils.showShortToast(PlanePayActivity.this, s.getMsg());
                        }
                        dismissAlert();
                    }
                });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast relies on Topay being the only sender of SDK_PAY_FLAG,
                    // and it always attaches the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast(PlanePayActivity.this, "支付成功");
                        // Triggers the initEvent subscriber, which opens the ticket list and
                        // finishes this screen. On failure only a toast appears, so the user can
                        // retry.
                        RxBus.get().post("planeWXpay", "success");

                    } else {
                        Toast.makeText(PlanePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * 调起支付宝
     */
    public void Topay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The true
        // argument shows the SDK's loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PlanePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map back to the main thread for parsing.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 请求订单取消
     */
    private void requestCancelOrder() {
        // Reached from initView when the order is already expired and from the tick handler at
        // 00:00.
        showAlert("正在取消订单", false);
        Map<String, String> params = new HashMap<String, String>();
        // The cancel call is keyed by the numeric order id, not by out_order_no.
        params.put("id", String.valueOf(orderCreateBean.getBody().getId()));
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);
        Observable<OrderCancelBean> orderCancelBeanObservable = client.requestPlaneCancelOrder(params);
        orderCancelBeanObservable.compose(RxSchedulersHelper.<OrderCancelBean>ioMain())
                .subscribe(new RxSubscriberHelper<OrderCancelBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On a network error only the alert closes. The page is not switched to
                        // the cancelled state, and the payment buttons stay visible.
                        dismissAlert();
                    }

                    @Override
                    public void successful(OrderCancelBean orderCancelBean) {
                        dismissAlert();
                        int code = orderCancelBean.getCode();
                        // Only code 1 switches the page to the cancelled look.
                        if (1 != code) {
                            ToastUtils.showShortToast(PlanePayActivity.this, "订单取消失败");
                        } else {
                            ToastUtils.showShortToast(PlanePayActivity.this, "订单取消成功");
                            showCancelOrderUI();
                        }

                    }
                });
    }

    private void showCancelOrderUI() {
        // Hiding the payment options means no payment can be started for the cancelled order.
        llPayWayContainer.setVisibility(View.GONE);

        tvStartAirport.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));

        tvEndAirport.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvPlaneDate.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvTotalPrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvPriceSymbol.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvPriceSymbolPrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        // The ticket-type label gets the cancelled background while the texts above turn grey.
        tvTicketType.setBackgroundResource(R.drawable.pay_ticket_type_text_cancel);
        tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tv.setText("支付超时，订单已取消！");

        // The countdown text is hidden because it no longer applies once the order is cancelled.
        tvPlaneTime.setVisibility(View.GONE);
    }
}
