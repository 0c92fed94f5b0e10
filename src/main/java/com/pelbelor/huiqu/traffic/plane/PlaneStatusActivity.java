/*
 * Shows one flight-ticket order and lets the user act on it. initData reads the order passed in
 * the intent and, for an order awaiting payment, starts a once-a-second Timer whose ticks are
 * handed to a main-thread Handler that counts down minute and second. requestNetData loads the
 * refund/change rules and the order details; showUI fills the views from the details and relabels
 * the two action buttons by order type. ToWhereActivity then chooses what to do from the current
 * button text, so the labels set in showUI and showCancelOrderUI double as state. Cancelling,
 * whether from the dialog or when the countdown ends, calls the cancel request and, on success,
 * switches the page to its cancelled look.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneStatusAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.PlaneOrderBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCancelBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCreateBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderProvisionBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.ShopBrightUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 机票订单状态页面
 */

public class PlaneStatusActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_status_details)
    TextView tvStatusDetails;
    @Bind(R.id.tv_baoxiao)
    TextView tvBaoxiao;
    @Bind(R.id.tv_refund)
    TextView tvRefund;
    @Bind(R.id.tv_endorse)
    TextView tvEndorse;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_start_location)
    TextView tvStartLocation;
    @Bind(R.id.tv_end_location)
    TextView tvEndLocation;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_start_airport)
    TextView tvStartAirport;
    @Bind(R.id.tv_airport_info)
    TextView tvAirportInfo;
    @Bind(R.id.tv_end_airport)
    TextView tvEndAirport;
    @Bind(R.id.tv_people_name)
    TextView tvPeopleName;
    @Bind(R.id.tv_people_phone_num)
    TextView tvPeoplePhoneNum;
    @Bind(R.id.sv_container)
    ScrollView svContainer;
    @Bind(R.id.iv_once)
    ImageView ivOnce;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.lv_passenger_info)
    ListViewForScrollView lvPassengerInfo;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_plane_time)
    TextView tvPlaneTime;
    @Bind(R.id.rl_timer)
    RelativeLayout rlTimer;

    /**
     * Order passed in under the "planeOrderBean" extra. initData, initEvent and every request read
     * it, so it must be set before any of them run.
     */
    private PlaneOrderBean planeOrderBean;

    /**
     * Set only by requestProvisions. The flag and provisionData are checked together in
     * showProvisionDialog, because provisionData keeps an earlier successful body after a later
     * failure.
     */
    private boolean isHaveProvisions = false;
    private OrderProvisionBean.BodyBean provisionData;

    /**
     * Body of the latest successful detail response. The pay, refund and change screens get their
     * data from it, so these actions rely on details having loaded.
     */
    private OrderDetailBean.BodyBean orderDetailBean;
    private PlaneStatusAdapter passengerAdapter;
    /**
     * The same list instance is handed to the adapter in initEvent. showUI therefore refills it in
     * place, not by replacing it.
     */
    private List<OrderDetailBean.BodyBean.PassengersBean> passengersData = new ArrayList<>();

    /**
     * Both dialogs are built once in initView and only shown or dismissed afterwards.
     */
    private Dialog cancelOrderDialog;
    private Dialog provisionDialog;

    /**
     * These text views live inside provisionDialog's layout, not the activity's, and
     * showProvisionDialog fills them just before showing it.
     */
    private TextView tvPopEndorse;
    private TextView tvPopRefund;
    private TextView tvPopQianzhuan;
    private TextView tvPopXinglie;
    private TextView tvPopShiyong;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining payment time, counted down by the handler. initData overwrites the 30:00 default
     * from the order's add time.
     */
    private int minute=30;
    private int second=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_status;
    }

    @Override
    protected void initView() {
        // The dialogs are built first so the click handlers that show them never find them
        // missing.
        createCancelOrderDialog();
        createProvisionDialog();
    }

    private void createProvisionDialog() {
        // The provision layout reuses ids such as tv_endorse and tv_refund, so the lookups go
        // through this inflated view and not the activity's.
        View view = View.inflate(mContext, R.layout.pop_plane_provision, null);

        tvPopEndorse = (TextView) view.findViewById(R.id.tv_endorse);
        tvPopRefund = (TextView) view.findViewById(R.id.tv_refund);
        tvPopQianzhuan = (TextView) view.findViewById(R.id.tv_qianzhuan);
        tvPopXinglie = (TextView) view.findViewById(R.id.tv_xinglie);
        tvPopShiyong = (TextView) view.findViewById(R.id.tv_shiyong);

        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_type_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provisionDialog.dismiss();
            }
        });

        provisionDialog = new Dialog(this, R.style.CenterDialog);
        provisionDialog.setContentView(view);
    }

    /**
     * Builds the confirmation shown before a cancel. Only the confirm button sends the request,
     * and it closes the dialog first so the progress alert from requestCancelOrder is not hidden
     * behind it.
     */
    private void createCancelOrderDialog() {
        View view = View.inflate(mContext, R.layout.pop_plane_cancel_order, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_details);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);

        tvTitle.setText("取消订单");
        tvMsg.setText("取消订单就无法出票了，确定要取消订单吗？");

        tvOk.setText("取消订单");
        tvCancel.setText("点错了");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.dismiss();
                requestCancelOrder();
            }
        });

        cancelOrderDialog = new Dialog(this, R.style.CenterDialog);
        cancelOrderDialog.setContentView(view);
    }

    @Override
    protected void initData() {
        // The status string is compared against literal text, so any other wording of an unpaid
        // order skips the countdown and hides the timer row.
        planeOrderBean = (PlaneOrderBean) getIntent().getSerializableExtra("planeOrderBean");
        String status = planeOrderBean.getStatus();
        LogUtils.e("status : "+status);
        if ("待支付".equals(status)) {//待支付
            long addTime = planeOrderBean.getAdd_time();
            // Index 0 of the difference is treated as elapsed minutes and index 1 as elapsed
            // seconds.
            int[] timeDifference = TimeUtils.getTimeDifference(addTime);
            // Once 30 minutes or more have passed, the order is cancelled at once and no
            // countdown starts.
            if(30<=timeDifference[0]){
                requestCancelOrder();
            }else{
                // Example: 5 minutes 20 seconds elapsed gives minute 24 and second 40. The first
                // tick, at delay 0, decrements second, so the first text shown is 24:39. With 0
                // elapsed seconds, second starts at 60 and the first tick shows 59.
                minute = 30-timeDifference[0]-1;
                second = 60-timeDifference[1];
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so it only posts a message.
                        // The Handler, created with the activity on the main thread, does the view
                        // work.
                        Message msg = new Message();
                        msg.what=0;
                        handler.sendMessage(msg);
                    }
                };
                timer = new Timer();
                // Fires at once and then every 1000 ms until stopCountdown, the handler at 00:00,
                // or onDestroy cancels it.
                timer.schedule(timerTask,0,1000);
            }
        }else{
            rlTimer.setVisibility(View.GONE);
        }

    }

    //设置成分钟和秒进行倒计时逻辑
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(minute==0){
                if(second==0){
                    tvPlaneTime.setText("00:00");
                    if(timer!=null){
                        timer.cancel();
                        timer=null;
                    }
                    if(timerTask!=null){
                        timerTask=null;
                    }
                    // Cancels the order once the payment time has run out; a successful response
                    // then switches the page to the cancelled look.
                    requestCancelOrder();
                }else{
                    second--;
                    if(second>=10){
                        tvPlaneTime.setText("0"+ minute +":"+ second);
                    }else{
                        tvPlaneTime.setText("0"+ minute +":0"+ second);
                    }
                }
            }else{
                if(second==0){
                    // Example: 10:00 becomes 09:59. minute drops to 9, which is below 10, so it
                    // gets the leading zero.
                    second=59;
                    minute--;
                    if(minute>=10){
                        tvPlaneTime.setText(minute +":"+ second);
                    }else{
                        tvPlaneTime.setText("0"+ minute +":"+ second);
                    }
                }else{
                    second--;
                    if(second>=10){
                        if(minute>=10){
                            tvPlaneTime.setText(minute +":"+ second);
                        }else{
                            tvPlaneTime.setText("0"+ minute +":"+ second);
                        }
                    }else{
                        if(minute>=10) {
                            tvPlaneTime.setText(minute + ":0" + second);
                        }else {
                            tvPlaneTime.setText("0" + minute + ":0" + second);
                        }
                    }
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which adds nothing
            // here.
            return false;
        }
    });

    @Override
    protected void initEvent() {
        // Uses planeOrderBean, so it depends on initData having set it.
        tvTitle.setText(String.format(MyApplication.getContext().getResources().getString(R.string.order),
                planeOrderBean.getOrder_no()));
        // Only pull-down refresh is used; loadMore stays empty because load-more is switched off.
        refreshView.setCanLoadMore(false);
        refreshView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull reloads both the provisions and the details; only the detail request ends
                // the refresh animation.
                requestNetData();
            }

            @Override
            public void loadMore() {

            }
        });

        passengerAdapter = new PlaneStatusAdapter(this, passengersData, R.layout.item_plane_status_passenger);
        lvPassengerInfo.setAdapter(passengerAdapter);
    }

    @Override
    protected void requestNetData() {
        /**
         * 查询退改签信息
         */
        requestProvisions();

        /**
         * 查询机票订单详情
         */
        requestOrderDetails();
    }
    /**
     * 取消订单
     */
    private void requestCancelOrder() {
        // Both callbacks dismiss this alert. A non-1 code leaves the page as it was and only shows
        // a toast.
        showAlert("正在取消", false);
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(planeOrderBean.getId()));

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestPlaneCancelOrder(params).compose(RxSchedulersHelper.<OrderCancelBean>ioMain())
                .subscribe(new RxSubscriberHelper<OrderCancelBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                    }

                    @Override
                    public void successful(OrderCancelBean orderCancelBean) {
                        dismissAlert();
                        int code = orderCancelBean.getCode();
                        if (1 != code) {
                            ToastUtils.showShortToast(PlaneStatusActivity.this, "订单取消失败");
                        } else {
                            ToastUtils.showShortToast(PlaneStatusActivity.this, "订单取消成功");
                            showCancelOrderUI();
                        }
                    }

                });
    }

    /**
     * Puts the page into the cancelled state: the countdown stops, the timer row and the refund
     * and reimbursement buttons disappear, the change button is relabeled 再来一单, which
     * ToWhereActivity maps to a new booking, and the details are greyed out. Called after a
     * successful cancel and from showUI for order type 6.
     */
    private void showCancelOrderUI() {
        stopCountdown();
        tvBaoxiao.setVisibility(View.GONE);
        tvRefund.setVisibility(View.GONE);
        rlTimer.setVisibility(View.GONE);
        tvEndorse.setText("再来一单");
        // Status 0 is passed to ShopBrightUtils for the cancelled text, while the adapter below
        // receives type 6.
        tvStatus.setText(ShopBrightUtils.getOrderStatus(0));
        String orderStatusDetails = ShopBrightUtils.getOrderStatusDetails(0);
        tvStatusDetails.setText(orderStatusDetails);

        tvCheck.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        // The check button stops responding, so the provision dialog can no longer be opened.
        tvCheck.setClickable(false);
        Drawable drawable = getResources().getDrawable(R.drawable.act_plane_cancel_arrow);
        // setCompoundDrawables draws the drawable at its bounds, so without setBounds the arrow
        // would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCheck.setCompoundDrawables(null, null, drawable, null);

        ivOnce.setImageDrawable(MyApplication.getContext().getResources().getDrawable(R.drawable.act_plane_cancel_once));
        tvStartLocation.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvEndLocation.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvStartDate.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvStartTime.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvEndTime.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvStartAirport.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvEndAirport.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvPeopleName.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
        tvPeoplePhoneNum.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));

        // Type 6 is the same value showUI passes for a cancelled order, so the passenger rows look
        // the same either way.
        passengerAdapter.setType(6);
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * 查询退改签信息
     */
    private void requestProvisions() {
        Map<String, String> params = new HashMap<>();
        params.put("depCode", planeOrderBean.getGoCode());
        params.put("arrCode", planeOrderBean.getArriveCode());
        params.put("airline", planeOrderBean.getAirlines());
        params.put("seatClass", planeOrderBean.getSeatClass());
        params.put("date", planeOrderBean.getGoDate());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestProvisions(params).compose(RxSchedulersHelper.<OrderProvisionBean>ioMain())
                .subscribe(new RxSubscriberHelper<OrderProvisionBean>() {
                    @Override
                    public void error(Throwable e) {
                        isHaveProvisions = false;
                    }

                    @Override
                    public void successful(OrderProvisionBean bean) {
                        int code = bean.getCode();
                        if (1 != code) {
                            isHaveProvisions = false;
                        } else {
                            isHaveProvisions = true;
                            provisionData = bean.getBody();
                        }
                    }
                });
    }

    /**
     * 请求机票订单详情
     */
    private void requestOrderDetails() {
        // The try only catches exceptions thrown while the request is built and subscribed;
        // failures of the request itself arrive in error.
        try {
            showAlert(null, false);
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(planeOrderBean.getId()));

            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                    createApiService(RetrofitApiService.class);
            client.requestPlaneOrderDetail(params).compose(RxSchedulersHelper.<OrderDetailBean>ioMain())
                    .subscribe(new RxSubscriberHelper<OrderDetailBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            // Both outcomes stop the pull-to-refresh animation, since this request
                            // is the one started by a pull.
                            refreshView.finishRefresh();
                        }

                        @Override
                        public void successful(OrderDetailBean bean) {
                            dismissAlert();
                            refreshView.finishRefresh();
                            int code = bean.getCode();
                            if (1 != code) {
                                ToastUtils.showShortToast(PlaneStatusActivity.this, bean.getMsg());
                            } else {
                                orderDetailBean = bean.getBody();
                                if (null != orderDetailBean) {
                                    showUI(orderDetailBean);
                                } else {
                                    ToastUtils.showShortToast(PlaneStatusActivity.this, "暂无详情");
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every section from the detail body, then picks the button set from the order type.
     * svContainer is made visible only if it is GONE.
     */
    private void showUI(OrderDetailBean.BodyBean orderDetailBean) {
        if (View.GONE == svContainer.getVisibility()) {
            svContainer.setVisibility(View.VISIBLE);
        }
        OrderDetailBean.BodyBean.OrderBean orderBean = orderDetailBean.getOrder();
        tvPrice.setText(String.format(MyApplication.getContext().getResources()
                .getString(R.string.price_symbol), String.valueOf(orderBean.getSettle_price())));
        tvStatus.setText(ShopBrightUtils.getOrderStatus(orderBean.getStatus()));
        String orderStatusDetails = ShopBrightUtils.getOrderStatusDetails(orderBean.getStatus());
        tvStatusDetails.setText(orderStatusDetails);

        tvStartLocation.setText(orderBean.getDep_city());
        tvEndLocation.setText(orderBean.getArr_city());
        // depdate must be a numeric millisecond string; anything else throws from parseLong inside
        // this callback.
        tvStartDate.setText(TimeUtils.long2Str(Long.parseLong(orderBean.getDepdate())));
        tvStartTime.setText(orderBean.getDeptime());
        tvEndTime.setText(orderBean.getArrtime());

        StringBuilder startAirport = new StringBuilder(orderBean.getDep_airport());
        startAirport.append(orderBean.getOrg_jetquay());
        tvStartAirport.setText(startAirport);

            // The airline logo is found by resource name, for example air code XY looks up
            // drawable airicon_XY. getIdentifier returns 0 when no drawable has that name.
            String s = "airicon_" + orderBean.getAir_code();
            int resId = getResources().getIdentifier(s, "drawable", getPackageName());
            ivCode.setImageResource(resId);

        StringBuilder sb = new StringBuilder(orderBean.getAirlines());
        sb.append(orderBean.getFlight_no());
        sb.append("|");
        sb.append(ShopBrightUtils.getOrderSeatClass(orderBean.getSeat_class()));
        tvAirportInfo.setText(sb);
        tvEndAirport.setText(orderBean.getArr_airport());
        tvPeopleName.setText(orderBean.getLink_man());
        tvPeoplePhoneNum.setText(orderBean.getLink_phone());

        // Type 1 is an unpaid order, the only type that keeps the countdown. Every other type
        // stops it, so a payment made elsewhere ends the timer on the next refresh.
        int orderType = ShopBrightUtils.getOrderType(orderBean.getStatus());
        if (orderType != 1) {
            stopCountdown();
        }
        switch (orderType) {
            case 1://待支付
                tvBaoxiao.setVisibility(View.GONE);
                // These exact labels are what ToWhereActivity compares against. Changing the text
                // here without changing it there leaves the button doing nothing.
                tvRefund.setText("去支付");
                tvEndorse.setText("取消订单");
                break;
            case 2:
                tvBaoxiao.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvEndorse.setVisibility(View.GONE);
                break;
            case 3:
                tvBaoxiao.setVisibility(View.GONE);
                tvRefund.setText("我要退票");
                tvEndorse.setText("我要改签");
                break;
            case 4:
                tvBaoxiao.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvEndorse.setText("我要改签");
                break;
            case 5:
                tvBaoxiao.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvEndorse.setText("我要退票");
                break;
            case 6://已取消
                // Type 6 reuses the cancelled look, which also stops the countdown a second time
                // without harm.
                showCancelOrderUI();
                break;
            default:
                break;
        }

        List<OrderDetailBean.BodyBean.PassengersBean> passengers = orderDetailBean.getPassengers();
        if (null != passengersData && passengersData.size() > 0) {
            // removeAll with the list itself empties it in place, keeping the instance the adapter
            // holds.
            passengersData.removeAll(passengersData);
        }
        passengersData.addAll(passengers);
        passengerAdapter.setData(passengersData);
        passengerAdapter.setType(orderType);
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * The annotation names the same five ids that PlaneStatusActivity$$ViewBinder wires, and that
     * binder is what delivers these clicks.
     */
    @OnClick({R.id.iv_back, R.id.tv_baoxiao, R.id.tv_refund, R.id.tv_endorse, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refund:
                // 0 stands for the refund/pay button and 1 for the change/cancel button;
                // ToWhereActivity then decides by the button's current text.
                ToWhereActivity(0);
                break;
            case R.id.tv_endorse:
                ToWhereActivity(1);
                break;
            case R.id.tv_check://退改签详情
                showProvisionDialog();
                break;
            default:
                break;
        }
    }

    private void showProvisionDialog() {
        // Both the flag and the body must be present; until requestProvisions succeeds, tapping
        // check only shows a toast.
        if (isHaveProvisions && null != provisionData) {
            tvPopEndorse.setText(provisionData.getChangeStipulate());
            tvPopRefund.setText(provisionData.getRefundStipulate());
            tvPopQianzhuan.setText(provisionData.getModifyStipulate());
            tvPopXinglie.setText(provisionData.getParam1());
            tvPopShiyong.setText(provisionData.getSuitableAirline());
            provisionDialog.show();
        }else{
            ToastUtils.showShortToast(this,"暂无退改签政策");
        }
    }

    /**
     * Chooses the action from the trimmed text of the tapped button, so a text that matches no
     * branch does nothing.
     */
    private void ToWhereActivity(int i) {
        Intent intent;
        switch (i) {
            case 0:
                //退款
                String refund = tvRefund.getText().toString().trim();
                if ("去支付".equals(refund)) {
                    //跳到支付
                    OrderCreateBean bean = new OrderCreateBean();
                    // Builds the payment request from the loaded order, including its id and add
                    // time, so the payment screen can work on the same order.
                    OrderDetailBean.BodyBean.OrderBean orderBean = orderDetailBean.getOrder();
                    OrderCreateBean.BodyBean bodyBean = new OrderCreateBean.BodyBean(orderBean.getArr_airport(),
                            orderBean.getDep_airport(), orderBean.getDepdate(), orderBean.getDeptime(),
                            orderBean.getOut_order_no(), orderBean.getSettle_price(), orderBean.getOrg_jetquay(),
                            orderBean.getAdd_time(),orderBean.getId());
                    bean.setBody(bodyBean);
                    LogUtils.e(bodyBean.toString());
                    intent = new Intent(this, PlanePayActivity.class);
                    intent.putExtra("OrderCreateBean", bean);
                    startActivity(intent);
                } else if ("我要退票".equals(refund)) {
                    intent = new Intent(this, PlaneRefundActivity.class);
                    intent.putExtra("OrderDetailBean", orderDetailBean);
                    startActivity(intent);
                }
                break;
            case 1:
                String endorse = tvEndorse.getText().toString().trim();
                if ("取消订单".equals(endorse)) {
                    // A tap while the dialog is already open closes it instead of opening it
                    // again.
                    if (null != cancelOrderDialog && !cancelOrderDialog.isShowing()) {
                        cancelOrderDialog.show();
                    } else {
                        if (null != cancelOrderDialog) {
                            cancelOrderDialog.dismiss();
                        }
                    }
                } else if ("我要改签".equals(endorse)) {
                    intent = new Intent(this, PlaneEndorseActivity.class);
                    intent.putExtra("OrderDetailBean", orderDetailBean);
                    startActivity(intent);
                } else if ("再来一单".equals(endorse)) {
                    intent = new Intent(this, PlaneTicketActivity.class);
                    startActivity(intent);
                    // Finishes this page so going back from the new booking does not return to the
                    // cancelled order.
                    finish();
                }else if ("我要退票".equals(endorse)){
                    intent = new Intent(this, PlaneRefundActivity.class);
                    intent.putExtra("OrderDetailBean", orderDetailBean);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click handlers; the views may only be used after this call.
        ButterKnife.bind(this);
    }
    @Override
    public void onDestroy() {
        // Stops the ticks and drops any queued message, so no countdown step runs against a
        // destroyed activity.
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
        super.onDestroy();
    }

    /**
     * 返回本页面时刷新订单详情
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the details are reloaded, so the status and buttons reflect anything done on the
        // pay, refund or change screens.
        requestOrderDetails();
    }

    /**
     * Cancels the Timer and removes queued ticks but leaves minute and second as they are. It is
     * safe to call repeatedly because each step checks for or tolerates an absent timer.
     */
    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
        handler.removeCallbacksAndMessages(null);
    }
}
