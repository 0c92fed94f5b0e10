/*
 * Shows one catering order, loaded from the server by the id passed in the launch intent, and
 * offers the actions that fit its status. requestNetData posts a JSON body with a head (token,
 * time, version, platform) and the order id, stores the token from the reply, and on code 0 hands
 * the reply to changeUI. changeUI fills the goods list and order fields and picks the text and
 * visibility of the two action buttons from order_status. onViewClicked then acts on the text
 * changeUI set: cancel through requestQXDD, which reloads the order on success, or open the
 * comment, store or payment screen. The field data links them; handlers that need it do nothing
 * while it is null.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.bean.FoodOrderDetailsBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringOrderDetailActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_cater_order_detail)
    ListViewForScrollView lvCaterOrderDetail;
    @Bind(R.id.pf_cater_search)
    PullToRefreshLayout prfresh;
    @Bind(R.id.tv_cater_order_detail_type)
    TextView tvCaterOrderDetailType;
    @Bind(R.id.tv_cater_order_detail_pj)
    TextView tvCaterOrderDetailPj;
    @Bind(R.id.tv_cater_order_detail_zlyd)
    TextView tvCaterOrderDetailZlyd;
    @Bind(R.id.iv_cater_order_detail_ctimg)
    ImageView ivCaterOrderDetailCtimg;
    @Bind(R.id.tv_cater_order_detail_ctname)
    TextView tvCaterOrderDetailCtname;
    @Bind(R.id.tv_cater_order_detail_price)
    TextView tvCaterOrderDetailPrice;
    @Bind(R.id.ll_cater_order_detail_sj)
    LinearLayout llCaterOrderDetailSj;
    @Bind(R.id.tv_cater_order_detail_ddhm)
    TextView tvCaterOrderDetailDdhm;
    @Bind(R.id.tv_cater_order_detail_ddhm_copy)
    TextView tvCaterOrderDetailDdhmCopy;
    @Bind(R.id.tv_cater_order_detail_ddsj)
    TextView tvCaterOrderDetailDdsj;
    @Bind(R.id.tv_cater_order_detail_ycsj)
    TextView tvCaterOrderDetailYcsj;
    @Bind(R.id.tv_cater_order_detail_zffs)
    TextView tvCaterOrderDetailZffs;
    @Bind(R.id.tv_cater_order_detail_ddbz)
    TextView tvCaterOrderDetailDdbz;
    private CommonAdapter commonAdapter;
    /**
     * Passed to the adapter when it is built; changeUI refills this same instance in place and
     * then calls notifyDataSetChanged rather than swapping in a new list.
     */
    private List<FoodOrderDetailsBean.DataBeanX.DataBean.GoodsBean> strings = new ArrayList<>();
    /**
     * Reused by every click branch that opens another screen.
     */
    private Intent intent;
    /**
     * Holds the stored token that each request sends and each successful reply overwrites;
     * requests read it, so initData must have run before either request.
     */
    private BaseConfig bg;
    private String memberId;
    private String orderID;
    /**
     * Null until a reply carrying an order arrives; the click handlers that read shop, price or
     * phone check it first.
     */
    private FoodOrderDetailsBean.DataBeanX.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cater_order_detail;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the extra is absent; orderID is sent as data.id in both
        // requests, while memberId is only forwarded to the comment screen.
        memberId = getIntent().getStringExtra("memberId");
        orderID = getIntent().getStringExtra("orderID");
        tvTitle.setText("订单详情");
        // Fills one row per goods item: an item with num 2 and unit_price 18 shows "X 2" and "¥
        // 18" beside its name and thumbnail.
        commonAdapter = new CommonAdapter<FoodOrderDetailsBean.DataBeanX.DataBean.GoodsBean>(this, strings, R.layout.item_cater_order_details) {
            @Override
            public void convert(ViewHolder holder, FoodOrderDetailsBean.DataBeanX.DataBean.GoodsBean s, int position) {
                holder.setText(R.id.tv_item_cater_order_details_num, "X " + s.getNum());
                holder.setText(R.id.tv_item_cater_order_details_name, s.getGoods_name());
                holder.setText(R.id.tv_item_cater_order_details_price, "¥ " + s.getUnit_price());
                holder.setImage(R.id.iv_item_cater_order_details, s.getGoods_thumb());
            }
        };
        lvCaterOrderDetail.setAdapter(commonAdapter);

    }

    @Override
    protected void initData() {
        // Built here rather than at field declaration.
        bg = new BaseConfig(this);
    }

    /**
     * Asks the server to cancel the given order; on a confirmed cancel it reloads the order so the
     * status text and buttons follow the new state.
     */
    private void requestQXDD(String orderID) {
        showAlert("取消中..", false);
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectHead = new JSONObject();
        try {
            //请求体中的token时使用返回体中的token
            jsonObjectHead.put("token", bg.getStringValue("token", ""));
            // The time is sent in whole seconds: 12,345 ms becomes "12".
            jsonObjectHead.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            jsonObjectHead.put("version", "1.2.0");
            jsonObjectHead.put("platform", "20");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("id", orderID);
            jsonObject.put("head", jsonObjectHead);
            jsonObject.put("data", jsonObjectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text of the whole object, head and data together.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient client = RetrofitClient.getInstance(MyApplication.getContext());
        RetrofitApiService apiService = client.createApiService(RetrofitApiService.class);


        apiService.requestFoodcancelOrder(body)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderCacelBean>() {

                    @Override
                    public void error(Throwable e) {
                        // On failure only a toast is shown; the stored token and the page are left
                        // unchanged.
                        dismissAlert();
                        ToastUtils.showShortToast(CateringOrderDetailActivity.this, "取消订单失败");
                    }

                    @Override
                    public void successful(FoodOrderCacelBean cateringHomeBean) {
                        dismissAlert();
                        // The token is saved before the code is checked, so even a refused cancel
                        // replaces the stored token.
                        bg.setStringValue("token", cateringHomeBean.getHead().getToken());
                        if (cateringHomeBean.getHead().getCode() == 0) {
                            // Only code 0 with data equal to 1 counts as a cancel; any other
                            // answer changes nothing on screen and shows no message.
                            if (cateringHomeBean.getData() == 1) {
                                requestNetData();
                            }
                        }

                    }
                });
    }

    @Override
    protected void initEvent() {
        // Pulling down reloads the order through requestNetData; loading more is turned off just
        // below, since one order has no further pages.
        prfresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestNetData();
            }

            @Override
            public void loadMore() {
            }
        });
        prfresh.setCanLoadMore(false);
    }

    @Override
    protected void requestNetData() {
        showAlert("加载中...", false);
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectHead = new JSONObject();
        try {
            //请求体中的token时使用返回体中的token
            jsonObjectHead.put("token", bg.getStringValue("token", ""));
            jsonObjectHead.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            jsonObjectHead.put("version", "1.2.0");
            jsonObjectHead.put("platform", "20");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("id", orderID);
            jsonObject.put("head", jsonObjectHead);
            jsonObject.put("data", jsonObjectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient client = RetrofitClient.getInstance(MyApplication.getContext());
        RetrofitApiService apiService = client.createApiService(RetrofitApiService.class);


        apiService.requestFoodOorderDetail(body)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<FoodOrderDetailsBean>() {

                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        // finishRefresh runs on both outcomes, so the pull-to-refresh indicator
                        // stops even when the request fails.
                        prfresh.finishRefresh();
                    }

                    @Override
                    public void successful(FoodOrderDetailsBean cateringHomeBean) {
                        // As in requestQXDD, the reply's token is kept whatever the code, and the
                        // page is only redrawn when the code is 0.
                        bg.setStringValue("token", cateringHomeBean.getHead().getToken());
                        dismissAlert();
                        prfresh.finishRefresh();
                        if (cateringHomeBean.getHead().getCode() == 0) {
                            changeUI(cateringHomeBean);
                        }

                    }
                });
    }

    private void changeUI(FoodOrderDetailsBean cateringHomeBean) {
        // data is assigned before the null check, so a reply without an order also makes the click
        // handlers ignore taps until a later load succeeds.
        data = cateringHomeBean.getData().getData();
        // An answer without the order leaves the page as it was.
        if (data == null) {
            return;
        }
        // A null goods list keeps the rows from the previous load instead of emptying the list.
        if (data.getGoods() != null) {
            strings.clear();
            strings.addAll(cateringHomeBean.getData().getData().getGoods());
            commonAdapter.notifyDataSetChanged();
        }
        GlideUtils.loadRoundImageView(this, data.getThumb(), ivCaterOrderDetailCtimg);
        tvCaterOrderDetailCtname.setText(data.getShop_name());
        tvCaterOrderDetailDdbz.setText(data.getRemark());
        // Prefixing "" turns the order number into text whatever its type, so setText receives a
        // string.
        tvCaterOrderDetailDdhm.setText("" + data.getOrder_sn());
        tvCaterOrderDetailDdsj.setText(data.getCreate_at());
        tvCaterOrderDetailPrice.setText("¥ " + data.getTotle_price());
        tvCaterOrderDetailYcsj.setText(data.getExt_info().getTime());
        tvCaterOrderDetailZffs.setText("在线支付");
        String type = "";
        // The status is compared as text: status 50 turns into "50", which sets the type to "已取消",
        // hides the left button and shows "再来一单" on the right one.
        switch ("" + data.getOrder_status()) {
            //未支付
            //去支付，取消订单
            case "0":
                type = "未支付";
                tvCaterOrderDetailPj.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailPj.setText("取消订单");
                tvCaterOrderDetailZlyd.setText("去支付");
                break;
            //已支付
            //取消订单，再来一单
            case "10":
                type = "已支付";
                tvCaterOrderDetailPj.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailPj.setText("取消订单");
                tvCaterOrderDetailZlyd.setText("再来一单");
                break;
            //已取消
            //再来一单
            case "50":
                type = "已取消";
                tvCaterOrderDetailPj.setVisibility(View.GONE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setText("再来一单");
                break;
            //已核销
            //再来一单
            case "70":
                type = "已核销";
                tvCaterOrderDetailPj.setVisibility(View.GONE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setText("再来一单");
                break;
            //待评价
            //立即评价，再来一单
            case "90":
                type = "待评价";
                tvCaterOrderDetailPj.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailPj.setText("立即评价");
                tvCaterOrderDetailZlyd.setText("再来一单");
                break;
            //已完成
            //再来一单
            case "100":
                type = "已完成";
                tvCaterOrderDetailPj.setVisibility(View.GONE);
                tvCaterOrderDetailZlyd.setVisibility(View.VISIBLE);
                tvCaterOrderDetailZlyd.setText("再来一单");
                break;
        }
        // A status outside the six cases leaves type empty, so the label is cleared while both
        // buttons keep the text and visibility from the previous load.
        tvCaterOrderDetailType.setText(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick handler through the ViewBinder, with this
        // activity as the lookup source.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_cater_order_detail_pj, R.id.tv_cater_order_detail_zlyd, R.id.iv_cater_order_detail_ctimg, R.id.tv_cater_order_detail_ctname, R.id.ll_cater_order_detail_sj, R.id.tv_cater_order_detail_ddhm_copy, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cater_order_detail_pj:
                if (data == null) {
                    break;
                }
                // The button's text picks the action, so it must match what changeUI sets: "取消订单"
                // for status 0 and 10, "立即评价" for status 90; the button is hidden for the others.
                if (tvCaterOrderDetailPj.getText().equals("取消订单")) {
                    requestQXDD(orderID);
                } else {
                    // The comment screen gets the shop's id, image and name plus the order id,
                    // with entity_type "30".
                    intent = new Intent(this, CateringCommentActivity.class);
                    intent.putExtra("entity_type", "30");
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("order_id", "" + data.getId());
                    intent.putExtra("entity_id", "" + data.getShop_id());
                    intent.putExtra("shopImg", data.getThumb());
                    intent.putExtra("shopname", data.getShop_name());
                    startActivity(intent);
                }
                break;
            case R.id.tv_cater_order_detail_zlyd:
                if (data == null) {
                    break;
                }
                // "去支付" is set only for status 0; every other shown status puts "再来一单" here, which
                // reopens the shop.
                if (tvCaterOrderDetailZlyd.getText().equals("再来一单")) {
                    intent = new Intent(this, CateringStoreActivity.class);
                    intent.putExtra("id", data.getShop_id());
                    startActivity(intent);
                } else {
                    // 去支付
                    CreatOrderBean.DataBean dataBean = new CreatOrderBean.DataBean();
                    dataBean.setCreate_at(data.getCreate_at());
                    dataBean.setId(data.getId());
                    dataBean.setOrder_sn(data.getOrder_sn());
                    dataBean.setShop_name(data.getShop_name());
                    dataBean.setTotle_price(data.getTotle_price());
                    intent = new Intent(this, CateringPayActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("order_data", dataBean);
                    startActivity(intent);
                }
                break;
            case R.id.iv_cater_order_detail_ctimg:
                if (data == null) {
                    break;
                }
                intent = new Intent(this, CateringStoreActivity.class);
                intent.putExtra("id", data.getShop_id());
                startActivity(intent);
                break;
            case R.id.tv_cater_order_detail_ctname:
                if (data == null) {
                    break;
                }
                intent = new Intent(this, CateringStoreActivity.class);
                intent.putExtra("id", data.getShop_id());
                startActivity(intent);
                break;
            case R.id.ll_cater_order_detail_sj:
                if (data == null) {
                    break;
                }
                callPhone(data.getMobile());
                break;
            case R.id.tv_cater_order_detail_ddhm_copy:
                // Reads the number as shown on screen, not from data, so this branch needs no null
                // check and copies whatever the text view currently holds.
                String copyInfo = tvCaterOrderDetailDdhm.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("", copyInfo);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(this, "复制成功!");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs
        // no phone-call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
