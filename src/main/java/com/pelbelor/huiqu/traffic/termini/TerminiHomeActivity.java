/*
 * Builds a destination home screen with an image carousel, a BannerLayout of image and
 * product-name items, a horizontal hot-destination list and a list of liked destinations, all
 * filled from one JSON request. The base-class hooks set up the carousel and the three adapters
 * over list fields that stay the same instances for the screen's lifetime. requestNetData reads
 * the stored city and starts requestInde, which posts a head/data envelope. On a reply with code
 * "0", changeUI refills those lists in place and notifies each adapter. Pull-to-refresh and the
 * status view's retry button both rerun requestInde, which relies on bg and address having been
 * set by requestNetData.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiHomeBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.traffic.widget.layoutmanager.BannerLayout;
import com.pelbelor.huiqu.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiHomeActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.dtv_search)
    DrawableCenterTextView dtvSearch;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.ban_termini_home)
    Banner banner;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    @Bind(R.id.rv_termini_hot)
    RecyclerView rvTerminiHot;
    @Bind(R.id.lv_termini_list)
    ListViewForScrollView lvTerminiList;
    private Intent intent;
    /**
     * The carousel is handed this same list in initBannar, and changeUI clears and refills it with
     * resolved image URLs.
     */
    List<String> images = new ArrayList<>();
    private BaseConfig bg;
    private String address;
    /**
     * These three lists are passed to the adapters in initData, and changeUI refills the same
     * instances rather than assigning new lists.
     */
    List<TerminiHomeBean.DataBean.HotDestinationBean> hotDestinationBeans = new ArrayList<>();
    List<TerminiHomeBean.DataBean.LikeBean> likeBeans = new ArrayList<>();
    List<TerminiHomeBean.DataBean.PeripheryBean> peripheryBeans = new ArrayList<>();
    private BaseAdapter commonAdapter;
    private BaseAdapter adapter;
    private com.pelbelor.huiqu.traffic.base.CommonAdapter<TerminiHomeBean.DataBean.LikeBean> listAdpter;
    private BannerLayout recyclerBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_home;
    }

    @Override
    protected void initView() {
        tvTitle.setText("目的地");
        // This view is not a bound field, so it is looked up directly, and initData calls
        // setAdapter on it, so it must be assigned first.
        recyclerBanner = (BannerLayout) findViewById(R.id.recycler);
        initBannar();
    }

    /**
     * The carousel is configured and started with the still-empty images list, switching slides
     * every 2500 ms, and changeUI restarts it once the URLs arrive.
     */
    private void initBannar() {
//设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //开始轮播

        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        //初始化周边
        commonAdapter = new BaseAdapter<TerminiHomeBean.DataBean.PeripheryBean>(this, R.layout.item_image, peripheryBeans) {
            @Override
            protected void convert(BaseHolder holder, TerminiHomeBean.DataBean.PeripheryBean item, int position) {
                ImageView imageView = holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), item.getUrl(), imageView);
                holder.setText(R.id.tv_nnn, item.getProductName());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        recyclerBanner.setAdapter(commonAdapter);

        //初始化热门
        adapter = new BaseAdapter<TerminiHomeBean.DataBean.HotDestinationBean>(this, R.layout.item_termini_a, hotDestinationBeans) {
            @Override
            protected void convert(BaseHolder holder, TerminiHomeBean.DataBean.HotDestinationBean item, int position) {
                ImageView imageView = holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), item.getUrl(), imageView);
                imageView = holder.getView(R.id.image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.setText(R.id.tv_nnn, item.getMainName());
            }
        };
        // The hot-destination RecyclerView scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTerminiHot.setLayoutManager(linearLayoutManager);
        rvTerminiHot.setAdapter(adapter);
        //初始化猜你喜欢
        listAdpter = new com.pelbelor.huiqu.traffic.base.CommonAdapter<TerminiHomeBean.DataBean.LikeBean>(this, likeBeans, R.layout.item_termini_b) {
            @Override
            public void convert(ViewHolder holder, TerminiHomeBean.DataBean.LikeBean s, int i) {
                holder.setImage(R.id.iv_item_termini_b_img,s.getUrl());
                holder.setText(R.id.tv_item_termini_b_name,s.getMainName());
                holder.setText(R.id.tv_item_termini_b_info,s.getIntrodution());
            }
        };
        lvTerminiList.setAdapter(listAdpter);
        lvTerminiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void initEvent() {
        msvStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInde();
            }
        });
        // Load-more is disabled, so the only gesture is pull-down refresh, which reloads the whole
        // screen.
        freshMain.setCanLoadMore(false);
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestInde();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    protected void requestNetData() {
        //网络请求
        bg = new BaseConfig(this);
        // The stored city falls back to the given default when no address has been saved.
        address = bg.getStringValue("address", "长沙");
        // The 市 suffix is removed only from names longer than two characters, so a three-character
        // name ending in 市 becomes two characters while a two-character name stays as is; replace
        // removes every occurrence, not just a trailing one.
        if (address.length() > 2) {
            address = address.replace("市", "");
        }
        // The full-screen loading state is shown only here, while refresh and retry rely on the
        // alert shown by requestInde.
        msvStatus.showLoading();
        requestInde();
    }

    /**
     * Sends the stored token, a timestamp, version and platform in head and the trimmed city in
     * data, then routes the reply to the status view and changeUI.
     */
    private void requestInde() {
        showAlert("加载中..", false);
        JSONObject jsonObject = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            head.put("token", bg.getStringValue("token", ""));
            // The time is in whole seconds, so 1234567 ms is sent as "1234".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");
            //请求参数
            data.put("city", address);
            jsonObject.put("head", head);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON envelope is serialized and posted as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);
        apiService.requestTerminiInde(body)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TerminiHomeBean>() {
                    // Both callbacks stop the refresh spinner and dismiss the alert, so neither a
                    // failure nor a reply leaves them showing.
                    @Override
                    public void error(Throwable e) {
                        freshMain.finishRefresh();
                        dismissAlert();
                        msvStatus.showError();
                    }

                    @Override
                    public void successful(TerminiHomeBean terminiHomeBean) {
                        freshMain.finishRefresh();
                        // The token from every reply is saved, even when its code is not "0", so
                        // the next request's head carries it.
                        bg.setStringValue("token", terminiHomeBean.getHead().getToken());
                        dismissAlert();
                        // Code is compared as the string "0"; any other code shows the empty view
                        // and leaves the lists and adapters as they were.
                        if (terminiHomeBean.getHead().getCode().equals("0")) {
                            msvStatus.showContent();
                            changeUI(terminiHomeBean);
                        } else {
                            msvStatus.showEmpty();
                        }
                    }
                });

    }

    /**
     * Rebuilds every section from one reply; changeUI is reached only from a successful response
     * with code "0".
     */
    private void changeUI(TerminiHomeBean terminiHomeBean) {
        // All four lists are cleared first, so repeated refreshes replace the content instead of
        // appending duplicates.
        images.clear();
        hotDestinationBeans.clear();
        likeBeans.clear();
        peripheryBeans.clear();
        // With no banner entries, images stays empty, and setImages and start are not called
        // again.
        if (terminiHomeBean.getData().getBanner() != null && terminiHomeBean.getData().getBanner().size() != 0) {
            for (TerminiHomeBean.DataBean.BannerBean adBean : terminiHomeBean.getData().getBanner()) {
                String s;
                if (adBean.getImg().startsWith("http") || adBean.getImg().contains("www.")) {
                    s = adBean.getImg();
                } else {
                    //相对路径补全为服务器地址
                    s = "https://appapi.travel-app.example" + adBean.getImg();
                }
                images.add(s);
            }
            // The reply can arrive after the screen has begun closing, so the carousel is only
            // restarted while the activity is not finishing.
            if (!isFinishing()) {
                banner.setImages(images);
                banner.start();
            }
        }
        hotDestinationBeans.addAll(terminiHomeBean.getData().getHotDestination());
        likeBeans.addAll(terminiHomeBean.getData().getLike());
        peripheryBeans.addAll(terminiHomeBean.getData().getPeriphery());
        // Each adapter is notified after its list has been refilled, so the three sections redraw
        // from the new data.
        commonAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        listAdpter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and the @OnClick handler through the
        // generated ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
