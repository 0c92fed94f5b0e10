/*
 * Shows the member's food orders as a refreshable list and lets each order be cancelled, paid,
 * reordered, reviewed or opened. The list is loaded in onResume, on pull-to-refresh and on the
 * status view's retry. Each load posts a JSON head and data body, and on success refills the
 * dataBeans list that the row adapter reads. Each row builds a nested goods list and sets its two
 * action buttons from the order status. Those buttons either start another screen or call
 * requestQXDD, which reloads the list once the server confirms the cancel.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;
import com.pelbelor.huiqu.traffic.catering.bean.FoodOrderListBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//点餐订单
public class CateringOrderActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_cater_order)
    RecyclerView lvOrder; //订单列表
    @Bind(R.id.pf_cater_order)
    PullToRefreshLayout prfresh;  //刷新加载
    @Bind(R.id.monitor_cater_order)
    MultipleStatusView monitor;  //监控页面
    /**
     * Taken from the launching intent. It is sent as user_id when loading the list and passed on
     * to the detail and comment screens.
     */
    private String memberId;
    /**
     * This is the one list instance the row adapter was built on. Loads change its contents in
     * place instead of replacing it, so the adapter keeps seeing the current orders.
     */
    private List<FoodOrderListBean.DataBean.ResultBean> dataBeans;
    private BaseAdapter baseAdapter;

    private BaseConfig bg;
    private Intent intent;
    private CommonAdapter adapter;
    /**
     * tvzlyd is reassigned while each row binds, so it ends up pointing at the last bound row's
     * button. Each row's click handler is attached at bind time to that row's own button.
     */
    private TextView tvqx, tvzlyd;

    public CateringOrderActivity() {
        // Created here so the list already exists when initView hands it to the adapter.
        this.dataBeans = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_order;
    }

    @Override
    protected void initView() {
        memberId = getIntent().getStringExtra("memberId");
        bg = new BaseConfig(this);
        tvTitle.setText("订单");
        //刚进来显示加载中。
        monitor.showLoading();
        // Binds one order per row. Every listener below is set again on each bind and captures
        // that row's order s.
        baseAdapter = new BaseAdapter<FoodOrderListBean.DataBean.ResultBean>(this, R.layout.item_catering_order, dataBeans) {
            private TextView tvqx;

            @Override
            protected void convert(BaseHolder holder, final FoodOrderListBean.DataBean.ResultBean s, int position) {
                holder.setText(R.id.tv_item_catering_order_name, s.getShop_name()); //名字
                holder.setText(R.id.tv_item_catering_order_moneny, "¥ " + s.getTotle_price()); //总钱数
                // The price sits in its own view, so this text ends with the paid label. For
                // example, an order with 3 goods reads 共 3件商品，实付 next to the ¥ total.
                holder.setText(R.id.tv_item_catering_order_info, "共 " + s.getGoods().size() + "件商品，实付 "); //一共多少个商品

                final ImageView imageView = (ImageView) holder.getView(R.id.iv_item_catering_order_img);
                // No image load is started when the order has no thumbnail URL.
                if (!TextUtils.isEmpty(s.getThumb()))
                    GlideUtils.loadImageView(CateringOrderActivity.this, s.getThumb(), imageView);
                tvqx = (TextView) holder.getView(R.id.tv_item_catering_order_qx);
                tvzlyd = (TextView) holder.getView(R.id.tv_item_catering_order_zlyd);
                TextView name = (TextView) holder.getView(R.id.tv_item_catering_order_name);
                //点击头像或名字去商家
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CateringOrderActivity.this, CateringStoreActivity.class);
                        intent.putExtra("id", s.getSupplier_id());
                        startActivity(intent);
                    }
                });
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CateringOrderActivity.this, CateringStoreActivity.class);
                        intent.putExtra("id", s.getSupplier_id());
                        startActivity(intent);
                    }
                });
                RecyclerView rv_item_cater_order = (RecyclerView) holder.getView(R.id.rv_item_cater_order);
                // A new nested adapter is built over this order's goods each time the row binds.
                // It shows each goods name with its count, so num 2 shows X 2.
                BaseAdapter commonAdapter = new BaseAdapter<FoodOrderListBean.DataBean.ResultBean.GoodsBean>(CateringOrderActivity.this, R.layout.item_catering_order2, s.getGoods()) {

                    @Override
                    protected void convert(BaseHolder holder, FoodOrderListBean.DataBean.ResultBean.GoodsBean item, int position) {
                        holder.setText(R.id.tv_item_catering_order2_name, item.getGoods_name()); //名字
                        holder.setText(R.id.tv_item_catering_order2_num, "X " + item.getNum()); //数量
                    }
                };
                //去详情
                commonAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        Intent intent = new Intent(CateringOrderActivity.this, CateringOrderDetailActivity.class);
                        intent.putExtra("memberId", memberId);
                        intent.putExtra("orderID", s.getId() + "");
                        startActivity(intent);
                    }
                });
                // Stays empty for a status outside the six listed. In that case the two buttons'
                // visibility and text are left as they were.
                String type = "";
                //0 表示待支付； 10表示已支付；50 表示已取消；70 表示已核销；90 表示待评价，100 表示已完成
                switch (s.getOrder_status()) {
                    // tvqx is shown for 0, 10 and 90 and hidden for 50, 70 and 100, while tvzlyd
                    // is shown in every listed case. For example, status 50 shows 已取消 with only
                    // the 再来一单 button.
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
                        tvqx.setVisibility(View.VISIBLE);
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
                    default:
                        break;
                }
                holder.setText(R.id.tv_item_catering_order_type, type); //状态
                // The nested list gets its own vertical layout with nested scrolling turned off,
                // so scrolling is handled by the outer list.
                rv_item_cater_order.setLayoutManager(new LinearLayoutManager(CateringOrderActivity.this));
                rv_item_cater_order.setAdapter(commonAdapter);
                rv_item_cater_order.setNestedScrollingEnabled(false);
                rv_item_cater_order.setHasFixedSize(true);

                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_goto_details);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CateringOrderActivity.this, CateringOrderDetailActivity.class);
                        intent.putExtra("memberId", memberId);
                        intent.putExtra("orderID", s.getId() + "");
                        startActivity(intent);

                    }
                });
                tvqx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button reads 立即评价 only for status 90. Any other status that shows it
                        // (0 or 10) sends a cancel request for this order's id. Status 90 instead
                        // opens the comment screen with the shop's id, image and name.
                        if (s.getOrder_status() != 90) {
                            requestQXDD(s.getId()); //取消订单
                            LogUtils.e(s.getId() + "");
                        } else {
                            Intent intent = new Intent(CateringOrderActivity.this, CateringCommentActivity.class);
                            intent.putExtra("entity_type", "30");
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("order_id", s.getId()+"");
                            intent.putExtra("entity_id", s.getSupplier_id()+"");
                            intent.putExtra("shopImg", s.getThumb()); //头像
                            intent.putExtra("shopname", s.getShop_name());
                            startActivity(intent);
                        }
                    }
                });
                tvzlyd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an unpaid order (status 0) goes to payment. Its id, order number,
                        // shop name, total price and creation time are copied into a new order
                        // bean, which the pay screen receives with type 0. Every other status
                        // reopens the shop to order again.
                        if (s.getOrder_status() != 0) {
                            Intent intent = new Intent(CateringOrderActivity.this, CateringStoreActivity.class);
                            intent.putExtra("id", s.getSupplier_id());
                            startActivity(intent);
                        } else {
                            CreatOrderBean.DataBean dataBean = new CreatOrderBean.DataBean();
                            dataBean.setCreate_at(s.getCreate_at());
                            dataBean.setId(s.getId());
                            dataBean.setOrder_sn(s.getOrder_sn());
                            dataBean.setShop_name(s.getShop_name());
                            dataBean.setTotle_price(s.getTotle_price());
                            LogUtils.e(dataBean.toString());
                            Intent intent = new Intent(CateringOrderActivity.this, CateringPayActivity.class);
                            intent.putExtra("type", 0); //未支付
                            intent.putExtra("order_data", dataBean);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // The outer order list is vertical, with a divider between rows.
        lvOrder.setLayoutManager(new LinearLayoutManager(this));
        lvOrder.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        lvOrder.setAdapter(baseAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //重新加载事件
        monitor.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view is shown again before the reload, replacing the error or empty
                // view the retry came from.
                monitor.showLoading();
                requestNetData2();
            }
        });
        // Only pull-down refresh is used. Loading more is turned off, and loadMore does nothing.
        prfresh.setCanLoadMore(false);
        prfresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestNetData2();
            }

            @Override
            public void loadMore() {
            }
        });

    }

    @Override
    protected void requestNetData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible. This includes the first start and coming
        // back from the pay, comment, detail or shop screens.
        requestNetData2();
    }

    /**
     * Builds {head:{token, time, version, platform}, data:{user_id}} and posts it as JSON through
     * the ioMain scheduler composition. The callbacks switch the status view and end any refresh
     * in progress.
     */
    protected void requestNetData2() {
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", bg.getStringValue("token", ""));
            // Seconds by integer division, so 12345678 ms gives 12345.
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", memberId);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                requestParam.toString());
        RetrofitClient client = RetrofitClient.getInstance(MyApplication.getContext());
        RetrofitApiService api = client.createApiService(RetrofitApiService.class);
        api.requestFoodOrderList(requestBody)
                .compose(RxSchedulersHelper.<FoodOrderListBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderListBean>() {
                    @Override
                    public void error(Throwable e) {
                        // The error view's retry button leads back into this method. finishRefresh
                        // runs in both callbacks, so the pull spinner always stops.
                        monitor.showError();
                        prfresh.finishRefresh();
                    }

                    @Override
                    public void successful(FoodOrderListBean bean) {
                        prfresh.finishRefresh();
                        // Content is shown only for head code 0 with a non-null result. A null
                        // result or any other code shows the empty view. Code 0 with an empty
                        // result shows the content view with no rows.
                        if (bean.getHead().getCode() == 0 && bean.getData().getResult() != null) {
                            monitor.showContent();
                            changeUI(bean);
                        } else {
                            monitor.showEmpty();
                        }
                    }
                });
    }

    /**
     * Replaces the rows in place and keeps the server's returned token, which the next request
     * sends in its head.
     */
    private void changeUI(FoodOrderListBean bean) {
        dataBeans.clear();
        dataBeans.addAll(bean.getData().getResult());
        baseAdapter.notifyDataSetChanged();
        bg.setStringValue("token", bean.getHead().getToken());

    }

    //取消订单
    private void requestQXDD(int id) {
        // The progress alert stays up until one of the two callbacks dismisses it.
        showAlert("取消中..", false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("token", bg.getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            // The order id is sent as a string.
            dataParam.put("id", id + "");

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                requestParam.toString());

        RetrofitClient client = RetrofitClient.getInstance(MyApplication.getContext());
        RetrofitApiService api = client.createApiService(RetrofitApiService.class);
        api.requestFoodcancelOrder(requestBody)
                .compose(RxSchedulersHelper.<FoodOrderCacelBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderCacelBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the progress alert is closed and a short message is shown;
                        // the list is left as it was.
                        dismissAlert();
                        Toast.makeText(CateringOrderActivity.this, "取消订单失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void successful(FoodOrderCacelBean bean) {
                        // The returned token is saved before the code is checked, so it is kept
                        // even when the cancel is refused.
                        bg.setStringValue("token", bean.getHead().getToken());
                        dismissAlert();
                        if (bean.getHead().getCode() == 0) {
                            // The list is reloaded only when the code is 0 and data equals 1.
                            // Otherwise the alert just closes and nothing else is shown.
                            if (bean.getData() == 1) {
                                requestNetData2();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the views and the back click through the view binder, after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
