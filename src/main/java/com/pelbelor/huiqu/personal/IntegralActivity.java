/*
 * Shows a member's points total and a paged history of point changes, with pull-to-refresh and
 * load-more. Both gestures go through requestListData. The shared freshType flag (1 for refresh, 2
 * for load more) tells the reply which indicator to stop and whether to replace or append the
 * rows. page holds the next page to ask for. loadMore only sends a request when the last reply's
 * total is greater than the number of rows shown; otherwise it stops at the bottom.
 */
package com.pelbelor.huiqu.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.personal.bean.ListScoreBean;
import com.pelbelor.huiqu.personal.welfare.WelfareActivity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_jf_list)
    ListViewForScrollView lvJfList;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.tv_integral_jf)
    TextView tvIntegralJf;
    @Bind(R.id.tv_integral_jfdh)
    TextView tvIntegralJfdh;

    private List<ListScoreBean.BodyBean.DataBean> strings;
    private CommonAdapter<ListScoreBean.BodyBean.DataBean> adapter;
    private String memberId;
    /**
     * Last reply received, kept so loadMore can compare its total with the rows already shown.
     */
    private ListScoreBean listScoreBean;
    /**
     * Page size, sent as num.
     */
    private int num = 10;
    /**
     * Next page for load more; a successful refresh sets it to 2 and each successful load more
     * adds 1.
     */
    private int page = 1;
    /**
     * Starts at 1, so the first load from initData is handled as a refresh: it clears the list,
     * sets the points total and sets page to 2.
     */
    private int freshType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的积分");
        memberId = getIntent().getStringExtra("memberId");
        strings = new ArrayList<>();
        adapter = new CommonAdapter<ListScoreBean.BodyBean.DataBean>(this, strings, R.layout.item_jf) {
            @Override
            public void convert(ViewHolder holder, ListScoreBean.BodyBean.DataBean s, int i) {
                holder.setText(R.id.tv_item_jf_info, s.getAction());
                // Appending "" turns the int score into text. Negative scores are colored red_text
                // and all others color_333333.
                holder.setText(R.id.tv_item_jf_num, s.getScore() + "");
                holder.setText(R.id.tv_item_jf_time, TimeUtils.long2Str(s.getAdd_time()));

                if (s.getScore() < 0) {
                    holder.setTextColor(R.id.tv_item_jf_num, getResources().getColor(R.color.red_text));
                } else {
                    holder.setTextColor(R.id.tv_item_jf_num, getResources().getColor(R.color.color_333333));
                }

            }
        };

        lvJfList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestListData(page);
    }

    /**
     * Posts member_id, num and page p to the score list endpoint, composed with the ioMain
     * transformer. The callbacks read freshType at reply time, so the caller must set it before
     * calling.
     */
    private void requestListData(int p) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("num", num + "");
        params.put("page", p + "");
        LogUtils.e(params.toString());
        RetrofitApiService anInterface = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        anInterface.requesLISTSCORE(params).compose(RxSchedulersHelper.<ListScoreBean>ioMain())
                .subscribe(new RxSubscriberHelper<ListScoreBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(IntegralActivity.this, "网络异常!");
                        // On a network error only the matching indicator stops; page and the list
                        // stay as they were, so the next load more asks for the same page again.
                        if (freshType == 1) {
                            freshMain.finishRefresh();
                        } else if (freshType == 2) {
                            freshMain.finishLoadMore();
                        }



                    }

                    @Override
                    public void successful(ListScoreBean sumCouponBean) {
                        // Stored before the code check, so loadMore compares against this reply
                        // even when its code is not 1.
                        listScoreBean = sumCouponBean;
                        if (sumCouponBean.getCode() == 1) {
                            if (freshType == 1) {
                                // Refresh fetched page 1, so the next load more asks for page 2.
                                // The old rows are cleared before the new page is appended.
                                page = 2;
                                tvIntegralJf.setText("" + sumCouponBean.getBody().getSumScore() + "");
                                strings.clear();
                                freshMain.finishRefresh();
                            } else if (freshType == 2) {
                                // page only advances after a successful load more, so a failed one
                                // retries the same page.
                                page += 1;
                                freshMain.finishLoadMore();

                            }
                            // Both branches append here; after a refresh the list has just been
                            // cleared, so it ends up holding only page 1.
                            strings.addAll(sumCouponBean.getBody().getData());
                            adapter.notifyDataSetChanged();
                        } else if (freshType == 1) {
                            freshMain.finishRefresh();
                        } else if (freshType == 2) {
                            freshMain.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        freshMain.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                freshType = 1;
                // Refresh always asks for page 1 directly instead of using the page field.
                requestListData(1);
            }

            @Override
            public void loadMore() {

                // With total 25 and num 10, the first load shows 10 rows and sets page to 2. Load
                // more then brings the list to 20 rows (page 3) and then 25 rows (page 4). At that
                // point 25 > 25 fails, so only the bottom toast is shown.
                if (listScoreBean != null && listScoreBean.getBody() != null
                        && listScoreBean.getBody().getTotal() > adapter.getCount()) {
                    freshType = 2;
                    requestListData(page);
                } else {
                    freshMain.finishLoadMore();
                    ToastUtils.showShortToast(IntegralActivity.this,"我是有底线的!");
                }


            }
        });
    }

    @Override
    protected void requestNetData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * No-argument back handler; a back click also runs the View overload below.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches on the clicked view's id: back finishes the activity, and the exchange text opens
     * WelfareActivity.
     */
    @OnClick({R.id.iv_back, R.id.tv_integral_jfdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_jfdh:
                Intent intent = new Intent(this,WelfareActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
