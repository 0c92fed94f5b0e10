/*
 * Order form for one ticket: shows the ticket passed in the intent, lets the user change quantity,
 * visit date, contact and coupon, keeps the displayed total current, and submits the order as
 * JSON, opening the payment screen when the server accepts it. initView fills the form from the
 * intent and initData loads the saved user; onViewClicked handles button taps and onActivityResult
 * writes the date, contact or coupon returned by the picker screens back into the form. State
 * shared by these steps is the quantity, the ticket, the chosen coupon and the saved user. Every
 * total is recomputed by calcTotal as price times quantity minus coupon, and submission reads
 * quantity, date and total back from the text views.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.personal.MoreCalendarActivity;
import com.pelbelor.huiqu.personal.UseInfoActivity;
import com.pelbelor.huiqu.personal.bean.UsePerList;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.CateringPayActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.CouponslistBean;
import com.pelbelor.huiqu.traffic.termini.bean.CreateOrderBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiDownOrderActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only from the intent in initView; it supplies the unit price, the ID requirement and the
     * ticket id sent with the order.
     */
    private SpotDetailsBean.DataBean.TicketBean ticketBean;
    /**
     * Starts at one, and the minus button never takes it below one.
     */
    private int num = 1;

    @Bind(R.id.tv_down_order_name)
    TextView tvDownOrderName;
    @Bind(R.id.tv_down_order_price)
    TextView tvDownOrderPrice;
    @Bind(R.id.tv_down_order_info)
    TextView tvDownOrderInfo;
    @Bind(R.id.tv_down_order_time)
    TextView tvDownOrderTime;
    @Bind(R.id.iv_down_order_jian)
    ImageView ivDownOrderJian;
    @Bind(R.id.tv_down_order_num)
    TextView tvDownOrderNum;
    @Bind(R.id.iv_down_order_jia)
    ImageView ivDownOrderJia;
    @Bind(R.id.et_down_order_xm)
    EditText etDownOrderXm;
    @Bind(R.id.iv_down_order_lxr)
    ImageView ivDownOrderLxr;
    @Bind(R.id.et_down_order_phone)
    EditText etDownOrderPhone;
    @Bind(R.id.et_down_order_ic)
    EditText etDownOrderIc;
    @Bind(R.id.tv_down_order_ze)
    TextView tvDownOrderZe;
    @Bind(R.id.tv_down_order_submit)
    TextView tvDownOrderSubmit;
    @Bind(R.id.ll_order_ic)
    LinearLayout llOrderIc;
    @Bind(R.id.tv_yhq)
    TextView tvYhq;
    @Bind(R.id.ll_yhq)
    LinearLayout llYhq;
    /**
     * A null value is treated as logged out: coupon, contact and submit clicks then open the login
     * screen instead.
     */
    private RegisterEntity registerEntity;
    /**
     * Stays null until a coupon is returned from the coupon list; its id is added to the order
     * only when set.
     */
    private CouponslistBean.DataBean.ResultBean couponsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_down_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("填写订单");
        // The ticket arrives under the "info" extra; if it is missing, every view keeps its layout
        // default.
        ticketBean = (SpotDetailsBean.DataBean.TicketBean) getIntent().getSerializableExtra("info");
        if (ticketBean != null) {
            tvDownOrderName.setText(ticketBean.getGoodsName());
            tvDownOrderInfo.setText(ticketBean.getNotice());
            tvDownOrderPrice.setText(String.valueOf(ticketBean.getB2bPrice()));// 钱数
            tvDownOrderNum.setText(String.valueOf(num));// 数量
            // 默认使用日期为明天
            Calendar calendar = Calendar.getInstance();
            // Adding to DAY_OF_MONTH rolls over into the next month or year as needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at zero, hence the +1; the parts are joined without zero
            // padding, so the ninth month prints as 9, not 09.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            String use_date = year + "-" + month + "-" + date;
            tvDownOrderTime.setText(use_date);// 日期
            // The initial total is one unit at full price, because no coupon is chosen yet.
            tvDownOrderZe.setText(String.valueOf(ticketBean.getB2bPrice()));
            // 是否需要身份证
            String is_ider = ticketBean.getIs_ider();
            // Only the exact string "0" hides the ID row; null or any other value leaves it
            // visible.
            if ("0".equals(is_ider)) { // 不需要
                llOrderIc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // Loads the user saved under "user_info"; the click handlers treat a null result as not
        // logged in.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, so the layout views must already exist when this call is
        // made.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_down_order_time, R.id.iv_down_order_jian, R.id.iv_down_order_jia, R.id.iv_down_order_lxr, R.id.tv_down_order_submit, R.id.ll_yhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down_order_time:
                // The calendar screen's date is recognized in onActivityResult by result code 100,
                // not by this request code.
                startActivityForResult(new Intent(TerminiDownOrderActivity.this, MoreCalendarActivity.class), REQUEST_CODE);
                break;
            case R.id.iv_down_order_jian: // 减
                // The guard keeps the quantity at one or more; a tap at one does nothing.
                if (num > 1) {
                    num--;
                    tvDownOrderNum.setText(String.valueOf(num));
                    // The total is recomputed from scratch rather than adjusted. With price 58.5,
                    // quantity 3 and coupon "10", it gives 175.5 - 10 = 165.5.
                    float zongE = calcTotal(ticketBean.getB2bPrice(), num, 0f);

                    String yhqPirce = tvYhq.getText().toString().trim();
                    // The coupon amount is read back from the text view; empty text means no
                    // coupon, so the total stays undiscounted.
                    if (!TextUtils.isEmpty(yhqPirce)) {
                        zongE = calcTotal(ticketBean.getB2bPrice(), num, Float.parseFloat(yhqPirce));
                    }
                    tvDownOrderZe.setText(String.valueOf(zongE));
                }
                break;
            case R.id.iv_down_order_jia: //加
                // The plus button has no upper limit on quantity.
                num++;
                tvDownOrderNum.setText(String.valueOf(num));
                float zongE = calcTotal(ticketBean.getB2bPrice(), num, 0f);
                String yhqPirce = tvYhq.getText().toString().trim();
                if (!TextUtils.isEmpty(yhqPirce)) {
                    zongE = calcTotal(ticketBean.getB2bPrice(), num, Float.parseFloat(yhqPirce));
                }
                tvDownOrderZe.setText(String.valueOf(zongE));
                break;
            case R.id.ll_yhq: // 优惠券列表
                if (registerEntity == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShortToast(this, getResources().getString(R.string.should_account_login));
                } else {
                    Intent couponsListIntent = new Intent(this, TerminiCouponsListActivity.class);
                    couponsListIntent.putExtra("ticketBean", ticketBean);
                    // The coupon list receives the ticket and the member id, and its result is
                    // matched by XQ_REQUEST_CODE.
                    couponsListIntent.putExtra("user_id", registerEntity.getBody().getMember_id());
                    startActivityForResult(couponsListIntent, XQ_REQUEST_CODE);
                }
                break;
            case R.id.iv_down_order_lxr: // 选择联系人
                if (registerEntity == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShortToast(this, getResources().getString(R.string.should_account_login));
                } else {
                    Intent intent = new Intent(this, UseInfoActivity.class);
                    // The contact result is recognized by result code 111 in onActivityResult.
                    startActivityForResult(intent, 111);
                }
                break;
            case R.id.tv_down_order_submit: // 提交产生订单
                if (registerEntity == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShortToast(this, getResources().getString(R.string.should_account_login));
                } else
                    requestTerminiCreateOrder();
                break;
        }
    }

    private void requestTerminiCreateOrder() {
        // Checks run in order: name, phone, then ID number when required. The first empty field
        // shows a toast and returns before the progress dialog appears or any request is sent.
        String orderName = etDownOrderXm.getText().toString().trim();
        String orderPhone = etDownOrderPhone.getText().toString().trim();
        if (TextUtils.isEmpty(orderName)){
            ToastUtils.showShortToast(this, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(orderPhone)){
            ToastUtils.showShortToast(this, "请填写联系方式");
            return;
        }
        // An ID number is demanded only when is_ider is exactly "1".
        if (ticketBean.getIs_ider()!=null && "1".equals(ticketBean.getIs_ider())){
            String orderIc = etDownOrderIc.getText().toString().trim();
            if (TextUtils.isEmpty(orderIc)){
                ToastUtils.showShortToast(this, "请填写身份证号");
                return;
            }
        }
        try {
            // The dialog shown here is dismissed in both the success and error callbacks.
            showAlert(null, false);
            JSONObject requestParam = new JSONObject();

            JSONObject headParam = new JSONObject();
            // The head carries the stored token (empty if none) and the current time in whole
            // seconds.
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            dataParam.put("goods_type", "10");
            dataParam.put("name", orderName);
            dataParam.put("mobile", orderPhone);
            // Date, total and quantity come from the text views, so the server receives exactly
            // what is on screen, including any coupon discount.
            dataParam.put("visitDate", tvDownOrderTime.getText().toString().trim());
            dataParam.put("total_price", tvDownOrderZe.getText().toString().trim());
            dataParam.put("goods_num", tvDownOrderNum.getText().toString().trim());

            dataParam.put("ticket_id", ticketBean.getId());
            dataParam.put("user_id", registerEntity.getBody().getMember_id());
            if (ticketBean.getIs_ider() != null && "1".equals(ticketBean.getIs_ider())) {
                String orderIc = etDownOrderIc.getText().toString().trim();
                dataParam.put("icard", orderIc);
            }
            if (couponsBean != null) { //优惠券信息
                dataParam.put("coupon_id", couponsBean.getCoupon_id());
            }

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());

            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestTerminiCreateOrder(requestBody)
                    .compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<CreateOrderBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                        }

                        @Override
                        public void successful(CreateOrderBean createOrderBean) {
                            dismissAlert();

                            // The token is saved from any response that has a head, whether or not
                            // the order succeeded.
                            if (createOrderBean != null && createOrderBean.getHead() != null) {
                                //更新一次token
                                BaseConfig.getInstance(TerminiDownOrderActivity.this).setStringValue("token", createOrderBean.getHead().getToken());

                                String code = createOrderBean.getHead().getCode();
                                // Only code "0" counts as success; any other code shows the
                                // server's message.
                                if ("0".equals(code)) {//订单请求成功以后，啟動支付頁面
                                    Intent intent = new Intent(TerminiDownOrderActivity.this, CateringPayActivity.class);
                                    // The response is copied into the catering order bean so the
                                    // catering payment screen can show it; the pay price goes into
                                    // the total price field.
                                    CreatOrderBean.DataBean data = new CreatOrderBean.DataBean();
                                    data.setId(createOrderBean.getData().getOrder_id());
                                    data.setOrder_sn(createOrderBean.getData().getOrder_sn());
                                    data.setTotle_price(createOrderBean.getData().getPay_price());
                                    data.setShop_name(createOrderBean.getData().getTitle());
                                    data.setCreate_at(createOrderBean.getData().getCreate_at());
                                    intent.putExtra("order_data", data);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShortToast(TerminiDownOrderActivity.this, createOrderBean.getHead().getMessage());
                                }
                            } else {
                                ToastUtils.showShortToast(TerminiDownOrderActivity.this, "创建订单失败");
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestTerminiUses() {
        // Sends the member id and the chosen coupon's id, and uses the response only to refresh
        // the stored token. It needs both registerEntity and couponsBean to be set before it is
        // called.
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", registerEntity.getBody().getMember_id());
            dataParam.put("coupon_id", couponsBean.getCoupon_id());
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestTerminiUses(requestBody)
                    .compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<CreateOrderBean>() {
                        @Override
                        public void error(Throwable e) {
                        }

                        @Override
                        public void successful(CreateOrderBean couponslistBean) {
                            if (couponslistBean != null) {
                                //更新一次token
                                CreateOrderBean.HeadBean head = couponslistBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(TerminiDownOrderActivity.this).setStringValue("token", couponslistBean.getHead().getToken());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static float calcTotal(float price, int count, float free) {
        // Each float is converted through its String form, so 19.9f enters as exactly 19.9 rather
        // than its binary expansion. For example, 19.9 × 3 − 5 = 54.7 is computed exactly and then
        // turned back into a float.
        return new BigDecimal(String.valueOf(price)).multiply(BigDecimal.valueOf(count))
                .subtract(new BigDecimal(String.valueOf(free))).floatValue();
    }

    /**
     * Request code for the calendar screen.
     */
    private static final int REQUEST_CODE = 0x0000;
    /**
     * Request code for the coupon list; it is the only request code checked in onActivityResult.
     */
    private static final int XQ_REQUEST_CODE = 100;

    /**
     * 处理日期、联系人和优惠券的选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code: 100 for a date, 111 for a contact, and RESULT_OK
        // together with the coupon request code for a coupon.
        if (resultCode == 100) {
            String time = data.getStringExtra("time");
            tvDownOrderTime.setText(time);
        } else if (resultCode == 111) { //联系人
            UsePerList useInfo = (UsePerList) data.getSerializableExtra("useInfo");
            etDownOrderXm.setText(useInfo.getName());
            // The contact's name, certificate and mobile replace whatever was typed; the user can
            // still edit them afterwards.
            etDownOrderIc.setText(useInfo.getCertificate());
            etDownOrderPhone.setText(useInfo.getMobile());
        } else if (resultCode == Activity.RESULT_OK && requestCode == XQ_REQUEST_CODE) { //优惠券信息
            couponsBean = (CouponslistBean.DataBean.ResultBean) data.getSerializableExtra("couponsBean");
            // The coupon amount shown here is the same text the plus and minus buttons later
            // parse, so the discount carries through quantity changes.
            tvYhq.setText(couponsBean.getFree() );
            try {// 订单总额
                // The quantity is read from its text view, which the buttons keep equal to num.
                String orderNum = tvDownOrderNum.getText().toString().trim();
                float payPrice = calcTotal(ticketBean.getB2bPrice(), Integer.parseInt(orderNum), Float.parseFloat(couponsBean.getFree()));
                tvDownOrderZe.setText(String.valueOf(payPrice));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
