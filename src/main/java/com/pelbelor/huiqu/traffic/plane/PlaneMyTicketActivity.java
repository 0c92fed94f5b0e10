/*
 * Shows the signed-in member's flight-ticket orders as a pull-to-refresh list grouped under date
 * headers, and lets the user open or delete an order. The base activity's hooks set the title and
 * build the delete dialog, load the stored user, and wire up the list, adapter callbacks and
 * refresh listener. requestNetData fetches the orders and rebuilds listData in place; the adapter
 * holds that same list. A delete tap saves the row position and shows the dialog; on confirmation,
 * requestOrderDelete calls the server and reloads the list on success.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.recycleview.PlaneOrderAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;
import com.pelbelor.huiqu.traffic.bean.PlaneOrderBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.MyOrderListBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCancelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.PlaneOrderClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.ShopBrightUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaneMyTicketActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.monitor_plane)
    MultipleStatusView monitorPlane;
    /**
     * Stored user loaded in initData; requestNetData reads its member id for every order query.
     */
    private RegisterEntity registerEntity;
    /**
     * Flat list of date-header rows and order rows; this same instance is handed to the adapter,
     * and every position from a click or delete indexes into it, headers included.
     */
    private List<PlaneOrderBean> listData = new ArrayList<>();
    /**
     * Date of the group currently being built; whenever an order's date differs from it, a header
     * row is inserted. It is cleared before each rebuild.
     */
    private String goDate = "";
    private PlaneOrderAdapter planeOrderAdapter;
    private Dialog deleteOrderDialog;
    /**
     * Position of the row whose delete button was last tapped; it is read only when the dialog's
     * confirm button is pressed.
     */
    private int deletePosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_my_ticket;
    }

    @Override
    protected void initView() {
        tvTitle.setText("机票订单");
        createDeleteOrderDialog();
    }

    /**
     * Builds the dialog once from its own layout. The local tvTitle shadows the bound field, so it
     * sets the dialog's heading, not the screen title.
     */
    private void createDeleteOrderDialog() {
        View view = View.inflate(mContext, R.layout.pop_plane_cancel_order, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_details);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvTitle.setText("订单删除");
        tvMsg.setText("订单删除就无法再次查看，确定要删除订单吗？");
        tvOk.setText("删除订单");
        tvCancel.setText("点错了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrderDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is looked up from deletePosition at confirm time, so it is the row
                // tapped most recently.
                deleteOrderDialog.dismiss();
                PlaneOrderBean planeOrderBean = listData.get(deletePosition);
                requestOrderDelete(planeOrderBean);
            }
        });

        deleteOrderDialog = new Dialog(this, R.style.CenterDialog);
        deleteOrderDialog.setContentView(view);
    }

    @Override
    protected void initData() {
        // Reads the user saved under the "user_info" key; requestNetData dereferences it inside
        // its try block.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
    }

    @Override
    protected void initEvent() {
        // Tapping retry on the error state reruns the whole order query.
        monitorPlane.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNetData();
            }
        });
        rvOrder.setHasFixedSize(true);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.addItemDecoration(new RecycleViewDivider(this, 0, 20, MyApplication.getContext().getResources().getColor(R.color.back_bg2)));
        planeOrderAdapter = new PlaneOrderAdapter(this, listData);
        // Both callbacks get positions in listData, so header rows count toward these indices.
        planeOrderAdapter.setPlaneOrderClicklistener(new PlaneOrderClickListener() {
            @Override
            public void clickDelete(int position) {
                deletePosition = position;
                deleteOrderDialog.show();
            }

            @Override
            public void click(View v, int position) {
                PlaneOrderBean planeOrderBean = listData.get(position);
                Intent intent = new Intent(PlaneMyTicketActivity.this, PlaneStatusActivity.class);
                // Passing the row bean as an extra requires PlaneOrderBean to be Serializable or
                // Parcelable, since those are the object types putExtra accepts.
                intent.putExtra("planeOrderBean", planeOrderBean);
                startActivity(intent);
            }
        });
        rvOrder.setAdapter(planeOrderAdapter);

        // Only pull-down refresh is used, because one request returns the whole list; that is why
        // loadMore is empty.
        refreshView.setCanLoadMore(false);
        refreshView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestNetData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * Sends the order id as "order_id". On code 1 the whole list is fetched again instead of
     * removing the row locally, so date headers are rebuilt to match. Any other code shows a
     * failure toast, and a network error only closes the alert.
     */
    private void requestOrderDelete(PlaneOrderBean planeOrderBean) {
        showAlert("正在删除", false);
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("order_id", String.valueOf(planeOrderBean.getId()));
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestPlaneDeleteOrder(requestParam).compose(RxSchedulersHelper.<OrderCancelBean>ioMain()).subscribe(new RxSubscriberHelper<OrderCancelBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
            }

            @Override
            public void successful(OrderCancelBean orderCancelBean) {
                dismissAlert();
                int code = orderCancelBean.getCode();
                if (1 != code) {
                    ToastUtils.showShortToast(PlaneMyTicketActivity.this, "删除失败");
                } else {
                    requestNetData();
                }
            }
        });
    }

    @Override
    protected void requestNetData() {
        // The try wraps the request so that an exception thrown while building it, such as a null
        // registerEntity or body, is printed instead of ending the activity.
        try {
            showAlert("正在加载", false);
            HashMap<String, String> requestParam = new HashMap<>();
            requestParam.put("member_id", registerEntity.getBody().getMember_id());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestQueryOrder(requestParam).compose(RxSchedulersHelper.<MyOrderListBean>ioMain()).subscribe(new RxSubscriberHelper<MyOrderListBean>() {
                @Override
                public void error(Throwable e) {
                    dismissAlert();
                    // The error path shows the retry state and stops any pull-to-refresh animation
                    // in progress.
                    monitorPlane.showError();
                    refreshView.finishRefresh();
                    ToastUtils.showShortToast(PlaneMyTicketActivity.this, "加载失败");
                }

                @Override
                public void successful(MyOrderListBean orderCreateBean) {
                    dismissAlert();
                    refreshView.finishRefresh();
                    int code = orderCreateBean.getCode();
                    if (1 != code) {
                        // A non-1 code shows the empty state along with the server's own message.
                        monitorPlane.showEmpty();
                        ToastUtils.showShortToast(PlaneMyTicketActivity.this, orderCreateBean.getMsg());
                    } else {
                        List<MyOrderListBean.BodyBean> bodyBeen = orderCreateBean.getBody();
                        if (bodyBeen != null && bodyBeen.size() > 0) {
                            monitorPlane.showContent();
                            // Old rows are cleared in place rather than by swapping in a new list,
                            // because the adapter keeps a reference to this instance.
                            if (listData != null && listData.size() > 0) {
                                listData.removeAll(listData);
                            }
                            // Clearing goDate means the first order always starts with a header.
                            goDate = "";
                            // Example: orders A and B on day D1, then C on D2, produce [header D1,
                            // A, B, header D2, C]; across the five passes i takes the values 0, 0,
                            // 1, 2, 2.
                            for (int i = 0; i < bodyBeen.size(); i++) {
                                MyOrderListBean.BodyBean bean = bodyBeen.get(i);
                                int status = bean.getStatus();
                                int addTime = bean.getAdd_time();
                                // The add_time date string is the grouping key, so orders share
                                // one header only if they arrive next to each other with the same
                                // date.
                                String goDateTime = TimeUtils.long2Str(addTime);
                                PlaneOrderBean orderBean = new PlaneOrderBean();
                                // Header rows keep type 0; order rows get 1 or 2 from
                                // getOrderType.
                                int orderType = 0;
                                // a new date first adds a date header row (type 0), then the same order is handled again
                                if (goDate.equals(goDateTime)) {
                                    orderType = getOrderType(status);
                                    String Gotime = "";
                                    // The departure date is parsed as a number and formatted; if
                                    // parsing fails, the raw value is used and logged.
                                    try {
                                        Gotime = TimeUtils.long2Str(Long.parseLong(bean.getDepdate())) + " " + bean.getDeptime();
                                    } catch (Exception e) {
                                        Gotime = bean.getDepdate() + " " + bean.getDeptime();
                                        LogUtils.e(bean.getDepdate() + " " + bean.getDeptime());
                                    }
                                    orderBean.setGoTime(Gotime);
                                    orderBean.setArriveTime(bean.getArrtime());
                                    orderBean.setGoPlace(bean.getDep_city());
                                    orderBean.setArrivePlace(bean.getArr_city());
                                    // Builds the airport line: flight number, a slash, departure
                                    // airport, terminal, then the text "terminal departure".
                                    String sb = bean.getFlight_no() + "/" + bean.getDep_airport() + bean.getOrg_jetquay() + "航站楼出发";
                                    orderBean.setAirportName(sb);
                                    orderBean.setAirlines(bean.getAirlines());
                                    orderBean.setPrice(String.valueOf(bean.getSettle_price()));
                                    orderBean.setSeatClass(bean.getSeat_class());
                                    orderBean.setGoCode(bean.getDep_code());
                                    orderBean.setArriveCode(bean.getArr_code());
                                    String orderStatus = ShopBrightUtils.getOrderStatus(status);
                                    orderBean.setStatus(orderStatus);
                                    orderBean.setId(bean.getId());
                                    orderBean.setAdd_time(bean.getAdd_time());
                                    orderBean.setPolicy_id(bean.getPolicy_id());
                                    orderBean.setOrder_no(bean.getOrder_no());
                                    orderBean.setAir_code(bean.getAir_code());
                                } else {
                                    goDate = goDateTime;
                                    // Stepping i back makes the next pass handle the same order.
                                    // goDate now matches, so that pass adds the order row and the
                                    // loop moves on.
                                    i--;
                                }
                                orderBean.setType(orderType);
                                // Every row, header or order, carries its group's date string.
                                orderBean.setGoDate(goDateTime);
                                LogUtils.e(orderBean.toString());
                                listData.add(orderBean);
                            }
                            // The adapter gets the same listData it already holds, after all rows
                            // are added.
                            planeOrderAdapter.refreshData(listData);
                        } else {
                            monitorPlane.showEmpty();
                            ToastUtils.showShortToast(PlaneMyTicketActivity.this, "没有订单");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Statuses 1–5, 8 and 9 return 1; any other status, for example 6, 7 or 0, returns 2.
     */
    private int getOrderType(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
                return 1;
        }
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick back handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this screen, such as from the detail screen, so
        // status changes made elsewhere appear; goDate is cleared first.
        goDate = "";
        requestNetData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
