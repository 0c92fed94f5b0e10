/*
 * Builds the catering home screen: a banner of slider ads, a two-column grid of hot items and a
 * list of shops, all filled from one food-index request. onCreateView inflates the layout, then
 * runs initView, which sets up the banner and calls initData; initData reads the stored location
 * and sends the request. obtainData then attaches adapters that hold references to the shared
 * hotBeans and spotBeans lists. When a successful reply arrives, changeUI clears and refills those
 * lists in place and notifies both adapters, so the adapters must already exist by then. The last
 * subscription is kept so onDestroyView can cancel it.
 */
package com.pelbelor.huiqu.traffic.catering.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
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
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.CateringSearchActivity;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.catering.bean.FoodIndexBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.TerminiHomeActivity;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.widget.GlideImageLoader;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 餐饮类型界面首页
 */

public class CateringHomeFragment extends Fragment{
    Banner banner;
    RecyclerView rvCateringHome;
    ListViewForScrollView lvCataringList;
    TextView tvLocation;
    LinearLayout llHeader;
    private View rootView;
    private CommonAdapter<FoodIndexBean.DataBean.ShopBean> spotBeanCommonAdapter;
    private BaseAdapter<FoodIndexBean.DataBean.HotBean> commonAdapter;//本周热销
    DrawableCenterTextView dtvSearch;
    /**
     * This field is static, so every instance shares the manager passed to the most recent
     * newInstance call. The city picker uses it.
     */
    private static FragmentManager fragmentManager;
    private String cityCode;
    private String address;
    private String province;
    private PullToRefreshLayout refresh;

    private MultipleStatusView monitor;
    private String netAddress;
    private String netLatitude;
    private String netLongitude;
    private Subscription subscribe;


    /**
     * Puts memid into the arguments under "memberId" and stores the given manager in the static
     * field above.
     */
    public static CateringHomeFragment newInstance(String memid, FragmentManager supportFragmentManager) {
        // Bundle是一种数据绑定，保存意外销毁的数据
        fragmentManager = supportFragmentManager;
        Bundle bundle=new Bundle();
        bundle.putString("memberId",memid);
        CateringHomeFragment fragment=new CateringHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onCreateView inflates this layout into rootView.
     */
    protected int setContentLayout() {
        return R.layout.activity_catering_home;
    }

    /**
     * Needs rootView to be inflated. The views are looked up before initBannar and initData,
     * because those methods use banner, tvLocation and monitor. The search screen receives
     * whatever place name the label shows at the moment of the click.
     */
    protected void initView() {
        tvLocation = (TextView) rootView.findViewById(R.id.tv_location);
        dtvSearch = (DrawableCenterTextView) rootView.findViewById(R.id.dtv_search);
        llHeader = (LinearLayout) rootView.findViewById(R.id.ll_header);
        banner = (Banner) rootView.findViewById(R.id.ban_catering_home);
        rvCateringHome = (RecyclerView) rootView.findViewById(R.id.rv_catering_home);
        lvCataringList = (ListViewForScrollView) rootView.findViewById(R.id.lv_cataring_list);
        monitor = (MultipleStatusView) rootView.findViewById(R.id.monitor_cater_order);
        initBannar();
        initData();
        dtvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CateringSearchActivity.class);
                intent.putExtra("Address", tvLocation.getText().toString());
                startActivity(intent);
            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationChoose();
            }
        });
    }

    /**
     * The located city comes from the address, province and cityCode read in initData. Picking a
     * city only changes the label's text. Later requests keep using netAddress, so the data is not
     * reloaded. Any exception from building or showing the picker is printed and ignored.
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
                            // A null pick leaves the label unchanged.
                            if (data != null) {
                                String name = data.getName();
                                tvLocation.setText(name);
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

    private void initData() {
        //data初始化
        BaseConfig bg = new BaseConfig(getActivity());
        // Falls back to "长沙" when no address is stored. An empty string is the default for the
        // other values.
        address = bg.getStringValue("address", "长沙");
        cityCode = bg.getStringValue("city_code", "");
        province = bg.getStringValue("province", "");
        String latitude = bg.getStringValue("latitude", "");
        String longitude = bg.getStringValue("longitude", "");
        // "市" is stripped only from names longer than two characters: "长沙市" becomes "长沙", but a
        // two-character name is kept whole. replace removes every occurrence, not just a trailing
        // one.
        if (address.length()>2){
            address =  address.replace("市","");
        }
        // These snapshots are what requestFoodIndex sends, both now and on every retry.
        netAddress= address;
        netLatitude = latitude;
        netLongitude = longitude;
        tvLocation.setText(address);
        requestFoodIndex();
        // A retry sends the same request again with the same city and coordinates.
        monitor.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFoodIndex();
            }
        });
    }

    /**
     * The banner starts with images, which is still empty at this point because field initializers
     * run before onCreateView. changeUI sets the images and restarts the banner once data arrives.
     * Slides change every 2500 ms.
     */
    private void initBannar() {
        //设置banner样式
        banner.setBannerStyle(1);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        banner.start();
        // Every slide opens the same screen; the clicked position is not used.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //轮播图跳转到具体热门的旅游界面，
                Intent intent = new Intent(getActivity(), TerminiHomeActivity.class);
                startActivity(intent);
            }
        });
    }
    //找出配置数据
    protected void obtainData() {
        rvCateringHome.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // The adapter keeps the hotBeans reference. changeUI must therefore modify that list in
        // place; assigning a new list would leave the grid showing stale items.
        commonAdapter = new BaseAdapter<FoodIndexBean.DataBean.HotBean>(getActivity(),R.layout.item_catering,hotBeans) {

            @Override
            protected void convert(BaseHolder holder, FoodIndexBean.DataBean.HotBean item, int position) {
                holder.setText(R.id.tv_item_catering_num,""+item.getSale_num());
                holder.setText(R.id.tv_item_catering_name,""+item.getShop_name());
                holder.setImage2(R.id.iv_item_catering_img,item.getThumb(),true);
            }
        };

        commonAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(),CateringStoreActivity.class);
                // postion indexes hotBeans, which matches the grid order because the adapter is
                // built on that same list.
                intent.putExtra("id",hotBeans.get(postion).getId());
                startActivity(intent);
            }
        });
        rvCateringHome.setAdapter(commonAdapter);
        rvCateringHome.setItemAnimator(new DefaultItemAnimator());
        rvCateringHome.setHasFixedSize(true);
        rvCateringHome.setNestedScrollingEnabled(false);//不滚动
        // Like the grid adapter, this one shares spotBeans with changeUI.
        spotBeanCommonAdapter = new CommonAdapter<FoodIndexBean.DataBean.ShopBean>(getActivity(), spotBeans, R.layout.item_catering_list) {
            @Override
            public void convert(ViewHolder holder, FoodIndexBean.DataBean.ShopBean s, int position) {
                RatingBar rbCommentsNum = (RatingBar) holder.getView(R.id.rb_normal);
                rbCommentsNum.setClickable(false);
                // The score must be numeric text. Float.parseFloat throws NullPointerException on
                // null and NumberFormatException on anything else, and this happens during row
                // binding.
                float v = Float.parseFloat(s.getScore());
                rbCommentsNum.setStar(v);
                holder.setText(R.id.tv_item_cater_list_consume, "人均"+"  ¥ "+s.getConsume_avg());
                holder.setText(R.id.tv_item_cater_list_bar, ""+s.getScore());
                holder.setText(R.id.tv_item_cater_list_name, s.getShop_name());
                holder.setText(R.id.tv_item_cater_list_name, s.getShop_name());
                holder.setText(R.id.tv_item_catering_list_distance, s.getDistance()+"km");
                holder.setImage(R.id.iv_item_cater_list_img, s.getThumb());
            }
        };
        lvCataringList.setAdapter(spotBeanCommonAdapter);
        lvCataringList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),CateringStoreActivity.class);
                // position indexes spotBeans, the same list the adapter displays.
                intent.putExtra("id",spotBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a JSON body of the form
     * {"head":{token,time,version,platform},"data":{shop_type,city,longitude,latitude}}. time is
     * in whole seconds: 1234567890123 ms becomes "1234567890".
     */
    private void requestFoodIndex() {
        // The loading view stays until the reply or error switches it to error, content or empty.
        monitor.showLoading();
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", "");
            headParam.put("time", String.valueOf(System.currentTimeMillis()/1000));
            headParam.put("version","1.2.0");
            headParam.put("platform","20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("shop_type", 1);
            dataParam.put("city", netAddress);
            dataParam.put("longitude",netLongitude);
            dataParam.put("latitude",netLatitude);
            requestParam.put("head", headParam);
            requestParam.put("data",dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        // Each call overwrites subscribe, so onDestroyView cancels only the most recent request.
        subscribe = client.requestFoodIndex(requestBody)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodIndexBean>() {
                    @Override
                    public void error(Throwable e) {
                        monitor.showError();
                    }

                    @Override
                    public void successful(FoodIndexBean bean) {
                        // Only head code 0 counts as success. It shows the content and then runs
                        // changeUI, which can still switch to the empty view if data is null. Any
                        // other code shows the empty view.
                        if (bean.getHead().getCode()==0){
                            monitor.showContent();
                            changeUI(bean);
                        }else {
                            monitor.showEmpty();
                        }
                    }
                });
    }

    /**
     * Runs only for a successful reply. The banner and both adapters read the lists this method
     * refills.
     */
    private void changeUI(FoodIndexBean bean) {
        // Null data shows the empty view. Without slider ads the banner is left empty, and the hot
        // and shop items still load.
        if (bean.getData()==null){
            monitor.showEmpty();
        }else {
            // Lists are replaced, not appended, so a second load shows each slide and shop once.
            sliderAdBeans.clear();
            images.clear();
            hotBeans.clear();
            spotBeans.clear();
            if (bean.getData().getSlider_ad()!=null){
                sliderAdBeans.addAll(bean.getData().getSlider_ad());
            }
            for (FoodIndexBean.DataBean.SliderAdBean sliderAdBean:sliderAdBeans){
                // Each banner URL is the fixed host prefix joined directly to the slide's img
                // path.
                images.add("https://api.example"+sliderAdBean.getImg());
            }
            // The banner is not restarted while the hosting activity is finishing; the lists are
            // still refilled.
            if (!getActivity().isFinishing()){
                banner.setImages(images);
                banner.start();
            }
            // Unlike slider ads, the hot and shop lists are not null-checked, and ArrayList.addAll
            // throws NullPointerException when given null.
            hotBeans.addAll(bean.getData().getHot());
            spotBeans.addAll(bean.getData().getShop());
            commonAdapter.notifyDataSetChanged();
            spotBeanCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These lists are created once per fragment and are shared with the adapters and the banner;
     * their references never change.
     */
    private List<FoodIndexBean.DataBean.SliderAdBean> sliderAdBeans = new ArrayList<>();
    private List<FoodIndexBean.DataBean.HotBean> hotBeans = new ArrayList<>();
    private List<FoodIndexBean.DataBean.ShopBean> spotBeans = new ArrayList<>();
    private List<String> images = new ArrayList<>();//网络图片数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before obtainData, so the request starts before the adapters exist. The
        // reply must arrive after this method returns for changeUI to find them.
        rootView = inflater.inflate(setContentLayout(),null);
        initView();
        obtainData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // requestFoodIndex always runs inside onCreateView, so subscribe is set by the time the
        // view is destroyed.
        super.onDestroyView();
        // A reply that comes after the view is gone is dropped.
        subscribe.unsubscribe();
    }
}
