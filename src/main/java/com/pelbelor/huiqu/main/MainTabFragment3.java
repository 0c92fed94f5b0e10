/*
 * Home tab that shows destination content for one city: a banner, a horizontal hot-destination
 * row, a periphery carousel and a "like" list. layoutInit reads the saved location and sets up the
 * banner, the three adapters and the retry and pull-to-refresh hooks. requestData, refresh, retry
 * and a city pick all call requestTerminiIndex, which posts a JSON body with a head and a data
 * part. On a successful reply, changeUI clears and refills the shared lists and then notifies the
 * adapters. The toolbar opens search, the city picker, or a QR scanner once camera and storage
 * permissions are granted; onActivityResult parses the scan by request code 1.
 */
package com.pelbelor.huiqu.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.TerminiDetailsActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiSearchActivity;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiHomeBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.traffic.widget.dividerline.MainHotDecoration;
import com.pelbelor.huiqu.traffic.widget.layoutmanager.BannerLayout;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.aisen.android.support.inject.OnClick;
import org.aisen.android.support.inject.ViewInject;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscription;

/**
 * 首页
 */
public class MainTabFragment3 extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private static final int num = 123;
    /**
     * Static and set only in newInstance; showLocationChoose hands it to CityPicker. Every
     * instance shares it, so the last newInstance call decides which manager is used.
     */
    private static FragmentManager fragmentManager;
    @ViewInject(id = R.id.msv_status)
    MultipleStatusView msvStatus;
    @ViewInject(id = R.id.rv_termini_hot)
    RecyclerView rvTerminiHot;
    @ViewInject(id = R.id.bl_termini_zhoubian)
    BannerLayout blTerminiZhoubian;
    @ViewInject(id = R.id.tv_location)
    TextView tvLocation;
    @ViewInject(id = R.id.banner)
    Banner banner;
    @ViewInject(id = R.id.top_title)
    TextView topTitle;
    @ViewInject(id = R.id.lv_termini_like)
    ListViewForScrollView lvTerminiLike;
    @ViewInject(id = R.id.fresh_main)
    PullToRefreshLayout freshMain;

    /**
     * Banner URLs, rebuilt from scratch by changeUI on each successful reply.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * address is the saved city with 市 removed and is shown to the picker as the located city; it
     * does not change when the user picks a city. province is sent in every request.
     */
    private String address, cityCode, province;
    /**
     * netAddress is the city actually sent to the server: it starts equal to address and is
     * replaced by the picked city. The coordinates are only logged.
     */
    private String netAddress, netLatitude, netLongitude;
    private BaseAdapter<TerminiHomeBean.DataBean.HotDestinationBean> hotAdapter;
    private BaseAdapter<TerminiHomeBean.DataBean.PeripheryBean> zhouBianAdapter;
    private CommonAdapter<TerminiHomeBean.DataBean.LikeBean> likeAdpter;
    /**
     * These three lists are passed to the adapters in initAdapter; changeUI clears and refills
     * them in place and then notifies each adapter.
     */
    private List<TerminiHomeBean.DataBean.HotDestinationBean> hotBeans = new ArrayList<>();
    private List<TerminiHomeBean.DataBean.LikeBean> likeBeans = new ArrayList<>();
    private List<TerminiHomeBean.DataBean.PeripheryBean> peripheryBeans = new ArrayList<>();
    /**
     * Holds the latest request; each requestTerminiIndex call overwrites it, and onDestroyView
     * unsubscribes only that one.
     */
    private Subscription subscription;

    /**
     * The manager is stored statically, not in fragment arguments, before the new instance is
     * returned.
     */
    public static MainTabFragment3 newInstance(FragmentManager supportFragmentManager) {
        fragmentManager = supportFragmentManager;
        return new MainTabFragment3();
    }

    @Override
    public int inflateContentView() {
        return R.layout.main_tab_fragment3;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        topTitle.setText("首页");
        initLocationInfo();
        initBanner();
        initAdapter();
        initEvent();
    }

    private void initEvent() {
        // The retry button on the error view sends the same request again; no loading view is
        // shown, only the alert.
        msvStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTerminiIndex();
            }
        });
        // Only pull-to-refresh is used, which is why loadMore is left empty.
        freshMain.setCanLoadMore(false);
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestTerminiIndex();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initAdapter() {
        // Periphery carousel. Tapping an image opens the details screen with type "normal". The id
        // is passed as a string through "" + id, so 42 becomes "42", along with the product name
        // as title and the image URL as goodsImg.
        zhouBianAdapter = new BaseAdapter<TerminiHomeBean.DataBean.PeripheryBean>(getActivity(), R.layout.item_image, peripheryBeans) {
            @Override
            protected void convert(BaseHolder holder, TerminiHomeBean.DataBean.PeripheryBean item, int position) {
                ImageView view = (ImageView) holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), item.getUrl(), view);
                holder.setText(R.id.tv_nnn, item.getProductName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TerminiDetailsActivity.class);
                        intent.putExtra("type", "normal");
                        intent.putExtra("id", "" + item.getId());
                        intent.putExtra("title", item.getProductName());
                        intent.putExtra("goodsImg", item.getUrl());
                        startActivity(intent);
                    }
                });
            }
        };
        blTerminiZhoubian.setAdapter(zhouBianAdapter);

        // Hot row. The label shows the main name, but the click still sends the product name as
        // the title extra, with the same extras as the carousel.
        hotAdapter = new BaseAdapter<TerminiHomeBean.DataBean.HotDestinationBean>(getActivity(), R.layout.item_termini_a, hotBeans) {

            @Override
            protected void convert(BaseHolder holder, TerminiHomeBean.DataBean.HotDestinationBean item, int position) {
                ImageView view = (ImageView) holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), item.getUrl(), view);
                ImageView imageView = (ImageView) holder.getView(R.id.image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TerminiDetailsActivity.class);
                        intent.putExtra("type", "normal");
                        intent.putExtra("id", "" + item.getId());
                        intent.putExtra("title", item.getProductName());
                        intent.putExtra("goodsImg", item.getUrl());
                        startActivity(intent);
                    }
                });
                holder.setText(R.id.tv_nnn, item.getMainName());
            }
        };
        // Horizontal LinearLayoutManager plus MainHotDecoration make the hot destinations a
        // sideways strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTerminiHot.setLayoutManager(linearLayoutManager);
        rvTerminiHot.addItemDecoration(new MainHotDecoration(getActivity()));
        rvTerminiHot.setAdapter(hotAdapter);

        // The "like" list binds its image from the URL, plus the main name and introduction text,
        // through the ViewHolder helpers.
        likeAdpter = new CommonAdapter<TerminiHomeBean.DataBean.LikeBean>(getActivity(), likeBeans, R.layout.item_termini_b) {
            @Override
            public void convert(ViewHolder holder, TerminiHomeBean.DataBean.LikeBean s, int position) {
                holder.setImage(R.id.iv_item_termini_b_img, s.getUrl());
                holder.setText(R.id.tv_item_termini_b_name, s.getMainName());
                holder.setText(R.id.tv_item_termini_b_info, s.getIntrodution());
            }
        };
        lvTerminiLike.setAdapter(likeAdpter);
        // The clicked position indexes straight into likeBeans, the same list the adapter was
        // built on, to build the details intent.
        lvTerminiLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TerminiDetailsActivity.class);
                intent.putExtra("type", "normal");
                intent.putExtra("id", "" + likeBeans.get(position).getId());
                intent.putExtra("title", likeBeans.get(position).getProductName());
                intent.putExtra("goodsImg", likeBeans.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    private void initLocationInfo() {
        BaseConfig bg = new BaseConfig(getActivity());
        // With no saved address the city falls back to 长沙, while code, province and coordinates
        // fall back to empty strings.
        address = bg.getStringValue("address", "长沙");
        cityCode = bg.getStringValue("city_code", "");
        province = bg.getStringValue("province", "");
        String latitude = bg.getStringValue("latitude", "");
        String longitude = bg.getStringValue("longitude", "");
        // 市 is removed only from names longer than two characters, so 长沙市 becomes 长沙. replace
        // removes every 市 in the name, not just a trailing one.
        if (address.length() > 2) {
            address = address.replace("市", "");
        }
        // The net* copies are the values that later requests and the picker callback change, so
        // address keeps the saved value.
        netAddress = address;
        netLatitude = latitude;
        netLongitude = longitude;
        tvLocation.setText(netAddress);
        LogUtils.e("当前记录的位置： " + address + "当前经纬度：" + latitude + ".." + longitude);
    }

    /**
     * Autoplay is off and the click listener is empty, so banner taps do nothing. The style and
     * gravity numbers are passed as they stand.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(null);
        //设置自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    public void requestData() {
        super.requestData();
        msvStatus.showLoading();
        requestTerminiIndex();
    }

    /**
     * @Description 请求目的地首页数据
     */
    private void requestTerminiIndex() {
        // Both the error and success callbacks dismiss this alert, so every path ends with it
        // closed.
        showAlert("加载中..", false);
        // The body has the shape {"head":{token,time,version,platform},"data":{city,province}},
        // with the token read from the stored config on each call.
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", BaseConfig.getInstance(getActivity()).getStringValue("token", ""));
            // The time is in whole seconds, so 12345678 ms becomes "12345".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("city", netAddress);
            dataParam.put("province", province);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is sent as the raw request body with type application/json.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), requestParam.toString());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        // The new subscription replaces the stored one; an earlier request still in flight is not
        // cancelled here.
        subscription = client.requestTerminiInde(requestBody).compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TerminiHomeBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the refresh spinner stops and the error view with its retry
                        // button is shown.
                        freshMain.finishRefresh();
                        dismissAlert();
                        msvStatus.showError();
                    }

                    @Override
                    public void successful(TerminiHomeBean bean) {
                        freshMain.finishRefresh();
                        dismissAlert();
                        if (bean != null) {
                            TerminiHomeBean.HeadBean head = bean.getHead();
                            if (head != null) {
                                // The token from the reply is saved even when code is not "0", so
                                // the next request's head carries it.
                                BaseConfig.getInstance(getActivity()).setStringValue("token", head.getToken());
                                // Only code "0" shows the content and fills the lists. Any other
                                // code, a missing head or a null bean shows the empty view and
                                // leaves the old list data in place.
                                if (head.getCode().equals("0")) {
                                    msvStatus.showContent();
                                    changeUI(bean);
                                } else {
                                    msvStatus.showEmpty();
                                }
                            } else {
                                msvStatus.showEmpty();
                            }
                        } else {
                            msvStatus.showEmpty();
                        }
                    }
                });
    }

    /**
     * All four lists are cleared first, so each reply replaces the previous data instead of adding
     * to it.
     */
    private void changeUI(TerminiHomeBean bean) {
        bannerImages.clear();
        hotBeans.clear();
        likeBeans.clear();
        peripheryBeans.clear();

        // When the reply has no banner entries, bannerImages is left empty but the banner is not
        // touched and keeps whatever it showed before.
        if (bean.getData().getBanner() != null && bean.getData().getBanner().size() != 0) {
            for (TerminiHomeBean.DataBean.BannerBean adBean : bean.getData().getBanner()) {
                String image;
                if (adBean.getImg().contains("http://") || adBean.getImg().contains("https://")
                        || adBean.getImg().contains("www.")) {
                    image = adBean.getImg();
                } else {
                    image = "https://appapi.travel.example" + adBean.getImg();
                }
                bannerImages.add(image);
            }
            // Images are applied and the banner restarted only while the host activity is not
            // finishing.
            if (!getActivity().isFinishing()) {
                banner.setImages(bannerImages);
                banner.start();
            }
        }
        // Each section of the reply is copied into the list its adapter was built on.
        hotBeans.addAll(bean.getData().getHotDestination());
        likeBeans.addAll(bean.getData().getLike());
        peripheryBeans.addAll(bean.getData().getPeriphery());

        // All three adapters are notified after the lists are refilled.
        zhouBianAdapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();
        likeAdpter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera request (the only one this tab makes) is opened by the annotated
        // requireCameraPermission rerun once all are granted; a partial grant opens nothing.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShortToast(getActivity(), "暂无摄像头权限，请设置允许使用摄像头权限");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view is gone is dropped.
        subscription.unsubscribe();
    }

    @OnClick({R.id.dtv_search, R.id.tv_location, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dtv_search:
                startActivity(new Intent(getActivity(), TerminiSearchActivity.class));
                break;
            case R.id.tv_location:
                showLocationChoose();
                break;
            case R.id.iv_scan:
                requireCameraPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String content = data.getStringExtra("codedContent");
                LogUtils.e("扫描结果为：" + content);

                // The content must carry a __code query parameter of the form type_id. For
                // example, __code=1_25 splits into ["1","25"] and opens details with type
                // "qr_code" and id "25", while 3_8 opens the catering store with int id 8.
                if (content.contains("__code")) {
                    String code = Uri.parse(content).getQueryParameter("__code");
                    if (!TextUtils.isEmpty(code)) {
                        LogUtils.e("扫描结果为：" + code);
                        String[] codes = code.split("_");
                        // At least two parts and a non-empty first part are required; otherwise a
                        // toast asks for a valid code.
                        if (codes.length > 1 && !TextUtils.isEmpty(codes[0])) {
                            int type = 0;
                            try {
                                // A type that cannot be parsed stays 0, which falls through to the
                                // toast showing the raw content.
                                type = Integer.parseInt(codes[0]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (1 == type) {
                                Intent intent = new Intent(getActivity(), TerminiDetailsActivity.class);
                                intent.putExtra("type", "qr_code");
                                intent.putExtra("id", codes[1]);
                                startActivity(intent);
                            } else if (3 == type) {
                                int id = 0;
                                try {
                                    // An id that cannot be parsed stays 0 and is still passed to
                                    // the store screen.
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
                            ToastUtils.showShortToast(getActivity(), "请确定来自惠趣旅行提供的二维码");
                        }
                    } else {
                        ToastUtils.showShortToast(getActivity(), "请确保二维码正确");
                    }
                } else {
                    LogUtils.e("不是正确的二维码");
                    ToastUtils.showShortToast(getActivity(), "请确保来自惠趣旅行提供的二维码");
                }
            }
        }
    }

    /**
     * The picker uses the static manager and the saved address, province and code as the located
     * city, with no hot cities. Any exception is printed, and the picker then simply does not
     * open.
     */
    private void showLocationChoose() {
        try {
            CityPicker.getInstance()
                    .setFragmentManager(fragmentManager)
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(new LocatedCity(address, province, cityCode))
                    .setHotCities(null)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A pick updates the label, switches netAddress and reloads the page
                            // for the new city; a null city does nothing.
                            if (data != null) {
                                String name = data.getName();
                                tvLocation.setText(name);
                                resetCityInfo(data);
                                requestTerminiIndex();
                            }
                        }

                        @Override
                        public void onLocate() {
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the city name is used; the coordinates stay as they were and appear only in the log.
     */
    private void resetCityInfo(City city) {
        String name = city.getName();
        try {
            netAddress = name;
            LogUtils.e("定位选择的经纬度： " + netAddress + " .. " + netLatitude + " .. " + netLongitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(num)
    private void requireCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要使用您摄像头权限!",
                    num, perms);
        }
    }

}
