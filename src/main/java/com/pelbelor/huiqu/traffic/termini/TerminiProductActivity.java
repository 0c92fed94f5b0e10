/*
 * Shows the products of one destination: a banner carousel on top, four tabs of ticket, hotel,
 * food and traffic lists below, and a bottom dialog with the details of a single product. The
 * destination id and title come in as intent extras. requestNetData posts that id inside a JSON
 * head/data envelope, and a successful reply fills the banner and hands each list to its tab
 * fragment. The fragments are created with null data and only get their lists later through
 * setData, so refreshUI depends on initProductList having built them. Calling showDailog fetches a
 * notice by id and writes it into the dialog views that creatAddDialog built once.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.traffic.adapter.fragment.CateringStoreAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.GetnoticeByIdBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.termini.fragment.productlist.FoodFragment;
import com.pelbelor.huiqu.traffic.termini.fragment.productlist.LiveFragment;
import com.pelbelor.huiqu.traffic.termini.fragment.productlist.TicketsFragment;
import com.pelbelor.huiqu.traffic.termini.fragment.productlist.TrafficFragment;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.GlideImageLoader;
import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码注解：页面：
 * 描述：终点的产品列表
 */

public class TerminiProductActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.product_list_indicator)
    PagerSlidingTabStrip productListIndicator;
    @Bind(R.id.vp_product)
    ViewPagerControlSliding vpProduct;

    /**
     * These are fields because refreshUI pushes server lists into these same instances after the
     * pager already holds them.
     */
    private FoodFragment foodFragment;
    private TrafficFragment trafficFragment;
    private TicketsFragment ticketsFragment;
    private LiveFragment liveFragment;
    /**
     * Holds the banner image URLs in the order the reply gives them. onStart checks it to decide
     * whether to resume autoplay.
     */
    private List<String> bannarData = new ArrayList<>();
    /**
     * Destination id from the launching intent, sent as data.id by requestSpotListData. It is null
     * when the extra is absent.
     */
    private String id;
    private BaseConfig baseConfig;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * The bottom dialog and its views are built once in creatAddDialog and reused for every notice
     * shown.
     */
    private Dialog addDialog;
    private ImageView iv_pop_termini_img;
    private TextView tv_pop_termini_name;
    private TextView tv_pop_termini_info;
    private TextView tv_pop_termini_fybh;
    private TextView tv_pop_termini_syfs;
    private TextView tv_pop_termini_ydsj;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_product_list;
    }

    @Override
    protected void initView() {
        // Placeholder title. initData writes the title extra into the same view.
        tvTitle.setText("产品列表");

        creatAddDialog();//初始化底部弹框
        initBanner();
        initProductList();
    }

    @Override
    protected void initData() {
        baseConfig = BaseConfig.getInstance(TerminiProductActivity.this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String title=intent.getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        // The status view stays in its loading state until a reply callback switches it to
        // content, empty or error.
        msvStatus.showLoading();
        requestSpotListData();
    }

    /**
     * Builds the request from the stored token and the destination id, then maps the reply onto
     * the status view and the page.
     */
    private void requestSpotListData() {
        try {
            JSONObject jsonParam = new JSONObject();

            JSONObject head = new JSONObject();
            // Sends the stored token, or an empty string when none is saved. Both success handlers
            // in this class store the token from the reply head, so the next request carries the
            // newest one.
            head.put("token", baseConfig.getStringValue("token", ""));
            // The time is sent as whole seconds in a string. For example, 5,999 ms since the epoch
            // becomes "5".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");

            JSONObject parm = new JSONObject();
            parm.put("id", id);

            jsonParam.put("head", head);
            jsonParam.put("data", parm);

            // The envelope goes out as a raw JSON body shaped like
            // {"head":{...},"data":{"id":"42"}}, with the id as a string.
            RequestBody body = RequestBody.create(MediaType.parse("application/json")
                    , jsonParam.toString());

            RetrofitApiService retrofitService =
                    RetrofitClient.getInstance(MyApplication.getContext())
                            .createApiService(RetrofitApiService.class);
            retrofitService.requestTerminiSpotList(body)
                    .compose(RxSchedulersHelper.<SpotDetailsBean>ioMain())
                    .subscribe(new RxSubscriberHelper<SpotDetailsBean>() {
                        @Override
                        public void error(Throwable e) {
                            msvStatus.showError();
                            ToastUtils.showShortToast(TerminiProductActivity.this,"请求失败");
                        }

                        @Override
                        public void successful(SpotDetailsBean spotListBean) {
                            // Outcome ladder: a null body or a missing head gives the error state
                            // and a generic toast. A non-zero code gives error and the server
                            // message. Code zero with null data shows the empty state. Only code
                            // zero with data shows the content and fills the page.
                            if (spotListBean != null) {
                                SpotDetailsBean.HeadBean head = spotListBean.getHead();
                                if (head != null) {
                                    // The token is saved before the code is checked, so an error
                                    // reply also refreshes it.
                                    baseConfig.setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // The code is compared as an integer here, so both "0" and
                                    // "00" count as success.
                                    if (Integer.parseInt(code) == 0) {
                                        SpotDetailsBean.DataBean data = spotListBean.getData();
                                        if (data != null) {
                                            msvStatus.showContent();
                                            refreshUI(data);
                                        } else {
                                            msvStatus.showEmpty();
                                        }
                                    } else {
                                        msvStatus.showError();
                                        ToastUtils.showShortToast(TerminiProductActivity.this,head.getMessage());
                                    }
                                } else {
                                    msvStatus.showError();
                                    ToastUtils.showShortToast(TerminiProductActivity.this,"请求失败");
                                }
                            } else {
                                msvStatus.showError();
                                ToastUtils.showShortToast(TerminiProductActivity.this,"请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSON build failure is only logged, and the status view stays in loading.
            e.printStackTrace();
        }
    }

    private void refreshUI(SpotDetailsBean.DataBean data) {
        // Banner images are added in a fixed order, url first and then img1, img2 and img3, which
        // gives four slides per reply.
        bannarData.add(data.getBanner().getUrl());

        bannarData.add(data.getBanner().getImg1());
        bannarData.add(data.getBanner().getImg2());
        bannarData.add(data.getBanner().getImg3());

        // 设置图片集合
        banner.setImages(bannarData);
        // The banner starts only here, once the reply has supplied images.
        banner.start();

        // Each list goes to the fragment of its tab, and the hotel list feeds LiveFragment at tab
        // index 1.
        ticketsFragment.setData(data.getTicket());
        liveFragment.setData(data.getHotel());
        foodFragment.setData(data.getFood());
        trafficFragment.setData(data.getTraffic());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        if (bannarData.size() > 0) {
            banner.startAutoPlay();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Configures the carousel before any images arrive: Glide-based loading, no titles, autoplay
     * every 2,500 ms, and a click listener that does nothing.
     */
    private void initBanner() {
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 该方法设置的动画，没找到呢
        banner.setBannerAnimation(Transformer.Default);
        // 设置轮播要显示的标题和图片对应
        banner.setBannerTitles(null);
        // 设置是否自动轮播
        banner.isAutoPlay(true);
        // 设置轮播图的间隔时间
        banner.setDelayTime(2500);
        // 设置指示器的位置（小点点），左中右。
        banner.setIndicatorGravity(7);
        // 设置点击监听事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Styles the tab strip, then builds four tabs in a fixed order: index 0 tickets, 1
     * LiveFragment, 2 food, 3 traffic. Each tab starts with null data until refreshUI supplies its
     * list.
     */
    private void initProductList() {

        productListIndicator.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        productListIndicator.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        productListIndicator.setShouldExpand(true);
        productListIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.color_ec8434));
        productListIndicator.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        productListIndicator.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_ec8434));
        productListIndicator.setDividerColor(ContextCompat.getColor(this, android.R.color.white));
        productListIndicator.setUnderlineColor(ContextCompat.getColor(this, R.color.plane_line));
        productListIndicator.setUnderlineHeight(1);
        productListIndicator.setTextSize(14);
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();

        ticketsFragment = new TicketsFragment();
        ticketsFragment.setData(null);

        liveFragment = new LiveFragment();
        liveFragment.setData(null);

        foodFragment = new FoodFragment();
        foodFragment.setData(null);

        trafficFragment = new TrafficFragment();
        trafficFragment.setData(null);

        fragmentList.add(ticketsFragment);
        fragmentList.add(liveFragment);
        fragmentList.add(foodFragment);
        fragmentList.add(trafficFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        CateringStoreAdapter adapter = new CateringStoreAdapter(fragmentManager, fragmentList);
        vpProduct.setAdapter(adapter);
        vpProduct.setSlide(false);
        productListIndicator.setViewPager(vpProduct);
    }

    /**
     * The back button closes the activity, and the view binder routes its taps here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Public entry for showing one product's notice. The dialog opens only after the fetch returns
     * code "0".
     */
    public void showDailog(int id) {
        requestGetnotice(id);
    }

    private void requestGetnotice(int id) {
        try {
            // The progress alert opened here is dismissed first thing in both callbacks.
            showAlert("..加载中..", false);
            JSONObject jsonParam = new JSONObject();

            JSONObject head = new JSONObject();
            head.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            head.put("time", System.currentTimeMillis() / 1000 + "");
            head.put("version", "1.2.0");
            head.put("platform", "20");

            JSONObject data = new JSONObject();
            // Unlike the spot request, the id is sent here as a JSON number, for example
            // {"id":42}.
            data.put("id", id);


            jsonParam.put("head", head);
            jsonParam.put("data", data);

            RequestBody body = RequestBody.create(MediaType.parse("application/json")
                    , jsonParam.toString());

            RetrofitApiService retrofitService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            retrofitService.requestGetnoticeById(body)
                    .compose(RxSchedulersHelper.<GetnoticeByIdBean>ioMain())
                    .subscribe(new RxSubscriberHelper<GetnoticeByIdBean>() {
                        @Override
                        public void error(Throwable e) {
                            // A failed request only closes the progress alert, with no dialog and
                            // no toast.
                            dismissAlert();
                        }

                        @Override
                        public void successful(GetnoticeByIdBean getnoticeByIdBean) {
                            dismissAlert();
                            if (getnoticeByIdBean != null) {
                                BaseConfig.getInstance(TerminiProductActivity.this).setStringValue("token", getnoticeByIdBean.getHead().getToken());
                                // Here the code must equal the string "0" exactly, so "00" is
                                // treated as failure and the server message is toasted.
                                if (getnoticeByIdBean.getHead().getCode().equals("0")) {
                                    showNotice(getnoticeByIdBean);


                                } else {
                                    ToastUtils.showShortToast(TerminiProductActivity.this, getnoticeByIdBean.getHead().getMessage());
                                }


                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the notice into the dialog views and opens the dialog. When data or notice is null,
     * the views keep their earlier text and the dialog still opens.
     */
    private void showNotice(GetnoticeByIdBean getnoticeByIdBean) {
        if (getnoticeByIdBean.getData() != null) {
            if (getnoticeByIdBean.getData().getNotice() != null) {
                GetnoticeByIdBean.DataBean.NoticeBean notice = getnoticeByIdBean.getData().getNotice();
                tv_pop_termini_name.setText(notice.getGoodsName());
                tv_pop_termini_info.setText(notice.getImportentPoint());
                tv_pop_termini_fybh.setText(notice.getFeeInclude());
                tv_pop_termini_syfs.setText(notice.getNotice());
                tv_pop_termini_ydsj.setText(notice.getVisitAddress());
                String url = notice.getUrl();
                GlideUtils.loadImageView(this, url, iv_pop_termini_img);

            }
        }
        addDialog.show();
    }

    /**
     * 代码注解：方法：
     * 描述：初始化底部弹框
     */
    private void creatAddDialog() {
        // Inflated without a parent view, then handed to showDownDialog with the BottomDialog
        // style to become the dialog's content.
        LinearLayout dialog1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_termini_ydxz, null);
        addDialog = showDownDialog(R.style.BottomDialog, dialog1);

        // Views are looked up once and kept in fields, so showNotice can fill them on each call
        // without inflating the layout again.
        iv_pop_termini_img = (ImageView) dialog1.findViewById(R.id.iv_pop_termini_img);
        ImageView iv_pop_termini_cancle = (ImageView) dialog1.findViewById(R.id.iv_pop_termini_cancle);
        tv_pop_termini_name = (TextView) dialog1.findViewById(R.id.tv_pop_termini_name);
        tv_pop_termini_info = (TextView) dialog1.findViewById(R.id.tv_pop_termini_info);
        tv_pop_termini_fybh = (TextView) dialog1.findViewById(R.id.tv_pop_termini_fybh);
        tv_pop_termini_syfs = (TextView) dialog1.findViewById(R.id.tv_pop_termini_syfs);
        tv_pop_termini_ydsj = (TextView) dialog1.findViewById(R.id.tv_pop_termini_ydsj);

        // The cancel icon only dismisses the dialog and keeps it and its views for the next
        // notice.
        iv_pop_termini_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });
    }
}
