/*
 * Lets the user buy a number of copies of one voucher. It loads the voucher preview from the
 * server and shows its name, spec, image and price. The add and delete buttons step the quantity
 * and the totals, and paying checks the phone number, creates an order and opens
 * CateringPayActivity with it. initData loads the saved user, the voucher id and the config, and
 * initEvent and both requests depend on those fields, so it has to run first. Both requests send
 * the same head-and-data JSON envelope and write the token from the reply head back into the
 * config for the next call, while quantity and prices live only as text in the views.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.VoucherOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.VouchersDetailBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.RegularUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class CateringVouchersPayActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_store_header)
    ImageView ivStoreHeader;
    @Bind(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @Bind(R.id.tv_vouchers_desc)
    TextView tvVouchersDesc;
    @Bind(R.id.tv_vouchers_price)
    TextView tvVouchersPrice;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.ms_content)
    MultipleStatusView msContent;
    @Bind(R.id.tv_vouchers_all_price)
    TextView tvVouchersAllPrice;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Read from the intent extra "vouchers_id", or 0 when it is absent; it is sent as id for the
     * preview and as voucher_id in the order.
     */
    private int vouchersId;
    /**
     * Stays null until a preview succeeds with code 0; while it is null, order creation stops with
     * a failure toast.
     */
    private VouchersDetailBean.DataBean detailData;
    /**
     * Holds the token that each request puts in its head and that each reply overwrites.
     */
    private BaseConfig baseConfig;
    private RegisterEntity userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_vouchers_pay;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The stored user under "user_info". initEvent reads its mobile and order creation reads
        // its member id, both through getBody.
        userInfo = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        vouchersId = getIntent().getIntExtra("vouchers_id", 0);
        baseConfig = new BaseConfig(this);
    }

    @Override
    protected void initEvent() {
        // Prefills the phone field with the stored user's mobile; the user can still edit it
        // before paying.
        etPhone.setText(userInfo.getBody().getMobile());
    }

    @Override
    protected void requestNetData() {
        requestPreviewVoucher();
    }

    //请求代金券预览数据
    private void requestPreviewVoucher() {
        try {
            // The progress alert is closed in both the success and the error callback.
            showAlert(null, false);

            JSONObject root = new JSONObject();
            JSONObject head = new JSONObject();
            head.put("token", baseConfig.getStringValue("token", ""));
            // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");
            JSONObject data = new JSONObject();
            data.put("id", vouchersId);
            root.put("head", head);
            root.put("data", data);

            // Posted as an application/json body through the shared Retrofit client's API service.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), root.toString());
            RetrofitClient retrofitClient = RetrofitClient.getInstance(MyApplication.getContext());
            RetrofitApiService apiService = retrofitClient.createApiService(RetrofitApiService.class);
            apiService.requestPreviewVoucher(body)
                    .compose(RxSchedulersHelper.<VouchersDetailBean>ioMain())
                    .subscribe(new RxSubscriberHelper<VouchersDetailBean>() {
                        @Override
                        public void successful(VouchersDetailBean data) {
                            dismissAlert();
                            if (data != null) {
                                VouchersDetailBean.HeadBean head = data.getHead();
                                if (head != null) {
                                    // The token is stored before the code is checked, so replies
                                    // with a non-zero code still refresh it.
                                    baseConfig.setStringValue("token", head.getToken());
                                    int code = head.getCode();
                                    // Any other code, or a missing data part, leaves the screen
                                    // unfilled and shows no message.
                                    if (code == 0) {
                                        VouchersDetailBean.DataBean dataBean = data.getData();
                                        if (dataBean != null) {
                                            detailData = dataBean;
                                            tvTitle.setText(dataBean.getShop_name());
                                            tvVouchersName.setText(dataBean.getName());
                                            // Unit price, total and pay price all start at the
                                            // single price. The add and delete buttons then parse
                                            // these texts as decimals and step the total by one unit
                                            // price.
                                            tvVouchersPrice.setText(dataBean.getPrice());
                                            tvVouchersAllPrice.setText(dataBean.getPrice());
                                            tvPayPrice.setText(dataBean.getPrice());
                                            tvVouchersDesc.setText(dataBean.getSpec());

                                            GlideUtils.loadImageView(CateringVouchersPayActivity.this, dataBean.getThumb(), ivStoreHeader, true);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(CateringVouchersPayActivity.this, "代金券预览数据请求失败！");
                            // The status view switches to its error state. detailData stays null,
                            // so a later pay tap only shows the failure toast.
                            msContent.showError();
                        }
                    });
        } catch (JSONException e) {
            // A JSON build error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening CateringPayActivity. When that screen
        // reports success, this one passes RESULT_OK on to its own caller and closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.rl_pay, R.id.iv_back, R.id.iv_add, R.id.iv_delete})
    public void onViewClicked(View view) {
        // One handler serves all four clicked views, and the view id picks the case.
        switch (view.getId()) {
            case R.id.rl_pay://支付
                // The check sees the trimmed text, so leading or trailing spaces alone do not
                // reject a number.
                String mobile = etPhone.getText().toString().trim();
                boolean isPhone = RegularUtils.isMobileNO(mobile);
                if (isPhone) {
                    requestCreatVoucherOrder(mobile);
                } else {
                    ToastUtils.showShortToast(this, "手机号输入有误");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                String number = tvNumber.getText().toString().trim();
                // The quantity never drops below 1: at count 1 the tap does nothing. Example:
                // count 2, total "20.0" and unit "10" give count 1 and total 10.0.
                if (1 < Integer.parseInt(number)) {
                    tvNumber.setText(String.valueOf(Integer.parseInt(number) - 1));
                    String price = tvVouchersAllPrice.getText().toString().trim();
                    String priceSingle = tvVouchersPrice.getText().toString().trim();
                    // The total minus one unit price is worked in BigDecimal and then shown as a
                    // float, so the next tap parses text such as "10.0". The pay price is set
                    // together with the total every time.
                    float v = new BigDecimal(price).subtract(new BigDecimal(priceSingle)).floatValue();
                    tvVouchersAllPrice.setText(String.valueOf(v));
                    tvPayPrice.setText(String.valueOf(v));
                }
                break;
            case R.id.iv_add:
                number = tvNumber.getText().toString().trim();
                // There is no upper limit. Example: count 1, total "10" and unit "10" give count 2
                // and total 20.0, shown in both the total and the pay price.
                tvNumber.setText(String.valueOf(Integer.parseInt(number) + 1));
                String price = tvVouchersAllPrice.getText().toString().trim();
                String priceSingle = tvVouchersPrice.getText().toString().trim();
                float v = new BigDecimal(price).add(new BigDecimal(priceSingle)).floatValue();
                tvVouchersAllPrice.setText(String.valueOf(v));
                tvPayPrice.setText(String.valueOf(v));
                break;
        }
    }


    //请求创建代金券订单
    private void requestCreatVoucherOrder(String mobile) {
        // Ordering needs the supplier id, which only a successful preview provides.
        if (detailData == null) {
            ToastUtils.showShortToast(this, "创建代金券订单失败");
            return;
        }
        try {
            showAlert(null, false);
            JSONObject root = new JSONObject();
            JSONObject head = new JSONObject();
            head.put("token", baseConfig.getStringValue("token", ""));
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");
            JSONObject data = new JSONObject();
            data.put("goods_type", 70);
            data.put("supplier_id", detailData.getSupplier_id());
            data.put("mobile", mobile);
            // user_id comes from the stored user's member id, and mobile comes from the checked
            // phone field.
            data.put("user_id", userInfo.getBody().getMember_id());

            // goods_list is one object, not an array, and num is sent as the quantity text, so the
            // server gets a string.
            JSONObject goods_list = new JSONObject();
            goods_list.put("voucher_id", vouchersId);
            goods_list.put("num", tvNumber.getText().toString().trim());
            data.put("goods_list", goods_list);

            root.put("head", head);
            root.put("data", data);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), root.toString());
            RetrofitClient retrofitClient = RetrofitClient.getInstance(MyApplication.getContext());
            RetrofitApiService apiService = retrofitClient.createApiService(RetrofitApiService.class);
            apiService.requestVoucherOrder(body)
                    .compose(RxSchedulersHelper.<VoucherOrderBean>ioMain())
                    .subscribe(new RxSubscriberHelper<VoucherOrderBean>() {
                        @Override
                        public void successful(VoucherOrderBean data) {
                            dismissAlert();
                            if (data != null) {
                                VoucherOrderBean.HeadBean headBean = data.getHead();
                                if (headBean != null) {
                                    // As with the preview, the token is saved whatever the code
                                    // is.
                                    baseConfig.setStringValue("token", headBean.getToken());
                                    int code = headBean.getCode();
                                    if (code == 0) {
                                        VoucherOrderBean.DataBean dataBean = data.getData();
                                        // Repackages the order reply as the
                                        // CreatOrderBean.DataBean that the pay screen reads from
                                        // the "order_data" extra. order_sn and id are parsed from
                                        // strings into long and int, and the total price becomes a
                                        // string.
                                        CreatOrderBean.DataBean dataBean1 = new CreatOrderBean.DataBean();
                                        dataBean1.setOrder_sn(Long.parseLong(dataBean.getOrder_sn()));
                                        dataBean1.setTotle_price(String.valueOf(dataBean.getTotal_price()));
                                        dataBean1.setCreate_at(dataBean.getCreate_at());
                                        dataBean1.setShop_name(dataBean.getVoucher_name());
                                        dataBean1.setId(Integer.parseInt(dataBean.getId()));
                                        Intent intent = new Intent(CateringVouchersPayActivity.this, CateringPayActivity.class);
                                        intent.putExtra("order_data", dataBean1);
                                        // Request code 1 ties this launch to onActivityResult
                                        // above.
                                        startActivityForResult(intent, 1);
                                        // Returning here skips the generic toast below. A non-zero
                                        // code shows the server message and then the generic one,
                                        // while a missing body or head shows only the generic one.
                                        return;
                                    }
                                    ToastUtils.showShortToast(CateringVouchersPayActivity.this, headBean.getMessage());
                                }
                            }
                            ToastUtils.showShortToast(CateringVouchersPayActivity.this, "创建代金券订单失败");
                        }

                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            // A failed request leaves the quantity and phone as entered, so pay
                            // can be tapped again.
                            ToastUtils.showShortToast(CateringVouchersPayActivity.this, "创建代金券订单失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
