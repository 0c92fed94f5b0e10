/*
 * Shows a catering search page with a grid of hot keywords and a grid of past searches, and hands
 * a chosen keyword to CateringSearchListActivity. The device id read in initData and the type
 * extra read in initView go into every request and every launch. On each onResume, requestData
 * loads hot keywords and requestHistoryData loads history. The history request reuses the head and
 * API client that requestData has just stored in fields, so the two calls must run in that order.
 * Every reply's head token is written back to BaseConfig, where the next request's head reads it.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.bean.FoodDelHistoryBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodHistoryBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodSearchBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringSearchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rv_cater_list1)
    RecyclerView rvCaterList1;
    @Bind(R.id.rv_cater_list2)
    RecyclerView rvCaterList2;
    @Bind(R.id.rv_cater_list3)
    RecyclerView rvCaterList3;
    @Bind(R.id.et_cater_nr)
    EditText etCaterNr;
    /**
     * Backs rvCaterList1 over hotserachBeans, which requestData refills in place so this adapter
     * keeps pointing at the live list.
     */
    private BaseAdapter<FoodSearchBean.DataBean.HotserachBean> adapter1;
    /**
     * Backs rvCaterList3 over historyBeans, which requestHistoryData refills in place.
     */
    private BaseAdapter<FoodHistoryBean.DataBean.HistoryBean> adapter3;
    private BaseConfig bg;
    /**
     * Shared by every launch path; each click builds a fresh Intent and overwrites this field
     * before starting it.
     */
    private Intent intent;
    private String cityName = "";
    private List<FoodSearchBean.DataBean.HotserachBean> hotserachBeans = new ArrayList<>();
    private List<FoodHistoryBean.DataBean.HistoryBean> historyBeans = new ArrayList<>();
    private String type;
    private String deviceId;
    /**
     * Set by requestData and reused as the head of requestHistoryData's body, so a history request
     * carries the same token and time as the hot-keyword request before it.
     */
    private JSONObject headParam;

    /**
     * Created in requestData and reused by requestHistoryData; delHistory creates its own local
     * client instead.
     */
    private RetrofitApiService client;

    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_cater_search;
    }

    @Override
    protected void initView() {
        // If the caller omits type, it is null, and JSONObject.put with a null value removes the
        // key, so "position" is then left out of every request body.
        cityName = getIntent().getStringExtra("Address");
        type = getIntent().getStringExtra("type");
        tvTitle.setText("搜索");
        bg = new BaseConfig(this);

        // Each hot-keyword cell copies its keyword into the search box and opens the results
        // screen with that keyword, the device id and type.
        adapter1 = new BaseAdapter<FoodSearchBean.DataBean.HotserachBean>(this, R.layout.item_cater1, hotserachBeans) {
            @Override
            protected void convert(BaseHolder holder, final FoodSearchBean.DataBean.HotserachBean item, int position) {
                holder.setText(R.id.tv_item_name, item.getKeywords());
                holder.setOnClickListener(R.id.ll_item_cater1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etCaterNr.setText(item.getKeywords());
                        intent = new Intent(CateringSearchActivity.this,CateringSearchListActivity.class);
                        intent.putExtra("searchInfo", item.getKeywords());
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                });
            }
        };
        // Four columns, so ten keywords lay out as rows of 4, 4 and 2.
        rvCaterList1.setLayoutManager(new GridLayoutManager(this, 4));
        rvCaterList1.setAdapter(adapter1);
        // Switches off the grid's own nested scrolling, leaving scrolling to any enclosing scroll
        // parent.
        rvCaterList1.setNestedScrollingEnabled(false);


        // Uses the same cell layout and the same launch extras as the hot grid, but is fed from
        // past-search keywords.
        adapter3 = new BaseAdapter<FoodHistoryBean.DataBean.HistoryBean>(this, R.layout.item_cater1, historyBeans) {
            @Override
            protected void convert(BaseHolder holder, final FoodHistoryBean.DataBean.HistoryBean historyBean, int position) {
                holder.setText(R.id.tv_item_name, historyBean.getKeywords());
                holder.setOnClickListener(R.id.ll_item_cater1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etCaterNr.setText(historyBean.getKeywords());
                        intent = new Intent(CateringSearchActivity.this,CateringSearchListActivity.class);
                        intent.putExtra("searchInfo", historyBean.getKeywords());
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                });
            }
        };
        rvCaterList3.setLayoutManager(new GridLayoutManager(this, 4));
        rvCaterList3.setAdapter(adapter3);
        rvCaterList3.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        // getDeviceId needs the phone-state permission and returns null when no id is available;
        // the value is sent as device_num and passed on to the results screen.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so both grids are reloaded from the
        // server. requestData goes first because it sets the fields the history request uses.
        requestData();
        requestHistoryData();
    }

    private void requestData() {
        JSONObject requestParam = new JSONObject();
        headParam = new JSONObject();
        try {
            headParam.put("token", bg.getStringValue("token", ""));
            // Seconds, not milliseconds: 12,345,678 ms becomes "12345" by integer division.
            headParam.put("time",String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version","1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("position", type);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodSearch(requestBody).compose(RxSchedulersHelper.<FoodSearchBean>ioMain()).subscribe(new RxSubscriberHelper<FoodSearchBean>() {
            @Override
            public void error(Throwable e) {

            }

            @Override
            public void successful(FoodSearchBean bean) {
                // The token is stored before the code is checked, so even a reply with a non-zero
                // code refreshes the token that the next request sends.
                bg.setStringValue("token", bean.getHead().getToken());
                if (bean.getHead().getCode() == 0) {
                    // The same list object is cleared and refilled, so adapter1's reference stays
                    // valid; notifyDataSetChanged then redraws every cell.
                    hotserachBeans.clear();
                    hotserachBeans.addAll(bean.getData().getHotserach());
                    adapter1.notifyDataSetChanged();
                }

            }
        });
    }

    private void requestHistoryData(){
        JSONObject requestParam2 = new JSONObject();
        JSONObject dataParam2 = new JSONObject();
        try {
            // device_num and an empty user_id select whose history is read; delHistory sends the
            // same pair to delete it.
            dataParam2.put("device_num", deviceId);
            dataParam2.put("user_id", "");
            dataParam2.put("position",type);
            requestParam2.put("head", headParam);
            requestParam2.put("data", dataParam2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json"), requestParam2.toString());
        client.requestFoodHistory(requestBody2).compose(RxSchedulersHelper.<FoodHistoryBean>ioMain()).subscribe(new RxSubscriberHelper<FoodHistoryBean>() {
            @Override
            public void error(Throwable e) {

            }

            @Override
            public void successful(FoodHistoryBean bean) {
                bg.setStringValue("token", bean.getHead().getToken());
                // Same token-then-code handling as the hot-keyword reply; a non-zero code leaves
                // the old history grid in place.
                if (bean.getHead().getCode() == 0) {
                    historyBeans.clear();
                    historyBeans.addAll(bean.getData().getHistory());
                    adapter3.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Builds its own head with a fresh time. position is type, as in the other two requests.
     */
    private void delHistory(){
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", bg.getStringValue("token", ""));
            headParam.put("time",String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version","1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("device_num", deviceId);
            dataParam.put("user_id", "");
            dataParam.put("position", type);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodDelhistory(requestBody).compose(RxSchedulersHelper.<FoodDelHistoryBean>ioMain()).subscribe(new RxSubscriberHelper<FoodDelHistoryBean>() {
            @Override
            public void error(Throwable e) {
                // Unlike the two loaders, a failed delete is reported to the user.
                ToastUtils.showShortToast(CateringSearchActivity.this, "删除失败!");
            }

            @Override
            public void successful(FoodDelHistoryBean bean) {
                bg.setStringValue("token", bean.getHead().getToken());
                if (bean.getHead().getCode() == 0) {
                    ToastUtils.showcenterToast(CateringSearchActivity.this,"删除成功!");
                    // Reloads history after a successful delete. requestHistoryData uses the
                    // client and headParam fields from the last requestData call, not this
                    // method's locals.
                    requestHistoryData();
                }

            }
        });
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_cater_search,R.id.iv_cater_search_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cater_search:
                String searchInfo = etCaterNr.getText().toString();
                // Only an empty box is refused; text made only of spaces is passed on as the
                // keyword.
                if (searchInfo.isEmpty()) {
                    ToastUtils.showShortToast(this, "请输入...");
                } else {
                    intent = new Intent(CateringSearchActivity.this, CateringSearchListActivity.class);
                    intent.putExtra("searchInfo", searchInfo);
                    // This path adds cityName as well as the keyword, device id and type.
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
            case R.id.iv_cater_search_del:
                // Deletes history on the server; the grid changes only after the reply triggers a
                // reload.
                delHistory();
                break;
        }
    }


}
