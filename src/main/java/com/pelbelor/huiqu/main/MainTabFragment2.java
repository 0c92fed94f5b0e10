/*
 * Drives the home tab: it reads the saved location, then builds a banner carousel, a one-page
 * category pager, a horizontal strip of featured nearby items and a two-tab hot/nearby pager, and
 * fills them from four network requests. requestData starts all four at once. Each callback sets
 * its own completion flag, and whichever finishes last closes the loading alert and, after a
 * pull-to-refresh, ends the refresh. Picking a city changes only the city name sent with requests
 * and reruns the same four requests. Scanning a QR code first needs camera and storage
 * permissions, and the scan result is routed by a numeric prefix to a product screen or a catering
 * store screen.
 */
package com.pelbelor.huiqu.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.BaseFragment;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.main.adapter.recycleview.MainZhouBianAdapter;
import com.pelbelor.huiqu.main.adapter.viewpager.FragmentViewPagerAdapter;
import com.pelbelor.huiqu.main.bean.response.MainBannerBean;
import com.pelbelor.huiqu.main.bean.response.MainListBean;
import com.pelbelor.huiqu.main.bean.response.MainPerTopBean;
import com.pelbelor.huiqu.main.fragment.MainFuJinFragment;
import com.pelbelor.huiqu.main.fragment.MainReMenFragment;
import com.pelbelor.huiqu.main.fragment.MainTypeOneFragment;
import com.pelbelor.huiqu.main.fragment.MainTypeTwoFragment;
import com.pelbelor.huiqu.main.team.TeamListActivity;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.CustomViewPager;
import com.pelbelor.huiqu.widget.GlideImageLoader;
import com.pelbelor.huiqu.widget.ViewPagerInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aisen.android.support.inject.OnClick;
import org.aisen.android.support.inject.ViewInject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions, fed from
 * onRequestPermissionsResult, can report the outcome of the scan permission request back to this
 * fragment.
 */
public class MainTabFragment2 extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @ViewInject(id = R.id.ll_header)
    LinearLayout llHeader;
    @ViewInject(id = R.id.msv_status)
    MultipleStatusView msvStatus;
    @ViewInject(id = R.id.tv_location)
    TextView tvLocation;
    @ViewInject(id = R.id.dtv_search)
    DrawableCenterTextView dtvSearch;
    @ViewInject(id = R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @ViewInject(id = R.id.banner)
    Banner banner;
    @ViewInject(id = R.id.vp_type_list)
    ViewPagerInScrollView vpType;
    @ViewInject(id = R.id.rv_zhoubian)
    RecyclerView rvZhoubian;
    @ViewInject(id = R.id.vp_remen)
    CustomViewPager vpRemen;
    @ViewInject(id = R.id.remen_list_indicator)
    PagerSlidingTabStrip remenIndicator;
    @ViewInject(id = R.id.ll_hot_container)
    LinearLayout llHotContainer;
    @ViewInject(id = R.id.ll_zhoubian_container)
    LinearLayout llZhouBianContainer;
    private MainReMenFragment reMenFragment;
    private MainFuJinFragment fuJinFragment;
    /**
     * Static, and set only by newInstance, so it is shared by every instance of this class;
     * initType hands it to the type fragment and showLocationChoose gives it to the city picker.
     */
    private static FragmentManager fragmentManager;
    private MainTypeOneFragment typeOneFragment;
    /**
     * address, province and cityCode hold the saved location. They are only used to build the
     * located city shown in the picker, and picking a different city does not change them.
     */
    private String address;
    private String province;
    private String cityCode;
    private FragmentViewPagerAdapter typeViewPagerAdapter;
    private FragmentViewPagerAdapter reMenViewPagerAdapter;
    private MainZhouBianAdapter mainImgAdapter;
    private MainTypeTwoFragment typeTwoFragment;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 123;
    /**
     * These are the values actually sent with the requests. They start as copies of the saved
     * location, and only netAddress is replaced when a city is picked.
     */
    private String netAddress;
    private String netLatitude;
    private String netLongitude;
    //四个请求是否已返回，全部返回后才关闭加载框并结束刷新
    private boolean isBanner = false;
    private boolean isTop = false;
    private boolean isHot = false;
    private boolean isNearby = false;
    /**
     * Set only by the pull-to-refresh listener. The last request to finish clears it and calls
     * finishRefresh, so the spinner is ended only for loads that a refresh started.
     */
    private boolean isRefresh = false;

    //Banner数据
    private List<MainBannerBean.BodyBean.ListBean> mBannerDatas = new ArrayList<>();
    //周边乐享数据
    private List<MainPerTopBean.BodyBean.ListBean> mTopDatas = new ArrayList<>();

    public static MainTabFragment2 newInstance(FragmentManager supportFragmentManager) {
        // The manager is stored before construction because the fragment itself takes no arguments
        // and reads it later from the static field.
        fragmentManager = supportFragmentManager;
        return new MainTabFragment2();
    }

    @Override
    public void setContentView(ViewGroup view) {
        super.setContentView(view);
    }


    @Override
    public int inflateContentView() {
        return R.layout.main_tab_fragment2;
    }


    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        // Only views are set up here; no data is loaded. The adapters and child fragments created
        // below are the objects the request callbacks later write into.
        super.layoutInit(inflater, savedInstanceState);

        //定位信息
        initLocationInfo();
        //初始化条幅
        initBanner();
        //初始化类型
        initType();
        //初始化周边乐享
        initZhouBian();
        //初始化热门和附近
        initReMen();

        //下拉刷新
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新数据
                isBanner = false;
                isTop = false;
                isHot = false;
                isNearby = false;
                isRefresh = true;

                requestData();
            }

            @Override
            public void loadMore() {

            }
        });
        // Loading more is turned off, so loadMore above is never needed.
        freshMain.setCanLoadMore(false);
    }


    //定位信息，默认为长沙
    private void initLocationInfo() {
        // Each value falls back to a default when nothing is saved: a fixed city name for address
        // and empty strings for the rest, so the first requests may send empty coordinates.
        BaseConfig bg = new BaseConfig(getActivity());

        address = bg.getStringValue("address", "长沙");
        cityCode = bg.getStringValue("city_code", "");
        province = bg.getStringValue("province", "");
        String latitude = bg.getStringValue("latitude", "");
        String longitude = bg.getStringValue("longitude", "");
        // Removes every "市" only from names longer than two characters. A three-character name
        // ending in 市 becomes two characters, while a two-character name keeps its 市 so it is not
        // cut down to one character.
        if (address.length() > 2) {
            address = address.replace("市", "");
        }

        // The net* copies are what the requests use; address stays unchanged for the picker's
        // located city.
        netAddress = address;
        netLatitude = latitude;
        netLongitude = longitude;

        tvLocation.setText(netAddress);
        LogUtils.e("当前记录的位置： " + address + "当前经纬度：" + latitude + ".." + longitude);

    }

    //热门&附近
    private void initReMen() {
        // Styles the tab strip for the hot/nearby pager: a white background, a red indicator and
        // red selected text, grey normal text, and a one-unit underline.
        remenIndicator.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        remenIndicator.setTabBackground(ContextCompat.getColor(getActivity(), R.color.transparent));
        remenIndicator.setShouldExpand(true);
        remenIndicator.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.red));
        remenIndicator.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        remenIndicator.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        remenIndicator.setDividerColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        remenIndicator.setUnderlineColor(ContextCompat.getColor(getActivity(), R.color.plane_line));
        remenIndicator.setUnderlineHeight(1);
        remenIndicator.setTextSize(14);

        // Tab order matters: index 0 is the hot fragment filled by requestHotSpot, and index 1 is
        // the nearby fragment filled by requestMyNearby.
        ArrayList<com.pelbelor.huiqu.main.fragment.BaseFragment> fragments = new ArrayList<>();

        reMenFragment = new MainReMenFragment();
        // Both fragments start with no data until their responses arrive.
        reMenFragment.setDatas(null);
        fuJinFragment = new MainFuJinFragment();
        fuJinFragment.setDatas(null);
        fragments.add(reMenFragment);
        fragments.add(fuJinFragment);

        // The pagers use the activity's own manager here, not the static one passed to
        // newInstance.
        FragmentManager supportFragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        reMenViewPagerAdapter = new FragmentViewPagerAdapter(supportFragmentManager, fragments);
        vpRemen.setAdapter(reMenViewPagerAdapter);
        remenIndicator.setViewPager(vpRemen);

    }

    //周边乐享
    private void initZhouBian() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvZhoubian.setLayoutManager(linearLayoutManager);
        rvZhoubian.setNestedScrollingEnabled(false);
        // The adapter is given mTopDatas itself. requestPeripheryTop refills that same list in
        // place, so the positions passed to the click listener index the items that are shown.
        mainImgAdapter = new MainZhouBianAdapter(getActivity(), R.layout.item_main_zhoubian_ui, mTopDatas);
        mainImgAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                LogUtils.e("top_id:" + mTopDatas.get(postion).getId());
                // The id is sent as a string under "shop_spot_id", the same extra key used by
                // banner clicks and by type-1 scans.
                intent.putExtra("shop_spot_id", String.valueOf(mTopDatas.get(postion).getId()));
                startActivity(intent);
            }
        });
        rvZhoubian.setAdapter(mainImgAdapter);
    }


    //类型
    private void initType() {
        ArrayList<com.pelbelor.huiqu.main.fragment.BaseFragment> mTypeList = new ArrayList<>();
        // The category pager holds a single page. Its fragment gets the static manager and the six
        // labels from setTypes.
        typeOneFragment = MainTypeOneFragment.newInstance(fragmentManager);
        typeOneFragment.setDatas(setTypes());
        mTypeList.add(typeOneFragment);

        FragmentManager supportFragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        typeViewPagerAdapter = new FragmentViewPagerAdapter(supportFragmentManager, mTypeList);
        vpType.setAdapter(typeViewPagerAdapter);
    }

    //条幅
    private void initBanner() {

        banner.setBannerStyle(1);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 设置轮播动画效果
        banner.setBannerAnimation(Transformer.Default);

        // 设置轮播图的标题
        banner.setBannerTitles(null);

        // 设置是否自动轮播
        banner.isAutoPlay(true);

        // 设置轮播时间间隔
        banner.setDelayTime(2500);

        // 设置指示器位置
        banner.setIndicatorGravity(6);
        // position indexes mBannerDatas, which holds the same items, in the same order, as the
        // image list built in requestBanner.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("shop_spot_id", mBannerDatas.get(position).getShop_spot_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        super.requestData();
        LogUtils.e("requestData");
        requestBanner();
        requestPeripheryTop();
        requestHotSpot();
        requestMyNearby();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes only once a banner response has filled the list and its first item has
        // an image; onStop pauses it on each stop.
        if (mBannerDatas.size() > 0 && mBannerDatas.get(0) != null && mBannerDatas.get(0).getBig_img() != null) {
            banner.startAutoPlay();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.dtv_search, R.id.tv_location, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dtv_search:
                startActivity(new Intent(getActivity(), TeamListActivity.class));
                break;
            case R.id.tv_location:
                showLocationChoose();
                break;
            case R.id.iv_scan:
                requireCameraPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) { //二维码扫描
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra("codedContent");
                    LogUtils.e("扫描结果为：" + content);
                    // The text must contain "__code" and is then parsed as a URI so the "__code"
                    // query parameter can be read. Text without it only gets a toast.
                    if (content.contains("__code")) {
                        String code = Uri.parse(content).getQueryParameter("__code");
                        if (!TextUtils.isEmpty(code)) {
                            LogUtils.e("扫描结果为：" + code);

                            // 1_Id    3_shopId
                            String[] codes = code.split("_");
                            // An empty type part, e.g. "_5", or a missing id part counts as a foreign code.
                            if (codes.length > 1 && !TextUtils.isEmpty(codes[0])) {
                                // type stays 0 when the prefix is not a number. That matches
                                // neither branch, so the final else shows the raw content in a
                                // toast.
                                int type = 0;
                                try {
                                    type = Integer.parseInt(codes[0]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (1 == type) { //跳转到商品详情
                                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                                    intent.putExtra("shop_spot_id", codes[1]);
                                    startActivity(intent);
                                } else if (3 == type) { //跳转到餐饮店铺
                                    // id stays 0 when the second part is not a number, and the
                                    // store screen still opens: "3_x" opens it with id 0.
                                    int id = 0;
                                    try {
                                        id = Integer.parseInt(codes[1]);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    Intent intent = new Intent(getActivity(), CateringStoreActivity.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShortToast(getActivity(), "扫描结果为：" + content);
                                }
                            } else {
                                ToastUtils.showShortToast(getActivity(), "请确定来自星河假日提供的二维码");
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), "请确保二维码正确");
                        }
                    } else {
                        LogUtils.e("不是正确的二维码");
                        ToastUtils.showShortToast(getActivity(), "请确保来自星河假日提供的二维码");
                    }
                }
            }
        }

    }


    //条幅信息
    private void requestBanner() {
        // The loading alert is shown only here, although it covers all four requests; whichever
        // callback finishes last dismisses it.
        showAlert("..正在加载..", false);
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestBanner()
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<MainBannerBean>() {
                    @Override
                    public void error(Throwable e) {
                        // A failure still counts as finished, so one failed request cannot keep
                        // the alert or the refresh spinner open.
                        isBanner = true;
                        if (isTop && isHot && isNearby) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void successful(MainBannerBean bean) {
                        // The flag is set before the bean is checked, so a null bean, a missing
                        // body or a non-1 code still counts toward completion.
                        isBanner = true;

                        if (isTop && isHot && isNearby){
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }

                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        // A code of 1 is the success case; any other code shows the server's
                        // message in a toast.
                        if (1 == code) {
                            MainBannerBean.BodyBean body = bean.getBody();
                            if (body == null) {
                                return;
                            }
                            List<MainBannerBean.BodyBean.ListBean> list = body.getList();
                            // The list is cleared and refilled rather than appended to, so a
                            // refresh does not duplicate slides. The image list is built in the
                            // same order, which the banner click relies on.
                            mBannerDatas.clear();
                            mBannerDatas.addAll(list);
                            List<String> images = new ArrayList<>();
                            for (MainBannerBean.BodyBean.ListBean listBean : mBannerDatas) {
                                images.add(listBean.getBig_img());
                            }
                            banner.setImages(images);
                            banner.start();
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMsg());
                        }

                    }
                });
    }

    //周边乐享
    private void requestPeripheryTop() {
        Map<String, String> params = new HashMap<>();
        // Featured items are looked up by city name only, so a picked city changes this result.
        params.put("city", netAddress);

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestPeripheryTop(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<MainPerTopBean>() {
                    @Override
                    public void error(Throwable e) {
                        isTop = true;
                        if (isBanner && isHot && isNearby) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void successful(MainPerTopBean bean) {
                        isTop = true;
                        if (isBanner && isHot && isNearby) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }

                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        if (1 == code) {
                            MainPerTopBean.BodyBean body = bean.getBody();
                            if (body == null) {
                                return;
                            }
                            List<MainPerTopBean.BodyBean.ListBean> list = body.getList();
                            mTopDatas.clear();
                            mTopDatas.addAll(list);
                            // setData gets the same list object the adapter was built with, and
                            // the notify call then redraws the strip.
                            mainImgAdapter.setData(mTopDatas);
                            mainImgAdapter.notifyDataSetChanged();

                            // The section is shown only after a successful response; on failure it
                            // keeps whatever visibility it had.
                            llZhouBianContainer.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMsg());
                        }

                    }
                });
    }

    //热门
    private void requestHotSpot() {
        Map<String, String> params = new HashMap<>();
        // Hot spots are looked up by coordinates only. A city pick does not change the
        // coordinates, so this result stays tied to the saved location.
        params.put("longitude", netLongitude);
        params.put("latitude", netLatitude);

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestHotSpot(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<MainListBean>() {
                    @Override
                    public void error(Throwable e) {
                        isHot = true;
                        if (isBanner && isTop && isNearby) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void successful(MainListBean bean) {
                        isHot = true;
                        if (isBanner && isTop && isNearby) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }

                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        if (1 == code) {
                            MainListBean.BodyBean body = bean.getBody();
                            if (body == null) {
                                return;
                            }
                            List<MainListBean.BodyBean.ListBean> list = body.getList();
                            // The hot list goes to the first tab, and then the shared pager
                            // adapter is notified.
                            reMenFragment.setDatas(list);
                            reMenViewPagerAdapter.notifyDataSetChanged();

                            llHotContainer.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMsg());
                        }

                    }
                });

    }

    //附近
    private void requestMyNearby() {
        Map<String, String> params = new HashMap<>();
        // Sends the city name together with the saved coordinates. After a pick, that means the
        // picked city with the original coordinates.
        params.put("city", netAddress);
        params.put("longitude", netLongitude);
        params.put("latitude", netLatitude);

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestMyNearby(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<MainListBean>() {
                    @Override
                    public void error(Throwable e) {
                        isNearby = true;
                        if (isBanner && isTop && isHot) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void successful(MainListBean bean) {
                        isNearby = true;
                        if (isBanner && isTop && isHot) {
                            dismissAlert();
                            if (isRefresh) {
                                isRefresh = false;
                                freshMain.finishRefresh();
                            }
                        }

                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        if (1 == code) {
                            MainListBean.BodyBean body = bean.getBody();
                            if (body == null) {
                                return;
                            }
                            List<MainListBean.BodyBean.ListBean> list = body.getList();

                            // The nearby list goes to the second tab. Both this response and the
                            // hot response reveal the same container, so either one succeeding
                            // makes it visible.
                            fuJinFragment.setDatas(list);
                            reMenViewPagerAdapter.notifyDataSetChanged();

                            llHotContainer.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMsg());
                        }

                    }
                });
    }

    //设置类型
    private List<String> setTypes() {
        // Six labels in display order, handed to the single category page in initType.
        List<String> types = new ArrayList<>();
        types.add("门票");
        types.add("飞机票");
        types.add("火车票");
        types.add("餐饮");
        types.add("目的地");
        types.add("特产");
        return types;
    }


    //选择Location
    private void showLocationChoose() {
        // The located city shown in the picker is built from the saved address, province and code,
        // not from a previously picked city. Any exception while building or showing the picker is
        // printed, and the picker then does not appear.
        try {
            //自由配置选项
            CityPicker.getInstance()
                    .setFragmentManager(fragmentManager)
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(new LocatedCity(address, province, cityCode))
                    .setHotCities(null)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A null pick is ignored.
                            if (data != null) {
                                String name = data.getName();
                                tvLocation.setText(name);

                                resetCityInfo(data);

                                // The flags are reset so the last of the new responses closes the
                                // loading alert again. isRefresh is not set here, so finishRefresh
                                // is not called after a pick.
                                isBanner = false;
                                isTop = false;
                                isHot = false;
                                isNearby = false;
                                requestData();
                            }
                        }

                        @Override
                        public void onLocate() {

                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void resetCityInfo(City city) {
        // Only netAddress takes the picked name. The coordinates keep their saved values, so the
        // hot and nearby requests still use the saved position.
        String province = city.getName();
        try {
            netAddress = province;
            LogUtils.e("定位选择的经纬度： " + netAddress + " .. " + netLatitude + " .. " + netLongitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检测性请求摄像头权限
    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST_CODE)
    private void requireCameraPermission() {

        // hasPermissions is true only when every listed permission is held. Through
        // @AfterPermissionGranted, EasyPermissions calls this method again once all are granted,
        // and this time the first branch opens the scanner.
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // Request code 1 is the value onActivityResult checks for scan results.
            startActivityForResult(intent, 1);
        } else {
            EasyPermissions.requestPermissions(MainTabFragment2.this, "需要使用您摄像头权限!",
                    CAMERA_PERMISSION_REQUEST_CODE, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated requireCameraPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera request (the only one this tab makes) is opened by the annotated
        // requireCameraPermission rerun once all are granted; a partial grant opens nothing.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Called when any requested permission is refused; the scanner is not opened.
        ToastUtils.showShortToast(getActivity(), "暂无摄像头权限，请设置允许使用摄像头权限");
    }

}
