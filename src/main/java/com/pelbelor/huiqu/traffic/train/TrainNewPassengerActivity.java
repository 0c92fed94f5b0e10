/*
 * Screen that adds a new train passenger, or edits an existing one, for the logged-in member. The
 * serialized passenger in the intent decides the mode. When it is present, the title switches to
 * editing, name and ID number are prefilled, and confirm calls AlterQueryRequest; when it is
 * absent, confirm calls sendQueryRequest. Confirm validates the inputs, reads the member id from
 * the saved login object, maps the spinner's ticket label to a code and posts the form. Either
 * request closes the screen with result code 110 when the server answers with code 1.
 */
package com.pelbelor.huiqu.traffic.train;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TrainAddNewPassengerBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAlterPassengerBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RegexUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TrainNewPassengerActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_train_newpasseger_ok)
    TextView tvTrainNewpassegerOk;
    @Bind(R.id.et_train_newpasseger_name)
    EditText etTrainNewpassegerName;
    @Bind(R.id.et_train_newpasseger_id)
    EditText etTrainNewpassegerId;
    @Bind(R.id.s_train_new_passenger)
    Spinner sTrainNewPassenger;
    @Bind(R.id.et_train_newpasseger_phone)
    EditText etTrainNewpassegerPhone;
    /**
     * Null in add mode, otherwise the passenger being edited. AlterQueryRequest reads its
     * passenger id, so that method must only run when this is non-null, which onViewClicked
     * ensures.
     */
    private TrainPassengerListBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        // A missing extra leaves dataBean null, which selects add mode.
        dataBean = (TrainPassengerListBean.DataBean) getIntent().getSerializableExtra("TrainPassengerListBean");
        return R.layout.activity_train_newpassenger;
    }

    @Override
    protected void initView() {
        if (dataBean != null) {
            tvTitle.setText("修改联系人");
            // The phone is not prefilled, and the check in onViewClicked requires 11 characters,
            // so the phone must be typed again when editing.
            etTrainNewpassegerName.setText(dataBean.getPassenger_name());
            etTrainNewpassegerId.setText(dataBean.getPassenger_ic());
        } else {
            tvTitle.setText("新增联系人");
        }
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

    @OnClick({R.id.iv_back, R.id.tv_train_newpasseger_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_train_newpasseger_ok:
                // Inputs are trimmed before they are checked, so surrounding spaces neither
                // satisfy the empty checks nor count toward the 11-character phone length.
                String passengerName = etTrainNewpassegerName.getText().toString().trim();
                String passengerIc = etTrainNewpassegerId.getText().toString().trim();
                String type = sTrainNewPassenger.getSelectedItem().toString();
                String phone = etTrainNewpassegerPhone.getText().toString().trim();
                // Checks stop at the first failure with a single toast. The order is: a missing
                // name or ID, then an ID rejected by RegexUtils.IDCardValidate, then a phone whose
                // trimmed length is not 11, which also catches an empty phone.
                if (passengerName.isEmpty() || passengerIc.isEmpty()) {
                    ToastUtils.showShortToast(this, "请完善信息！");
                    return;
                }
                if (!RegexUtils.IDCardValidate(passengerIc)) {
                    ToastUtils.showShortToast(this, "请输入正确的身份证号！");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号码");
                    return;
                }
                // The member id comes from the stored login object rather than the intent; with no
                // saved user_info, no request is sent and the user is asked to log in.
                RegisterEntity loginEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
                if (loginEntity == null) {
                    ToastUtils.showShortToast(this, "请先登录账号！");
                    return;
                }
                String memberId = loginEntity.getBody().getMember_id();
                LogUtils.e(memberId);
                String passengerType = "";
                // Maps the spinner label to the code sent as passengerType; for example, 学生票 gives
                // "3". A label that matches none of the four cases leaves passengerType empty, and
                // it is sent that way.
                switch (type) {
                    case "成人票":
                        passengerType = "1";
                        break;
                    case "儿童票":
                        passengerType = "2";
                        break;
                    case "学生票":
                        passengerType = "3";
                        break;
                    case "残军票":
                        passengerType = "4";
                        break;
                }
                // dataBean alone decides between creating and updating; both calls take the same
                // five arguments.
                if (dataBean == null)
                    sendQueryRequest(memberId, passengerName, passengerIc, passengerType, phone);
                else
                    AlterQueryRequest(memberId, passengerName, passengerIc, passengerType, phone);
                break;
        }
    }

    /**
     * Builds the same map as sendQueryRequest plus the edited passenger's id, and posts it to
     * requestAlterTrainPassenger.
     */
    private void AlterQueryRequest(String memberId, String passengerName, String passengerIc, String passengerType, String phone) {
        // On every outcome the loading alert is dismissed first, before the reply is handled.
        showAlert("..正在修改", true);
        Map<String, String> map = new HashMap();
        // Appending "" turns the passenger id into a String for the map, whatever its type in
        // DataBean.
        map.put("passengerId", dataBean.getPassenger_id() + "");
        map.put("memberId", memberId);
        map.put("mobilePhone", phone);
        map.put("passengerName", passengerName);
        map.put("passengerIc", passengerIc);
        map.put("passengerType", passengerType);
        LogUtils.e(map.toString());
        RetrofitApiService requestService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        requestService.requestAlterTrainPassenger(map)
                .compose(RxSchedulersHelper.<TrainAlterPassengerBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainAlterPassengerBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainNewPassengerActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainAlterPassengerBean s) {
                        dismissAlert();
                        // Code 1 means success: result 110 goes back to the launching activity and
                        // the screen closes. Any other code shows the server's message and keeps
                        // the form open.
                        if (s.getCode() == 1) {
                            setResult(110);
                            finish();
                        } else {
                            ToastUtils.showShortToast(TrainNewPassengerActivity.this, s.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a new passenger through requestAddTrainPassenger with the same fields as
     * AlterQueryRequest minus passengerId, and handles the reply the same way.
     */
    private void sendQueryRequest(String memberId, String passengerName, String passengerIc, String passengerType, String phone) {
        showAlert("..正在加载", true);
        Map<String, String> map = new HashMap();
        map.put("memberId", memberId);
        map.put("mobilePhone", phone);
        map.put("passengerName", passengerName);
        map.put("passengerIc", passengerIc);
        map.put("passengerType", passengerType);
        LogUtils.e(map.toString());
        RetrofitApiService requestService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        requestService.requestAddTrainPassenger(map)
                .compose(RxSchedulersHelper.<TrainAddNewPassengerBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainAddNewPassengerBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainNewPassengerActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainAddNewPassengerBean s) {
                        dismissAlert();
                        if (s.getCode() == 1) {
                            setResult(110);
                            finish();
                        } else {
                            ToastUtils.showShortToast(TrainNewPassengerActivity.this, s.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and click method through ButterKnife once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
