/*
 * Form screen for adding a delivery contact: the user enters name, sex, phone, address and house
 * number. The create button validates the fields in order, then posts them as a JSON head/data
 * envelope to the add-address endpoint. A progress alert is shown before the request and dismissed
 * on either outcome. A zero response code sets RESULT_OK and closes the screen, while any other
 * code shows the server's message. The response token is written back into BaseConfig so the next
 * request sends the new one.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialNewContactActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_house_num)
    EditText etHouseNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields and the click handlers for back and create are filled in from the
        // activity's content view here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_new_contact;
    }

    @Override
    protected void initView() {
        tvTitle.setText("新增地址");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_creat_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_creat_contact:
                // The request only starts when every text field passes. A failed check has already
                // shown its own toast, so nothing else happens.
                boolean isCan = checkCanRequest();
                if (isCan) {
                    requestAddAddress();
                }
                break;
        }
    }

    /**
     * Checks name, phone, address and house number in that order and stops at the first empty one,
     * toasting which field is missing and returning false. Input is trimmed first, so "   " counts
     * as empty. Sex is not checked because the request maps any selection other than rb_man to
     * "2".
     */
    private boolean checkCanRequest() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "请填写收货人姓名");
            return false;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(this, "请填写收货人电话");
            return false;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast(this, "请填写收货人地址");
            return false;
        }
        String houseNum = etHouseNum.getText().toString().trim();
        if (TextUtils.isEmpty(houseNum)) {
            ToastUtils.showShortToast(this, "请填写收货人地址门牌号");
            return false;
        }
        return true;
    }

    /**
     * Builds {"head": {token, time, version, platform}, "data": {user_id, name, sex, mobile,
     * address, house_number}} and posts it. The same trimmed values that passed checkCanRequest
     * are read again from the fields.
     */
    private void requestAddAddress() {

        try {
            showAlert(null, false);

            JSONObject jsonObject = new JSONObject();

            JSONObject json1 = new JSONObject();
            json1.put("token", BaseConfig.getInstance(SpecialNewContactActivity.this).getStringValue("token", ""));
            // Time is sent in whole seconds as a string, e.g. 12345678 ms becomes "12345".
            json1.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            json1.put("version", "1.2.0");
            json1.put("platform", "20");
            jsonObject.put("head", json1);

            JSONObject json2 = new JSONObject();
            // The user id comes from the RegisterEntity saved under "user_info", which this screen
            // needs to be present.
            RegisterEntity objectInfo = SaveObjectUtils.getInstance(SpecialNewContactActivity.this).getObject("user_info", RegisterEntity.class);
            json2.put("user_id", objectInfo.getBody().getMember_id());
            json2.put("name", etName.getText().toString().trim());
            // rb_man gives "1". Any other checked id, including -1 when no button is checked,
            // gives "2".
            json2.put("sex", rgSex.getCheckedRadioButtonId() == R.id.rb_man ? "1" : "2");
            json2.put("mobile", etPhone.getText().toString().trim());
            json2.put("address", etAddress.getText().toString().trim());
            json2.put("house_number", etHouseNum.getText().toString().trim());
            jsonObject.put("data", json2);

            // The whole envelope is sent as a single application/json string body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class)
                    .requestAddAddress(body)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            // The alert is dismissed first in both callbacks, so the progress
                            // dialog goes away whatever the outcome.
                            dismissAlert();
                            ToastUtils.showShortToast(SpecialNewContactActivity.this, "请求异常，新增失败。");
                        }

                        @Override
                        public void successful(AddVideoBean orderPreviewBean) {
                            dismissAlert();
                            if (orderPreviewBean != null) {
                                AddVideoBean.HeadBean headBean = orderPreviewBean.getHead();
                                // The token is replaced with the one in the response before the
                                // code is checked, so it updates even when the add fails.
                                BaseConfig.getInstance(SpecialNewContactActivity.this).setStringValue("token", headBean.getToken());
                                // The code is a numeric string. "0" means success, and any other
                                // value shows the server's message and keeps the form open.
                                if (Integer.parseInt(headBean.getCode()) == 0) {
                                    ToastUtils.showShortToast(SpecialNewContactActivity.this, "新增成功");
                                    // RESULT_OK tells the launching screen that a contact was
                                    // added before this one closes.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showShortToast(SpecialNewContactActivity.this, headBean.getMessage());
                                }
                            }else {
                                // A null response body gets a generic failure toast, and the form
                                // stays open.
                                ToastUtils.showShortToast(SpecialNewContactActivity.this, "新增失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException from building the envelope is only logged, and no request is sent.
            e.printStackTrace();
        }
    }
}
