/*
 * Shows a member's catering orders in a pull-to-refresh list, and lets each row cancel, pay,
 * reorder or open details. onCreateView inflates the layout. initView then binds the views and
 * builds the row adapter, obtainData posts a JSON request for the member's orders, and initEvent
 * wires retry and pull-to-refresh to that same fetch. Replies pass through changeUI, which refills
 * dataBeans, the list the adapter was built on. Cancelling posts a second request and, on success,
 * calls obtainData again, so the list only changes after a server round trip. The memberId
 * argument and a hosting CateringHomeActivity must both be present before any of this runs.
 */
package com.pelbelor.huiqu.traffic.catering.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.CateringCommentActivity;
import com.pelbelor.huiqu.traffic.catering.CateringHomeActivity;
import com.pelbelor.huiqu.traffic.catering.CateringPayActivity;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.catering.bean.FoodOrderListBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringOrderFragment extends Fragment {

    private View rootView;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; changeUI clears and refills this same instance rather
     * than assigning a new list.
     */
    private List<FoodOrderListBean.DataBean.ResultBean> dataBeans = new ArrayList<>();
    private ListView lvOrder;
    private PullToRefreshLayout prfresh;
    private MultipleStatusView monitor;
    /**
     * Read from the arguments in initView, sent as user_id when fetching, and passed on to the
     * details screen.
     */
    private String memberId;
    /**
     * Used only to show and dismiss the progress alert around a cancellation.
     */
    private CateringHomeActivity homeActivity;


    /**
     * Stores memberId in the arguments Bundle, which is where initView reads it back. A fragment
     * created any other way has null arguments, and initView fails on them.
     */
    public static CateringOrderFragment newInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        CateringOrderFragment fragment = new CateringOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int setContentLayout() {

        // Its own layout: the order screen's lv_cater_order is a RecyclerView, this one a ListView.
        return R.layout.fragment_catering_order;
    }

    @SuppressWarnings("unchecked")
    protected void initView() {
        memberId = getArguments().getString("memberId");

        // The cast requires the host to be CateringHomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (CateringHomeActivity) getActivity();

        // rootView must already be inflated, which onCreateView does before it calls initView.
        lvOrder = rootView.findViewById(R.id.lv_cater_order);

        monitor = rootView.findViewById(R.id.monitor_cater_order);

        prfresh = rootView.findViewById(R.id.pf_cater_order);

        adapter = new CommonAdapter<FoodOrderListBean.DataBean.ResultBean>(getActivity(), dataBeans, R.layout.item_catering_order) {
            @Override
            public void convert(ViewHolder holder, final FoodOrderListBean.DataBean.ResultBean s, int position) {
                holder.setText(R.id.tv_item_catering_order_name, s.getShop_name());
                holder.setText(R.id.tv_item_catering_order_moneny, "¥ " + s.getTotle_price());
                holder.setText(R.id.tv_item_catering_order_info, "共 " + s.getGoods().size() + "件商品，实付 ");
                // With an empty thumb the image is left untouched, so a reused row view keeps
                // whatever image it showed before.
                if (!TextUtils.isEmpty(s.getThumb())) {
                    holder.setImage(R.id.iv_item_catering_order_img, s.getThumb());
                }
                final TextView tvqx = (TextView) holder.getView(R.id.tv_item_catering_order_qx);
                final TextView tvzlyd = (TextView) holder.getView(R.id.tv_item_catering_order_zlyd);
                RecyclerView rv_item_cater_order = (RecyclerView) holder.getView(R.id.rv_item_cater_order);
                // Each row gets its own nested adapter over the order's goods, with one line per
                // item showing its name and an "X " count.
                BaseAdapter<FoodOrderListBean.DataBean.ResultBean.GoodsBean> commonAdapter
                        = new BaseAdapter<FoodOrderListBean.DataBean.ResultBean.GoodsBean>(getActivity(), R.layout.item_catering_order2, s.getGoods()) {
                    @Override
                    protected void convert(BaseHolder holder, FoodOrderListBean.DataBean.ResultBean.GoodsBean item, int position) {
                        holder.setText(R.id.tv_item_catering_order2_name, item.getGoods_name());
                        holder.setText(R.id.tv_item_catering_order2_num, "X " + item.getNum());
                    }
                };
                // The status code chooses the label and the two buttons. Code 0 offers cancel and
                // pay, and 10 offers cancel and reorder. Codes 50, 70, 90 and 100 hide the cancel
                // button and offer only reorder. Any other code leaves the label empty and both
                // buttons with their current visibility and text.
                String type = "";
                switch (s.getOrder_status()) {
                    case 0:
                        type = "未支付";
                        tvqx.setVisibility(View.VISIBLE);
                        tvzlyd.setVisibility(View.VISIBLE);

                        tvqx.setText("取消订单");
                        tvzlyd.setText("去支付");
                        break;
                    case 10:
                        type = "已支付";
                        tvqx.setVisibility(View.VISIBLE);
                        tvzlyd.setVisibility(View.VISIBLE);

                        tvqx.setText("取消订单");
                        tvzlyd.setText("再来一单");
                        break;
                    case 50:
                        type = "已取消";

                        tvqx.setVisibility(View.GONE);
                        tvzlyd.setVisibility(View.VISIBLE);

                        tvzlyd.setText("再来一单");
                        break;
                    case 70:
                        type = "已核销";
                        tvqx.setVisibility(View.GONE);
                        tvzlyd.setVisibility(View.VISIBLE);

                        tvzlyd.setText("再来一单");
                        break;
                    case 90:
                        type = "待评价";
                        tvqx.setVisibility(View.GONE);
                        tvzlyd.setVisibility(View.VISIBLE);
                        tvqx.setText("立即评价");
                        tvzlyd.setText("再来一单");
                        break;
                    case 100:
                        type = "已完成";
                        tvqx.setVisibility(View.GONE);
                        tvzlyd.setVisibility(View.VISIBLE);

                        tvzlyd.setText("再来一单");

                        break;
                }
                holder.setText(R.id.tv_item_catering_order_type, type);
                // Nested scrolling is turned off so the inner goods list does not scroll on its
                // own inside the outer ListView row.
                rv_item_cater_order.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_item_cater_order.setAdapter(commonAdapter);
                rv_item_cater_order.setNestedScrollingEnabled(false);
                rv_item_cater_order.setHasFixedSize(true);


                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_goto_details);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids become strings by concatenation, so an id of 42 is sent as "42";
                        // entity_type is a fixed string.
                        Intent intent = new Intent(getActivity(), CateringCommentActivity.class);
                        intent.putExtra("entity_type", "30");
                        intent.putExtra("memberId", memberId);
                        intent.putExtra("order_id", "" + s.getId());
                        intent.putExtra("entity_id", "" + s.getSupplier_id());
                        intent.putExtra("shopImg", s.getThumb());
                        intent.putExtra("shopname", s.getShop_name());
                        startActivity(intent);
                    }
                });


                tvqx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button acts only while its label is the cancel text, which only
                        // statuses 0 and 10 set; requestQXDD then posts the cancellation.
                        if (tvqx.getText().equals("取消订单")) {
                            requestQXDD(s.getId());
                            LogUtils.e(s.getId() + "");
                        }
                    }
                });
                tvzlyd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Branches on the button's text. The reorder label opens the store by
                        // supplier id. The other label, set only for status 0, builds an order
                        // summary from the row and opens the payment screen with type 0.
                        if (tvzlyd.getText().equals("再来一单")) {
                            //跳转到商品列表
                            Intent intent = new Intent(getActivity(), CateringStoreActivity.class);
                            intent.putExtra("id", s.getSupplier_id());
                            startActivity(intent);
                        } else {
                            // Only five fields of the row are copied into the summary that the
                            // payment screen receives.
                            CreatOrderBean.DataBean dataBean = new CreatOrderBean.DataBean();
                            dataBean.setCreate_at(s.getCreate_at());
                            dataBean.setId(s.getId());
                            dataBean.setOrder_sn(s.getOrder_sn());
                            dataBean.setShop_name(s.getShop_name());
                            dataBean.setTotle_price(s.getTotle_price());
                            LogUtils.e(dataBean.toString());
                            //去支付
                            Intent intent = new Intent(getActivity(), CateringPayActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("order_data", dataBean);
                            startActivity(intent);
                        }
                    }
                });
            }


        };
        lvOrder.setAdapter(adapter);

    }

    //取消订单
    private void requestQXDD(int id) {
        // Posts the cancellation for the given order id and reloads the list on success. The alert
        // shown here is dismissed in both the error and the success callback.
        homeActivity.showAlert("取消中..", false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        // The body has the form {"head":{token,time,version,platform},"data":{"id":"<id>"}}, where
        // time is whole seconds, so 1234567 ms gives "1234". A JSONException is only printed, and
        // whatever was built so far is still sent.
        try {
            headParam.put("token", "");
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("id", "" + id);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        // Sent as raw JSON through an OkHttp RequestBody; the API service is created again from
        // the application context on every call.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        requestParam.toString());
        RetrofitApiService client =
                RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodcancelOrder(requestBody)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderCacelBean>() {

                    @Override
                    public void error(Throwable e) {
                        homeActivity.dismissAlert();
                    }

                    @Override
                    public void successful(FoodOrderCacelBean bean) {
                        homeActivity.dismissAlert();
                        // Reloads only when the head code is 0 and data is 1; any other reply just
                        // closes the alert and leaves the list as it was.
                        if (bean.getHead().getCode() == 0&&bean.getData()==1){
                            // 成功之后刷新数据
                            obtainData();
                        }
                    }
                });


    }

    /**
     * Uses the same request layout as cancellation, but puts user_id set to memberId in data.
     * Called at startup, from retry, from pull-to-refresh and after a successful cancel.
     */
    protected void obtainData() {
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", "");
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", memberId);


            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        requestParam.toString());
        RetrofitApiService client =
                RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodOrderList(requestBody)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderListBean>() {

                    @Override
                    public void error(Throwable e) {
                        // Both callbacks end the pull-to-refresh animation, so the spinner stops
                        // after any reply or failure.
                        monitor.showError();
                        prfresh.finishRefresh();
                    }

                    @Override
                    public void successful(FoodOrderListBean right) {
                        prfresh.finishRefresh();

                        // A code of 0 shows the content view even when the result list is empty.
                        // Any other code shows the empty view and does not touch the rows already
                        // held.
                        if (right.getHead().getCode() == 0) {
                            monitor.showContent();
                            changeUI(right);
                        } else {
                            monitor.showEmpty();
                        }
                    }
                });


    }

    private void changeUI(FoodOrderListBean bean) {

        // Swaps the rows in place and then tells the adapter to redraw.
        dataBeans.clear();
        dataBeans.addAll(bean.getData().getResult());
        adapter.notifyDataSetChanged();

    }

    /**
     * Retry and pull-to-refresh both lead to obtainData. Load-more is switched off and its
     * callback is left empty.
     */
    protected void initEvent() {
        monitor.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitor.showLoading();
                obtainData();
            }
        });
        prfresh.setCanLoadMore(false);
        prfresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                obtainData();
            }

            @Override
            public void loadMore() {

            }
        });

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent container, so the layout root's own layout params are not
        // resolved against one.
        rootView = inflater.inflate(setContentLayout(), null);

        // Order matters here: initView assigns monitor and prfresh, which showLoading and the
        // fetch callbacks then use.
        initView();
        monitor.showLoading();
        obtainData();
        initEvent();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
