/*
 * Community feed screen. It shows a horizontal strip of destination areas, a horizontal strip of
 * recommended rules, and a paged list of posts inside a pull-to-refresh layout. requestNetData
 * starts the first load in INIT mode. The refresh listener switches mCurrentStatus to REFRESH or
 * LOADINGMORE, adjusts page and calls requestDynamicData. That method sends page, num and the
 * saved member id, then merges the response into the three lists according to mCurrentStatus.
 * Praise, collect and share actions on a post row call back into this activity. Praise and collect
 * post to the server and update the row locally on success.
 */
package com.pelbelor.huiqu.traffic.community;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.team.TeamAddressActivity;
import com.pelbelor.huiqu.traffic.adapter.recycleview.ComDynamicAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.DynamicAreaAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.DynamicRulesAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.community.DynamicListBean;
import com.pelbelor.huiqu.traffic.community.listener.DynamicListListener;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.share.ShareDiaog;
import com.pelbelor.huiqu.traffic.share.ShareUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.ScrollLinearLayoutManager;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区动态
 */
public class DynamicActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.msv_dynamic_content)
    MultipleStatusView msvDynamicContent;
    @Bind(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.rv_area)
    RecyclerView rvArea;
    @Bind(R.id.rv_rules)
    RecyclerView rvRules;

    private DynamicAreaAdapter areaAdapter;

    /**
     * These fields back the three adapters. Loads replace them with the response's own lists, so
     * every click handler reads the field at click time rather than a captured list.
     */
    private List<DynamicListBean.BodyBean.PostBean> articlesData = new ArrayList<>();
    private List<DynamicListBean.BodyBean.DesBean> areaData = new ArrayList<>();
    private List<DynamicListBean.BodyBean.RecommendBean> rulesData = new ArrayList<>();
    private ComDynamicAdapter comDynamicAdapter;
    private DynamicRulesAdapter rulesAdapter;
    private RegisterEntity registerEntity;

    /**
     * The mode decides how requestDynamicData merges a response and which progress indicator it
     * closes. It also decides how onDynamicFailed rolls back.
     */
    private static final int INIT = 0;// 初始化
    private static final int REFRESH = 1;// 刷新
    private static final int LOADINGMORE = 2;// 加载更多

    /**
     * Starts at INIT, and only the refresh listener changes it, to REFRESH or LOADINGMORE. Nothing
     * sets it back to INIT, so only the first load uses the full-page loading, content and error
     * states.
     */
    private int mCurrentStatus = INIT;// 当前状态

    /**
     * page is 1-based and num is the page size, sent to the server as "page" and "num".
     */
    private int page = 1;
    private int num = 5;
    /**
     * count holds the total number of posts reported by the last successful response. loadMore
     * divides it by num to find the last page.
     */
    private int count;
    /**
     * Index of the post whose share dialog was opened last. shareWechat reads it later, after the
     * dialog's button is pressed.
     */
    private int articlePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_dynamic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // requestDynamicData checks this for null and shows the error state instead of sending a
        // request.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);

    }

    @Override
    protected void initEvent() {
        tvTitle.setText("社区动态");
        // The area strip scrolls horizontally. Tapping an area opens TeamAddressActivity with the
        // area's province id.
        LinearLayoutManager areaManager = new LinearLayoutManager(this);
        areaManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvArea.setLayoutManager(areaManager);
        areaAdapter = new DynamicAreaAdapter(this, R.layout.item_comdynamic_area, areaData);
        areaAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A tap is ignored while Utils.isFastClick() returns true, so quick repeated taps
                // start at most one activity.
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent(DynamicActivity.this, TeamAddressActivity.class);
                    intent.putExtra("from", "DynamicActivity");
                    // The province id is sent as a String extra, so the receiver must read it with
                    // getStringExtra.
                    intent.putExtra("desprovinceid", String.valueOf(areaData.get(postion).getDesProvinceId()));
                    startActivity(intent);
                }
            }
        });
        rvArea.setAdapter(areaAdapter);

        LinearLayoutManager rulesManager = new LinearLayoutManager(this);
        rulesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRules.setLayoutManager(rulesManager);
        rulesAdapter = new DynamicRulesAdapter(this, R.layout.item_comdynamic_rules, rulesData);
        rulesAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (!Utils.isFastClick()) {
                    // A rule opens ArticleDetailActivity with its thumb as "url", plus its title,
                    // its id as a String and the member id. The article list below sends the same
                    // four extras.
                    Intent intent = new Intent();
                    intent.setClass(DynamicActivity.this, ArticleDetailActivity.class);
                    intent.putExtra("url", rulesData.get(postion).getThumb());
                    intent.putExtra("title", rulesData.get(postion).getTitle());
                    intent.putExtra("id", String.valueOf(rulesData.get(postion).getId()));
                    intent.putExtra("memberid", registerEntity.getBody().getMember_id());
                    // On API 21 and later the tapped item's image becomes a shared element named
                    // "bookImage". The receiving screen needs a view with that transition name for
                    // the animation to pair up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 支持Android5.0的共享元素动画
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_rules);
                        startActivity(intent, ActivityOptions
                                .makeSceneTransitionAnimation(DynamicActivity.this, imageView, "bookImage")
                                .toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        rvRules.setAdapter(rulesAdapter);
        comDynamicAdapter = new ComDynamicAdapter(this, R.layout.item_comdynamic_articles, articlesData);
        comDynamicAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(DynamicActivity.this, ArticleDetailActivity.class);
                    intent.putExtra("url", articlesData.get(postion).getThumb());
                    intent.putExtra("title", articlesData.get(postion).getTitle());
                    intent.putExtra("id", String.valueOf(articlesData.get(postion).getId()));
                    intent.putExtra("memberid", registerEntity.getBody().getMember_id());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 支持Android5.0的共享元素动画
                        // Article rows use iv_image as the shared element, while rule rows use
                        // iv_rules.
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                        startActivity(intent, ActivityOptions
                                .makeSceneTransitionAnimation(DynamicActivity.this, imageView, "bookImage")
                                .toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        // Row-level actions reported by ComDynamicAdapter with the row's adapter position. That
        // position indexes articlesData directly.
        comDynamicAdapter.setDynamicListListener(new DynamicListListener() {
            @Override
            public void praiseClick(int position) {
                DynamicListBean.BodyBean.PostBean postBean = articlesData.get(position);
                // A status of "1" means the post is already praised, so only a toast is shown. Any
                // other value sends the praise request. starClick does the same with the collect
                // status.
                if (postBean.getPariseSatus().equals("1")) {
                    ToastUtils.showShortToast(DynamicActivity.this, "已点赞");
                } else {
                    requestPraise(postBean.getId(), position);
                }
            }

            @Override
            public void starClick(int position) {
                DynamicListBean.BodyBean.PostBean postBean = articlesData.get(position);
                if (postBean.getCollectSatus().equals("1")) {
                    ToastUtils.showShortToast(DynamicActivity.this, "已收藏");
                } else {
                    requestStar(postBean.getId(), position);
                }

            }

            @Override
            public void shareClick(int position) {
                // The position is stored because the share dialog reports the chosen channel
                // later, through shareClickListener, without a position.
                articlePosition = position;
                ShareDiaog shareDiaog = new ShareDiaog(DynamicActivity.this);
                shareDiaog.builder().show();
                shareDiaog.setShareClickListener(shareClickListener);
            }
        });
        rvDynamic.setHasFixedSize(true);
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        rvDynamic.setLayoutManager(scrollLinearLayoutManager);
        rvDynamic.setAdapter(comDynamicAdapter);

        refreshView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down always starts again from page 1. Only the post list is replaced on
                // success, while the area and rule strips keep their data.
                mCurrentStatus = REFRESH;
                page = 1;
                requestDynamicData();
            }

            @Override
            public void loadMore() {
                int mPageCount;
                // Ceiling division gives the last page. With count 12 and num 5 the remainder is
                // 2, so there are 3 pages. With count 10 there are exactly 2. With count 0 there
                // are 0 pages, so loading more always shows the end-of-list toast.
                int ys = count % num;
                if (ys > 0) {
                    mPageCount = count / num + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // page is advanced before the request. On failure, onDynamicFailed steps it back
                // so the same page is asked for next time.
                if (page < mPageCount) {
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestDynamicData();
                } else {
                    // Without finishLoadMore here the layout's load-more indicator would stay
                    // open, because no request will close it.
                    ToastUtils.showShortToast(getApplicationContext(), "已经到底了，别扯了");
                    refreshView.finishLoadMore();
                }
            }
        });
    }

    private ShareDiaog.ShareClickListener shareClickListener = new ShareDiaog.ShareClickListener() {
        @Override
        public void shareHaiBao() {

        }

        @Override
        public void shareWechat() {
            // Uses the post stored by shareClick. The title and content come from the post, while
            // the link and logo address are fixed strings.
            DynamicListBean.BodyBean.PostBean postBean = articlesData.get(articlePosition);
            ShareUtils.shareWechat(postBean.getTitle(), "http://www.baidu.com", postBean.getContent(), "http://203.0.113.10/static/index/images/share_logo.png", platformActionListener);
        }
    };

    /**
     * Share results are only logged. The user sees no toast for success, failure or cancel.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtils.e("分享成功");

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtils.e("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.e("分享取消");
        }
    };

    /**
     * Shows a blocking alert and posts the post id and member id to the collect endpoint. On code
     * 1 it marks the row as collected and adds one to its collect total locally rather than
     * reloading the page. Any other code shows the server's message.
     */
    private void requestStar(int id, final int position) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("memberid", registerEntity.getBody().getMember_id());
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestAjaxCollect(params)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(DynamicActivity.this, "收藏失败！");
                    }

                    @Override
                    public void successful(TongYongBean data) {
                        dismissAlert();
                        if (data != null) {
                            if (1 == data.getCode()) {
                                // position was captured when the star was tapped and is used as-is
                                // against the current articlesData.
                                DynamicListBean.BodyBean.PostBean postBean = articlesData.get(position);
                                postBean.setCollectSatus("1");
                                postBean.setCollect_total(postBean.getCollect_total() + 1);
                                comDynamicAdapter.setData(articlesData);
                                comDynamicAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShortToast(DynamicActivity.this, data.getMsg());
                            }
                        } else {
                            ToastUtils.showShortToast(DynamicActivity.this, "收藏失败！");
                        }
                    }
                });

    }

    /**
     * Mirrors requestStar against the praise endpoint. On code 1 it sets the praise status to "1"
     * and adds one to agree_total.
     */
    private void requestPraise(int articleId, final int position) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(articleId));
        params.put("memberid", registerEntity.getBody().getMember_id());
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestAjaxpraise(params)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(DynamicActivity.this, "点赞失败！");
                    }

                    @Override
                    public void successful(TongYongBean data) {
                        dismissAlert();
                        if (data != null) {
                            if (1 == data.getCode()) {
                                DynamicListBean.BodyBean.PostBean postBean = articlesData.get(position);
                                postBean.setPariseSatus("1");
                                postBean.setAgree_total(postBean.getAgree_total() + 1);
                                comDynamicAdapter.setData(articlesData);
                                comDynamicAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShortToast(DynamicActivity.this, data.getMsg());

                            }

                        } else {
                            ToastUtils.showShortToast(DynamicActivity.this, "点赞失败！");

                        }
                    }
                });
    }


    @Override
    protected void requestNetData() {
        // The full-page loading state is shown only here. Later loads rely on the pull-to-refresh
        // indicators instead.
        msvDynamicContent.showLoading();
        requestDynamicData();

    }

    /**
     * Builds the request from page, num and the member id, then dispatches the response by
     * mCurrentStatus. Network errors and a response code other than 1 both go to onDynamicFailed,
     * which rolls back per mode.
     */
    private void requestDynamicData() {
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("page", String.valueOf(page));
        requestParam.put("num", String.valueOf(num));
        if (registerEntity == null) {
            ToastUtils.showShortToast(this, "请先登录");
            msvDynamicContent.showError();
        } else {
            requestParam.put("memberid", registerEntity.getBody().getMember_id());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestDynamics(requestParam)
                    .compose(RxSchedulersHelper.<DynamicListBean>ioMain())
                    .subscribe(new RxSubscriberHelper<DynamicListBean>() {
                        @Override
                        public void error(Throwable e) {
                            onDynamicFailed();
                        }

                        @Override
                        public void successful(DynamicListBean comHomeBean) {
                            int code = comHomeBean.getCode();
                            if (1 != code) {
                                ToastUtils.showShortToast(DynamicActivity.this, comHomeBean.getMsg());
                                onDynamicFailed();
                            } else {
                                DynamicListBean.BodyBean body = comHomeBean.getBody();
                                if (body != null) {
                                    List<DynamicListBean.BodyBean.DesBean> desData = body.getDes();
                                    List<DynamicListBean.BodyBean.PostBean> postData = body.getPost();
                                    List<DynamicListBean.BodyBean.RecommendBean> recommendData = body.getRecommend();
                                    // count is refreshed on every successful response, so loadMore
                                    // always uses the latest total.
                                    count = body.getCount();
                                    // The first load fills all three lists. Each old list is
                                    // cleared and then the field is replaced by the response list.
                                    // An empty or missing section only logs and leaves that list
                                    // empty.
                                    if (mCurrentStatus == INIT) {
                                        areaData.clear();
                                        if (desData != null && desData.size() > 0) {
                                            areaData = desData;
                                            areaAdapter.setData(areaData);
                                            areaAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e("目的地数据为空");
                                        }
                                        articlesData.clear();
                                        if (postData != null && postData.size() > 0) {
                                            articlesData = postData;
                                            comDynamicAdapter.setData(articlesData);
                                            comDynamicAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e("文章列表数据为空");
                                        }
                                        rulesData.clear();
                                        if (recommendData != null && recommendData.size() > 0) {
                                            rulesData = recommendData;
                                            rulesAdapter.setData(rulesData);
                                            rulesAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e("社区规则数据为空");
                                        }
                                    } else if (mCurrentStatus == REFRESH) {
                                        articlesData.clear();
                                        comDynamicAdapter.notifyDataSetChanged();
                                        if (postData != null && postData.size() > 0) {
                                            articlesData = postData;
                                            comDynamicAdapter.setData(articlesData);
                                            comDynamicAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e("文章列表数据为空");
                                        }
                                    } else if (mCurrentStatus == LOADINGMORE) {
                                        // Load-more appends the page to the current list. This may
                                        // be the response list taken over by an earlier load, so
                                        // that list is extended in place.
                                        if (postData != null && postData.size() > 0) {
                                            articlesData.addAll(postData);
                                            comDynamicAdapter.setData(articlesData);
                                            comDynamicAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e("文章列表数据为空");
                                        }
                                    }

                                    // Closes exactly the indicator that matches the mode that
                                    // started this request. In INIT mode that means switching the
                                    // status view to content.
                                    if (mCurrentStatus == REFRESH) {
                                        refreshView.finishRefresh();
                                    } else if (mCurrentStatus == LOADINGMORE) {
                                        refreshView.finishLoadMore();
                                    } else if (mCurrentStatus == INIT) {
                                        msvDynamicContent.showContent();
                                    }
                                }
                            }
                        }
                    });
        }

    }

    private void onDynamicFailed() {
        // With 10 rows kept and num 5, page becomes (10+4)/5 = 2, so the next load-more asks for
        // page 3. With 12 rows it becomes 3.
        if (mCurrentStatus == REFRESH) {
            // The old rows stay, so load-more continues after them.
            page = (articlesData.size() + num - 1) / num;
            refreshView.finishRefresh();
        } else if (mCurrentStatus == LOADINGMORE) {
            // Undoes the increment made in loadMore. If page 3 fails, page returns to 2 and the
            // next pull requests page 3 again.
            page--;
            refreshView.finishLoadMore();
        } else {
            // Only an INIT load reaches this branch. It swaps the whole content area to the error
            // state, since no list has been shown yet.
            msvDynamicContent.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Bound to the back icon. Closing the activity is its only action.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
