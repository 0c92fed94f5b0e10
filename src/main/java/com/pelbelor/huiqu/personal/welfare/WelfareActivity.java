/*
 * Shows point-redeemable goods in a two-column grid, paged from the server, with pull-to-refresh
 * and load-more. requestScoreGoods fetches one page and either replaces listData on a refresh or
 * appends to it on a load-more, keeping page and count to decide whether more pages remain.
 * Tapping an item's description fills and opens descDialog. Its commit button, or the item's
 * exchange button, opens phoneDialog, and a non-empty phone number there sends
 * requestScoreExchange for the item at position. The exchange answer opens a success screen or
 * WelfareFailedActivity carrying the server message.
 */
package com.pelbelor.huiqu.personal.welfare;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.bean.response.MainBannerBean;
import com.pelbelor.huiqu.personal.adapter.WelfareListAdapter;
import com.pelbelor.huiqu.personal.listener.WelfareItemListener;
import com.pelbelor.huiqu.personal.welfare.response.WelfareListBean;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  积分福利
 */

public class WelfareActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_welfare_list)
    RecyclerView rvWelfareList;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    /**
     * Built over listData; after a refresh the adapter is handed the new list through setData.
     */
    private WelfareListAdapter welfareListAdapter;
    private List<WelfareListBean.BodyBean.DataBean> listData = new ArrayList<>();

    /**
     * Built once in initView and reused for every item; descClick refills the description views
     * each time.
     */
    private Dialog descDialog, phoneDialog;
    private ImageView ivDesc, ivClose;
    private TextView tvDescTitle, tvDesc, tvDescNumber, tvDescJiFen, tvDescCommit, etPhone;

    /**
     * Index in listData of the item whose description or exchange button was last tapped.
     * requestScoreExchange reads it, so it must be set before phoneDialog can send.
     */
    private int position = 0;

    /**
     * Sent as the type parameter of every goods request; nothing here changes it.
     */
    private int type = 1;
    /**
     * Last page that arrived. A refresh resets it to 1, and a load-more raises it only after its
     * page has come back.
     */
    private int page = 1;//页码
    private int num = 10;//每页数量

    /**
     * Total item count reported by the server, set on each successful goods response and used by
     * loadMore to work out the page count.
     */
    private int count;
    /**
     * Starts as REFRESH, so the first goods request asks for page 1 and replaces the list.
     */
    private int mCurrentStatus = 1;//当前加载类型

    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;

    /**
     * Member id read from the saved login record, sent with each exchange.
     */
    private String member_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_home;
    }

    @Override
    protected void initView() {
        tvTitle.setText("积分福利");
        createDescDialog();
        createPhoneDialog();
    }

    @Override
    protected void initData() {
        // Reads the login record saved under user_info and takes the member id from its body.
        RegisterEntity account = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        member_id = account.getBody().getMember_id();
    }

    @Override
    protected void initEvent() {
        rvWelfareList.setHasFixedSize(true);
        rvWelfareList.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvWelfareList.setLayoutManager(layoutManager);
        welfareListAdapter = new WelfareListAdapter(this, R.layout.item_welfare, listData);
        welfareListAdapter.setWelfareItemListener(new WelfareItemListener() {
            @Override
            public void descClick(int position) {
                // Remembers the item, so that the description dialog's commit button, which opens
                // phoneDialog, exchanges this same item.
                WelfareActivity.this.position = position;
                GlideUtils.loadImageView2(WelfareActivity.this, listData.get(position).getThumb(), ivDesc, true);
                tvDescTitle.setText(listData.get(position).getTitle());
                tvDesc.setText(listData.get(position).getDesc());
                tvDescNumber.setText("月售" + listData.get(position).getSale_num());
                tvDescJiFen.setText(String.valueOf(listData.get(position).getScore()));
                descDialog.show();
            }

            @Override
            public void exchangeClick(int position) {
                // Sets the same position as descClick; the phone dialog's commit then exchanges
                // this item.
                WelfareActivity.this.position = position;
                phoneDialog.show();
            }
        });
        rvWelfareList.setAdapter(welfareListAdapter);

        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Starts again from page 1 and marks the status, so the response replaces the list
                // instead of appending to it.
                page = 1;
                mCurrentStatus = REFRESH;
                isBanner = false;
                isList = false;
                isRefresh = true;
                requestNetData();
            }

            @Override
            public void loadMore() {
                int mPageCount;
                // Pages are count divided by num, rounded up. With count 23 and num 10 the
                // remainder is 3, giving 3 pages: loads go from page 1 to 2 to 3, and at page 3
                // the toast shows instead.
                int remainder = count % num;
                if (remainder > 0) {
                    mPageCount = count / num + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // The next page is asked for only while pages remain; otherwise the load-more
                // state still has to be finished, since no request will end it.
                if (page < mPageCount) {
                    // LOADINGMORE makes requestScoreGoods ask for page + 1 and append the result.
                    mCurrentStatus = LOADINGMORE;
                    isBanner = false;
                    isList = false;
                    requestScoreGoods();
                } else {
                    ToastUtils.showShortToast(getApplicationContext(), "已经到底了，别扯了");
                    freshMain.finishLoadMore();
                }
            }
        });
        initBanner();
    }

    @Override
    protected void requestNetData() {
        requestScoreGoods();
    }

    //添加轮播数据
    private void initBanner() {

    }

    private boolean isBanner = false;
    private boolean isList = false;
    private boolean isRefresh = false;
    private List<MainBannerBean.BodyBean.ListBean> mBannerDatas = new ArrayList<>();

    //请求banner数据
    private void requestBanner() {
    }

    //请求商品数据
    private void requestScoreGoods() {
        // Shows a blocking alert that both the error path and the success path dismiss.
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // A load-more asks for the next page; page advances only when that page has arrived.
        final int p = mCurrentStatus == LOADINGMORE ? page + 1 : page;
        params.put("page", String.valueOf(p));
        params.put("num", String.valueOf(num));

        // Builds the API client for each request from the application context.
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestScoreGoods(params)
                .compose(RxSchedulersHelper.<WelfareListBean>ioMain())
                .subscribe(new RxSubscriberHelper<WelfareListBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        // Ends the pull as an answer does, so that it can be pulled again.
                        freshMain.finishRefresh();
                        freshMain.finishLoadMore();
                    }

                    @Override
                    public void successful(WelfareListBean result) {
                        dismissAlert();
                        // Both pull states end on every answer, whatever its code, so neither the
                        // refresh nor the load-more stays spinning.
                        freshMain.finishRefresh();
                        freshMain.finishLoadMore();
                        if (result != null) {
                            int code = result.getCode();
                            if (1 == code) {
                                WelfareListBean.BodyBean mList = result.getBody();
                                if (mList != null) {
                                    // Updated from every successful page, so if the server's total
                                    // changes, loadMore's page count changes with it.
                                    count = mList.getTotal();
                                    List<WelfareListBean.BodyBean.DataBean> datas = mList.getData();
                                    if (datas != null) {
                                        // Clears and notifies first, then swaps listData for the
                                        // response list itself and hands it to the adapter; later
                                        // load-mores append into that same list. An empty page
                                        // therefore leaves the grid empty.
                                        if (mCurrentStatus == REFRESH) {
                                            freshMain.finishRefresh();
                                            listData.clear();
                                            welfareListAdapter.notifyDataSetChanged();
                                            if (datas.size() > 0) {
                                                listData = datas;
                                                welfareListAdapter.setData(listData);
                                                welfareListAdapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e("商品列表数据为空");
                                            }
                                        } else if (mCurrentStatus == LOADINGMORE) {
                                            // The only place page advances, after the requested
                                            // page has arrived. An error, a code other than 1 or a
                                            // null data list leaves it unchanged, so the next pull
                                            // asks for the same page again.
                                            page = p;
                                            freshMain.finishLoadMore();
                                            if (datas.size() > 0) {
                                                listData.addAll(datas);
                                                welfareListAdapter.setData(listData);
                                                welfareListAdapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e("商品列表数据为空");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any code other than 1 shows the server's message and leaves the
                                // list, page and count as they were.
                                ToastUtils.showShortToast(WelfareActivity.this, result.getMsg());
                            }
                        }
                    }
                });
    }

    //请求兑换接口
    private void requestScoreExchange(String phone) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        // Takes the item at position. The quantity is fixed at 1, and the mobile is the number
        // typed into phoneDialog.
        params.put("goods_id", String.valueOf(listData.get(position).getId()));
        params.put("member_id", member_id);
        params.put("num", "1");
        params.put("mobile", phone);

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        // An error only shows a toast. Code 1 opens the success screen, while any other code opens
        // WelfareFailedActivity with the server message under failMsg, which that screen displays.
        // A null response does nothing beyond dismissing the alert.
        client.requestScoreExchange(params)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(WelfareActivity.this, "兑换失败");
                    }

                    @Override
                    public void successful(TongYongBean result) {
                        dismissAlert();
                        if (result != null) {
                            int code = result.getCode();
                            if (1 == code) {
                                //兑换成功
                                startActivity(new Intent(WelfareActivity.this,WelfareSuccessActivity.class));
                            } else {
                                //兑换失败
                                Intent intent = new Intent(WelfareActivity.this,WelfareFailedActivity.class);
                                intent.putExtra("failMsg",result.getMsg());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void createDescDialog() {
        // Inflated with no parent. Its views are kept in fields, so descClick can fill them for
        // whichever item is tapped.
        View view = View.inflate(mContext, R.layout.dialog_welfare_desc, null);
        ivDesc = (ImageView) view.findViewById(R.id.iv_desc);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvDescTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvDescNumber = (TextView) view.findViewById(R.id.tv_number);
        tvDescJiFen = (TextView) view.findViewById(R.id.tv_jifen);
        tvDescCommit = (TextView) view.findViewById(R.id.tv_commit);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descDialog.dismiss();
            }
        });
        // Moves from the description to the phone dialog; position still points at the item just
        // shown.
        tvDescCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descDialog.dismiss();
                phoneDialog.show();
            }
        });
        descDialog = new Dialog(this, R.style.CenterDialog);
        descDialog.setContentView(view);
    }

    private void createPhoneDialog() {
        View view = View.inflate(mContext, R.layout.dialog_welfare_phone, null);
        etPhone = (TextView) view.findViewById(R.id.et_phone);
        TextView tvPhoneCommit = (TextView) view.findViewById(R.id.tv_commit);
        tvPhoneCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a number made only of spaces counts as empty. In that case a toast
                // is shown and the dialog stays open for another try.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(WelfareActivity.this, "请输入您的手机号码");
                    return;
                }
                phoneDialog.dismiss();

                //请求网络
                requestScoreExchange(phone);
            }
        });
        phoneDialog = new Dialog(this, R.style.CenterDialog);
        phoneDialog.setContentView(view);
    }


}
