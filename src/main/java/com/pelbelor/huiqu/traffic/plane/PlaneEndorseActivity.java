/*
 * Shows a flight order's details and collects a rebooking reason before asking for confirmation.
 * initData reads the order and passenger list from the launching intent, initEvent fills the
 * header, route and time views from that order and fills the passenger list through an adapter,
 * and initView builds a confirm dialog once. The reason group updates actionType as the user
 * picks, and the submit text opens the dialog; confirming it only closes it and shows a toast.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneRefundAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.List;

public class PlaneEndorseActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confrim_submit)
    TextView tvConfrimSubmit;
    @Bind(R.id.iv_plane_type)
    ImageView ivPlaneType;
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
    ListViewForScrollView lvPassengerInfo;
    @Bind(R.id.rb_endorse_reason1)
    RadioButton rbEndorseReason1;
    @Bind(R.id.rb_endorse_reason2)
    RadioButton rbEndorseReason2;
    @Bind(R.id.rb_endorse_reason3)
    RadioButton rbEndorseReason3;
    @Bind(R.id.rb_endorse_reason4)
    RadioButton rbEndorseReason4;
    @Bind(R.id.rg_endorse_reason)
    RadioGroup rgEndorseReason;
    @Bind(R.id.et_endorse_reason)
    EditText etEndorseReason;
    @Bind(R.id.et_endorse_people)
    EditText etEndorsePeople;
    @Bind(R.id.et_endorse_phone)
    EditText etEndorsePhone;
    /**
     * Reason code 1 to 4, matching rb_endorse_reason1 to rb_endorse_reason4 in the group listener;
     * it starts at 1 so a code exists before any button change.
     */
    private int actionType = 1;//改签原因
    /**
     * Built once in initView and reused on every submit click; null until then, which
     * onViewClicked checks.
     */
    private Dialog endoreseDialog;
    /**
     * Taken with passengersDatas from the intent's BodyBean in initData; initEvent dereferences it
     * with no null check, so initData must run first.
     */
    private OrderDetailBean.BodyBean.OrderBean orderData;
    private List<OrderDetailBean.BodyBean.PassengersBean> passengersDatas;
    private PlaneRefundAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_endorse;
    }

    @Override
    protected void initView() {
        // Only prepares the dialog here; the screen title and data views are filled later in
        // initEvent.
        createEndorseDialog();
    }

    //创建改签窗口
    private void createEndorseDialog() {
        // Inflates the cancel-order popup layout with no parent and relabels its title, message
        // and both buttons for rebooking.
        View view = View.inflate(mContext, R.layout.pop_plane_cancel_order, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_details);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvTitle.setText("我要改签");
        tvMsg.setText("确定要改签吗？");
        tvOk.setText("确定");
        tvCancel.setText("点错了");
        // Both listeners read endoreseDialog when clicked, not when created, so assigning the
        // field at the end of this method is enough.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endoreseDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endoreseDialog.dismiss();
                ToastUtils.showShortToast(PlaneEndorseActivity.this, "暂无改签功能");
            }
        });
        // setContentView attaches the already relabelled view, so the texts and listeners set
        // above are what the dialog shows.
        endoreseDialog = new Dialog(this, R.style.CenterDialog);
        endoreseDialog.setContentView(view);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Precondition: the launcher must put an OrderDetailBean.BodyBean under the key
        // "OrderDetailBean"; if it is absent the cast yields null and getOrder throws
        // NullPointerException.
        OrderDetailBean.BodyBean orderDetailBean = (OrderDetailBean.BodyBean) intent.getSerializableExtra("OrderDetailBean");
        orderData = orderDetailBean.getOrder();
        passengersDatas = orderDetailBean.getPassengers();
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我要改签");
        // Airline and flight number are joined with no separator, so "CA" and "1234" give
        // "CA1234"; a null airline makes the StringBuilder constructor throw.
        StringBuilder type = new StringBuilder(orderData.getAirlines()).append(orderData.getFlight_no());
        tvType.setText(type);
        // Depdate must be a numeric string; an empty or non-numeric value throws
        // NumberFormatException from parseLong before the later fields are set.
        tvTime.setText(TimeUtils.long2Str(Long.parseLong(orderData.getDepdate())));
        tvStartLocation.setText(orderData.getDep_city());
        tvEndLocation.setText(orderData.getArr_city());
        tvGoTime.setText(orderData.getDeptime());
        tvGoPlace.setText(orderData.getDep_airport());
        tvArriveTime.setText(orderData.getArrtime());
        tvArrivePlace.setText(orderData.getArr_airport());
        // Passenger rows use the refund screen's adapter with the refund passenger item layout
        // over the list from initData.
        adapter = new PlaneRefundAdapter(this, passengersDatas, R.layout.item_plane_refund_passenger);
        lvPassengerInfo.setAdapter(adapter);
        //改签原因
        rgEndorseReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each reason button's id to its code; any other id, such as -1 when the
                // group is cleared, leaves actionType unchanged.
                switch (checkedId) {
                    case R.id.rb_endorse_reason1:
                        actionType = 1;
                        break;
                    case R.id.rb_endorse_reason2:
                        actionType = 2;
                        break;
                    case R.id.rb_endorse_reason3:
                        actionType = 3;
                        break;
                    case R.id.rb_endorse_reason4:
                        actionType = 4;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void requestNetData() {

    }

    /**
     * Reached through the binder's debounced listeners on the back arrow and the submit text.
     */
    @OnClick({R.id.iv_back, R.id.tv_confrim_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confrim_submit:
                // Guards a click that arrives before initView has built the dialog.
                if(endoreseDialog != null)
                    endoreseDialog.show();
                break;
        }
    }
}
