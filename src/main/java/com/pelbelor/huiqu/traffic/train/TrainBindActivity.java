/*
 * Screen where a member links a 12306 account. Tapping confirm checks the typed account name,
 * password and phone, then opens a confirmation dialog, and only the dialog's confirm button sends
 * the bind request. memberId comes from the launching intent in initData. On each confirm tap,
 * name, password and phone are copied into fields, so the dialog listener, which runs later, sends
 * exactly what passed validation. A successful bind closes the screen with result code 111; a
 * failure leaves it open and shows a toast.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TrainBindBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TrainBindActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_train_bind_ok)
    TextView tvTrainBindOk;
    @Bind(R.id.et_train_bind_name)
    EditText etTrainBindName;
    @Bind(R.id.et_train_bind_password)
    EditText etTrainBindPassword;
    @Bind(R.id.et_train_bind_phone)
    EditText etTrainBindPhone;
    /**
     * onViewClicked sets name, password and phone just before the dialog opens, and the dialog's
     * confirm listener reads them; memberId is null when the intent carries no such extra.
     */
    private String memberId, name, password, phone;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_bind;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定12306账户");
        // The dialog is built once here and reused for every confirm tap, so onViewClicked only
        // has to show it.
        CreateDialog();
    }

    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("memberId");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_train_bind_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_train_bind_ok:
                name = etTrainBindName.getText().toString();
                password = etTrainBindPassword.getText().toString();
                phone = etTrainBindPhone.getText().toString();
                // Checks run in order and stop at the first failure with one toast. For example,
                // name "abc" passes the empty check but fails the length check, so only the second
                // message appears. Values are not trimmed, so spaces count toward the lengths.
                if (name.isEmpty()) {
                    ToastUtils.showShortToast(this, "请输入12306账户名");
                    return;
                } else if (name.length() < 6) {
                    ToastUtils.showShortToast(this, "请输入正确的12306账户名");
                    return;
                } else if (password.isEmpty()) {
                    ToastUtils.showShortToast(this, "请输入12306账户密码");
                    return;
                } else if (password.length() < 6) {
                    ToastUtils.showShortToast(this, "请输入正确的12306账户密码");
                    return;
                } else if (phone.isEmpty()) {
                    ToastUtils.showShortToast(this, "请输入您的联系方式");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入正确的联系方式");
                    return;
                }
                // Nothing is sent yet; the request goes out only if the user presses the dialog's
                // confirm button.
                dialog.show();
                break;
        }
    }

    private void CreateDialog() {
        View contentView = View.inflate(mContext, R.layout.pop_train_order_info, null);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_pop_train_order_info_ok);

        tvMsg.setText("请再一次确认12306账号密码是否正确");
        tvOk.setText("正确");
        tvCancel.setText("修改");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without sending lets the user edit the fields and tap confirm again,
                // which reads and validates them anew.
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sends the field values captured at the last successful validation, not the
                // current text of the inputs.
                bindRequest(name, password, phone);
            }
        });
        dialog = new Dialog(this, R.style.CenterDialog);
        dialog.setContentView(contentView);
    }

    private void bindRequest(String name, String password, String phone) {
        // The loading alert is dismissed on every outcome: in error, and in successful for both
        // the code 1 branch and the other branch.
        showAlert("..正在加载", true);
        Map<String, String> map = new HashMap();
        map.put("memberId", memberId);
        map.put("trainUser", name);
        map.put("trainPassword", password);
        map.put("telphone", phone);
        // keep the account password out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("trainPassword");
        LogUtils.e(logMap.toString());
        RetrofitApiService requestService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        requestService.requestBindTrainAccount(map)
                .compose(RxSchedulersHelper.<TrainBindBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainBindBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainBindActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainBindBean s) {
                        // A code of 1 means bound: result 111 goes back to the launching activity
                        // and the screen closes. Any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (s.getCode() == 1) {
                            setResult(111);
                            finish();
                        } else {
                            ToastUtils.showShortToast(TrainBindActivity.this, s.getMsg());
                        }
                        dismissAlert();
                    }
                });
    }
}
