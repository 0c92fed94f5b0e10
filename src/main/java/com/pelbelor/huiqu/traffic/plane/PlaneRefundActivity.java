/*
 * Shows a flight order's itinerary and passengers, lets the user pick passengers and a refund
 * reason, and sends a refund request. initData reads the order body from the launching intent.
 * initEvent fills the header views and the passenger adapter from that data and records the
 * checked reason in actionType. initView builds the confirmation dialog, which the submit button
 * opens; confirming it calls requestRefundTicket. That method builds a parameter map from the
 * order, actionType and the adapter's selected rows and posts it. A response code of 1 replaces
 * the submit button with the done container.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneRefundAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCancelBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaneRefundActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confrim_submit)
    TextView tvConfrimSubmit;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_start_location)
    TextView tvStartLocation;
    @Bind(R.id.tv_end_location)
    TextView tvEndLocation;
    @Bind(R.id.tv_go_time)
    TextView tvGoTime;
    @Bind(R.id.tv_go_place)
    TextView tvGoPlace;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.tv_arrive_place)
    TextView tvArrivePlace;
    @Bind(R.id.lv_passenger_info)
    ListView lvPassengerInfo;
    @Bind(R.id.rb_refund_reason1)
    RadioButton rbRefundReason1;
    @Bind(R.id.rb_refund_reason2)
    RadioButton rbRefundReason2;
    @Bind(R.id.rb_refund_reason3)
    RadioButton rbRefundReason3;
    @Bind(R.id.rb_refund_reason4)
    RadioButton rbRefundReason4;
    @Bind(R.id.et_refund_reason)
    EditText etRefundReason;
    @Bind(R.id.rg_refund_reason)
    RadioGroup rgRefundReason;
    @Bind(R.id.rb_refund_reason5)
    RadioButton rbRefundReason5;
    @Bind(R.id.rb_refund_reason6)
    RadioButton rbRefundReason6;
    @Bind(R.id.rb_refund_reason7)
    RadioButton rbRefundReason7;
    @Bind(R.id.rb_refund_reason8)
    RadioButton rbRefundReason8;
    @Bind(R.id.rb_refund_reason9)
    RadioButton rbRefundReason9;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.ll_ok_container)
    LinearLayout llOkContainer;

    /**
     * Set in initData and read by initEvent and requestRefundTicket, so initData must have run
     * before either of them.
     */
    private OrderDetailBean.BodyBean.OrderBean orderData;
    /**
     * requestRefundTicket indexes this list with the adapter's selected positions, so it must be
     * the same list, in the same order, that was handed to the adapter.
     */
    private List<OrderDetailBean.BodyBean.PassengersBean> passengersDatas;
    private PlaneRefundAdapter adapter;

    /**
     * Created once in createRefundDialog and reused for every tap on submit; onViewClicked checks
     * it for null before showing it.
     */
    private Dialog refundDialog;
    /**
     * Reason code sent as the actionType parameter. It starts at 1, the code of the first reason
     * button, and changes only when the radio group reports a new check.
     */
    private int actionType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_refund;
    }

    @Override
    protected void initView() {
        createRefundDialog();
    }

    private void createRefundDialog() {
        View view = View.inflate(mContext, R.layout.pop_plane_cancel_order, null);
        // These ids are looked up inside the inflated dialog view, not the activity, so this local
        // tvTitle shadows the bound field of the same name.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_details);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvTitle.setText("我要退票");
        tvMsg.setText("退票后可能会延误出行，确定要退票吗？");
        tvOk.setText("确定");
        tvCancel.setText("点错了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is sent.
                refundDialog.dismiss();
            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, then the request starts; requestRefundTicket shows
                // its own progress alert.
                refundDialog.dismiss();
                requestRefundTicket();
            }
        });


        // The dialog is only created here; it is shown from onViewClicked.
        refundDialog = new Dialog(this, R.style.CenterDialog);
        refundDialog.setContentView(view);

    }


    @Override
    protected void initData() {
        // The launching intent must carry a serializable BodyBean under this key; if it is absent,
        // bodyBean is null and getOrder throws a NullPointerException.
        OrderDetailBean.BodyBean bodyBean = (OrderDetailBean.BodyBean) getIntent().getSerializableExtra("OrderDetailBean");
        orderData = bodyBean.getOrder();
        passengersDatas = bodyBean.getPassengers();
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我要退票");
        // Airline and flight number are joined with no separator, so an airline value "A" and a
        // flight number "12" display as "A12".
        StringBuilder type = new StringBuilder(orderData.getAirlines())
                .append(orderData.getFlight_no());
        tvType.setText(type);
        // getDepdate must hold a decimal long, which TimeUtils turns into display text; a
        // non-numeric value throws NumberFormatException here.
        tvTime.setText(TimeUtils.long2Str(Long.parseLong(orderData.getDepdate())));
        tvStartLocation.setText(orderData.getDep_city());
        tvEndLocation.setText(orderData.getArr_city());
        tvGoTime.setText(orderData.getDeptime());
        tvGoPlace.setText(orderData.getDep_airport());
        tvArriveTime.setText(orderData.getArrtime());
        tvArrivePlace.setText(orderData.getArr_airport());
        // The adapter receives the same list held in passengersDatas and keeps track of which rows
        // the user selects.
        adapter = new PlaneRefundAdapter(this, passengersDatas, R.layout.item_plane_refund_passenger);
        lvPassengerInfo.setAdapter(adapter);


        rgRefundReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to its reason code: buttons one to eight send 1 to 8, and the
                // ninth sends 10. An id outside these cases leaves actionType unchanged.
                switch (checkedId) {
                    case R.id.rb_refund_reason1:
                        actionType = 1;
                        break;
                    case R.id.rb_refund_reason2:
                        actionType = 2;
                        break;
                    case R.id.rb_refund_reason3:
                        actionType = 3;
                        break;
                    case R.id.rb_refund_reason4:
                        actionType = 4;
                        break;
                    case R.id.rb_refund_reason5:
                        actionType = 5;
                        break;
                    case R.id.rb_refund_reason6:
                        actionType = 6;
                        break;
                    case R.id.rb_refund_reason7:
                        actionType = 7;
                        break;
                    case R.id.rb_refund_reason8:
                        actionType = 8;
                        break;
                    case R.id.rb_refund_reason9:
                        actionType = 10;
                        break;

                }

            }
        });

    }

    /**
     * Left empty: all display data comes from the intent, and the only network call is made after
     * confirmation.
     */
    @Override
    protected void requestNetData() {

    }


    /**
     * Back closes the screen; submit only opens the confirmation dialog, and the request waits for
     * that dialog's OK button.
     */
    @OnClick({R.id.iv_back, R.id.tv_confrim_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confrim_submit:
                if (refundDialog != null) {
                    refundDialog.show();
                }

                break;
        }
    }

    /**
     * 提交退票
     */
    private void requestRefundTicket() {
        try {
            // The progress alert is shown first; the empty-selection return and both network
            // callbacks dismiss it.
            showAlert(null, false);
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            // With no passenger selected, a toast asks the user to choose one and nothing is sent.
            if (selectedPositions.size() <= 0) {
                ToastUtils.showShortToast(this, "请选择退票人");
                dismissAlert();
                return;
            }

            Map<String, String> params = new HashMap<>();
            // All form values are strings; for example, order id 57 with the second reason checked
            // gives id "57" and actionType "2".
            params.put("id", String.valueOf(orderData.getId()));
            params.put("actionType", String.valueOf(actionType));

            // Builds one JSON object per selected position, in the order the adapter returns them.
            // The segment is the same for every passenger: departure and arrival codes joined by a
            // hyphen, such as "AAA-BBB".
            JSONArray array = new JSONArray();
            for (int position : selectedPositions) {
                OrderDetailBean.BodyBean.PassengersBean passengersBean = passengersDatas.get(position);
                JSONObject object = new JSONObject();
                object.put("passengerName", passengersBean.getName());
                object.put("ticketNo", passengersBean.getTicket_no());
                object.put("segment", orderData.getDep_code() + "-" + orderData.getArr_code());
                array.put(object);
            }


            // The passenger array is sent as a single JSON string inside the form map, for example
            // [{"passengerName":…,"ticketNo":…,"segment":"AAA-BBB"}].
            params.put("refundTicketList", array.toString());
            LogUtils.e("params = " + params.toString());
            RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext())
                    .createApiService(RetrofitApiService.class);
            apiService.requestPlaneOrderRefund(params)
                    .compose(RxSchedulersHelper.<OrderCancelBean>ioMain())
                    .subscribe(new RxSubscriberHelper<OrderCancelBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();

                        }

                        @Override
                        public void successful(OrderCancelBean orderStatusBean) {
                            dismissAlert();
                            int code = orderStatusBean.getCode();
                            // Any code other than 1 counts as a refusal, and the server's message
                            // is shown as a toast. The submit button stays visible, so the user
                            // can try again.
                            if (1 != code) {
                                ToastUtils.showShortToast(PlaneRefundActivity.this, orderStatusBean.getMsg());
                            } else {
                                // On success the done container appears and the submit button is
                                // hidden, which removes the only way to reopen the refund dialog.
                                llOkContainer.setVisibility(View.VISIBLE);
                                tvConfrimSubmit.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            // JSONObject.put declares JSONException, which this catch handles along with any other
            // failure while building or sending the request; it only prints the stack trace.
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click methods to this activity's views through
        // PlaneRefundActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * tv_detail uses this no-argument overload, which closes the screen the same way back does.
     */
    @OnClick(R.id.tv_detail)
    public void onViewClicked() {
        finish();
    }
}
