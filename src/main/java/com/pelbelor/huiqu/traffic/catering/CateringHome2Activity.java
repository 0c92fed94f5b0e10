/*
 * Shows a catering home screen: a banner of slider ads, a two-column grid of hot shops and a list
 * of shops, all filled from one food index request. requestNetData reads the stored city and
 * coordinates into the net fields that requestFoodIndex sends, and both pull-to-refresh and the
 * status view's retry repeat that same request. changeUI clears the shared lists in place and
 * refills them from the response, then notifies the adapters, which were built over those same
 * list objects. Grid taps, list taps and the order icon read stored user info each time and open
 * the login screen when it is absent.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.bean.FoodIndexBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.widget.GlideImageLoader;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringHome2Activity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and hold the views from the activity
     * layout.
     */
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
    @Bind(R.id.ban_catering_home)
    Banner banner;
    @Bind(R.id.rv_catering_home)
    RecyclerView rvCateringHome;
    @Bind(R.id.lv_cataring_list)
    ListViewForScrollView lvCataringList;
    @Bind(R.id.monitor_cater_order)
    MultipleStatusView monitor;
    @Bind(R.id.pf_cater_order)
    PullToRefreshLayout pfCaterOrder;
    private BaseConfig bg;
    /**
     * The adapters and the banner keep references to these list objects, so they must be cleared
     * and refilled, never replaced.
     */
    private List<FoodIndexBean.DataBean.SliderAdBean> sliderAdBeans = new ArrayList<>();
    private List<FoodIndexBean.DataBean.HotBean> hotBeans = new ArrayList<>();
    private List<FoodIndexBean.DataBean.ShopBean> spotBeans = new ArrayList<>(); //商户列表
    /**
     * Image URLs for the banner, derived from sliderAdBeans in changeUI.
     */
    private List<String> images = new ArrayList<>();
    /**
     * City name shown in the location label; it is also given to the city picker as the located
     * city.
     */
    private String address;// 地址
    private String cityCode;
    private String province;
    private Intent intent;
    private RegisterEntity registerEntity;
    private BaseAdapter<FoodIndexBean.DataBean.HotBean> commonAdapter;
    private CommonAdapter<FoodIndexBean.DataBean.ShopBean> spotBeanCommonAdapter;
    /**
     * The values sent with every request, set only in requestNetData; picking a city later does
     * not change them.
     */
    private String netAddress;
    private String netLatitude;
    private String netLongitude;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_home;
    }

    /**
     * Configures and starts the banner over the images list, which is still empty at this point;
     * changeUI later hands it the filled list and starts it again.
     */
    private void initBannar() {
        //设置Banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置是否自动轮播,默认是true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        // 设置指示器位置(当banner模式中有指示器时)
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置banner的点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // Clicks on a slide are ignored.
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }



    @Override
    protected void initView() {

        tvTitle.setText("餐饮");
        initBannar();
        // The hot shops are laid out two per row.
        rvCateringHome.setLayoutManager(new GridLayoutManager(this, 2));
        commonAdapter = new BaseAdapter<FoodIndexBean.DataBean.HotBean>(this, R.layout.item_catering, hotBeans) {

            @Override
            protected void convert(BaseHolder holder, FoodIndexBean.DataBean.HotBean item, int position) {
                // Concatenating with an empty string turns the sale count into text; a null shop
                // name would show as "null".
                holder.setText(R.id.tv_item_catering_num, "" + item.getSale_num());
                holder.setText(R.id.tv_item_catering_name, "" + item.getShop_name());
                holder.setImage2(R.id.iv_item_catering_img, item.getThumb(), true);
            }
        };
        commonAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Stored user info is read again on every tap, so a login made since the screen
                // opened is picked up; position indexes hotBeans, the list behind this adapter.
                registerEntity = SaveObjectUtils.getInstance(CateringHome2Activity.this).getObject("user_info", RegisterEntity.class);
                if (registerEntity != null) {
                    intent = new Intent(CateringHome2Activity.this, CateringStoreActivity.class);
                    intent.putExtra("id", hotBeans.get(postion).getId());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(CateringHome2Activity.this, LoginActivity.class));
                }
            }


        });
        rvCateringHome.setAdapter(commonAdapter);
        rvCateringHome.setItemAnimator(new DefaultItemAnimator());
        rvCateringHome.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and the surrounding page
        // handles the gestures.
        rvCateringHome.setNestedScrollingEnabled(false);

        spotBeanCommonAdapter = new CommonAdapter<FoodIndexBean.DataBean.ShopBean>(this, spotBeans, R.layout.item_catering_list) {
            @Override
            public void convert(ViewHolder holder, FoodIndexBean.DataBean.ShopBean s, int position) {
                RatingBar rbCommentsNum = (RatingBar) holder.getView(R.id.rb_normal);
                rbCommentsNum.setClickable(false);
                // The score string sets the star count and is also shown as text; for example
                // "4.5" gives 4.5 stars and the label "4.5".
                float v = Float.parseFloat(s.getScore());
                rbCommentsNum.setStar(v);
                holder.setText(R.id.tv_item_cater_list_consume, "人均  ¥ " + s.getConsume_avg());
                holder.setText(R.id.tv_item_cater_list_bar, s.getScore() + "");
                holder.setText(R.id.tv_item_cater_list_name, s.getShop_name());
                holder.setText(R.id.tv_item_cater_list_name, s.getShop_name());
                // The distance gets a km suffix, so 1.2 is shown as "1.2km".
                holder.setText(R.id.tv_item_catering_list_distance, s.getDistance() + "km");
                ImageView imageView = (ImageView) holder.getView(R.id.iv_item_cater_list_img);
                GlideUtils.loadImageView(CateringHome2Activity.this, s.getThumb(), imageView);
            }
        };
        lvCataringList.setAdapter(spotBeanCommonAdapter);
        lvCataringList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same login check as the grid; position indexes spotBeans, the list behind
                // this adapter.
                registerEntity = SaveObjectUtils.getInstance(CateringHome2Activity.this).getObject("user_info", RegisterEntity.class);
                if (registerEntity != null) {
                    intent = new Intent(CateringHome2Activity.this, CateringStoreActivity.class);
                    intent.putExtra("id", spotBeans.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(CateringHome2Activity.this, LoginActivity.class));
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        monitor.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches the status view back to loading before sending the same request
                // again.
                monitor.showLoading();
                requestFoodIndex();
            }
        });
        // Load-more is turned off and loadMore is empty, so only pull-to-refresh triggers a
        // reload.
        pfCaterOrder.setCanLoadMore(false);
        pfCaterOrder.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestFoodIndex();
            }

            @Override
            public void loadMore() {

            }
        });


    }

    @Override
    protected void requestNetData() {
        // bg is created here, and requestFoodIndex and its success callback both use it, so retry
        // and refresh only work after this method has run.
        bg = new BaseConfig(this);
        // When nothing is stored, the city falls back to a fixed default name and the other values
        // fall back to empty strings.
        address = bg.getStringValue("address", "长沙");
        cityCode = bg.getStringValue("city_code", "");
        province = bg.getStringValue("province", "");
        String latitude = bg.getStringValue("latitude", "");
        String longitude = bg.getStringValue("longitude", "");
        // Names longer than two characters have every 市 removed, so "长沙市" (three characters)
        // becomes "长沙"; a two-character name is kept as it is.
        if (address.length() > 2) {
            address = address.replace("市", "");
        }
        netAddress = address;
        netLatitude = latitude;
        netLongitude = longitude;
        tvLocation.setText(address);
        // The loading state is shown first; the response callbacks replace it with content, empty
        // or error.
        monitor.showLoading();
        requestFoodIndex();

    }


    /**
     * ------------------------------请求首页接口-----------------------------
     */
    private void requestFoodIndex() {
        // The body has the form {"head": {...}, "data": {...}}.
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            // The token saved from the previous response is sent, or an empty string if none has
            // been stored yet.
            headParam.put("token", bg.getStringValue("token", ""));
            // The time is sent in whole seconds as a string; for example, 12345 ms gives "12".
            headParam.put("time", (System.currentTimeMillis() / 1000) + "");
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("shop_type",1);
            dataParam.put("city", netAddress);
            dataParam.put("longitude", netLongitude);
            dataParam.put("latitude", netLatitude);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever had been
            // built.
            e.printStackTrace();
        }
        // The JSON text is sent as the request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodIndex(requestBody)
                .compose(RxSchedulersHelper.<FoodIndexBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodIndexBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the status view shows its error state, where the retry
                        // listener applies, and any running refresh indicator is stopped.
                        monitor.showError();
                        pfCaterOrder.finishRefresh();
                    }

                    @Override
                    public void successful(FoodIndexBean bean) {
                        // The token from the response head is saved before the code is checked, so
                        // the next request sends it whatever the outcome.
                        bg.setStringValue("token",bean.getHead().getToken());
                        pfCaterOrder.finishRefresh();
                        // A head code of 0 means success and fills the screen; any other code
                        // shows the empty state.
                        if (bean.getHead().getCode() == 0) {
                            monitor.showContent();
                            changeUI(bean);
                        } else {
                            monitor.showEmpty();
                        }
                    }
                });
    }

    /**
     * Clears all four lists before looking at the data; when data is null it shows the empty state
     * and returns without touching the banner or adapters.
     */
    private void changeUI(FoodIndexBean bean) {
        sliderAdBeans.clear();
        images.clear();
        hotBeans.clear();
        spotBeans.clear();
        if (bean.getData() == null) {
            monitor.showEmpty();
            return;
        }


        if (bean.getData().getSlider_ad() != null && bean.getData().getSlider_ad().size() != 0) {
            sliderAdBeans.addAll(bean.getData().getSlider_ad());
            for (FoodIndexBean.DataBean.SliderAdBean ad : sliderAdBeans) {
                String img="";
                if(ad.getImg().contains("http://")||ad.getImg().contains("https://")||ad.getImg().contains("www.")){
                    img=ad.getImg();
                }else{
                    // relative image paths are served from the API host
                    img="https://appapi.example" + ad.getImg();
                }
                images.add(img);

            }
        }

        // The banner is only touched while the activity is not finishing; it is started again
        // after setImages so it reloads the new URLs.
        if (!isFinishing()) {
            banner.setImages(images);
            banner.start();
        }
        // Both lists are filled before the adapters are notified, so each adapter sees the new
        // contents through the list it already holds.
        hotBeans.addAll(bean.getData().getHot());
        spotBeans.addAll(bean.getData().getShop());
        commonAdapter.notifyDataSetChanged();
        spotBeanCommonAdapter.notifyDataSetChanged();

    }


    /**
     * ------------------------------地址选择-----------------------------
     */
    private void showLocationChoose() {
        try {
            // The picker is given the current city, province and city code as the located city,
            // and no hot cities.
            CityPicker.getInstance()
                    .setFragmentManager(getSupportFragmentManager())
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(new LocatedCity(address, province, cityCode))
                    .setHotCities(null)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A null pick is ignored; a real pick changes only the label text,
                            // which the search screen receives.
                            if (data != null) {
                                String name = data.getName();
                                tvLocation.setText(name);
                            }
                        }

                        @Override
                        public void onLocate() {

                        }
                    }).
                    show();
        } catch (Exception e) {
            // Any exception from building or showing the picker is printed, and the screen stays
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and attaches the @OnClick listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_my_order, R.id.dtv_search, R.id.iv_back, R.id.tv_location})
    public void onViewClicked(View view) {
        // One handler serves the four clickable views and chooses its action by view id.
        switch (view.getId()) {
            case R.id.iv_my_order:
                // The order screen needs a stored user; it receives the member id from that user,
                // and otherwise the login screen opens.
                registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
                if (registerEntity != null) {
                    intent = new Intent(this, CateringOrderActivity.class);
                    intent.putExtra("memberId", registerEntity.getBody().getMember_id());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.dtv_search:
                intent = new Intent(this, CateringSearchActivity.class);
                intent.putExtra("type", "10");
                // The search screen receives the label's current text, which may be a city picked
                // in the picker rather than the city used for the request.
                intent.putExtra("Address", tvLocation.getText().toString());

                startActivity(intent);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                showLocationChoose();
                break;

        }
    }
}
