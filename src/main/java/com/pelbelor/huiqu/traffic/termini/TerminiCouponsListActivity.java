/*
 * Lets the user pick a coupon for one ticket and hands it back to the calling screen as an
 * activity result. initData reads the ticket and user id from the intent, initEvent wires a list
 * adapter over listData, and requestNetData shows a loading state before requestTerminiEmploy
 * posts the user id, ticket price and product id. The reply fills listData and switches the
 * MultipleStatusView to content, empty or error. Tapping a row returns that coupon with RESULT_OK;
 * the back icon returns RESULT_CANCELED with no data.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.CouponslistBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiCouponsListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_list_yhj)
    ListView lvListYhj;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    private CommonAdapter<CouponslistBean.DataBean.ResultBean> commonAdapter;
    /**
     * The adapter is built on this list and the click handler indexes it, so a row's position is
     * its index here.
     */
    private List<CouponslistBean.DataBean.ResultBean> listData = new ArrayList<>();
    /**
     * Ticket from the "ticketBean" extra; its price and product id scope the coupon query, and
     * null means no query is made.
     */
    private SpotDetailsBean.DataBean.TicketBean ticketBean;
    /**
     * From the "user_id" extra; null or empty is treated as not logged in.
     */
    private String userId;

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_coupons;
    }

    @Override
    protected void initView() {
        tvTitle.setText("优惠券");
    }

    @Override
    protected void initData() {
        ticketBean = (SpotDetailsBean.DataBean.TicketBean) getIntent().getSerializableExtra("ticketBean");
        userId = getIntent().getStringExtra("user_id");

    }

    @Override
    protected void initEvent() {
        commonAdapter = new CommonAdapter<CouponslistBean.DataBean.ResultBean>(this, listData, R.layout.item_yhj) {
            @Override
            public void convert(ViewHolder holder, CouponslistBean.DataBean.ResultBean s, int position) {

                // Both amount views show the same getFree value.
                holder.setText(R.id.tv_moneny, s.getFree());
                holder.setText(R.id.tv_big_moneny, s.getFree());
                holder.setText(R.id.tv_info_yhj, s.getName());
                // Reads as "only for use before <end date>", with use_end turned into text by
                // TimeUtils.long2Str.
                holder.setText(R.id.tv_type, "仅限" + TimeUtils.long2Str(s.getUse_end()) + "前使用");
            }
        };

        lvListYhj.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast needs ResultBean to be Serializable at runtime or it throws
                // ClassCastException; the caller reads the coupon back under "couponsBean".
                intent.putExtra("couponsBean", (Serializable) listData.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });


        lvListYhj.setAdapter(commonAdapter);

    }

    @Override
    protected void requestNetData() {

        msvStatus.showLoading();

        // Loading is shown first; requestTerminiEmploy replaces it with empty, error or content on
        // every path except a JSONException.
        requestTerminiEmploy();
    }

    /**
     * 请求优惠券
     */
    private void requestTerminiEmploy() {

        try {

            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            BaseConfig baseConfig = BaseConfig.getInstance(this);
            headParam.put("token", baseConfig.getStringValue("token",""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "" + 20);
            JSONObject dataParam = new JSONObject();
            // Checked before ticketBean, so a logged-out user gets the login prompt even when no
            // ticket was passed; neither case sends a request.
            if (TextUtils.isEmpty(userId)) {
                ToastUtils.showShortToast(this, "请先登录");
                msvStatus.showEmpty();

            } else {

                if (ticketBean == null) {
                    ToastUtils.showShortToast(this, "暂无优惠券");
                    msvStatus.showEmpty();


                } else {

                    dataParam.put("user_id", userId);
                    // The ticket's b2b price, not any other price, is what the coupons are matched
                    // against.
                    dataParam.put("price", ticketBean.getB2bPrice());
                    dataParam.put("productId", ticketBean.getProductId());

                    requestParam.put("head", headParam);
                    requestParam.put("data", dataParam);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
                    RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
                    client.requestTerminiEmploy(requestBody)
                            .compose(RxSchedulersHelper.<CouponslistBean>ioMain())
                            .subscribe(new RxSubscriberHelper<CouponslistBean>() {
                                @Override
                                public void error(Throwable e) {
                                    msvStatus.showError();
                                }

                                @Override
                                public void successful(CouponslistBean couponslistBean) {
                                    if (couponslistBean != null) {
                                        CouponslistBean.HeadBean head = couponslistBean.getHead();
                                        if (head != null) {
                                            BaseConfig baseConfig = BaseConfig.getInstance(TerminiCouponsListActivity.this);
                                            // The stored token is replaced before the code is
                                            // checked, whatever the outcome.
                                            baseConfig.setStringValue("token", head.getToken());
                                            String code = head.getCode();
                                            if ("0".equals(code)) {
                                                CouponslistBean.DataBean data = couponslistBean.getData();
                                                List<CouponslistBean.DataBean.ResultBean> result = data.getResult();
                                                if (result != null && result.size() > 0) {
                                                    // Appends rather than replaces, so each successful
                                                    // reply adds its coupons after any already in the
                                                    // list.
                                                    listData.addAll(result);
                                                    commonAdapter.setData(listData);
                                                    commonAdapter.notifyDataSetChanged();
                                                    msvStatus.showContent();
                                                } else {
                                                    //显示空布局
                                                    msvStatus.showEmpty();
                                                }

                                            } else {
                                                // A non-"0" code shows the error state and toasts
                                                // the server's message.
                                                msvStatus.showError();
                                                ToastUtils.showShortToast(TerminiCouponsListActivity.this, head.getMessage());

                                            }
                                        } else {
                                            // A reply without a head is treated like a failed
                                            // request, as is a null reply below.
                                            msvStatus.showError();

                                        }
                                    } else {
                                        msvStatus.showError();

                                    }

                                }
                            });

                }

            }

        } catch (JSONException e) {
            // Only logged; the status view stays on loading in this case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Tells the caller no coupon was chosen; no intent data is attached.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
