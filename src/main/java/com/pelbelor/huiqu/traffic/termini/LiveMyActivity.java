/*
 * Lists the stored user's own posted videos and images in a two-column grid, fetched six at a time
 * by JSON POST, with pull-to-refresh and load-more. mCurrentStatus records whether the pending
 * page request came from the first load, a refresh or a load-more. The shared response handler and
 * finishWithError use it to decide whether to replace or append rows and which indicator to stop;
 * page and count drive the paging. Tapping a cell opens a player or an image preview and reports a
 * view, and closing a cell asks the server to delete it. Every request sends the stored token, and
 * every response head's token overwrites it.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.previewlibrary.GPreviewBuilder;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.recycleview.LiveMyAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.listener.RVClickListener;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.MyLiveBean;
import com.pelbelor.huiqu.traffic.termini.bean.zoom.UserViewInfo;
import com.pelbelor.huiqu.traffic.termini.play.VideoPlayerDetailedActivity;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.dividerline.LiveListDecoration;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的直播
 */
public class LiveMyActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_live_my)
    RecyclerView rvLiveMy;
    @Bind(R.id.main_content)
    PullToRefreshLayout loadingView;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * Copied from the launching intent's "id" extra in initData.
     */
    private String id;

    // 当前状态
    private static final int INIT = 0;
    /**
     * REFRESH is set by pull-down and LOADINGMORE by a load-more that found a further page;
     * nothing sets the status back to INIT once either has happened.
     */
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;

    /**
     * The one list behind the grid: it is handed to the adapter at construction and again on every
     * refreshData, and positions from adapter clicks index into it.
     */
    private List<MyLiveBean.DataBeanX.VideoBean.DataBean> liveListDatas = new ArrayList<>();
    private LiveMyAdapter liveListAdapter;
    /**
     * Starts as INIT so the first response after requestNetData switches the status view rather
     * than a pull indicator.
     */
    private int mCurrentStatus = INIT;
    /**
     * page is the 1-based page number sent to the server, and num is the page size sent as limit.
     */
    private int page = 1, num = 6;
    /**
     * Total item count reported by the server; it stays 0 until a response with a video object
     * arrives.
     */
    private int count;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_my;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的直播");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void initEvent() {
        loadingView.setCanLoadMore(true);
        // Each callback either issues requestMyVideo, leaving the indicator to the response
        // handler, or stops the indicator itself.
        loadingView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mCurrentStatus = REFRESH;
                // Resetting to page 1 keeps the shown rows until the response replaces them.
                page = 1;
                requestMyVideo();
            }

            @Override
            public void loadMore() {

                int mPageCount;
                // Rounds count up to whole pages. With count 13 and num 6, 13 % 6 is 1, so
                // mPageCount is 13 / 6 + 1 = 3; with count 12 it is 2, and with count 0 it is 0.
                int c = count % num;
                if (c > 0) {
                    mPageCount = count / num + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // page is advanced before the request so the new number is sent; finishWithError
                // steps it back if the request fails.
                if (page < mPageCount) {
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestMyVideo();
                } else {
                    ToastUtils.showShortToast(LiveMyActivity.this, "已经到底了，别扯了");
                    // No request is made on this path, so the load-more indicator must be stopped
                    // here.
                    loadingView.finishLoadMore();
                }
            }
        });



        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        rvLiveMy.setLayoutManager(layoutManage);
        LiveListDecoration liveListDecoration = new LiveListDecoration(this);
        liveListDecoration.setDividerColor(0xfff0f0f0);

        rvLiveMy.addItemDecoration(liveListDecoration);
        liveListAdapter = new LiveMyAdapter(this, liveListDatas);
        // postion is the adapter position, used directly as an index into liveListDatas.
        liveListAdapter.setRVClickListener(new RVClickListener() {
            @Override
            public void click(View view, int postion, int type) {
                // The media opens right away; the read count changes later, and only if the server
                // accepts the report.
                showLive(view, postion);
                requestAddReadNum(postion);
            }

            @Override
            public void close(View view, int postion, int type) {
                // Closing a cell asks the server to delete that item; the row stays until the
                // server confirms.
                requestDelFile(postion);
            }
        });
        rvLiveMy.setAdapter(liveListAdapter);
    }


    private void requestDelFile(int position) {
        try {
            // The alert opened here is dismissed in both the error and the success callbacks.
            showAlert(null, false);
            // The item itself is captured so that on success it is removed by identity, not by a
            // position that may have shifted while the request was in flight.
            final MyLiveBean.DataBeanX.VideoBean.DataBean delItem = liveListDatas.get(position);
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            // Head fields are the stored token (an empty string if none), the current time in
            // whole seconds, and fixed version and platform strings; requestMyVideo and
            // requestAddReadNum build the same head.
            headParam.put("token", BaseConfig.getInstance(LiveMyActivity.this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");


            JSONObject dataParam = new JSONObject();
            dataParam.put("id", liveListDatas.get(position).getId());

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            // 构建请求体
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestDelFile(requestBody).compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {

                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean bean) {
                            dismissAlert();
                            if (bean != null) {

                                AddVideoBean.HeadBean head = bean.getHead();
                                if (head != null) {
                                    // The returned token is stored before the code is checked, so
                                    // even a rejected request updates the token the next request
                                    // sends.
                                    BaseConfig.getInstance(LiveMyActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();

                                    // The code is parsed as an integer and only zero counts as
                                    // success; any other value shows the server's message and
                                    // leaves the list as it was.
                                    if (Integer.parseInt(code) == 0) {

                                        liveListDatas.remove(delItem);
                                        liveListAdapter.refreshData(liveListDatas);

                                    } else {
                                        ToastUtils.showShortToast(LiveMyActivity.this, head.getMessage());

                                    }

                                } else {
                                    ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                                }
                            } else {
                                ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException can only arise while building the body, before any request is sent.
            e.printStackTrace();
        }
    }


    /**
     * Chooses the viewer by media_type: 1 plays a video, 2 previews images, and any other value
     * does nothing.
     */
    private void showLive(View view, int postion) {

        int media_type = liveListDatas.get(postion).getMedia_type();

        if (1 == media_type) {// 视频
            Intent intent = new Intent(this, VideoPlayerDetailedActivity.class);

            List<String> media_urls = liveListDatas.get(postion).getMedia_urls();
            // Only the last URL is passed to the player; an empty media_urls list makes the index
            // -1, and get throws IndexOutOfBoundsException.
            intent.putExtra("url", media_urls.get(media_urls.size() - 1));
            startActivity(intent);
        } else if (2 == media_type) {// 图片
            List<String> media_urls = liveListDatas.get(postion).getMedia_urls();

            List<UserViewInfo> urls = new ArrayList<>();
            // Every preview entry gets the same bounds: the visible on-screen area of the tapped
            // cell.
            Rect bounds = new Rect();
            view.getGlobalVisibleRect(bounds);
            for (String url : media_urls) {
                UserViewInfo user = new UserViewInfo(url);
                user.setBounds(bounds);
                urls.add(user);
            }
            // The preview starts at the first image with a dot indicator.
            GPreviewBuilder.from(LiveMyActivity.this)
                    .setData(urls)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();

        }
    }


    @Override
    protected void requestNetData() {
        // The first page goes out with mCurrentStatus still INIT and page 1, so its response
        // switches the status view to content, empty or error.
        msvStatus.showLoading();
        requestMyVideo();
    }


    /////////////////////////////////////数据请求////////////////////////////////////

    /**
     * 请求我的视频
     */
    private void requestMyVideo() {
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(LiveMyActivity.this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            // user_id is the member id from the stored user_info object, the same object
            // LiveListActivity checks before opening this screen.
            dataParam.put("user_id", SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class).getBody().getMember_id());
            dataParam.put("page", page);
            dataParam.put("limit", num);


            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            // 构建请求体
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestMyVideo(requestBody).compose(RxSchedulersHelper.<MyLiveBean>ioMain())
                    .subscribe(new RxSubscriberHelper<MyLiveBean>() {

                        @Override
                        public void error(Throwable e) {
                            // A network failure goes through finishWithError, which stops
                            // whichever indicator is running and restores page.
                            finishWithError();
                            ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(MyLiveBean myLiveBean) {
                            if (myLiveBean != null) {

                                MyLiveBean.HeadBean head = myLiveBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(LiveMyActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();

                                    if (Integer.parseInt(code) == 0) {

                                        MyLiveBean.DataBeanX bean = myLiveBean.getData();
                                        if (bean != null) {
                                            MyLiveBean.DataBeanX.VideoBean video = bean.getVideo();
                                            if (video != null) {
                                                // count is updated before the rows are checked, so
                                                // loadMore's page math uses the newest total even
                                                // when this page is empty.
                                                count = video.getTotal();
                                                List<MyLiveBean.DataBeanX.VideoBean.DataBean> dataBeanList = video.getData();
                                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                                    // A refresh and the first load clear the list before
                                                    // adding, which replaces the rows; a load-more
                                                    // appends to them.
                                                    if (mCurrentStatus == REFRESH) {
                                                        loadingView.finishRefresh();
                                                        liveListDatas.clear();
                                                    } else if (mCurrentStatus == LOADINGMORE) {
                                                        loadingView.finishLoadMore();
                                                    } else if (mCurrentStatus == INIT) {
                                                        msvStatus.showContent();
                                                        liveListDatas.clear();
                                                    }
                                                    liveListDatas.addAll(dataBeanList);
                                                    // User data from the same response is passed to the
                                                    // adapter with every page.
                                                    liveListAdapter.setUserData(bean.getUser());
                                                    liveListAdapter.refreshData(liveListDatas);
                                                } else if (mCurrentStatus == LOADINGMORE) {
                                                    // an empty further page keeps the rows shown
                                                    loadingView.finishLoadMore();
                                                } else {
                                                    // An empty result after a refresh also clears the
                                                    // grid, so no stale rows remain under the empty
                                                    // view.
                                                    if (mCurrentStatus == REFRESH) {
                                                        loadingView.finishRefresh();
                                                        liveListDatas.clear();
                                                        liveListAdapter.refreshData(liveListDatas);
                                                    }
                                                    msvStatus.showEmpty();
                                                }
                                            } else {
                                                msvStatus.showEmpty();
                                            }
                                        } else {
                                            msvStatus.showEmpty();
                                        }

                                    } else {
                                        // A non-zero code is handled like a network failure, with
                                        // the server's message as the toast.
                                        finishWithError();
                                        ToastUtils.showShortToast(LiveMyActivity.this, head.getMessage());

                                    }

                                } else {
                                    // A missing head or body shows the error view whatever the
                                    // current status.
                                    msvStatus.showError();
                                    ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                                }
                            } else {
                                msvStatus.showError();
                                ToastUtils.showShortToast(LiveMyActivity.this, "请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void finishWithError() {
        if (mCurrentStatus == REFRESH) {
            // The line below recomputes page from the rows kept. With 12 rows and num 6 it gives
            // (12 + 5) / 6 = 2, and with 13 rows it gives 3, so the next load-more asks for the
            // page after the last one shown.
            loadingView.finishRefresh();
            // refresh() set page to 1, but the rows of every loaded page are still shown
            page = (liveListDatas.size() + num - 1) / num;
        } else if (mCurrentStatus == LOADINGMORE) {
            loadingView.finishLoadMore();
            // Undoes the increment made in loadMore, so the next load-more requests the same page
            // again.
            page--;
        } else {
            // A failed first load has no pull indicator to stop, so it shows the error view
            // instead.
            msvStatus.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reports one view of the item at position. Errors are ignored and no alert is shown; the
     * media was already opened by showLive.
     */
    private void requestAddReadNum(final int position) {
        try {
            // Captured so the count is raised on this object even if the list changes before the
            // response arrives.
            final MyLiveBean.DataBeanX.VideoBean.DataBean readItem = liveListDatas.get(position);
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(LiveMyActivity.this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            dataParam.put("id", liveListDatas.get(position).getId());


            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            // 构建请求体
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestAddReadNum(requestBody).compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {

                        @Override
                        public void error(Throwable e) {


                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            if (addVideoBean != null) {

                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(LiveMyActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();

                                    // Here the code is compared as the string "0", so a
                                    // non-numeric code simply counts as failure.
                                    if ("0".equals(code)) {
                                        int read_num = readItem.getRead_num();
                                        // Only the local copy is raised by one (41 becomes 42, for
                                        // example), and the grid is redrawn to show it.
                                        readItem.setRead_num(read_num + 1);
                                        liveListAdapter.refreshData(liveListDatas);
                                    }
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
