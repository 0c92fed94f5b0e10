/*
 * Shows a pending catering order for payment, counts down its 30-minute payment window, and pays
 * it through WeChat or Alipay. initData reads the order from the intent, and initEvent fills the
 * views and starts a one-second Timer. The Timer's ticks go to handler, which decrements minute
 * and second on the main thread and requests cancellation at 00:00. A click on rl_pay posts a JSON
 * request, and a successful reply goes to disposeData, which launches the chosen payment SDK. An
 * Alipay success is posted on the RxBus "catering_pay" channel, whose subscriber leaves for
 * CateringHome2Activity.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.PayResult;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.PayBean;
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

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

public class CateringPayActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_daojishi)
    TextView tvDaojishi;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @Bind(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @Bind(R.id.tv_liji_pay)
    TextView tvLijiPay;
    @Bind(R.id.ll_daojishi)
    LinearLayout llDaojishi;
    @Bind(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    /**
     * Starts at WXPAY (2), so WeChat is the selected method until the user taps the Alipay row;
     * the initial checkmark images in the layout must match this.
     */
    private int payType = 2;
    private long orderSn;
    private String totlePrice;
    private String createAt;
    private String shopName;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * minute and second hold the remaining payment time; initEvent overwrites them from the
     * order's age before the timer starts.
     */
    private int minute = 30;
    private int second = 0;
    private int orderId;
    private BaseConfig baseConfig;
    private RegisterEntity userInfo;
    /**
     * Message.what value that mHandler uses to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Observable for the "catering_pay" RxBus channel, kept so onDestroy can unregister the same
     * instance.
     */
    private Observable<String> zhang;
    private static final int ALIPAY = 1;
    private static final int WXPAY = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_pay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付订单");
    }

    @Override
    protected void initData() {
        // requestPay reads the member id from this cached entity, so it must be present before a
        // payment is requested.
        userInfo = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        baseConfig = new BaseConfig(this);
        // Precondition: the launching intent must carry a CreatOrderBean.DataBean under
        // "order_data", since it is dereferenced without a null check.
        CreatOrderBean.DataBean orderData = ((CreatOrderBean.DataBean) getIntent().getSerializableExtra("order_data"));
        orderSn = orderData.getOrder_sn();
        totlePrice = orderData.getTotle_price();
        createAt = orderData.getCreate_at();
        shopName = orderData.getShop_name();
        orderId = orderData.getId();
        LogUtils.e(orderData.toString());
    }

    @Override
    protected void initEvent() {
        // Relies on initData having already filled totlePrice, shopName, orderSn and createAt.
        tvPrice.setText(totlePrice);
        tvLijiPay.setText(totlePrice);
        tvDesc.setText(shopName + "-" + orderSn);

        long addTime = TimeUtils.getStringToDate(createAt);
        // The result is used as elapsed minutes at index 0 and elapsed seconds at index 1,
        // measured from createAt.
        int[] timeDifference = TimeUtils.getTimeDifference2(addTime);
        // Orders expire 30 minutes after creation
        if (30 <= timeDifference[0]) {
            // An expired order is cancelled at once, and no timer is started.
            requestCancelOrder(orderId);
            return;
        } else {
            llDaojishi.setVisibility(View.VISIBLE);
            // Remaining time is 30:00 minus the elapsed time, with second kept in 1..60. Example:
            // 12 min 20 s elapsed gives minute 17 and second 40, and the first tick lowers second
            // to 39 and shows 17:39. With 0 elapsed seconds, second is 60 and the first tick shows
            // 17:59.
            minute = 30 - timeDifference[0] - 1;
            second = 60 - timeDifference[1];
        }
        // The TimerTask runs on the Timer's background thread, so it only posts a message and
        // leaves every view update to handler on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        // A zero delay makes the first tick immediate, so the display is correct at once rather
        // than after one second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void requestNetData() {
        // This subscriber fires when mHandler posts "success" on the channel after an Alipay
        // payment.
        zhang = RxBus.get().register("catering_pay", String.class);

        zhang.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                Intent intent = new Intent(CateringPayActivity.this, CateringHome2Activity.class);
                startActivity(intent);
                // RESULT_OK is delivered to the caller if it started this activity for a result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Stopping the timer first ends new ticks; the removeCallbacksAndMessages calls then drop
        // any queued ticks and any pending Alipay result.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister("catering_pay", zhang);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles one tick per message: it decrements the mm:ss countdown held in minute and second
     * and writes it to tvDaojishi, padding each part below 10 with a leading zero. Returning false
     * lets the Handler fall through to its own handleMessage, which is the empty default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // In the last minute only the seconds count down, so 00:05 becomes 00:04. On reaching
            // 00:00 the timer is stopped and cancellation is requested.
            if (minute == 0) {
                if (second == 0) {
                    tvDaojishi.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                    // The timer is stopped before this call, so no further ticks are scheduled
                    // after the countdown ends.
                    requestCancelOrder(orderId);
                } else {
                    second--;
                    if (second >= 10) {
                        tvDaojishi.setText("0" + minute + ":" + second);
                    } else {
                        tvDaojishi.setText("0" + minute + ":0" + second);
                    }
                }
            } else {
                // A minute boundary borrows from minute, so 05:00 becomes 04:59. second is always
                // 59 here, so only the minute needs padding.
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        tvDaojishi.setText(minute + ":" + second);
                    } else {
                        tvDaojishi.setText("0" + minute + ":" + second);
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        if (minute >= 10) {
                            tvDaojishi.setText(minute + ":" + second);
                        } else {
                            tvDaojishi.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            tvDaojishi.setText(minute + ":0" + second);
                        } else {
                            tvDaojishi.setText("0" + minute + ":0" + second);
                        }
                    }
                }
            }
            return false;
        }
    });

    @OnClick({R.id.rl_wx_pay, R.id.rl_alipay,R.id.rl_pay,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx_pay:
                // Tapping the row of the method that is already selected changes nothing; only a
                // switch swaps payType and both checkmark images.
                if (ALIPAY == payType) {
                    payType = WXPAY;
                    ivWxCheck.setImageResource(R.drawable.catering_pay_select);
                    ivAliCheck.setImageResource(R.drawable.catering_pay_normal);
                }
                break;
            case R.id.rl_alipay:
                if (WXPAY == payType) {
                    payType = ALIPAY;
                    ivAliCheck.setImageResource(R.drawable.catering_pay_select);
                    ivWxCheck.setImageResource(R.drawable.catering_pay_normal);
                }
                break;
            case R.id.rl_pay:
                // Sends the currently selected payType; the order itself is identified by orderId.
                requestPay(payType);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the server's JSON envelope and posts it through RetrofitApiService.requestPay. The
     * head holds the token, the Unix time in seconds, the version and the platform, and the data
     * object holds the order id, pay type and member id. The loading alert shown first is
     * dismissed in both callbacks.
     */
    private void requestPay(int type) {
        try {
            showAlert(null, false);
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", baseConfig.getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("order_id", orderId);
            dataParam.put("pay_type", type);
            dataParam.put("user_id", userInfo.getBody().getMember_id());
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestPay(requestBody).compose(RxSchedulersHelper.<PayBean>ioMain())
                    .subscribe(new RxSubscriberHelper<PayBean>() {
                                   @Override
                                   public void error(Throwable e) {
                                       dismissAlert();
                                       ToastUtils.showShortToast(CateringPayActivity.this, "支付失败");
                                   }

                                   @Override
                                   public void successful(PayBean payBean) {
                                       dismissAlert();
                                       if (payBean != null) {
                                           PayBean.HeadBean head = payBean.getHead();
                                           if (head != null) {
                                               // Every reply that has a head carries a token that
                                               // replaces the stored one, so the next payment or
                                               // cancel request sends it.
                                               baseConfig.setStringValue("token", head.getToken());
                                               int code = head.getCode();
                                               // Only code 0 counts as success; any other code
                                               // shows the server's message and starts no payment.
                                               if (code == 0) {
                                                   PayBean.DataBean data = payBean.getData();
                                                   disposeData(data);

                                               } else {
                                                   ToastUtils.showShortToast(CateringPayActivity.this, head.getMessage());
                                               }
                                           } else {
                                               ToastUtils.showShortToast(CateringPayActivity.this, "支付失败");
                                           }
                                       } else {
                                           ToastUtils.showShortToast(CateringPayActivity.this, "支付失败");
                                       }
                                   }
                               }
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the SDK that matches payType using the server's signed parameters in data. payType
     * is read when the reply arrives, not when the request was sent.
     */
    private void disposeData(final PayBean.DataBean data) {
        if (payType == WXPAY) {
            // These keys are stored in MapUtil's shared map before the WeChat request is sent.
            MapUtil.sharedInstance().putDefaultValue("payProducts", "catering");
            MapUtil.sharedInstance().putDefaultValue("payProductId", data.getPrepayid());
            //商户关联的微信开放平台的AppId
            IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            //注册
            api.registerApp("WX_APP_ID_PLACEHOLDER");
            //调起微信支付
            final PayReq req = new PayReq();
            req.appId = "WX_APP_ID_PLACEHOLDER";
            req.partnerId = data.getPartnerid();//商户号
            req.prepayId = data.getPrepayid();   //预付款ID
            req.nonceStr = data.getNoncestr();//随机串
            req.timeStamp = data.getTimestamp() + "";//时间戳
            req.packageValue = "Sign=WXPay";//扩展字段,固定值
            req.sign = data.getSign();//签名
            // sendReq hands the request to the WeChat app; this class handles no result for it.
            api.sendReq(req);
        } else if (payType == ALIPAY) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its
            // result map to mHandler to be handled on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CateringPayActivity.this);
                    Map<String, String> result = alipay.payV2(data.getPay_str(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

                    switch (msg.what) {

                        case SDK_PAY_FLAG:

                            @SuppressWarnings("unchecked")
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus();

                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //成功
                                ToastUtils.showShortToast(CateringPayActivity.this,"支付成功");
                                // Posting "success" triggers the subscriber set up in
                                // requestNetData, which navigates away and finishes this activity.
                                RxBus.get().post("catering_pay","success");
                            } else {
                                //失败
                                Toast.makeText(CateringPayActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }


        }
    };

    /**
     * Asks the server to cancel order id, sent as a string, using the same head envelope as
     * requestPay. It is called when the order is already 30 minutes old at start and when the
     * countdown reaches 00:00. Errors and non-zero codes only dismiss the alert, and nothing else
     * changes.
     */
    private void requestCancelOrder(int id) {
        showAlert(null, false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", baseConfig.getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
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
                                   dismissAlert();
                               }

                               @Override
                               public void successful(FoodOrderCacelBean bean) {
                                   dismissAlert();
                                   if (bean != null) {
                                       FoodOrderCacelBean.HeadBean head = bean.getHead();
                                       if (head != null) {
                                           baseConfig.setStringValue("token", head.getToken());
                                           int code = head.getCode();
                                           if (code == 0) {
                                               // A data value of 1 is taken as a confirmed
                                               // cancellation; any other value leaves the page
                                               // usable.
                                               if (bean.getData() == 1) {
                                                   showCancelOrderUI();
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                );
    }

    /**
     * Disables both method rows and the pay button and greys the pay button, so no payment can be
     * requested for the cancelled order. The back button stays active.
     */
    private void showCancelOrderUI() {
        rlWxPay.setClickable(false);
        rlAlipay.setClickable(false);
        rlPay.setClickable(false);
        rlPay.setBackgroundColor(ContextCompat.getColor(this,R.color.color_999999));
    }
}
