/*
 * Shows a community home screen: a list of posts under a header that holds a carousel of featured
 * posts and a check-in icon, all filled from a paged index request. netType records the kind of
 * each request. sendNetRequset freezes netType per request, and the callbacks use that copy to end
 * the right pull-to-refresh state, pick the status screen and make show() replace or append the
 * rows. show() rebuilds page, bodyBean and the three carousel lists, which later requests,
 * loadMore and taps then read.
 */
package com.pelbelor.huiqu.traffic.community;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.ComHomeAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.community.ComHomeBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.utils.Utils;
import com.pelbelor.huiqu.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComHomeActivity extends BaseActivity {
    /**
     * Member id read from the launch intent in getLayoutId; it goes as memberid into every request
     * here and is passed to the detail, my-community and publish screens.
     */
    private String menberId;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_com_home_bt)
    LinearLayout llComHomeBt;
    private View view;
    @Bind(R.id.lv_com_home_info)
    ListView lvComHomeInfo;
    private Banner banner;
    @Bind(R.id.pf_com_home)
    PullToRefreshLayout pfComHome;
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.tv_com_home_mycom)
    TextView tvComHomeMycom;
    @Bind(R.id.tv_com_home_open)
    LinearLayout tvComHomeOpen;
    @Bind(R.id.monitor_record_content)
    MultipleStatusView monitorRecordContent;

    /**
     * Parallel lists rebuilt from the featured posts on every successful response, so index i of
     * images, titles and contens describes the same carousel page; setBanner hands images and
     * titles to the banner, and show() clears and refills them.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> contens = new ArrayList<>();
    /**
     * page is the next page to request, and show() advances it after every successful response.
     * num is the page size.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Rows of the post list, given to the adapter in initView; show() only clears and refills this
     * list, never assigns a new one, and then calls notifyDataSetChanged.
     */
    private List<ComHomeBean.BodyBean.HotPostBean> hotPostBeans = new ArrayList<>();
    /**
     * Featured posts from the latest response; stays null until the first successful response, and
     * banner taps index into it by page position.
     */
    private List<ComHomeBean.BodyBean.FristPostBean> fristPostBeans;
    private ComHomeAdapter comHomeAdapter;
    /**
     * Kind of the current request: 0 for a first load or retry, which drives the loading, error
     * and empty screens; 1 for a refresh or full reload; 2 for load-more, the only kind that
     * appends.
     */
    private int netType = 0;
    /**
     * Body of the latest successful response: loadMore compares its total count with the rows
     * shown, and the check-in icon reads and updates its check-in flag.
     */
    private ComHomeBean.BodyBean bodyBean;

    private TextView tv_head_t1, tv_head_t2;
    private ImageView iv_head_qd;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        // Reads the member id as a side effect of supplying the layout.
        menberId = getIntent().getStringExtra("menberId");
        return R.layout.activity_com_home;
    }


    @Override
    protected void initView() {
        tvTitle.setText("社区");
        // The header is inflated without a parent and its views are looked up inside it; as the
        // list header it scrolls with the posts and takes list position 0.
        view = View.inflate(mContext, R.layout.head_com_home, null);
        banner = (Banner) view.findViewById(R.id.bn_com_home);
        tv_head_t1 = (TextView) view.findViewById(R.id.tv_head_com_home_t1);
        tv_head_t2 = (TextView) view.findViewById(R.id.tv_head_com_home_t2);
        iv_head_qd = (ImageView) view.findViewById(R.id.iv_head_com_home_qd);
        setBanner();
        // Added before setAdapter, since ListView on older platform versions rejects a header
        // added after an adapter is set.
        lvComHomeInfo.addHeaderView(view);
        comHomeAdapter = new ComHomeAdapter(this, R.layout.item_comhome_article, hotPostBeans);
        lvComHomeInfo.setAdapter(comHomeAdapter);
        lvComHomeInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0 && !Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(ComHomeActivity.this, ArticleDetailActivity.class);
                    // Rows are shifted by one because of the header: tapping the first post gives
                    // position 1, which reads hotPostBeans index 0.
                    intent.putExtra("url", hotPostBeans.get(position - 1).getThumb());
                    intent.putExtra("title", hotPostBeans.get(position - 1).getTitle());
                    intent.putExtra("id", String.valueOf(hotPostBeans.get(position - 1).getId()));
                    intent.putExtra("memberid", menberId);
                    // API 21 and above get a shared-element transition of the row's image under
                    // the name bookImage, which the detail screen has to use for the animation to
                    // match; older versions start the screen plainly.
                    if (Build.VERSION.SDK_INT > 20) {
                        ImageView imageView =(ImageView) view.findViewById(R.id.iv_item_conhome_article);
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ComHomeActivity.this,
                                imageView, "bookImage").toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setBanner() {
        // Configured once here with the shared carousel lists while they are still empty; show()
        // fills them and restarts the banner after each response.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        // Each carousel page stays 2500 ms before auto-play moves on.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(ComHomeActivity.this, ArticleDetailActivity.class);
                    // position indexes fristPostBeans directly, in the same order show() used to
                    // build images and titles.
                    String url = fristPostBeans.get(position).getThumb();
                    intent.putExtra("url", url);
                    intent.putExtra("title", fristPostBeans.get(position).getTitle());
                    intent.putExtra("id", String.valueOf(fristPostBeans.get(position).getId()));
                    intent.putExtra("memberid", menberId);
                    startActivity(intent);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions are treated as one-based: position 1 shows titles and contens
                // index 0, while position 0 and positions beyond the titles list leave the header
                // text unchanged.
                if (position - 1 < titles.size() && position > 0) {
                    tv_head_t1.setText(titles.get(position - 1));
                    tv_head_t2.setText(contens.get(position - 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the carousel stops cycling while the
        // screen is not visible.
        banner.startAutoPlay();
    }

    /**
     * 结束轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    protected void initData() {
        // Retry starts over as a first load with page 1 and netType 0, so the status view shows
        // loading again and the rows are replaced.
        monitorRecordContent.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                netType = 0;
                requestNetData();
            }
        });
    }

    @Override
    protected void initEvent() {
        pfComHome.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh asks for page 1 directly rather than through requestNetData, so the page
                // field keeps its value until show() recomputes it from the reply.
                netType = 1;
                sendNetRequset(1, num);
            }

            @Override
            public void loadMore() {
                // More is requested only after a response has arrived and while fewer rows are
                // shown than the server's total. With a total of 25 and 20 rows shown it sends a
                // request; with 25 rows shown it ends the spinner and shows the end-of-list toast.
                if (bodyBean != null && comHomeAdapter.getCount() < bodyBean.getCount()) {
                    netType = 2;
                    requestNetData();
                } else {
                    pfComHome.finishLoadMore();
                    ToastUtils.showShortToast(ComHomeActivity.this, "我是有底线的!");
                }
            }
        });
    }

    @Override
    protected void requestNetData() {
        // Uses the page field, which show() moves forward after each successful response.
        sendNetRequset(page, num);
    }

    /**
     * The parameters shadow the page and num fields, so a refresh or reload can request a page and
     * size other than the ones load-more would use.
     */
    private void sendNetRequset(int page, int num) {
        // Only a first load or retry swaps in the loading screen; the other kinds rely on the
        // pull-to-refresh spinner.
        if (netType == 0) {
            monitorRecordContent.showLoading();
        }
        // Captured per request, so each callback acts on the kind its own request was sent with,
        // even if netType has changed since.
        final int type = netType;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("num", "" + num);
        params.put("memberid", menberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestIndex(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<ComHomeBean>() {
                    @Override
                    public void error(Throwable e) {
                        // pfComHome is null once the binder has unbound the views, so a reply
                        // arriving after that skips the view work.
                        if (pfComHome != null) {
                            // A failed refresh ends its spinner and shows the error screen. A
                            // failed load-more only ends its spinner and keeps the rows. A failed
                            // first load shows the error screen.
                            if (type == 1) {
                                pfComHome.finishRefresh();
                                monitorRecordContent.showError();
                            } else if (type == 2) {
                                pfComHome.finishLoadMore();
                            } else {
                                monitorRecordContent.showError();
                            }
                        }
                        // dismissAlert runs on both outcomes, closing the alert that
                        // onActivityResult opens for its refresh.
                        dismissAlert();
                        ToastUtils.showShortToast(ComHomeActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(ComHomeBean response) {
                        if (pfComHome != null) {
                            if (type == 1) {
                                pfComHome.finishRefresh();
                            } else if (type == 2) {
                                pfComHome.finishLoadMore();
                            }
                            if (response.getCode() == 1) {
                                // Restores this request's kind before show(), which reads netType
                                // to choose between replacing and appending.
                                netType = type;
                                show(response);
                                monitorRecordContent.showContent();
                            } else {
                                // On a non-success code only a first load switches to the empty
                                // screen; a refresh or load-more keeps the rows already shown.
                                if (type == 0) {
                                    monitorRecordContent.showEmpty();
                                }
                                ToastUtils.showShortToast(ComHomeActivity.this, response.getMsg());
                            }
                        }
                        dismissAlert();
                    }
                });
    }

    private void show(ComHomeBean bean) {
        // The increment is what advances page for load-more; the other kinds overwrite it below,
        // so after a first load of 10 rows page becomes 10 / 10 + 1 = 2.
        page++;
        bodyBean = bean.getBody();
        fristPostBeans = bodyBean.getFrist_post();
        // Every response carries the whole carousel, which replaces the old one. A first load,
        // retry or refresh also clears the list and sets the next page from its size; load-more
        // appends to it.
        images.clear();
        titles.clear();
        contens.clear();
        if (netType != 2) {
            hotPostBeans.clear();
            hotPostBeans.addAll(bodyBean.getHot_post());
            page = hotPostBeans.size() / num + 1;
        } else {
            hotPostBeans.addAll(bodyBean.getHot_post());
        }

        for (ComHomeBean.BodyBean.FristPostBean fristPostBean : fristPostBeans) {
            images.add("https://appapi.travel.example" + fristPostBean.getThumb());
            titles.add(fristPostBean.getTitle());
            contens.add(fristPostBean.getContent());
        }
        // Only the value "1" shows the checked-in icon; any other value shows the check-in icon.
        if (bodyBean.getCheckSatus().equals("1")) {
            iv_head_qd.setImageResource(R.drawable.yiqiandao);
        } else {
            iv_head_qd.setImageResource(R.drawable.qiandao);
        }
        // The banner is refilled and restarted only while the activity is not finishing.
        if (!isFinishing()) {
            banner.setImages(images);
            banner.start();
        }
        comHomeAdapter.notifyDataSetChanged();
        // The listener is set again on every response and reads bodyBean when tapped, so it sees
        // the flag that goToQD sets. Only "0" sends a check-in; any other value just shows the
        // already-checked-in toast.
        iv_head_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bodyBean.getCheckSatus().equals("0")) {
                    goToQD();
                } else {
                    ToastUtils.showShortToast(ComHomeActivity.this, "您已签过到了!");
                }
            }
        });
    }

    /**
     * Sends the check-in. On a success code it switches the icon and sets the local flag to "1",
     * so later taps show the toast without a new index request. The server's message is shown
     * either way.
     */
    private void goToQD() {
        Map<String, String> params = new HashMap<>();
        params.put("memberid", menberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestCheckIn(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(ComHomeActivity.this, "签到失败！");
                    }

                    @Override
                    public void successful(TongYongBean response) {
                        if (response.getCode() == 1) {
                            iv_head_qd.setImageResource(R.drawable.yiqiandao);
                            bodyBean.setCheckSatus("1");
                        }
                        ToastUtils.showShortToast(ComHomeActivity.this, response.getMsg());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The binder also attaches these ids to this method, and one handler dispatches on the view
     * id; the intent field is reused by the last two cases.
     */
    @OnClick({R.id.iv_back, R.id.tv_dynamic, R.id.tv_com_home_mycom, R.id.tv_com_home_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dynamic:
                startActivity(new Intent(this, DynamicActivity.class));
                break;
            case R.id.tv_com_home_mycom:
                intent = new Intent(this, MyComActivity.class);
                intent.putExtra("memberId", menberId);
                startActivity(intent);
                break;
            case R.id.tv_com_home_open:
                intent = new Intent(this, PublishActivity.class);
                intent.putExtra("memberId", menberId);
                // Request code 110 is the one onActivityResult checks to refresh the list when the
                // publish screen returns.
                startActivityForResult(intent, 110);
                break;
        }
    }

    /**
     * Sends a collect action for one post. On a success code it reloads every row currently shown,
     * as a single refresh request. The server's message is shown either way.
     */
    public void goToSC(ComHomeBean.BodyBean.HotPostBean hotPostBean) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + hotPostBean.getId());
        params.put("memberid", menberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestAjaxCollect(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(ComHomeActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean response) {
                        if (response.getCode() == 1) {
                            netType = 1;
                            // Reloads everything currently shown as a single page, replacing the
                            // list. With 30 items shown it requests page 1 with num 30, and the
                            // next load-more asks for page 4 of 10.
                            page = comHomeAdapter.getCount() / num;
                            sendNetRequset(1, comHomeAdapter.getCount());
                        }
                        ToastUtils.showShortToast(ComHomeActivity.this, response.getMsg());
                    }
                });
    }

    /**
     * Same flow as goToSC, but sends a praise action; on success it reloads all shown rows in one
     * request with the same page arithmetic.
     */
    public void goToDZ(ComHomeBean.BodyBean.HotPostBean hotPostBean) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + hotPostBean.getId());
        params.put("memberid", menberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).
                createApiService(RetrofitApiService.class);
        client.requestAjaxpraise(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(ComHomeActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean response) {
                        if (response.getCode() == 1) {
                            netType = 1;
                            page = comHomeAdapter.getCount() / num;
                            sendNetRequset(1, comHomeAdapter.getCount());
                        }
                        ToastUtils.showShortToast(ComHomeActivity.this, response.getMsg());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with result code 1 refreshes: an alert is shown, and the first
        // rows are requested as a refresh, which replaces the list.
        if (requestCode == 110 && resultCode == 1) {
            //刷新列表
            showAlert("..正在刷新", true);
            netType = 1;
            page = 1;
            // The size 10 matches num, so a full reply of 10 rows leaves page at 2 after show().
            sendNetRequset(1, 10);
        }
    }
}
