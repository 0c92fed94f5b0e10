/*
 * Shows one train ticket order taken from the Intent and lets the user pay for it, cancel it or
 * request a refund, keeping the screen in step with the server. The order bean is the shared
 * state: initView and changingData fill the views from it, and each successful
 * requestQueryTrainOrder replaces it and calls changingData again. For unpaid orders addCountDown
 * starts a Timer whose ticks go to handler, which counts down and calls requestDeleteTrainOrder at
 * 00:00. Pull-to-refresh, onRestart and a result of 1 from the pay or refund screen each re-query
 * the order.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.TrainOrderDetailsAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 火车票订单详情界面
 */
public class TrainOrderDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_train_order_details_p)
    ListView lvTrainOrderDetailsP;
    @Bind(R.id.tv_train_order_details_pay)
    TextView tvTrainOrderDetailsPay;
    @Bind(R.id.tv_train_details_zong)
    TextView tvTrainDetailsZong;
    @Bind(R.id.tv_train_order_details_from)
    TextView tvTrainOrderDetailsFrom;
    @Bind(R.id.tv_train_order_details_fromtime)
    TextView tvTrainOrderDetailsFromtime;
    @Bind(R.id.tv_train_order_details_date)
    TextView tvTrainOrderDetailsDate;
    @Bind(R.id.tv_train_order_details_trainid)
    TextView tvTrainOrderDetailsTrainid;
    @Bind(R.id.tv_train_order_details_to)
    TextView tvTrainOrderDetailsTo;
    @Bind(R.id.tv_train_order_details_totime)
    TextView tvTrainOrderDetailsTotime;
    @Bind(R.id.tv_train_order_details_traintype)
    TextView tvTrainOrderDetailsTraintype;
    @Bind(R.id.tv_train_order_details_orderid)
    TextView tvTrainOrderDetailsOrderid;
    @Bind(R.id.tv_train_order_paytype1)
    TextView tvTrainOrderPaytype1;
    @Bind(R.id.tv_train_order_details_cancel)
    TextView tvTrainOrderDetailsCancel;
    @Bind(R.id.ll_train_details)
    LinearLayout llTrainDetails;

    private Intent intent;
    private TrainCreateTrainBean.DataBean trainCreateTrainBean;
    private TrainOrderDetailsAdapter orderDetailsAdapter;
    private List<TrainCreateTrainBean.DataBean.PsgListBean> dataBeans;
    private Dialog dialog, refundDialog;
    @Bind(R.id.fresh_train_order_details)
    PullToRefreshLayout freshTrainOrderDetails;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_plane_time)
    TextView tvPlaneTime;
    @Bind(R.id.rl_timer)
    RelativeLayout rlTimer;
    /**
     * Both are non-null exactly while a countdown runs; addCountDown starts one only when both are
     * null, and changingData, the expiry branch of handler and onDestroy clear them.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining payment time shown as mm:ss in tvPlaneTime; addCountDown recomputes both from the
     * order's creation time before the first tick.
     */
    private int minute = 30;
    private int second = 0;
    /**
     * Built while the activity is constructed, so it runs on that thread's looper and may update
     * views that the Timer thread must not touch.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // At 00:00 the timer is cancelled so no further ticks are scheduled, and then the
            // server is asked to cancel the unpaid order.
            if (minute == 0) {//分钟是 0
                if (second == 0) {//秒钟是 0
                    //主动结束订单
                    tvPlaneTime.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                    requestDeleteTrainOrder(trainCreateTrainBean);
                } else {            //秒钟不是 0
                    // With the minute at 0 the text is always 00:ss; for example second 7 becomes
                    // 6 and shows 00:06.
                    --second;           //秒钟 大于等于 10 执行 if 否则执行 else
                    if (second >= 10) {
                        tvPlaneTime.setText("0" + minute + ":" + second);
                    } else {
                        tvPlaneTime.setText("0" + minute + ":" + "0" + second);
                    }
                }
            } else { //分钟不是 0
                // A zero second borrows from the minute: minute 5 and second 0 become 4 and 59,
                // shown as 04:59.
                if (second == 0) {  //秒钟是 0
                    second = 59;        //秒钟设置成 59
                    --minute;           //分钟 - 1

                    if (minute >= 10) {
                        tvPlaneTime.setText(minute + ":" + second);
                    } else {
                        tvPlaneTime.setText("0" + minute + ":" + second);
                    }
                } else {            //秒钟不是 0
                    // Each part below 10 gets a leading zero: minute 12 and second 10 show 12:09,
                    // and minute 3 and second 15 show 03:14.
                    --second;           //秒钟 大于等于 10 执行 if 否则执行 else
                    if (second >= 10) {
                        if (minute >= 10) {
                            tvPlaneTime.setText(minute + ":" + second);
                        } else {
                            tvPlaneTime.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            tvPlaneTime.setText(minute + ":" + "0" + second);
                        } else {
                            tvPlaneTime.setText("0" + minute + ":" + "0" + second);
                        }
                    }
                }
            }
            return false;
        }
    });

    /**
     * 布局ID
     */
    @Override
    protected int getLayoutId() {
        // Reads the order passed under the key "TrainCreateTrainBean"; nearly every other method
        // reads this field, so it must be set before initView and initData use it.
        trainCreateTrainBean = (TrainCreateTrainBean.DataBean) getIntent().getSerializableExtra("TrainCreateTrainBean");
        return R.layout.activity_train_order_details;
    }

    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        // Both dialogs are built once here and only shown later; their buttons use whatever order
        // the field holds when they are clicked.
        CreateDialog();
        CreateRefundDialog();
        Calendar fromcalendar = TimeUtils.changeTime(trainCreateTrainBean.getStart_date());
        Calendar tocalendar = TimeUtils.changeTime(trainCreateTrainBean.getEnd_date());

        // Calendar.MONTH counts from 0, so 1 is added.
        int month = (fromcalendar.get(Calendar.MONTH)) + 1;//月
        int day = fromcalendar.get(Calendar.DAY_OF_MONTH);//日
        int fromhour = fromcalendar.get(Calendar.HOUR_OF_DAY);//时
        int frommin = fromcalendar.get(Calendar.MINUTE);//分
        int tohour = tocalendar.get(Calendar.HOUR_OF_DAY);//时
        int tomin = tocalendar.get(Calendar.MINUTE);//分
        String fromh = "";
        String toh = "";
        String fromm = "";
        String tom = "";
        // Hours and minutes are padded to two digits, so a departure at 9:05 reads 09:05.
        if (fromhour < 10) {
            fromh = "0" + fromhour;
        } else {
            fromh = fromhour + "";
        }
        if (tohour < 10) {
            toh = "0" + tohour;
        } else {
            toh = tohour + "";
        }
        if (frommin < 10) {
            fromm = "0" + frommin;
        } else {
            fromm = frommin + "";
        }
        if (tomin < 10) {
            tom = "0" + tomin;
        } else {
            tom = tomin + "";
        }
        tvTitle.setText("订单详情");
        tvTrainOrderDetailsFrom.setText(trainCreateTrainBean.getFrom_station_name());
        tvTrainOrderDetailsTo.setText(trainCreateTrainBean.getTo_station_name());
        tvTrainOrderDetailsFromtime.setText(fromh + ":" + fromm);
        tvTrainOrderDetailsTotime.setText(toh + ":" + tom);
        tvTrainOrderDetailsTrainid.setText(trainCreateTrainBean.getTrain_no());
        tvTrainOrderDetailsDate.setText(month + "月" + day + "日");
        // Shows the first passenger's price, so the passenger list must have at least one entry.
        tvTrainOrderDetailsTraintype.setText(trainCreateTrainBean.getTrain_seat() + "  " + trainCreateTrainBean.getPsg_list().get(0).getTicketPrice());
        tvTrainOrderDetailsOrderid.setText("订单号： " + trainCreateTrainBean.getOrder_no());
        tvTrainDetailsZong.setText("¥" + trainCreateTrainBean.getPay_money());
        tvTrainOrderPaytype1.setText(trainCreateTrainBean.getOrder_status() + ":");
        changingData();
    }

    /**
     * 切换界面内容
     */
    private void changingData() {
        // Redraws the status-dependent parts; it runs from initView and again after each
        // successful query, so it must give the same result when repeated.
        tvTrainOrderPaytype1.setText(trainCreateTrainBean.getOrder_status() + ":");
        // Before initData creates the adapter this step is skipped. Afterwards the same list
        // instance is refilled in place so the adapter sees the new passengers.
        if (orderDetailsAdapter != null) {
            dataBeans.clear();
            dataBeans.addAll(trainCreateTrainBean.getPsg_list());
            orderDetailsAdapter.notifyDataSetChanged();
        }
        // The timer row is hidden first and shown again only by addCountDown, so only a "待支付"
        // order shows it.
        rlTimer.setVisibility(View.GONE);
        // Once the order leaves "待支付", a running countdown is stopped and its queued ticks are
        // dropped, so handler cannot reach 00:00 and cancel an order whose status has changed.
        if (!"待支付".equals(trainCreateTrainBean.getOrder_status()) && timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
            handler.removeCallbacksAndMessages(null);
        }
        switch (trainCreateTrainBean.getOrder_status()) {
            case "待支付":
                tvTrainOrderDetailsCancel.setVisibility(View.VISIBLE);
                llTrainDetails.setVisibility(View.VISIBLE);
                addCountDown();
                break;
            case "出票中":
                tvTrainOrderDetailsCancel.setVisibility(View.INVISIBLE);
                llTrainDetails.setVisibility(View.GONE);
                break;
            // The cancel button becomes a refund button here; onViewClicked opens the refund
            // dialog for any text other than "取消订单".
            case "已出票":
                tvTrainOrderDetailsCancel.setVisibility(View.VISIBLE);
                tvTrainOrderDetailsCancel.setText("退票");
                llTrainDetails.setVisibility(View.GONE);
                break;
            case "出票失败":
                tvTrainOrderDetailsCancel.setVisibility(View.INVISIBLE);
                llTrainDetails.setVisibility(View.GONE);
                break;
            case "退票成功":
                tvTrainOrderDetailsCancel.setVisibility(View.INVISIBLE);
                llTrainDetails.setVisibility(View.GONE);
                break;
            case "退票失败":
                tvTrainOrderDetailsCancel.setVisibility(View.VISIBLE);
                tvTrainOrderDetailsCancel.setText("退票");
                llTrainDetails.setVisibility(View.GONE);
                break;
            case "已取消":
                tvTrainOrderDetailsCancel.setVisibility(View.INVISIBLE);
                llTrainDetails.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 倒计时
     */
    private void addCountDown() {
        // Repeated calls while the order stays unpaid keep the one running timer and only show its
        // row again.
        if (timer == null && timerTask == null) {
            // Element 0 of the difference is used as whole minutes and element 1 as seconds since
            // the order was created; 30 minutes or more means the payment window has passed, so
            // the order is cancelled at once.
            long addTime = TimeUtils.getStringToDate(trainCreateTrainBean.getCreate_date());
            int[] timeDifference = TimeUtils.getTimeDifference2(addTime);
            if (30 <= timeDifference[0]) {
                requestDeleteTrainOrder(trainCreateTrainBean);
            } else {
                rlTimer.setVisibility(View.VISIBLE);
                // Example: 12 minutes 20 seconds elapsed gives minute 17 and second 40, and the
                // first tick shows 17:39.
                minute = 30 - timeDifference[0] - 1;
                second = 60 - timeDifference[1];
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                };
                timer = new Timer();
                // The first tick comes immediately, then one each 1000 ms on the Timer's thread,
                // which only posts a message to handler.
                timer.schedule(timerTask, 0, 1000);
            }
        } else {
            rlTimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化取消订单弹出框
     */
    private void CreateDialog() {
        View inflate = View.inflate(mContext, R.layout.pop_train_order_info, null);
        TextView tvMsg = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_ok);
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
                // The dialog is dismissed before the request starts, and the request uses the
                // order the field holds at this moment.
                requestDeleteTrainOrder(trainCreateTrainBean);
            }
        });
        dialog = new Dialog(this, R.style.CenterDialog);
        dialog.setContentView(inflate);
    }

    /**
     * 初始化退票弹出框
     */
    private void CreateRefundDialog() {
        View inflate = View.inflate(mContext, R.layout.pop_train_order_refund, null);
        WebView wvInfo = (WebView) inflate.findViewById(R.id.wv_pop_train_order_info);
        // The refund rules page is loaded when the dialog is built, not each time it is shown.
        wvInfo.getSettings().setJavaScriptEnabled(true);//设置可与JS交互
        wvInfo.getSettings().setDefaultTextEncodingName("utf-8");
        wvInfo.loadUrl("http://ark.tieyou.com/help/info_tgq.html?type=dg");

        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_ok);
        tvOk.setText("继续退票");
        tvCancel.setText("点错了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
                // Uses request code 110, as the pay screen does; onActivityResult does not check
                // the code and reloads on result 1 from either screen.
                intent = new Intent(TrainOrderDetailsActivity.this, TrainRefundActivity.class);
                intent.putExtra("trainCreateTrainBean", trainCreateTrainBean);
                startActivityForResult(intent, 110);
            }
        });
        refundDialog = new Dialog(this, R.style.CenterDialog);
        refundDialog.setContentView(inflate);
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        // The adapter keeps this list instance; changingData clears and refills it, so it must not
        // be replaced.
        dataBeans = new ArrayList<>();
        dataBeans.addAll(trainCreateTrainBean.getPsg_list());
        orderDetailsAdapter = new TrainOrderDetailsAdapter
                (this, dataBeans, R.layout.item_train_order_details);
        lvTrainOrderDetailsP.setAdapter(orderDetailsAdapter);
        setListViewHeightBasedOnChildren(lvTrainOrderDetailsP);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_train_order_details_pay, R.id.tv_train_order_details_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_train_order_details_pay:
                intent = new Intent(this, TrainPayActivity.class);
                intent.putExtra("trainCreateTrainBean", trainCreateTrainBean);
                startActivityForResult(intent, 110);
                break;
            case R.id.tv_train_order_details_cancel:
                // The text decides the dialog: "取消订单" asks to cancel, and any other text, such as
                // "退票", opens the refund dialog.
                if (tvTrainOrderDetailsCancel.getText().equals("取消订单")) {
                    dialog.show();
                } else {
                    refundDialog.show();
                }
                break;
        }
    }

    /**
     * 事件初始化
     */
    @Override
    protected void initEvent() {
        // Only pull-down refresh is used; load-more is turned off and its callback does nothing.
        freshTrainOrderDetails.setCanLoadMore(false);
        freshTrainOrderDetails.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestQueryTrainOrder(trainCreateTrainBean);
            }

            @Override
            public void loadMore() {
            }
        });
    }

    /**
     * 网络请求初始化
     */
    @Override
    protected void requestNetData() {

    }

    /**
     * 取消未支付的火车票订单
     */
    private void requestDeleteTrainOrder(final TrainCreateTrainBean.DataBean dataBean) {
        Map<String, String> params = new HashMap<>();
        // Cancellation is keyed by the vendor order id, while the follow-up query uses the order
        // id.
        params.put("vendorOrderId", dataBean.getVendor_order_id());
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestCancelTrain(params).compose(RxSchedulersHelper.ioMain()).
                subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(TrainOrderDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        // Code 1 means the cancellation was accepted, and the order is then
                        // re-queried so the status and buttons change. The server's message is
                        // shown either way.
                        if (s.getCode() == 1) {
                            requestQueryTrainOrder(dataBean);
                        }
                        ToastUtils.showShortToast(TrainOrderDetailsActivity.this, s.getMsg());
                    }
                });
    }


    /**
     * 查询火车票订单信息
     */
    private void requestQueryTrainOrder(final TrainCreateTrainBean.DataBean dataBean) {
        // The loading alert is dismissed and finishRefresh is called on both the error and success
        // paths, whether the query came from pull-to-refresh or elsewhere.
        showAlert("..正在加载", true);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", dataBean.getOrder_id() + "");
        params.put("queryType", "order");
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestQueryTrainOrder(params).compose(RxSchedulersHelper.ioMain()).
                subscribe(new RxSubscriberHelper<TrainCreateTrainBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        freshTrainOrderDetails.finishRefresh();
                        ToastUtils.showShortToast(TrainOrderDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainCreateTrainBean s) {
                        freshTrainOrderDetails.finishRefresh();
                        // Only code 1 replaces the shared order; any other code leaves the screen
                        // showing the previous data.
                        if (s.getCode() == 1) {
                            trainCreateTrainBean = s.getData();
                            changingData();
                        }
                        ToastUtils.showShortToast(TrainOrderDetailsActivity.this, s.getMsg());
                        dismissAlert();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        // With both at -1, a late tick moves second away from 0, so the branch that cancels the
        // order at 00:00 is never reached.
        minute = -1;
        second = -1;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 刷新界面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the order so its status is current.
        requestQueryTrainOrder(trainCreateTrainBean);
    }

    /**
     * 跳转界面回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 triggers a reload; the request code is not checked.
        if (resultCode == 1) {
            requestQueryTrainOrder(trainCreateTrainBean);
        }
    }
}
