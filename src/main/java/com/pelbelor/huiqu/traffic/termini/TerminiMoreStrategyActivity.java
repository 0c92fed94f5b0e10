/*
 * Shows a paged list of strategy entries for the id passed in the launching intent, loaded with a
 * JSON POST through Retrofit and RxJava. initData must store the id before requestNetData shows
 * the loading view and asks for the first page. mCurrentStatus records which action started a
 * request (first load, pull-to-refresh or load-more), so the response handler knows whether to
 * replace or append rows and which indicator to stop. page and the server's total in count drive
 * load-more paging, and strategyListDatas is the one list the adapter displays and the click
 * handler reads.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiMoreListAdapter;
import com.pelbelor.huiqu.traffic.termini.bean.StrategyListBean;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiMoreStrategyActivity extends BaseActivity {

    /**
     * Values of mCurrentStatus; it starts at INIT and is changed only by the refresh and load-more
     * callbacks.
     */
    private static final int INIT = 0;
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;

    private int mCurrentStatus = INIT;

    /**
     * page is 1-based and num is the page size sent as limit, so page 3 covers rows 21 to 30.
     */
    private int page = 1;
    private int num = 10;
    private String id;

    private TerminiMoreListAdapter terminiMoreListAdapter;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_strategys)
    RecyclerView rvStrategys;
    @Bind(R.id.ms_strategy_content)
    MultipleStatusView msStrategyContent;
    @Bind(R.id.content_view)
    PullToRefreshLayout contentView;

    /**
     * The same list instance is passed to the adapter and to setData, so clearing or adding here
     * changes what the adapter shows once notified.
     */
    private List<StrategyListBean.DataBeanX.DataBean> strategyListDatas = new ArrayList<>();
    /**
     * Total row count reported by the last successful response; it stays 0 until then.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strategy_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("更多主题");
    }

    @Override
    protected void initData() {
        // Read once here and sent as the data id of every page request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        contentView.setCanLoadMore(true);
        contentView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Rows already shown stay on screen until the response arrives; they are cleared
                // only when the first page comes back.
                mCurrentStatus = REFRESH;
                page = 1;
                requestMoreThematic();
            }

            @Override
            public void loadMore() {
                //获得页数
                int mPageCount;
                // Ceiling division: count 23 with num 10 gives 3 pages, count 20 gives 2. Before
                // any successful response count is 0, so mPageCount is 0 and load-more always
                // reports the end.
                if (count % num > 0) {
                    mPageCount= (count / num) + 1;
                } else {
                    mPageCount = (count / num);
                }
                LogUtils.e("mPageCount ： "+mPageCount);
                // page is raised before the request; a failed load-more lowers it again in
                // finishWithoutData so the same page is asked for next time.
                if (page < mPageCount) {
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestMoreThematic();
                } else {
                    ToastUtils.showShortToast(TerminiMoreStrategyActivity.this, "已经到底了，别扯了");
                    contentView.finishLoadMore();
                }
            }
        });

        // Must run before any response arrives, because successful and finishWithoutData call into
        // the adapter.
        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        rvStrategys.setLayoutManager(layoutManage);
        //设置适配器
        terminiMoreListAdapter = new TerminiMoreListAdapter(this, R.layout.item_termini_more_strategy, strategyListDatas);
        terminiMoreListAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped position indexes strategyListDatas, which works because the adapter
                // shows this same list.
                Intent intent = new Intent(TerminiMoreStrategyActivity.this, TerminiStrategyActivity.class);
                intent.putExtra("id", strategyListDatas.get(postion).getId());
                startActivity(intent);
            }
        });
        rvStrategys.setAdapter(terminiMoreListAdapter);
    }

    @Override
    protected void requestNetData() {
        // Only the first load shows the loading view; a success in INIT state replaces it with the
        // content view, and a failure or empty result replaces it with the error or empty view.
        msStrategyContent.showLoading();
        requestMoreThematic();
    }

    private void requestMoreThematic() {
        try {
            // Builds a body of the form head with token, time, version and platform, and data with
            // id, page and limit. time is epoch seconds as a string, for example 1700000000123 ms
            // becomes "1700000000".
            JSONObject requestParam = new JSONObject();
            //head
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            //data
            JSONObject dataParam = new JSONObject();
            dataParam.put("id", id);
            dataParam.put("page", page);
            dataParam.put("limit", num);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);

            //rx请求
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            // The response lands in successful or error; every path through both ends by stopping
            // the indicator of the current action.
            retrofitApiService.requestMoreThematic(requestBody)
                    .compose(RxSchedulersHelper.<StrategyListBean>ioMain())
                    .subscribe(new RxSubscriberHelper<StrategyListBean>() {
                        @Override
                        public void error(Throwable e) {
                            finishWithoutData(true);
                            ToastUtils.showShortToast(TerminiMoreStrategyActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(StrategyListBean myLiveBean) {
                            if (myLiveBean != null) {
                                StrategyListBean.HeadBean head = myLiveBean.getHead();
                                // The token from the head is saved before the code is checked, so
                                // it is stored even when the server reports an error.
                                if (head != null) {
                                    //设置token
                                    BaseConfig.getInstance(TerminiMoreStrategyActivity.this).setStringValue("token", head.getToken());
                                    //获取返回内容
                                    String code = head.getCode();
                                    // Code "0" means success. Any other code shows the server's
                                    // message, and the error view when the list is still empty.
                                    if (Integer.parseInt(code) == 0) {
                                        StrategyListBean.DataBeanX data = myLiveBean.getData();
                                        if (data != null) {
                                            // count is refreshed on every successful page, so the
                                            // page limit in loadMore follows the latest total.
                                            count = data.getTotal();
                                            List<StrategyListBean.DataBeanX.DataBean> dataBeanList = data.getData();
                                            // An empty refresh clears the list and shows the empty
                                            // view; an empty further page keeps the rows shown.
                                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                                // Refresh stops its spinner and drops old rows,
                                                // load-more only stops its spinner and appends,
                                                // first load swaps in the content view. For example,
                                                // with 20 rows from two pages, a refresh returning
                                                // 10 rows leaves exactly those 10.
                                                if (mCurrentStatus == REFRESH) {
                                                    contentView.finishRefresh();
                                                    strategyListDatas.clear();
                                                } else if (mCurrentStatus == LOADINGMORE) {
                                                    contentView.finishLoadMore();
                                                } else if (mCurrentStatus == INIT) {
                                                    msStrategyContent.showContent();
                                                    strategyListDatas.clear();
                                                }
                                                strategyListDatas.addAll(dataBeanList);
                                                // The adapter is told of the change only after the
                                                // list has been filled.
                                                terminiMoreListAdapter.setData(strategyListDatas);
                                                terminiMoreListAdapter.notifyDataSetChanged();
                                            } else {
                                                finishWithoutData(false);
                                            }
                                        } else {
                                            finishWithoutData(false);
                                        }
                                    } else {
                                        finishWithoutData(true);
                                        ToastUtils.showShortToast(TerminiMoreStrategyActivity.this, head.getMessage());
                                    }
                                } else {
                                    finishWithoutData(true);
                                    ToastUtils.showShortToast(TerminiMoreStrategyActivity.this, "请求失败");
                                }
                            } else {
                                finishWithoutData(true);
                                ToastUtils.showShortToast(TerminiMoreStrategyActivity.this, "请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the indicator of the current gesture, sets page back to the rows shown after a failed
     * refresh or load-more, empties the list after a refresh that found nothing, and shows the
     * error or empty view only while the list has nothing in it.
     */
    private void finishWithoutData(boolean failed) {
        if (mCurrentStatus == REFRESH) {
            contentView.finishRefresh();
            // Ceiling division of rows shown by num: 25 rows with num 10 gives (25 + 9) / 10 = 3,
            // so the next load-more asks for page 4 as if the refresh had never run.
            if (failed) {
                // refresh() set page to 1, but the rows of every loaded page are still shown
                page = (strategyListDatas.size() + num - 1) / num;
            } else {
                strategyListDatas.clear();
                terminiMoreListAdapter.notifyDataSetChanged();
            }
        } else if (mCurrentStatus == LOADINGMORE) {
            contentView.finishLoadMore();
            if (failed) {
                // Undoes the page++ made in loadMore.
                page--;
            }
        }
        // A failed or empty first load always reaches here with an empty list, so it is the only
        // case that replaces the loading view; after earlier rows exist, failures leave the rows
        // on screen.
        if (strategyListDatas.isEmpty()) {
            if (failed) {
                msStrategyContent.showError();
            } else {
                msStrategyContent.showEmpty();
            }
        }
    }

    /**
     * Also attached by the view binder through a debouncing listener; finish closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
