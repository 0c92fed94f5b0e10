/*
 * Shows a created train ticket order for payment, lets the user choose WeChat Pay or Alipay, and
 * counts down the 30 minutes allowed to pay. getLayoutId takes the order bean from the launching
 * intent, and initView fills the labels and derives the remaining time from the order's creation
 * time. initData then starts a one-second Timer that posts to handler, which redraws the clock on
 * the main thread and requests cancellation at 00:00. On confirm, the order is sent to the server
 * for payment parameters, which are handed to the chosen SDK; a paid Alipay result or any string
 * on the WXpay RxBus topic ends the activity with result code 1. onDestroy stops the timer, clears
 * both handlers' queues and unregisters the bus subscription.
 */
package com.pelbelor.huiqu.traffic.train;

import android.annotation.SuppressLint;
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
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.PayResult;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAlipyBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainWXBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RxBus;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.MapUtil;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.functions.Action1;

public class TrainPayActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_train_pay_trainid)
    TextView tvTrainPayTrainid;
    @Bind(R.id.tv_train_pay_from)
    TextView tvTrainPayFrom;
    @Bind(R.id.tv_train_pay_to)
    TextView tvTrainPayTo;
    @Bind(R.id.tv_train_pay_moneny)
    TextView tvTrainPayMoneny;
    @Bind(R.id.ll_train_pay_wx)
    LinearLayout llTrainPayWx;
    @Bind(R.id.ll_train_pay_zfb)
    LinearLayout llTrainPayZfb;
    @Bind(R.id.iv_train_pay_wx)
    ImageView ivTrainPayWx;
    @Bind(R.id.iv_train_pay_zfb)
    ImageView ivTrainPayZfb;
    @Bind(R.id.tv_train_pay_ok)
    TextView tvTrainPayOk;
    @Bind(R.id.tv) //支付超时，订单已取消
            TextView tv;
    @Bind(R.id.tv_plane_time)
    TextView tvPlaneTime;
    @Bind(R.id.rl_timer)
    RelativeLayout rlTimer;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    private int payType; //0微信 1支付宝
    /**
     * Saved logged-in user, loaded in initView; its member id goes into both payment requests.
     */
    private RegisterEntity entity;
    /**
     * Kept so onDestroy can unregister the same observable that initEvent registered.
     */
    private Observable<String> zhang;
    /**
     * Order passed in by the caller; initView and the cancel request dereference it without a null
     * check.
     */
    private TrainCreateTrainBean.DataBean dataBean;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining payment time, reduced by one second per tick. initView overwrites both values
     * before the timer starts, and -1 is used as a stop value.
     */
    private int minute = 30;
    private int second = 0;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Runs each tick on the thread that created the activity, so the Timer thread never touches
     * views. Each message takes one second off and formats mm:ss with zero padding: minute 12 and
     * second 0 becomes 11:59, and minute 5 and second 8 becomes 05:07. Returning false lets the
     * Handler's own handleMessage run too, which does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // With minute at 0 only seconds count down, so the leading zero for minute is written
            // directly.
            if (minute == 0) {
                if (second == 0) {
                    //时间到了
                    tvPlaneTime.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                    // The timer is cancelled before this call, so later ticks do not repeat the
                    // cancel request.
                    requestDeleteTrainOrder(dataBean);
                } else {
                    second--;
                    if (second >= 10) {
                        tvPlaneTime.setText("0" + minute + ":" + second);
                    } else {
                        tvPlaneTime.setText("0" + minute + ":0" + second);
                    }
                }
            } else {
                // A zero second rolls over to 59 and borrows one minute, so 1:00 becomes 00:59.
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
            return false;
        }
    });

    /*处理支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2; PayResult reads the status and result
                    // from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast(TrainPayActivity.this, "支付成功");
                        // Result code 1 reports the paid order to the caller, the same code the
                        // WXpay bus event sets.
                        setResult(1);
                        finish();
                    } else {
                        Toast.makeText(TrainPayActivity.this, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // The order is read here because initView uses dataBean, so this must run first. The extra
        // key must match the one the caller used.
        dataBean = (TrainCreateTrainBean.DataBean) getIntent().getSerializableExtra("trainCreateTrainBean");
        return R.layout.activity_train_pay;
    }

    @Override
    protected void initView() {
        entity = SaveObjectUtils.getInstance(TrainPayActivity.this).getObject("user_info", RegisterEntity.class);
        tvTitle.setText("支付方式");
        payType = 0;
        tvTrainPayFrom.setText(dataBean.getFrom_station_name());
        tvTrainPayTo.setText(dataBean.getTo_station_name());
        tvTrainPayTrainid.setText(dataBean.getTrain_no());
        tvTrainPayMoneny.setText("¥" + dataBean.getPay_money());
        // timeDifference[0] is compared against minutes below, and timeDifference[1] feeds the
        // seconds.
        long addTime = TimeUtils.getStringToDate(dataBean.getCreate_date());//获取下单时间换成毫秒
        int[] timeDifference = TimeUtils.getTimeDifference2(addTime);
        if (30 <= timeDifference[0]) {
            //超过30分钟取消订单
            requestDeleteTrainOrder(dataBean);
            // -1 keeps the ticks out of the 00:00 branch, so the cancel request is sent only once.
            minute = -1;
            second = -1;
        } else {
            rlTimer.setVisibility(View.VISIBLE);
            // If 12 min 20 s have elapsed, minute becomes 17 and second 40, and the first tick
            // shows 17:39. The clock is made visible only on this path.
            minute = 30 - timeDifference[0] - 1;
            second = 60 - timeDifference[1];
        }
    }

    @Override
    protected void initData() {
        //每秒刷新一次倒计时
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        // A delay of 0 gives the first tick at once, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);

    }

    @Override
    protected void requestNetData() {

    }

    //自动取消订单
    private void requestDeleteTrainOrder(TrainCreateTrainBean.DataBean dataBean) {
        // Cancels the order by its vendor order id. The screen switches to the cancelled state
        // only when code is 1, but the server message is shown on every response that arrives.
        Map<String, String> params = new HashMap<>();
        params.put("vendorOrderId", dataBean.getVendor_order_id());
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestCancelTrain(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(TrainPayActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        if (s.getCode() == 1) {
                            showCancelOrderUI();
                        }
                        ToastUtils.showShortToast(TrainPayActivity.this, s.getMsg());
                    }
                });
    }

    private void showCancelOrderUI() {
        // Hides the payment rows, confirm button, type label and clock so no further payment can
        // start, and reuses tv for the cancellation notice.
        llTrainPayWx.setVisibility(View.GONE);
        llTrainPayZfb.setVisibility(View.GONE);
        tvTrainPayOk.setVisibility(View.GONE);
        tvPayType.setVisibility(View.GONE);
        tvPlaneTime.setVisibility(View.GONE);
        tv.setText("支付超时，订单已取消！");
    }

    @OnClick({R.id.iv_back, R.id.ll_train_pay_wx, R.id.ll_train_pay_zfb, R.id.tv_train_pay_ok})
    public void onViewClicked(View view) {
        // The two payment rows only set payType and swap the check images. Nothing is sent until
        // the confirm button, which dispatches on payType; payType starts at 0 from initView.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_train_pay_wx:
                payType = 0;
                ivTrainPayWx.setImageResource(R.drawable.pitchon);
                ivTrainPayZfb.setImageResource(R.drawable.unselected);
                break;
            case R.id.ll_train_pay_zfb:
                payType = 1;
                ivTrainPayWx.setImageResource(R.drawable.unselected);
                ivTrainPayZfb.setImageResource(R.drawable.pitchon);

                break;
            case R.id.tv_train_pay_ok:
                if (payType == 0) {
                    requestWXPay(dataBean);
                } else if (payType == 1) {
                    requestAliPay(dataBean);
                }
                break;
        }
    }

    //请求微信支付
    private void requestWXPay(TrainCreateTrainBean.DataBean dataBean) {
        // Shows a busy dialog, then posts the member, order and amount to get WeChat prepay data.
        // The dialog is dismissed on every outcome: code 1 continues to payMonenyForWX, and any
        // other code shows the server message.
        showAlert("..正在支付", true);
        Map<String, String> params = new HashMap<>();
        params.put("memberId", entity.getBody().getMember_id());
        params.put("orderId", dataBean.getOrder_id());
        params.put("tradeType", "APP");
        params.put("totalFee", "" + dataBean.getPay_money());
        params.put("body", "火车票购买");
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestWXPay(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TrainWXBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainPayActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainWXBean s) {
                        if (s.getCode() == 1) {
                            payMonenyForWX(s);
                        } else {
                            ToastUtils.showShortToast(TrainPayActivity.this, s.getMsg());
                        }
                        dismissAlert();
                    }
                });
    }

    //微信支付请求数据
    private void payMonenyForWX(TrainWXBean order) {
        TrainWXBean.DataBean rowsBean = order.getData();
        // The product kind and prepay id are written to the shared MapUtil store before the
        // request is sent.
        MapUtil.sharedInstance().putDefaultValue("payProducts", "train");
        MapUtil.sharedInstance().putDefaultValue("payProductId", rowsBean.getPrepayid());

        IWXAPI api = WXAPIFactory.createWXAPI(TrainPayActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // partnerId, prepayId, nonceStr, timeStamp and sign all come from the server response,
        // with timeStamp turned into a string by concatenation.
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = rowsBean.getPartnerid();
        req.prepayId = rowsBean.getPrepayid();
        req.nonceStr = rowsBean.getNoncestr();
        req.timeStamp = "" + rowsBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = rowsBean.getSign();

        // sendReq only launches the request; this method does not wait for the payment result.
        api.sendReq(req);
    }

    //支付宝请求
    private void requestAliPay(TrainCreateTrainBean.DataBean dataBean) {
        // Follows the same flow as requestWXPay but calls the Alipay endpoint with totalAmount and
        // subject. On code 1, the data string is passed to Topay.
        showAlert("..正在支付", true);
        Map<String, String> params = new HashMap<>();
        params.put("memberId", entity.getBody().getMember_id());
        params.put("orderId", dataBean.getOrder_id());
        params.put("totalAmount", "" + dataBean.getPay_money());
        params.put("subject", "火车票-购买");
        params.put("tradeType", "app");
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestAlipay(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TrainAlipyBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainPayActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainAlipyBean s) {
                        if (s.getCode() == 1) {
                            Topay(s.getData());
                        } else {
                            ToastUtils.showShortToast(TrainPayActivity.this, s.getMsg());
                        }
                        dismissAlert();
                    }
                });

    }

    //支付宝支付
    public void Topay(final String orderInfo) {
        //orderInfo是支付参数字符串，是从服务器获取的
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
                // second argument true lets the SDK show its loading indicator.
                PayTask alipay = new PayTask(TrainPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels to mHandler as an SDK_PAY_FLAG message, because views may
                // only be touched on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // Each successful confirm starts its own thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void initEvent() {
        // Any string posted to the WXpay topic is logged and ends the activity with result 1.
        zhang = RxBus.get().register("WXpay", String.class);
        zhang.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.e(s);
                setResult(1);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        //停止定时操作
        if (timer != null) {
            // Cancelling the timer stops new ticks from being posted; setting minute and second to
            // -1 below marks the countdown as stopped.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        // Queued ticks and any pending payment result are dropped so none reach views after
        // teardown.
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        // Unregisters with the same observable stored in zhang, matching the registration in
        // initEvent.
        RxBus.get().unregister("WXpay", zhang);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated TrainPayActivity$$ViewBinder, after the
        // base class onCreate has run.
        ButterKnife.bind(this);
    }
}
