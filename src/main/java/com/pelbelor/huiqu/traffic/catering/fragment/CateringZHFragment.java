/*
 * Shows one sort tab of a catering or specialty shop search as a pull-to-refresh list, where each
 * shop row holds a nested list of its foods. The four arguments from newInstance are copied into
 * fields in onAttach, and onCreateView binds the views and creates bg, which obtainData and
 * requstData read for location and token. obtainData, the retry button, pull-to-refresh and
 * changeUI all start again from page 1 and call requstData, while load more keeps the current
 * page. The fields type and page are shared with the network callback, which uses type to choose
 * between replacing and appending rows and advances page only on success.
 */
package com.pelbelor.huiqu.traffic.catering.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseFragment;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodListBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.SpecialStoreActivity;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RxBus;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringZHFragment extends BaseFragment {
    @Bind(R.id.lv_cater_search)
    ListView lvCaterSearch;
    @Bind(R.id.pf_cater_search)
    PullToRefreshLayout pfCaterSearch;
    @Bind(R.id.monitor_cater_search)
    MultipleStatusView monitorCaterSearch;
    /**
     * The adapter renders the shopBeans list object itself, so rows change by mutating that list
     * in place and then calling notifyDataSetChanged, never by replacing it.
     */
    private CommonAdapter<FoodListBean.DataBean.ShopBean> adapter;
    private List<FoodListBean.DataBean.ShopBean> shopBeans = new ArrayList<>();
    private String title;
    private String searchInfo;
    private String deviceId;
    /**
     * Next page to request; it starts at 1 and is incremented only after a successful response.
     */
    private int page = 1;
    private String cityName;
    private String address;
    private BaseConfig bg;
    private String cityCode;
    private String province;
    private Intent intent;
    /**
     * sortType sent to the server, set from title at the start of each request.
     */
    private String id;
    /**
     * 1 marks a first load, refresh, retry or new search, whose result replaces the rows; 2 marks
     * load more, whose result is appended.
     */
    private int type = 1;
    /**
     * Location snapshot taken in obtainData and reused by every later request instead of rereading
     * bg.
     */
    private String netAddress;
    private String netLatitude;
    private String netLongitude;

    /**
     * The arguments travel in a Bundle so they survive the fragment being recreated; onAttach
     * copies them into fields.
     */
    public static CateringZHFragment newInstance(String title, String searchInfo, String deviceId, String cityName) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("searchInfo", searchInfo);
        args.putString("deviceId", deviceId);
        args.putString("cityName", cityName);
        CateringZHFragment fragment = new CateringZHFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_cater_zh_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments the four fields stay null; a null cityName makes requstData fall back
        // to the stored address.
        if (bundle != null) {
            title = getArguments().getString("title");
            searchInfo = getArguments().getString("searchInfo");
            deviceId = getArguments().getString("deviceId");
            cityName = getArguments().getString("cityName");
        }
    }

    @Override
    protected void initView() {
        // a specialty search ("11") opens the specialty shop
        final Class<?> storeActivity = "11".equals(getActivity().getIntent().getStringExtra("type"))
                ? SpecialStoreActivity.class : CateringStoreActivity.class;
        // convert runs for each bound shop row and builds a fresh nested food adapter and fresh
        // listeners for that shop.
        adapter = new CommonAdapter<FoodListBean.DataBean.ShopBean>(getActivity(), shopBeans, R.layout.item_cater_zh) {
            @Override
            public void convert(ViewHolder holder, FoodListBean.DataBean.ShopBean s, int position) {
                holder.setText(R.id.tv_item_cater_jl, s.getDistance() + "km");
                holder.setText(R.id.tv_item_cater_name, s.getShop_name());
                holder.setText(R.id.tv_item_cater_rj, "人均 ¥ " + s.getConsume_avg());
                holder.setText(R.id.tv_item_cater_socre, s.getScore() + "");
                LinearLayout ll_item_cater_zh = holder.getView(R.id.ll_item_cater_zh);
                ListViewForScrollView recyclerView = holder.getView(R.id.lv_item_cater_zh);
                RatingBar rbNormal = holder.getView(R.id.rb_normal);
                TextView tv_item_foot = holder.getView(R.id.tv_item_foot);
                // The score arrives as text: it is parsed here for the star bar and shown
                // unchanged in the score text view.
                float v = Float.parseFloat(s.getScore());
                // Not clickable, so the bar only displays the score.
                rbNormal.setClickable(false);
                rbNormal.setStar(v);
                holder.setImage(R.id.iv_item_cater_img, s.getThumb());
                CommonAdapter commonAdapter;
                // each shop row keeps its own food list for its nested adapter
                final List<FoodListBean.DataBean.ShopBean.FoodBean> foodBeans = new ArrayList<>();
                if (s.getFood() != null) {
                    // Up to three foods are shown in full with no footer; four or more show the
                    // first three plus a footer counting the rest, e.g. 5 foods show 3 and the
                    // footer offers the other 2.
                    if (s.getFood().size() < 4) {
                        foodBeans.addAll(s.getFood());
                        tv_item_foot.setVisibility(View.GONE);
                    } else {
                        foodBeans.add(s.getFood().get(0));
                        foodBeans.add(s.getFood().get(1));
                        foodBeans.add(s.getFood().get(2));
                        tv_item_foot.setVisibility(View.VISIBLE);
                        int num = s.getFood().size() - 3;
                        tv_item_foot.setText("展开其他" + num + "个商品");
                    }
                } else {
                    tv_item_foot.setVisibility(View.GONE);
                }

                commonAdapter = new CommonAdapter<FoodListBean.DataBean.ShopBean.FoodBean>(getActivity(), foodBeans, R.layout.item_cater_zh_n) {
                    @Override
                    public void convert(ViewHolder holder, FoodListBean.DataBean.ShopBean.FoodBean s, int position) {
                        holder.setText(R.id.tv_item_cater_zh_moneny, "¥ " + s.getPrice());
                        holder.setText(R.id.tv_item_cater_zh_name, s.getFood_name());
                    }
                };
                recyclerView.setAdapter(commonAdapter);
                tv_item_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer toggles on its own text: when it reads the collapse label the
                        // list shrinks back to three foods, otherwise it expands to every food. It
                        // is visible only for shops with four or more foods, so get(2) always has
                        // an item to read.
                        foodBeans.clear();
                        if (tv_item_foot.getText().equals("收起")) {
                            foodBeans.add(s.getFood().get(0));
                            foodBeans.add(s.getFood().get(1));
                            foodBeans.add(s.getFood().get(2));
                            int num = s.getFood().size() - 3;
                            tv_item_foot.setText("展开其他" + num + "个商品");
                        } else {
                            foodBeans.addAll(s.getFood());
                            tv_item_foot.setText("收起");
                        }
                        // Redraws only this row's nested list; the outer adapter is not touched.
                        commonAdapter.notifyDataSetChanged();
                    }
                });
                // Opening a shop needs a stored user_info entity; without one the login screen
                // opens instead.
                ll_item_cater_zh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterEntity registerEntity = SaveObjectUtils.getInstance(getActivity()).
                                getObject("user_info", RegisterEntity.class);
                        if (registerEntity != null) {
                            Intent intent = new Intent(getActivity(), storeActivity);
                            intent.putExtra("id", s.getId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                });
                // A tap on any food opens its shop with the same login check as the row; which
                // food was tapped is not passed on.
                recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        RegisterEntity registerEntity = SaveObjectUtils.getInstance(getActivity()).
                                getObject("user_info", RegisterEntity.class);
                        if (registerEntity != null) {
                            Intent intent = new Intent(getActivity(), storeActivity);
                            intent.putExtra("id", s.getId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
            }
        };
        lvCaterSearch.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        // The stored address falls back to a default city name when none is saved.
        address=bg.getStringValue("address","长沙");
        cityCode = bg.getStringValue("city_code","");
        province = bg.getStringValue("province","");
        String latitude = bg.getStringValue("latitude","");
        String longitude = bg.getStringValue("longitude","");
        // Removes 市 from names longer than two characters, e.g. 长沙市 becomes 长沙, while a
        // two-character name is kept as is; replace drops every occurrence, not only a trailing
        // one.
        if (address.length() > 2) {
            address = address.replace("市", "");
        }
        netAddress = address;
        netLatitude = latitude;
        netLongitude = longitude;
        // Only page is reset here; type keeps whatever value it last had.
        page = 1;
        monitorCaterSearch.showLoading();
        requstData();
    }

    private void requstData() {
        // Maps the tab title to the server's sortType: the three known titles give 1, 2 and 3.
        switch (title) {
            case "综合排序":
                id = "1";
                break;
            case "好评优先":
                id = "2";
                break;
            case "距离最近":
                id = "3";
                break;
        }
        // head carries the token, a timestamp in seconds, client version and platform; data
        // carries paging, keywords, sort and location. A JSONException is only printed, and the
        // request goes out with whatever was built up to that point.
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", bg.getStringValue("token",""));
            jsonObject.put("time", String.valueOf(System.currentTimeMillis()/1000));
            jsonObject.put("version", "1.2.0");
            jsonObject.put("platform", "20");
            JSONObject data = new JSONObject();
            // Page and size are sent as strings, with 10 rows per page.
            data.put("page", "" + page);
            data.put("num", "10");
            data.put("keywords", searchInfo);
            data.put("sortType", id);
            data.put("longitude", netLongitude);
            data.put("latitude", netLatitude);
            // The city the search screen passed (its location label), else the stored one.
            data.put("city", cityName != null ? cityName : address);
            data.put("device_num", deviceId);
            data.put("user_id", "");
            // The search screen's type: "10" catering, "11" specialty.
            data.put("position", getActivity().getIntent().getStringExtra("type"));
            object.put("head", jsonObject);
            object.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole envelope is posted as a JSON body, and its result is handled by the subscriber
        // below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestFoodList(body).compose(RxSchedulersHelper.<FoodListBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodListBean>() {
                    @Override
                    public void error(Throwable e) {

                        // Failures show the error view only for a refresh or first load. In every case
                        // page is not advanced.
                        if (pfCaterSearch != null && type == 1) {
                            pfCaterSearch.finishRefresh();
                            monitorCaterSearch.showError();
                        } else if (pfCaterSearch != null) {
                            pfCaterSearch.finishLoadMore();
                        }
                        // searchEnd is posted after both failure and success, so whatever listens
                        // for it can end its waiting state either way.
                        RxBus.get().post("searchEnd", "");
                    }

                    @Override
                    public void successful(FoodListBean bean) {
                        RxBus.get().post("searchEnd", "");
                        // Each response head carries a token that is stored before the view check,
                        // so the next request uses it even if the view is gone.
                        bg.setStringValue("token", bean.getHead().getToken());
                        // unbind in onDestroyView nulls the bound views, so a response arriving
                        // after that stops here.
                        if (pfCaterSearch == null) {
                            return;
                        }
                        // Code 0 is success: load more appends to the rows, any other type clears
                        // them first, and page advances either way.
                        if (bean.getHead().getCode() == 0) {
                            if (type == 2) {
                                pfCaterSearch.finishLoadMore();
                            } else {
                                shopBeans.clear();
                                pfCaterSearch.finishRefresh();
                            }
                            monitorCaterSearch.showContent();
                            shopBeans.addAll(bean.getData().getShop());
                            adapter.notifyDataSetChanged();
                            page++;
                            // Load more stays on while the shown rows are fewer than the server's
                            // total count. For example, a count of 23 is reached after pages of
                            // 10, 10 and 3; a new search from page 1 turns it on again.
                            pfCaterSearch.setCanLoadMore(adapter.getCount() < bean.getData().getCount());
                        } else if (type == 2) {
                            pfCaterSearch.finishLoadMore();
                        } else {
                            pfCaterSearch.finishRefresh();
                            monitorCaterSearch.showEmpty();
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        // Retry from the error or empty view starts over at page 1 like a refresh, but shows the
        // loading view while it waits.
        monitorCaterSearch.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                type = 1;
                monitorCaterSearch.showLoading();
                requstData();
            }
        });
        pfCaterSearch.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh resets to page 1 and relies on the pull layout's own progress indicator
                // rather than the loading view.
                type = 1;
                page = 1;
                requstData();
            }

            @Override
            public void loadMore() {
                // page is left as is because it already points past the last page that loaded
                // successfully.
                type = 2;
                requstData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(setContentLayout(), null);
        ButterKnife.bind(this, rootView);
        // bg is created here, so requstData and obtainData can read from it only after this view
        // exists.
        bg = new BaseConfig(getActivity());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the network callbacks check before touching them.
        ButterKnife.unbind(this);
    }

    /**
     * Reruns this tab's search with a new keyword from page 1, replacing the current rows; i is
     * only logged.
     */
    public void changeUI(String searchInfo, int i) {
        this.searchInfo = searchInfo;
        LogUtils.e(i + "");
        type = 1;
        page = 1;
        monitorCaterSearch.showLoading();
        requstData();
    }
}
