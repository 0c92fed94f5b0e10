/*
 * Searches by name and lists the matching items; tapping a row opens TerminiDetailsActivity for
 * that item. Either the search button or a pull-down refresh reads the text box and calls
 * requestSearch. requestSearch posts a JSON body with a head (token, time, version, platform) and
 * a data part (name). Its callbacks update the shared data list, the adapter and the status view,
 * and they save the returned token to BaseConfig for the next request. searchAdpter is created
 * only in initEvent and the success callback uses it, so initEvent must have run before any
 * search.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.SearchBean;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索
 */

public class TerminiSearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_termini_search)
    ListView lvTerminiSearch;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;

    /**
     * Wraps the same list object as data, so changing data and then calling notifyDataSetChanged
     * updates the rows.
     */
    private CommonAdapter<SearchBean.DataBean> searchAdpter;
    /**
     * Shared by the adapter, the row click listener and the success callback. It is only changed
     * in place with clear and addAll and is never reassigned, so the adapter always sees the
     * current results.
     */
    private List<SearchBean.DataBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_search;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Each row shows the item's url as an image, its main name and its introduction, using the
        // item_termini_b layout.
        searchAdpter = new CommonAdapter<SearchBean.DataBean>(this, data, R.layout.item_termini_b) {
            @Override
            public void convert(ViewHolder holder, SearchBean.DataBean s, int position) {
                holder.setImage(R.id.iv_item_termini_b_img, s.getUrl());
                holder.setText(R.id.tv_item_termini_b_name, s.getMainName());
                holder.setText(R.id.tv_item_termini_b_info, s.getIntrodution());
            }
        };
        lvTerminiSearch.setAdapter(searchAdpter);
        lvTerminiSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes data directly, which matches the rows because the
                // adapter holds the same list. The id is turned into a String by concatenation,
                // and the title comes from productName, not from the mainName shown in the row.
                Intent intent = new Intent(TerminiSearchActivity.this,TerminiDetailsActivity.class);
                intent.putExtra("type", "normal");
                intent.putExtra("id", data.get(position).getId() + "");
                intent.putExtra("title",  data.get(position).getProductName());
                intent.putExtra("goodsImg",  data.get(position).getUrl());

                startActivity(intent);
            }
        });
        // 上下拉刷新
        freshMain.setCanLoadMore(false);//设置加载更多不能使用
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down repeats the search only when results are already shown; with an empty
                // list it just closes the indicator. Each branch that does not call requestSearch
                // calls finishRefresh itself, because otherwise only requestSearch's callbacks end
                // the refresh.
                if (data.size() > 0) {
                    String name = etSearch.getText().toString().trim();
                    // Text equal to the prompt string counts as no input, the same as text that is
                    // empty after trimming.
                    if (!TextUtils.isEmpty(name) && !name.equals("输入您要搜索的景点/地区")) {
                        requestSearch(name);
                    } else {
                        ToastUtils.showShortToast(TerminiSearchActivity.this, "请输入搜索内容");
                        freshMain.finishRefresh();
                    }
                } else {
                    freshMain.finishRefresh();
                }
            }

            @Override
            public void loadMore() {
                //不使用
            }
        });
    }

    @Override
    protected void requestNetData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * One handler serves both ids that the binder registers.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search: //  搜索
                // This runs the same input check as the refresh path, but without finishRefresh,
                // because no refresh is running here.
                String name = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(name) && !name.equals("输入您要搜索的景点/地区")) {
                      requestSearch(name);
                } else {
                    ToastUtils.showShortToast(TerminiSearchActivity.this, "请输入搜索内容");
                }
                break;
        }
    }

    /**
     * 请求搜索结果
     */
    private void requestSearch(String name) {
        try {
            // The loading state is shown first, and each response path replaces it with content,
            // empty or error.
            msvStatus.showLoading();
            JSONObject json = new JSONObject();
            JSONObject head = new JSONObject();
            final BaseConfig baseConfig = BaseConfig.getInstance(this);
            // An empty token is sent when none has been stored yet.
            head.put("token", baseConfig.getStringValue("token", ""));
            // Time is sent in whole seconds as a string; for example, 12345678 ms becomes "12345".
            head.put("time", System.currentTimeMillis() / 1000 + "");
            head.put("version", "1.2.0");
            head.put("platform", "20");
            JSONObject dataJson = new JSONObject();
            dataJson.put("name", name);

            json.put("head", head);
            json.put("data", dataJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            RetrofitApiService apiService =
                    RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            apiService.requestSearch(body)
                    .compose(RxSchedulersHelper.<SearchBean>ioMain())
                    .subscribe(new RxSubscriberHelper<SearchBean>() {
                        @Override
                        public void error(Throwable e) {
                            // Each outcome calls finishRefresh first, so a search started by
                            // pull-down always closes its indicator.
                            freshMain.finishRefresh();
                            msvStatus.showError();
                            ToastUtils.showShortToast(TerminiSearchActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(SearchBean request) {
                            freshMain.finishRefresh();
                            if (request != null) {
                                SearchBean.HeadBean head = request.getHead();
                                if (head != null) {
                                    // The token is saved before the code is checked, so a response
                                    // with a non-zero code still replaces the stored token.
                                    baseConfig.setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // A code of 0 means success; any other code shows the error
                                    // state with the server's message.
                                    if (Integer.parseInt(code) == 0) {
                                        List<SearchBean.DataBean> retutnData = request.getData();
                                        // A null or empty result leaves the previous data
                                        // untouched and shows the empty state, so a later
                                        // pull-down still finds data.size() > 0.
                                        if (retutnData != null && retutnData.size() > 0) {
                                            // Clearing before addAll replaces the old results
                                            // instead of appending to them.
                                            data.clear();
                                            data.addAll(retutnData);
                                            searchAdpter.notifyDataSetChanged();
                                            msvStatus.showContent();
                                        } else {
                                            msvStatus.showEmpty();
                                        }
                                    } else {
                                        msvStatus.showError();
                                        ToastUtils.showShortToast(TerminiSearchActivity.this, head.getMessage());
                                    }
                                } else {
                                    msvStatus.showError();
                                    ToastUtils.showShortToast(TerminiSearchActivity.this, "请求失败");
                                }
                            } else {
                                msvStatus.showError();
                                ToastUtils.showShortToast(TerminiSearchActivity.this, "请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            // Only the JSON put calls above can throw this. When one does, the request is never
            // sent and the loading state stays on screen.
            e.printStackTrace();
        }
    }


}
