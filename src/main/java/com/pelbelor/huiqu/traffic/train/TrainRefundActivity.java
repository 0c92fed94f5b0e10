/*
 * Lets the user pick one of four refund reasons, type a remark and submit a refund request for a
 * train order passed in through the intent. The order is read in getLayoutId and the reason texts
 * are filled in initView. Clicks bound through ButterKnife reach onViewClicked, which either moves
 * the selection and redraws the check icons or sends the request. selectNum is shared state: its
 * value picks both the highlighted icon and, at the same index, the reason text sent to the
 * server. On a success code the screen returns result 1 and closes.
 */
package com.pelbelor.huiqu.traffic.train;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainRefundBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainRefundActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_train_refund1)
    LinearLayout llTrainRefund1;
    @Bind(R.id.ll_train_refund2)
    LinearLayout llTrainRefund2;
    @Bind(R.id.ll_train_refund3)
    LinearLayout llTrainRefund3;
    @Bind(R.id.ll_train_refund4)
    LinearLayout llTrainRefund4;
    @Bind(R.id.et_train_refund)
    EditText etTrainRefund;
    @Bind(R.id.tv_train_refund_ok)
    TextView tvTrainRefundOk;
    @Bind(R.id.iv_train_refund1)
    ImageView ivTrainRefund1;
    @Bind(R.id.iv_train_refund2)
    ImageView ivTrainRefund2;
    @Bind(R.id.iv_train_refund3)
    ImageView ivTrainRefund3;
    @Bind(R.id.iv_train_refund4)
    ImageView ivTrainRefund4;
    private TrainCreateTrainBean.DataBean trainCreateTrainBean;
    /**
     * Ranges 0 to 3 and indexes both strings and the four rows, so row N on screen sets N-1.
     */
    private int selectNum;
    private List<String> strings;

    @Override
    protected int getLayoutId() {
        // getSerializableExtra returns null when the extra is absent, and an object of another
        // type under this key fails the cast.
        trainCreateTrainBean = (TrainCreateTrainBean.DataBean) getIntent().getSerializableExtra("trainCreateTrainBean");
        return R.layout.activity_train_refund;
    }

    @Override
    protected void initView() {
        tvTitle.setText("退票申请");
        // This order must match the indices in onViewClicked and changeData; for example, the
        // third row sets selectNum 2, which sends "身体原因".
        selectNum = 0;
        strings = new ArrayList<>();
        strings.add("信息有误");
        strings.add("改变行程");
        strings.add("身体原因");
        strings.add("车次改变");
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

    @OnClick({R.id.iv_back, R.id.ll_train_refund1, R.id.ll_train_refund2, R.id.ll_train_refund3, R.id.ll_train_refund4,
            R.id.tv_train_refund_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No result is set here, so the caller gets the default canceled result rather
                // than the 1 set on success.
                finish();
                break;
            case R.id.ll_train_refund1:
                selectNum = 0;
                changeData();
                break;
            case R.id.ll_train_refund2:
                selectNum = 1;
                changeData();
                break;
            case R.id.ll_train_refund3:
                selectNum = 2;
                changeData();
                break;
            case R.id.ll_train_refund4:
                selectNum = 3;
                changeData();
                break;
            case R.id.tv_train_refund_ok:
                // The request dereferences this order and its passenger list, so both must be
                // non-null.
                requestRufendTrainOrder(trainCreateTrainBean);
                break;
        }
    }

    private void changeData() {
        // Resetting all four icons first leaves exactly one showing the selected drawable for
        // selectNum 0 to 3.
        ivTrainRefund1.setImageResource(R.drawable.unselected);
        ivTrainRefund2.setImageResource(R.drawable.unselected);
        ivTrainRefund3.setImageResource(R.drawable.unselected);
        ivTrainRefund4.setImageResource(R.drawable.unselected);
        switch (selectNum) {
            case 0:
                ivTrainRefund1.setImageResource(R.drawable.pitchon);
                break;
            case 1:
                ivTrainRefund2.setImageResource(R.drawable.pitchon);
                break;
            case 2:
                ivTrainRefund3.setImageResource(R.drawable.pitchon);
                break;
            case 3:
                ivTrainRefund4.setImageResource(R.drawable.pitchon);
                break;
        }
    }

    /**
     * 退票申请
     */
    private void requestRufendTrainOrder(TrainCreateTrainBean.DataBean dataBean) {
        showAlert("..正在加载", true);
        Map<String, String> hashMap = new HashMap<>();
        Gson gson = new Gson();
        List<TrainRefundBean> list = new ArrayList<>();
        // Builds one TrainRefundBean per passenger from name and seat number, then serializes the
        // list below into a single JSON array string. An empty passenger list gives "[]".
        for (TrainCreateTrainBean.DataBean.PsgListBean psg : dataBean.getPsg_list()) {
            TrainRefundBean trainRefundBean = new TrainRefundBean(psg.getPsgName(), psg.getSeatNo());
            list.add(trainRefundBean);
        }
        String listStr = gson.toJson(list);
        hashMap.put("orderId", dataBean.getOrder_id());
        hashMap.put("vendorOrderId", dataBean.getVendor_order_id());
        // With the default selectNum of 0, the request sends "信息有误" if no row was tapped.
        hashMap.put("refundReason", strings.get(selectNum));
        hashMap.put("refundRemark", etTrainRefund.getText().toString());
        hashMap.put("passengerList", listStr);
        LogUtils.e(hashMap.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestRufendTrainOrder(hashMap)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainRefundActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        // Only code 1 sets result 1 for the calling screen and finishes; for any
                        // other code the screen stays open. The server's message is shown either
                        // way.
                        if (s.getCode() == 1){
                            setResult(1);
                            finish();
                        }
                        ToastUtils.showShortToast(TrainRefundActivity.this, s.getMsg());
                        dismissAlert();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the activity's content, so binding must follow
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
