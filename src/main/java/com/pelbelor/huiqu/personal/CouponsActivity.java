/*
 * Shows a member's coupons in a list, with a status view that switches between loading content,
 * empty and error states. initView reads the memberId intent extra and creates the adapter over
 * the shared list. initData then sends the request, so it relies on initView having run first. A
 * reply with code 1 and a non-empty data list fills the list; a failed request shows the error
 * view, whose retry click sends the same request again.
 */
package com.pelbelor.huiqu.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.personal.bean.CouponlistBean;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_list_yhj)
    ListView lvListYhj;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * Backing list owned by commonAdapter; the reply callback appends to it and must call
     * notifyDataSetChanged afterwards.
     */
    private List<CouponlistBean.BodyBean.DataBean> strings;
    private CommonAdapter<CouponlistBean.BodyBean.DataBean> commonAdapter;
    private String memberId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的优惠劵");
        // Null when the caller gives no memberId extra; the request then sends member_id with a
        // null value.
        memberId = getIntent().getStringExtra("memberId");
        strings = new ArrayList<>();

        // convert fills one item_yhj row from one coupon.
        commonAdapter = new CommonAdapter<CouponlistBean.BodyBean.DataBean>(this, strings, R.layout.item_yhj) {
            @Override
            public void convert(ViewHolder holder, CouponlistBean.BodyBean.DataBean s, int i) {

                // The same free value is shown in both the small and the large amount views.
                holder.setText(R.id.tv_moneny, s.getFree());
                holder.setText(R.id.tv_big_moneny, s.getFree());
                holder.setText(R.id.tv_info_yhj, s.getName());
                // use_end is turned into a readable time by TimeUtils.long2Str and placed inside
                // "仅限…前使用".
                holder.setText(R.id.tv_type, "仅限" + TimeUtils.long2Str(s.getUse_end()) + "前使用");
            }
        };
        lvListYhj.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        requesCOUPONLIST(memberId);


    }


    /**
     * Sends member_id to the coupon list endpoint through a Retrofit service, composed with the
     * ioMain transformer. The loading dialog shown first is dismissed in both the error and the
     * success callback.
     */
    public void requesCOUPONLIST(String memberId) {

        showAlert("加载中...", false);

        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);


        LogUtils.e(params.toString());
        RetrofitApiService anInterface = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        anInterface.requesCOUPONLIST(params).compose(RxSchedulersHelper.<CouponlistBean>ioMain())
                .subscribe(new RxSubscriberHelper<CouponlistBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        // The error view carries the retry listener set in initEvent, which calls
                        // this method again with the same memberId.
                        msvStatus.showError();
                        ToastUtils.showShortToast(CouponsActivity.this, "网络异常!");

                    }

                    @Override
                    public void successful(CouponlistBean sumCouponBean) {
                        dismissAlert();
                        // Only code 1 counts as success; any other code shows the empty view and
                        // leaves the list as it was.
                        if (sumCouponBean.getCode() == 1) {
                            List<CouponlistBean.BodyBean.DataBean> data = sumCouponBean.getBody().getData();
                            // An empty or missing list shows the empty view; otherwise the items are
                            // appended and the server message is toasted.
                            if (data == null || data.size() == 0) {
                                msvStatus.showEmpty();
                            } else {
                                strings.addAll(data);
                                commonAdapter.notifyDataSetChanged();
                                msvStatus.showContent();
                                ToastUtils.showShortToast(CouponsActivity.this, sumCouponBean.getMsg());
                            }

                        } else {
                            msvStatus.showEmpty();

                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        // Retry from the status view repeats the request with the memberId read in initView.
        msvStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requesCOUPONLIST(memberId);
            }
        });
    }

    /**
     * Left empty; loading starts from initData instead.
     */
    @Override
    protected void requestNetData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the back-button click through CouponsActivity$$ViewBinder.
        ButterKnife.bind(this);

    }


    /**
     * Back button closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
