/*
 * One click handler builds a JSON request {head:{token, time, version, platform}, data:{mobile,
 * ...}} from the form. It posts the request to one of three calls, chosen by the button and by
 * whether a code was entered. Each answer's head token is stored back into BaseConfig, so every
 * request sends the token from the answer before it. The member from the login answer is saved
 * only when the head code is "0".
 */
package com.pelbelor.huiqu.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.ByUserBean;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sign-in, opened (no extras) wherever a screen finds no member saved: by mobile and password, or
 * by mobile and a code sent to it. On success the member is saved under Constants.USER_INFO, where
 * the callers read it back, and the screen closes.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_login_mobile)
    EditText etLoginMobile;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.et_login_code)
    EditText etLoginCode;
    /**
     * Set only in initData; onViewClicked reads and writes the token through it, so a click must
     * come after initData has run.
     */
    private BaseConfig bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        bg = BaseConfig.getInstance(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    /**
     * 获取验证码 sends a login code to the mobile; 登录 signs in by the code when one is entered,
     * else by the password.
     */
    @OnClick({R.id.tv_login_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // Read once, then used both to fill the data object and, further down, to pick the login
        // call, so the two choices always agree.
        String code = etLoginCode.getText().toString().trim();
        JSONObject requestParam = new JSONObject();
        try {
            JSONObject headParam = new JSONObject();
            // Sends an empty string when no token has been stored yet.
            headParam.put("token", bg.getStringValue("token", ""));
            // Seconds, not milliseconds: 12345678 ms becomes "12345".
            headParam.put("time", (System.currentTimeMillis() / 1000) + "");
            headParam.put("version", Constants.VERSION);
            headParam.put("platform", Constants.PLATFORM);
            JSONObject dataParam = new JSONObject();
            dataParam.put("mobile", etLoginMobile.getText().toString().trim());
            // Get-code sends mobile and type only; login sends mobile plus either password or
            // code, never both.
            if (view.getId() == R.id.tv_login_get_code) {
                dataParam.put("type", Constants.TYPE_LOGIN);
            } else if (TextUtils.isEmpty(code)) {
                dataParam.put("password", etLoginPassword.getText().toString().trim());
            } else {
                dataParam.put("code", code);
            }
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            // On failure the request is still sent with whatever was put in before the exception.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        if (view.getId() == R.id.tv_login_get_code) {
            client.requestSendSms(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            ToastUtils.showShortToast(LoginActivity.this, "请求失败！");
                        }

                        @Override
                        public void successful(AddVideoBean bean) {
                            // The token is stored even when the head code reports a failure.
                            bg.setStringValue("token", bean.getHead().getToken());
                            ToastUtils.showShortToast(LoginActivity.this,
                                    "0".equals(bean.getHead().getCode()) ? "验证码已发送" : bean.getHead().getMessage());
                        }
                    });
            // The get-code path ends here: no progress dialog is shown and no member is saved.
            return;
        }
        // Not cancelable, so the dialog stays until one of the callbacks below dismisses it.
        showAlert("..正在登录", false);
        (TextUtils.isEmpty(code) ? client.requestByUser(requestBody) : client.requestBySms(requestBody))
                .compose(RxSchedulersHelper.<ByUserBean>ioMain())
                .subscribe(new RxSubscriberHelper<ByUserBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(LoginActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(ByUserBean bean) {
                        // Dismissed first in both callbacks, whatever the outcome.
                        dismissAlert();
                        bg.setStringValue("token", bean.getHead().getToken());
                        // "0" in head.code means success; any other code shows the server's
                        // message and keeps the screen open.
                        if ("0".equals(bean.getHead().getCode())) {
                            // RegisterEntity wraps the member so that readers reach it through
                            // getBody().
                            SaveObjectUtils.getInstance(LoginActivity.this).setObject(Constants.USER_INFO,
                                    new RegisterEntity(bean.getData()));
                            finish();
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, bean.getHead().getMessage());
                        }
                    }
                });
    }
}
