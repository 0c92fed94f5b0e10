/*
 * Shows a paged, two-column list of items for a given id, fetched as JSON from the server, and
 * opens a video player or an image preview when an item is tapped. The first page loads when the
 * fragment first becomes visible. Pull-to-refresh goes back to page 1, and load-more moves to the
 * next page until the total count reported by the server is covered. mCurrentStatus records which
 * of these three kinds of request is in flight, and the shared callbacks use it to choose between
 * finishing the refresh or load-more spinner, replacing or appending rows, and which status view
 * to show. Each tap also sends a read-count request whose success raises that item's read_num
 * locally, and both kinds of request store the token returned in the response head.
 */
package com.pelbelor.huiqu.traffic.termini.fragment.live;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.previewlibrary.GPreviewBuilder;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.recycleview.LiveListAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.LiveListBean;
import com.pelbelor.huiqu.traffic.termini.bean.zoom.UserViewInfo;
import com.pelbelor.huiqu.traffic.termini.play.VideoPlayerDetailedActivity;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.dividerline.LiveListDecoration;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHotFragment extends BaseFragment {

    /**
     * Request modes kept in mCurrentStatus; the same response and error callbacks branch on them
     * to decide how rows and status views change.
     */
    private static final int INIT = 0;
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;

    private MultipleStatusView msvStatus;
    private PullToRefreshLayout refreshLayout;
    private RecyclerView rvLiveHot;
    /**
     * The adapter is built on this same list object, so filling or clearing it changes what the
     * grid shows once notifyDataSetChanged runs.
     */
    private List<LiveListBean.DataBeanX.DataBean> listData = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    private BaseConfig baseConfig;
    private int mCurrentStatus = INIT;
    /**
     * Page number sent to the server, starting at 1; it is reset on refresh, raised on load-more
     * and rolled back on a failed request.
     */
    private int page = 1;
    /**
     * Page size sent as "limit"; it is also the divisor used to turn the server total into a page
     * count.
     */
    private int num = 6;
    /**
     * Sent as "id" in every list request, so it must be set through setId before the fragment
     * first becomes visible.
     */
    private String id;
    /**
     * Total item count from the latest successful response; loadMore uses it to decide whether
     * another page exists.
     */
    private int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initEvent, which wires listeners onto these views. initData
        // must run before any request, because requestNetData reads baseConfig.
        View view = inflater.inflate(R.layout.fragment_live_hot, container, false);
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {

        msvStatus = view.findViewById(R.id.msv_status);
        refreshLayout = view.findViewById(R.id.content_view);
        rvLiveHot = view.findViewById(R.id.rv_live_hot);


    }

    private void initEvent() {

        // Enables the load-more gesture so that loadMore below is called when the user pulls up at
        // the end of the list.
        refreshLayout.setCanLoadMore(true);

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                // Moves back to the first page, and the success callback clears the old rows
                // before adding the new ones.
                mCurrentStatus = REFRESH;
                page = 1;
                requestNetData();
            }

            @Override
            public void loadMore() {
                // number of pages, rounded up
                int mPageCount;
                // Example: with count 13 and num 6, 13 % 6 is 1, so mPageCount is 13 / 6 + 1 = 3.
                // With count 12 it is exactly 2.
                int i = count % num;
                if (i > 0) {
                    mPageCount = count / num + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // While pages remain, page is raised before the request is sent. If the request
                // fails, the error callback lowers it again.
                if (page < mPageCount) {
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestNetData();
                } else {
                    // Nothing is requested at the end, so the load-more spinner has to be stopped
                    // by hand here.
                    ToastUtils.showShortToast(getActivity(), "已经到底了，别扯了");
                    refreshLayout.finishLoadMore();

                }
            }
        });
        // Two columns, with spacing supplied by LiveListDecoration.
        final GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 2);
        rvLiveHot.setLayoutManager(layoutManage);
        rvLiveHot.addItemDecoration(new LiveListDecoration(getActivity()));
        liveListAdapter = new LiveListAdapter(getActivity(), R.layout.item_live_list, listData);
        liveListAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // The item is opened at once, and the read-count request runs in parallel. Its
                // result only changes the displayed count.
                showLive(view, postion);

                requestAddReadNum(postion);


            }
        });
        rvLiveHot.setAdapter(liveListAdapter);
    }

    private void initData() {
        baseConfig = BaseConfig.getInstance(getActivity());
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The loading view stays up until the first response. mCurrentStatus is still INIT here,
        // so the callbacks show content, empty or error in its place.
        msvStatus.showLoading();
        requestNetData();
    }

    private void requestNetData() {

        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", baseConfig.getStringValue("token", ""));
            // The request time is sent in whole seconds since the epoch.
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            dataParam.put("id", id);
            dataParam.put("page", page);
            dataParam.put("limit", num);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            // A new service instance is made for each request from the shared RetrofitClient.
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestHotVideo(requestBody)
                    .compose(RxSchedulersHelper.<LiveListBean>ioMain())
                    .subscribe(new RxSubscriberHelper<LiveListBean>(){
                        @Override
                        public void error(Throwable e) {
                            if (mCurrentStatus == REFRESH) {
                                // Example: with 13 rows shown and num 6, page becomes (13 + 5) / 6
                                // = 3, which is the last page already loaded.
                                refreshLayout.finishRefresh();
                                // refresh() set page to 1, but the rows of every loaded page are still shown
                                page = (listData.size() + num - 1) / num;
                            } else if (mCurrentStatus == LOADINGMORE) {
                                refreshLayout.finishLoadMore();
                                page--;
                            } else {
                                // Only a failed first load swaps the whole view for the error
                                // screen. A failed refresh or load-more keeps the rows already
                                // shown.
                                msvStatus.showError();
                            }
                            ToastUtils.showShortToast(getActivity(), "请求失败");
                        }

                        @Override
                        public void successful(LiveListBean liveListBean) {

                            if (liveListBean != null) {
                                LiveListBean.HeadBean head = liveListBean.getHead();
                                if (head != null) {
                                    // The token from the response head is stored before the code
                                    // is checked, so the next request sends it even when this one
                                    // reports a failure.
                                    baseConfig.setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // A code of 0 means success. Any other code shows the error
                                    // view and toasts the server's message.
                                    if (Integer.parseInt(code) == 0) {
                                        LiveListBean.DataBeanX data = liveListBean.getData();
                                        if (data != null) {
                                            // The total is refreshed on each successful response,
                                            // so a change on the server also changes the page
                                            // count that loadMore sees.
                                            count = data.getTotal();
                                            List<LiveListBean.DataBeanX.DataBean> dataBeanList = data.getData();
                                            if (dataBeanList != null && dataBeanList.size() > 0) {

                                                if (mCurrentStatus == REFRESH) {
                                                    refreshLayout.finishRefresh();
                                                    // Refresh and the first load replace the rows, while
                                                    // load-more appends them, so earlier pages stay in
                                                    // place.
                                                    listData.clear();
                                                } else if (mCurrentStatus == LOADINGMORE) {
                                                    refreshLayout.finishLoadMore();
                                                } else if (mCurrentStatus == INIT) {
                                                    msvStatus.showContent();
                                                    listData.clear();
                                                }
                                                listData.addAll(dataBeanList);
                                                liveListAdapter.setData(listData);
                                                liveListAdapter.notifyDataSetChanged();
                                            } else if (mCurrentStatus == LOADINGMORE) {
                                                // an empty further page keeps the rows shown
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                // A refresh that returns no rows empties the list
                                                // before the empty view is shown, so stale rows do
                                                // not remain.
                                                if (mCurrentStatus == REFRESH) {
                                                    refreshLayout.finishRefresh();
                                                    listData.clear();
                                                    liveListAdapter.notifyDataSetChanged();
                                                }
                                                msvStatus.showEmpty();
                                            }
                                        } else {
                                            msvStatus.showEmpty();
                                        }
                                    } else {
                                        if (mCurrentStatus == REFRESH) {
                                            refreshLayout.finishRefresh();
                                        }
                                        msvStatus.showError();
                                        ToastUtils.showShortToast(getActivity(), head.getMessage());
                                    }

                                } else {
                                    msvStatus.showError();
                                    ToastUtils.showShortToast(getActivity(), "请求失败");
                                }

                            } else {
                                msvStatus.showError();
                                ToastUtils.showShortToast(getActivity(), "请求失败");
                            }
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showLive(View view, int postion) {
        // postion must index listData, as the adapter passes the tapped row. Media types other
        // than 1 and 2 do nothing.
        int media_type = listData.get(postion).getMedia_type();
        if (1 == media_type) {
            Intent intent = new Intent(getActivity(), VideoPlayerDetailedActivity.class);
            List<String> media_urls = listData.get(postion).getMedia_urls();
            // For video, only the last URL in media_urls is passed to the player, so the list must
            // not be empty.
            intent.putExtra("url", media_urls.get(media_urls.size() - 1));
            startActivity(intent);
        } else if (2 == media_type) {
            List<String> media_urls = listData.get(postion).getMedia_urls();

            List<UserViewInfo> urls = new ArrayList<>();
            Rect bounds = new Rect();
            // Every image is given the on-screen bounds of the tapped cell, so the preview
            // animates from that cell whichever image is shown.
            view.getGlobalVisibleRect(bounds);
            for (String url : media_urls) {
                UserViewInfo user = new UserViewInfo(url);
                user.setBounds(bounds);
                urls.add(user);
            }
            FragmentActivity activity = getActivity();
            assert activity != null;
            // The preview opens at the first image, with a dot indicator.
            GPreviewBuilder.from(activity)
                    .setData(urls)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only calls the base class, so becoming visible again does not reload the list.
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public String getName() {
        // Returns a fixed label for this fragment.
        return "最热";
    }


    public void setId(String id) {
        this.id = id;
    }

    private void requestAddReadNum(final int position) {
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            // Uses the same token and head fields as the list request, so the server receives both
            // kinds of call in the same format.
            headParam.put("token", BaseConfig.getInstance(getActivity()).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            final LiveListBean.DataBeanX.DataBean clickedBean = listData.get(position);
            dataParam.put("id", clickedBean.getId());

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestAddReadNum(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>(){
                        // A failed read-count request is ignored, and the displayed count stays as
                        // it was.
                        @Override
                        public void error(Throwable e) {
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {

                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {

                                    // Like the list request, this stores the returned token before
                                    // checking the code.
                                    BaseConfig.getInstance(getActivity()).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    if ("0".equals(code)) {
                                        // The item is captured at click time, so the count goes to
                                        // that item even if the list changed meanwhile.
                                        LiveListBean.DataBeanX.DataBean videoBean = clickedBean;
                                        int read_num = videoBean.getRead_num();
                                        // The count is raised only locally by one, and the grid is
                                        // redrawn. It is not fetched again from the server.
                                        videoBean.setRead_num(read_num+ 1);
                                        liveListAdapter.setData(listData);
                                        liveListAdapter.notifyDataSetChanged();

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
