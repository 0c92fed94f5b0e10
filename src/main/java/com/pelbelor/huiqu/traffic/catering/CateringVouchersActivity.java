/*
 * Shows the details of one catering voucher and lets the user go on to pay for it. initData reads
 * the voucher id and creates the config store, and requestVouchersDetail needs both. That request
 * posts a JSON body made of a head (token, time, version, platform) and the id. Its callbacks save
 * the returned token and fill the text views, or switch msContent to its error or empty state.
 * Tapping submit opens CateringVouchersPayActivity for a result with the same id. An OK result
 * from it closes this screen with OK as well.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringVouchersBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.widget.MImageGetter;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc：餐饮代金券详情
 */

public class CateringVouchersActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_dai_price)
    TextView tvDaiPrice;
    @Bind(R.id.tv_keyong)
    TextView tvKeyong;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ms_content)
    MultipleStatusView msContent;
    @Bind(R.id.tv_tags)
    TextView tvTags;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;

    /**
     * Holds the stored "token", which is read into each request and overwritten from each response
     * head; created in initData.
     */
    private BaseConfig baseConfig;
    /**
     * Stays 0 when the intent has no "vouchers_id" extra; it is sent as data.id and passed on to
     * the pay screen.
     */
    private int vouchersId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_vouchers;
    }

    @Override
    protected void initView() {
        tvTitle.setText("代金券");
    }

    @Override
    protected void initData() {
        vouchersId = getIntent().getIntExtra("vouchers_id", 0);
        baseConfig = new BaseConfig(this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        requestVouchersDetail();
    }

    private void requestVouchersDetail() {
        JSONObject head;
        try {
            // The progress alert is shown before the request, and both callbacks call dismissAlert
            // before anything else.
            showAlert(null, false);
            JSONObject reqJson = new JSONObject();
            head = new JSONObject();
            head.put("token", baseConfig.getStringValue("token", ""));
            // Time is sent as whole seconds, so 1700000000123 ms becomes "1700000000".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");

            JSONObject data = new JSONObject();
            data.put("id", vouchersId);

            reqJson.put("head", head);
            reqJson.put("data", data);

            MediaType mediaType = MediaType.parse("application/json");
            // The body is the serialized JSON object sent with content type application/json.
            RequestBody requestBody = RequestBody.create(mediaType, reqJson.toString());

            RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            retrofitApiService.requestVoucherDetails(requestBody)
                    .compose(RxSchedulersHelper.<CateringVouchersBean>ioMain())
                    .subscribe(new RxSubscriberHelper<CateringVouchersBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(CateringVouchersActivity.this, "代金券详情请求失败！");
                            msContent.showError();
                        }

                        @Override
                        public void successful(CateringVouchersBean data) {
                            dismissAlert();
                            if (data != null) {
                                CateringVouchersBean.HeadBean head = data.getHead();
                                // The token from the response head replaces the stored one
                                // whatever the code is, so the next request sends the newest
                                // token.
                                baseConfig.setStringValue("token", head.getToken());
                                // Code 0 means success; any other code shows the server's message
                                // and switches to the error state.
                                if (head.getCode() == 0) {

                                    CateringVouchersBean.DataBean data1 = data.getData();
                                    if (data1 != null) {
                                        tvStoreName.setText(data1.getShop_name());
                                        tvDaiPrice.setText("¥ " + data1.getV_name());
                                        tvKeyong.setText(data1.getV_spec());

                                        // Tags are optional; when the list is null or empty,
                                        // tvTags keeps its layout text.
                                        List<CateringVouchersBean.DataBean.TagBean> tag = data1.getTag();
                                        if (tag != null && tag.size() > 0) {
                                            StringBuilder tags = new StringBuilder();
                                            for (CateringVouchersBean.DataBean.TagBean tagBean : tag) {
                                                tags.append(tagBean.getTag_name()).append(" | ");
                                            }
                                            // Cutting the last three characters drops the trailing
                                            // " | ": for tags A and B the builder holds "A | B | "
                                            // and substring(0, 5) gives "A | B".
                                            tvTags.setText(tags.substring(0, tags.length() - 3));
                                        }

                                        tvSaleNum.setText("半年销量 " + data1.getSale_num());
                                        tvPrice.setText(data1.getPrice());
                                        // The use rules arrive as HTML; MImageGetter, given tvDesc
                                        // and this activity, supplies images for img tags, and no
                                        // tag handler is used.
                                        tvDesc.setText(Html.fromHtml(data1.getUse_rules(), new MImageGetter(tvDesc, CateringVouchersActivity.this), null));
                                    } else {
                                        // A head with code 0 but no data object is shown as empty
                                        // rather than as an error.
                                        ToastUtils.showShortToast(CateringVouchersActivity.this, "代金券详情数据为空！");
                                        msContent.showEmpty();
                                    }
                                } else {
                                    ToastUtils.showShortToast(CateringVouchersActivity.this, head.getMessage());
                                    msContent.showError();
                                }
                            } else {
                                // A null response body is also treated as empty, and the token
                                // update above is skipped.
                                ToastUtils.showShortToast(CateringVouchersActivity.this, "代金券详情数据为空！");
                                msContent.showEmpty();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Only delegates to the base class, which handles the layout and init calls.
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                Intent intent = new Intent(this, CateringVouchersPayActivity.class);
                intent.putExtra("vouchers_id", vouchersId);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay screen closes this screen; a cancel or another
        // result leaves the voucher details open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Passes the success on to whoever started this screen before it finishes.
            setResult(RESULT_OK);
            finish();
        }

    }

}
