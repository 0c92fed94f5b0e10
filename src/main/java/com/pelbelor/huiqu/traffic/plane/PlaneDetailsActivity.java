/*
 * Shows the details of one flight passed in by Intent: route, airline and flight number, times,
 * airports with terminals, meal flag and a list of seat options. Setup is split across the base
 * activity's hooks: initView builds the refund and change policy dialog, initData reads the flight
 * and resolves the airline icon, and initEvent fills the views and wires up the seat list. Tapping
 * a seat opens either the login screen or the order screen, and tapping a seat's detail fetches
 * the policy from the server and shows it in the reused dialog. Any pending request is
 * unsubscribed in onDestroy.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneDetailAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderProvisionBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.ListViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 查询单程机票结果---->机票详情页面
 */

public class PlaneDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_start_title)
    TextView tvStartTitle;
    @Bind(R.id.tv_end_title)
    TextView tvEndTitle;
    @Bind(R.id.iv_plane_type)
    ImageView ivPlaneType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_go_time)
    TextView tvGoTime;
    @Bind(R.id.tv_go_place)
    TextView tvGoPlace;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.tv_arrive_place)
    TextView tvArrivePlace;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.lv_flight_list)
    ListView lvFlightList;
    /**
     * Flight read from the "flightBean" extra in initData; it is used without a null check, so the
     * activity expects that extra to be present.
     */
    private FlightInfoBean.BodyBean.FlightBean flightBean;

    /**
     * Drawable id for the airline icon, or 0 when no drawable named airicon_ plus the airline code
     * exists.
     */
    private int resId;
    private String seatClass;
    /**
     * Set by the policy request's callbacks and checked, together with provisionData, before the
     * dialog is shown.
     */
    private boolean isHaveProvisions = false;
    private Dialog provisionDialog;
    private OrderProvisionBean.BodyBean provisionData;
    /**
     * Kept so that onDestroy can cancel an unfinished policy request; each new request overwrites
     * it.
     */
    private Subscription provisionSubscription;
    private TextView tvPopEndorse;
    private TextView tvPopRefund;
    private TextView tvPopQianzhuan;
    private TextView tvPopXinglie;
    private TextView tvPopShiyong;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_details;
    }

    @Override
    protected void initView() {
        createProvisionDialog();
    }

    /**
     * 创建退改签政策的dialog
     */
    private void createProvisionDialog() {
        // The dialog is inflated once and its text views are kept in fields, so each later policy
        // result only refreshes the text and shows the same dialog.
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

    /*获取对应的数据*/
    @Override
    protected void initData() {
        Intent intent = getIntent();
        flightBean = (FlightInfoBean.BodyBean.FlightBean) intent.getSerializableExtra("flightBean");
        String airlineCode = flightBean.getAirCode();
        String str = "airicon_" + airlineCode;
        // getIdentifier looks the icon up by name at runtime: for example, airline code "XY" gives
        // airicon_XY, and the result is 0 when no such drawable exists.
        resId = getResources().getIdentifier(str, "drawable", getPackageName());
        seatClass = intent.getStringExtra("seatClass");
    }

    @Override
    protected void initEvent() {
        // Uses flightBean and resId from initData and the views bound by ButterKnife, so both must
        // be ready before this runs.
        ivPlaneType.setImageResource(resId);
        tvStartTitle.setText(flightBean.getDepCity());
        tvEndTitle.setText(flightBean.getArrCity());
        // Airline name and flight number are joined without a separator.
        StringBuilder type = new StringBuilder(flightBean.getAirlines()).append(flightBean.getFlightNo());
        tvType.setText(type);
        tvTime.setText(flightBean.getParam1());
        tvGoTime.setText(flightBean.getDepTime());
        tvArriveTime.setText(flightBean.getArriTime());
        // 国际机场 is tested before 机场 because it contains 机场, and removing only 机场 would leave 国际
        // behind. For example, "XX国际机场" and "XX机场" both become "XX". replace drops every
        // occurrence.
        String depAriport = flightBean.getDepAirport();
        String arrAirport = flightBean.getArrAirport();
//        先将飞机场中 机场字眼去掉
        if (depAriport.contains("国际机场")) {
            depAriport = depAriport.replace("国际机场", "");
        } else if (depAriport.contains("机场")) {
            depAriport = depAriport.replace("机场", "");
        }
        if (arrAirport.contains("国际机场")) {
            arrAirport = arrAirport.replace("国际机场", "");
        } else if (arrAirport.contains("机场")) {
            arrAirport = arrAirport.replace("机场", "");
        }
        // The trimmed airport name is followed directly by the departure terminal; the arrival
        // side below is built the same way.
        StringBuilder goPlace = new StringBuilder(depAriport).append(flightBean.getOrgJetquay());
        tvGoPlace.setText(goPlace);
        StringBuilder arrPlace = new StringBuilder(arrAirport).append(flightBean.getDstJetquay());
        tvArrivePlace.setText(arrPlace);
        // Shows 有餐食 only when the meal value is true; any other value gives 无餐食.
        tvDetails.setText(Boolean.valueOf(flightBean.getMeal()) ? "有餐食" : "无餐食");

        PlaneDetailAdapter planeDetailAdapter = new PlaneDetailAdapter(this, flightBean.getSeatItems(), R.layout.item_plane_detail_seat);
        planeDetailAdapter.setListener(new ListViewItemClickListener() {
            @Override
            public void click(int position) {
                // A stored "user_info" object marks a logged-in user; without it the tap opens
                // login, and the seat choice is not carried over.
                RegisterEntity registerEntity = SaveObjectUtils.getInstance(PlaneDetailsActivity.this).getObject("user_info", RegisterEntity.class);
                if (registerEntity == null) {
                    startActivity(new Intent(PlaneDetailsActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(PlaneDetailsActivity.this, PlaneOrderActivity.class);
                    intent.putExtra("flightBean", flightBean);
                    // The order screen gets the whole flight plus the tapped seat's index into its
                    // seat items.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }

            @Override
            public void detailClick(int position) {
                requestProvisions(position);
            }
        });
        lvFlightList.setAdapter(planeDetailAdapter);
    }

    @Override
    protected void requestNetData() {
    }

    /**
     * 获得改签信息
     */
    private void requestProvisions(int position) {
        // showAlert is matched by dismissAlert in both callbacks, so it is closed on success, on a
        // code other than 1, and on error.
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("depCode", flightBean.getOrgCity());
        params.put("arrCode", flightBean.getDstCity());
        params.put("airline", flightBean.getAirlines());
        // The seat class comes from the tapped seat item, and date is the same param1 value that
        // is shown in tvTime.
        params.put("seatClass", flightBean.getSeatItems().get(position).getSeatCode());
        params.put("date", flightBean.getParam1());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        provisionSubscription = client.requestProvisions(params).compose(RxSchedulersHelper.<OrderProvisionBean>ioMain())
                .subscribe(new RxSubscriberHelper<OrderProvisionBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        isHaveProvisions = false;
                        ToastUtils.showShortToast(PlaneDetailsActivity.this, "服务器返回错误");
                    }

                    @Override
                    public void successful(OrderProvisionBean response) {
                        dismissAlert();
                        int code = response.getCode();
                        // Only code 1 counts as success; any other code shows the server's msg as
                        // a toast and no dialog.
                        if (1 != code) {
                            isHaveProvisions = false;
                            ToastUtils.showShortToast(PlaneDetailsActivity.this, response.getMsg());
                        } else {
                            isHaveProvisions = true;
                            provisionData = response.getBody();
                            // If the body is null, showProvisionDialog shows a "no policy" toast
                            // instead of the dialog.
                            showProvisionDialog();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The back button is the only id routed here, and it just closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and needs the layout to be set by then, because the
        // binder throws for any view it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a request still in flight, so its callbacks never run against a
        // destroyed activity.
        if (provisionSubscription != null && !provisionSubscription.isUnsubscribed()) {
            provisionSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 显示退改签政策的dialog
     */
    private void showProvisionDialog() {
        if (isHaveProvisions && provisionData != null) {
            // Note the pairing: tvPopEndorse takes the change rule, tvPopQianzhuan the modify
            // rule, and tvPopXinglie the bean's param1.
            tvPopEndorse.setText(provisionData.getChangeStipulate());
            tvPopRefund.setText(provisionData.getRefundStipulate());
            tvPopQianzhuan.setText(provisionData.getModifyStipulate());
            tvPopXinglie.setText(provisionData.getParam1());
            tvPopShiyong.setText(provisionData.getSuitableAirline());
            provisionDialog.show();
        } else {
            ToastUtils.showShortToast(this, "暂无退改签政策");
        }
    }
}
