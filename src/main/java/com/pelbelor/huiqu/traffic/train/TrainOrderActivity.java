/*
 * Shows a member's train ticket orders in a pull-to-refresh list wrapped in a multi-state status
 * view. The list is loaded from the order-list endpoint on pull-down, on the status view's retry
 * button and on every restart. Tapping a row opens the detail screen with that order. deleteOrder
 * stores an order and shows a confirm dialog whose OK button sends the delete request and removes
 * that order locally. orderInfoDetailBeans is the one list the adapter holds, so every update
 * changes it in place and then notifies the adapter.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.personal.KefuCenterFragment;
import com.pelbelor.huiqu.traffic.adapter.listview.TrainOrderListAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainOrderListBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aisen.android.ui.activity.container.FragmentArgs;

public class TrainOrderActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_train_order)
    ListView lvTrainOrder;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.monitor_train)
    MultipleStatusView monitorTrain;
    /**
     * Read from the intent in initData and sent as the memberId query value; it stays null if the
     * extra is absent.
     */
    private String memberId;
    private TrainOrderListAdapter trainOrderListAdapter;
    /**
     * Created once in initEvent and handed to the adapter; it is never reassigned, so later loads
     * and deletes must change its contents rather than replace it.
     */
    private List<TrainCreateTrainBean.DataBean> orderInfoDetailBeans;
    private Dialog dialog;
    /**
     * Order waiting for confirmation; deleteOrder sets it and the dialog's OK listener reads it at
     * click time.
     */
    private TrainCreateTrainBean.DataBean dataBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order;
    }

    @Override
    protected void initView() {

        tvTitle.setText("火车票订单");
        //初始化删除dialog
        CreateDialog();
    }

    /**
     * Builds the confirm dialog a single time and reuses it for every deletion. It must have run
     * before deleteOrder, which calls dialog.show on the field assigned here.
     */
    private void CreateDialog() {


        View view = View.inflate(mContext, R.layout.pop_train_order_info, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_train_order_info_ok);

        tvMsg.setText("确定删除这个订单？");
        tvOk.setText("删除订单");
        tvCancel.setText("点错了");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Closes the dialog first, then deletes whatever order dataBean holds at the moment of the
        // click.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //做删除网络处理
                requestDeleteTrainOrder(dataBean);
            }
        });

        // The listeners above read the dialog field only when clicked, so assigning it after
        // wiring them is fine.
        dialog = new Dialog(this, R.style.CenterDialog);
        dialog.setContentView(view);

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {

        memberId = getIntent().getStringExtra("memberId");
        // Only pull-down refresh is used; loadMore is left empty.
        freshMain.setCanLoadMore(false);

        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新
                //刷新方法
                requestNetData();
            }

            @Override
            public void loadMore() {

            }
        });

    }

    @Override
    protected void initEvent() {

        monitorTrain.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 点击重试触发的操作
                 */
                requestNetData();
            }
        });

        orderInfoDetailBeans = new ArrayList<>();

        // The adapter keeps this same list instance, which is why requestNetData clears and
        // refills it instead of creating a new one.
        trainOrderListAdapter = new TrainOrderListAdapter(this, orderInfoDetailBeans, R.layout.item_train_order_list);
        lvTrainOrder.setAdapter(trainOrderListAdapter);


        lvTrainOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //订单详情界面
                Intent intent = new Intent(TrainOrderActivity.this, TrainOrderDetailsActivity.class);
                // The row position indexes the list directly, and the cast throws if DataBean does
                // not implement Serializable.
                intent.putExtra("TrainCreateTrainBean", (Serializable) orderInfoDetailBeans.get(position));
                startActivity(intent);


            }
        });


    }

    /**
     * Saves the order first, so that the dialog's OK button deletes this order rather than an
     * earlier one.
     */
    public void deleteOrder(TrainCreateTrainBean.DataBean trainTicketBean) {
        this.dataBean = trainTicketBean;
        dialog.show();
    }


    @Override
    protected void requestNetData() {

        // Shows the loading state in the status view and a loading alert; each callback below
        // dismisses the alert again.
        monitorTrain.showLoading();
        showAlert("..正在加载", true);
        Map<String, String> map = new HashMap<>();
        // With queryType "member", the request asks for the orders belonging to memberId.
        map.put("memberId", memberId);
        map.put("queryType", "member");
        LogUtils.e(map.toString());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestQueryTrainOrderList(map).compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TrainOrderListBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On a failed request, the error view, whose retry button calls
                        // requestNetData again, replaces the list, and the refresh spinner is
                        // stopped.
                        monitorTrain.showError();
                        freshMain.finishRefresh();
                        dismissAlert();
                        ToastUtils.showShortToast(TrainOrderActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainOrderListBean s) {

                        freshMain.finishRefresh();
                        // Example: code 1 with three orders shows the content view with three
                        // rows; code 1 with an empty list shows the empty view; any other code
                        // shows the empty view and toasts the server's msg.
                        if (s.getCode() == 1 && s.getData() != null) {

                            if (s.getData() != null && s.getData().size() > 0) {
                                monitorTrain.showContent();
                                // Clearing and refilling in place replaces the old rows instead of
                                // appending to them.
                                orderInfoDetailBeans.clear();
                                orderInfoDetailBeans.addAll(s.getData());
                                trainOrderListAdapter.notifyDataSetChanged();
                            } else {
                                // The previous rows stay in the list but are hidden behind the
                                // empty view.
                                monitorTrain.showEmpty();
                                //失败
                            }


                        } else {
                            //失败
                            monitorTrain.showEmpty();
                            ToastUtils.showShortToast(TrainOrderActivity.this, s.getMsg());

                        }
                        dismissAlert();

                    }
                });


    }

    private void requestDeleteTrainOrder(final TrainCreateTrainBean.DataBean dataBean) {
        showAlert("..正在加载", true);
        Map<String, String> map = new HashMap<>();
        // The order is identified to the server only by its order_id.
        map.put("orderId", dataBean.getOrder_id());
        LogUtils.e(map.toString());

        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestDeleteTrainOrder(map).compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainOrderActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        // Only a code of 1 removes the order locally; the server's message is
                        // toasted either way.
                        if (s.getCode() == 1) {
                            // Removes the first element that equals the order picked in
                            // deleteOrder, then redraws the list.
                            orderInfoDetailBeans.remove(dataBean);
                            trainOrderListAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showShortToast(TrainOrderActivity.this, s.getMsg());
                        dismissAlert();
                    }
                });
    }


    public void goToKefu(TrainCreateTrainBean.DataBean trainTicketBean) {

        /**
         * 打开客服界面，params传递tag
         * 标记为：0 火车
         */
        FragmentArgs fragmentArgs = new FragmentArgs();
        fragmentArgs.add("tag", 0);
        // Opens the customer-service screen from this activity with a tag of 0.
        KefuCenterFragment.launch(TrainOrderActivity.this, fragmentArgs);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the back icon's click through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the whole list every time the activity comes back after being stopped.
        requestNetData();
    }
}
