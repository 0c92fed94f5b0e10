/*
 * Shows a paged, two-column grid of live and video items loaded from a JSON API, with
 * pull-to-refresh and load-more. onCreateView only binds views, loads the config and wires
 * listeners; the first list request waits until the fragment is first visible. requestNetData
 * builds its body from the shared fields id, page and num, and its callbacks use mCurrentStatus to
 * decide whether to close the refresh spinner, close the load-more spinner or switch the status
 * view. Tapping an item opens a player or an image preview, and also posts a read-count request
 * that bumps that item's counter on success.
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

/**
 * @packageName: com.pelbelor.huiqu.traffic.termini.fragment.live
 * @description: 最新界面
 */
public class LiveNewestFragment extends BaseFragment {

    /**
     * The status view switches between loading, content, empty and error; refresh and load-more
     * outcomes mostly close their own spinners instead of touching it.
     */
    private MultipleStatusView msvStatus;
    private PullToRefreshLayout refreshLayout;
    private RecyclerView rvLiveNewest;

    /**
     * Values for mCurrentStatus; the shared response callbacks read it to know which indicator the
     * request came from and whether to replace or append rows.
     */
    private static final int INIT = 0;
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;
    /**
     * Total item count from the last successful list response; loadMore derives the page count
     * from it, and while it is still 0 the page count is 0, so load-more only shows the end toast.
     */
    private int count;
    private LiveListAdapter liveListAdapter;
    /**
     * Sent as "id" in every list request; until setId runs it is null, and org.json's put with a
     * null value leaves the key out.
     */
    private String id;
    /**
     * Backing list shared with the adapter; click positions index straight into it, so it must
     * stay in step with what the grid shows.
     */
    private List<LiveListBean.DataBeanX.DataBean> listData = new ArrayList<>();

    private BaseConfig baseConfig;
    /**
     * Never reset after a request ends; it stays INIT only until the first pull or load-more, and
     * from then on holds the mode of the latest gesture.
     */
    private int mCurrentStatus = INIT;
    /**
     * 1-based page sent as "page"; num is the page size sent as "limit".
     */
    private int page = 1;
    private int num = 6;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View viewLiveNewest = inflater.inflate(R.layout.fragment_live_newest,
                container, false);

        // initView must run before initEvent, which uses refreshLayout and rvLiveNewest; initData
        // sets baseConfig, which requestNetData reads.
        initView(viewLiveNewest);
        initData();
        initEvent();

        return viewLiveNewest;
    }

    private void initView(View viewLiveNewest) {
        msvStatus = viewLiveNewest.findViewById(R.id.msv_status);
        refreshLayout = viewLiveNewest.findViewById(R.id.content_view);
        rvLiveNewest = viewLiveNewest.findViewById(R.id.rv_live_newest);
    }

    private void initEvent() {
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh always restarts from page 1; the success path then clears listData
                // before adding the new rows.
                mCurrentStatus = REFRESH;
                page = 1;
                requestNetData();
            }

            @Override
            public void loadMore() {
                int mPageCount ;
                // Ceiling division of count by num: count 13 with num 6 gives 13 % 6 = 1, so 13 /
                // 6 + 1 = 3 pages; count 12 gives exactly 2.
                int i = count % num;
                if (i > 0) {
                    mPageCount = (count / num) + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // Only asks for another page while the current one is below the page count; with 3
                // pages and page 3 already loaded, the toast shows instead.
                if (page < mPageCount) {
                    // page is raised before the request; the error callback lowers it again so a
                    // retry asks for the same page.
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestNetData();
                } else {
                    ToastUtils.showShortToast(getActivity(), "已经到底了，别扯了");
                    // No request is sent here, so the load-more spinner has to be closed directly.
                    refreshLayout.finishLoadMore();
                }
            }
        });

        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 2
        );
        rvLiveNewest.setLayoutManager(layoutManage);
        rvLiveNewest.addItemDecoration(new LiveListDecoration(getActivity()));
        liveListAdapter = new LiveListAdapter(getActivity(), R.layout.item_live_list, listData);
        // Both calls get the same position; the read-count request is sent whatever the media
        // type, even when showLive does nothing.
        liveListAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                showLive(view, postion);
                requestAddReadNum(postion);
            }
        });
        rvLiveNewest.setAdapter(liveListAdapter);
    }

    private void showLive(View view, int postion) {
        // Type 1 opens the video player and type 2 opens an image preview; any other value opens
        // nothing.
        int media_type = listData.get(postion).getMedia_type();
        if (1 == media_type) {
            Intent intent = new Intent(getActivity(), VideoPlayerDetailedActivity.class);
            List<String> media_urls = listData.get(postion).getMedia_urls();
            // Only the last URL in the item's list is passed to the player, under the "url" extra.
            intent.putExtra("url", media_urls.get(media_urls.size() - 1));
            startActivity(intent);
        } else if (2 == media_type) {
            List<String> media_urls = listData.get(postion).getMedia_urls();

            List<UserViewInfo> urls = new ArrayList<>();

            // 以点击的条目位置作为每张图片的动画起点
            Rect bounds = new Rect();
            // One shared Rect is set on every image, so each preview image zooms from and back to
            // the tapped cell.
            view.getGlobalVisibleRect(bounds);
            for (String url : media_urls) {
                UserViewInfo userViewInfo = new UserViewInfo(url);
                userViewInfo.setBounds(bounds);
                urls.add(userViewInfo);
            }

            /**
             * 图片预览
             */
            FragmentActivity activity = getActivity();
            assert activity != null;
            // The preview always opens on the first image, with a dot indicator for paging.
            GPreviewBuilder.from(activity)
                    .setData(urls)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    private void initData() {
        // baseConfig supplies the token for each list request and stores the new token from each
        // response.
        baseConfig = BaseConfig.getInstance(getActivity());
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //请求网络数据
        msvStatus.showLoading();
        requestNetData();
    }

    /**
     * 请求网络数据
     */
    private void requestNetData() {

        try {
            //封装最外层
            JSONObject requestParam = new JSONObject();
            //封装Head
            JSONObject headParam = new JSONObject();
            //请求唯一码，用于验证
            headParam.put("token", baseConfig.getStringValue("token", ""));
            // Timestamp in whole seconds, sent as a string.
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000L));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            //封装Data
            JSONObject dataParam = new JSONObject();
            //封装分页请求数据
            dataParam.put("id", id);
            dataParam.put("page", page);
            dataParam.put("limit", num);
            //把dataParam封装到最外面一层
            requestParam.put("head", headParam);
            // The body takes the form {"head": {...}, "data": {...}}, the same layout
            // requestAddReadNum sends.
            requestParam.put("data", dataParam);
            //通过OkHttp 将Json 放到请求体里面
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestNewVideo(requestBody).compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<LiveListBean>() {
                        @Override
                        public void error(Throwable e) {
                            // A failed request in INIT mode has no rows to keep, so it shows the
                            // error view; refresh and load-more failures keep the rows shown and
                            // close their spinners.
                            if (mCurrentStatus == REFRESH) {
                                refreshLayout.finishRefresh();
                                // refresh() set page to 1, but the rows of every loaded page are still shown
                                page = (listData.size() + num - 1) / num;
                            } else if (mCurrentStatus == LOADINGMORE) {
                                refreshLayout.finishLoadMore();
                                page--;
                            } else {
                                msvStatus.showError();
                            }
                            ToastUtils.showShortToast(getActivity(), "请求失败");
                        }

                        @Override
                        public void successful(LiveListBean liveListBean) {
                            if (liveListBean != null) {
                                LiveListBean.HeadBean head = liveListBean.getHead();
                                if (head != null) {
                                    // Every response carries a token that replaces the stored one,
                                    // so the next request, list or read count, sends the latest.
                                    baseConfig.setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // The code is compared as a number here, so "0" and "00" both
                                    // count as success.
                                    if (Integer.parseInt(code) == 0) {
                                        LiveListBean.DataBeanX data = liveListBean.getData();
                                        if (data != null) {
                                            // Updated on each success so loadMore always works
                                            // from the server's latest total.
                                            count = data.getTotal();
                                            List<LiveListBean.DataBeanX.DataBean> dataBeanList = data.getData();
                                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                                // REFRESH and INIT replace the list while
                                                // LOADINGMORE appends: with 6 rows shown, a second
                                                // page of 6 gives 12, while a refresh gives 6.
                                                if (mCurrentStatus == REFRESH) {
                                                    refreshLayout.finishRefresh();
                                                    listData.clear();
                                                } else if (mCurrentStatus == LOADINGMORE) {
                                                    refreshLayout.finishLoadMore();
                                                } else if (mCurrentStatus == INIT) {
                                                    msvStatus.showContent();
                                                    listData.clear();
                                                }
                                                listData.addAll(dataBeanList);
                                                // The same list object is handed back to the
                                                // adapter, then the whole grid is redrawn.
                                                liveListAdapter.setData(listData);
                                                liveListAdapter.notifyDataSetChanged();
                                            } else if (mCurrentStatus == LOADINGMORE) {
                                                // an empty further page keeps the rows shown
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                // An empty first page, or a missing data block,
                                                // switches the whole status view to empty.
                                                if (mCurrentStatus == REFRESH) {
                                                    refreshLayout.finishRefresh();
                                                }
                                                msvStatus.showEmpty();
                                            }
                                        } else {
                                            // A missing data block is handled like an empty first
                                            // page.
                                            if (mCurrentStatus == REFRESH) {
                                                refreshLayout.finishRefresh();
                                            }
                                            msvStatus.showEmpty();
                                        }
                                    } else {
                                        // A non-zero code shows the error view with the server's
                                        // own message.
                                        if (mCurrentStatus == REFRESH) {
                                            refreshLayout.finishRefresh();
                                        }
                                        msvStatus.showError();
                                        ToastUtils.showShortToast(getActivity(), head.getMessage());
                                    }
                                } else {
                                    // A missing head or a null body both end in the error view
                                    // with a generic toast.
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

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public String getName() {
        // Fixed display name this fragment reports through getName.
        return "最新";
    }

    /**
     * Must be called before the first list request if the server needs an id, since the value is
     * read each time a request is built.
     */
    public void setId(String id) {
        this.id = id;

    }

    /**
     * 添加阅读数
     *
     * @param position 列表中的位置
     */
    private void requestAddReadNum(int position) {
        try {
            JSONObject requestParam = new JSONObject();

            //封装Head
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(getActivity()).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000L));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            //封装Data
            JSONObject dataParam = new JSONObject();
            // The tapped item is captured here, so the callback bumps this object; if a refresh
            // has replaced the list before the reply comes, the new rows are not changed.
            final LiveListBean.DataBeanX.DataBean videoBean = listData.get(position);
            dataParam.put("id", videoBean.getId());

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);

            //通过OkHttp将json数据以字符串的形式保存于请求体中
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext())
                    .createApiService(RetrofitApiService.class);
            client.requestAddReadNum(requestBody)
                    .compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {

                        @Override
                        public void error(Throwable e) {
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(getActivity()).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // Unlike the list response, this code is compared as the exact
                                    // string "0".
                                    if ("0".equals(code)) {
                                        int read_num = videoBean.getRead_num();
                                        // The count is raised locally by one instead of reloading
                                        // the list, so the grid shows the new number at once.
                                        videoBean.setRead_num(read_num + 1);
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
