/*
 * Shows an order preview for one catering shop and then submits it. initData reads the stored
 * user, the shop passed in the launching Intent under "shop", and the config that holds the
 * session token. requestNetData then posts a preview request, and its reply fills the shop header,
 * the goods adapter and the two price labels. The user picks a time and a number from 1 to 10 in
 * two pickers and may fetch a remark from CateringNoteActivity. Submit checks both picks, posts a
 * create-order request built from the labels and the previewed goods, and opens
 * CateringPayActivity; a successful payment result closes this screen with RESULT_OK.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.recycleview.CateringSubmitOrderAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.OrderPreviewBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CateringSubmitOrderActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_time_desc)
    TextView tvOrderTimeDesc;
    @Bind(R.id.rl_order_time)
    RelativeLayout rlOrderTime;
    @Bind(R.id.tv_order_number_desc)
    TextView tvOrderNumberDesc;
    @Bind(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;
    @Bind(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;
    @Bind(R.id.ms_content)
    MultipleStatusView msContent;
    /**
     * Adapter over goodsList. The preview reply passes it the server's list through setData.
     */
    private CateringSubmitOrderAdapter commentsAdapter;
    private TimePickerView pvTime;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * updateDate resets startDate and selectDate to the current time on every call, while endDate
     * is given its fixed bound only once.
     */
    private Calendar selectDate;
    /**
     * Choices for the number picker, filled with "1" to "10" in creatNumberDialog. The picker's
     * selected index maps straight into this list.
     */
    private List<String> numberData = new ArrayList<>();
    private OptionsPickerView<String> pvNumber;
    private RegisterEntity userInfo;
    private BaseConfig baseConfig;
    /**
     * Shop received from the launching Intent. Only its id is used, sent as supplier_id in both
     * requests.
     */
    private CateringStoreBean.DataBean.ShopBean shopData;
    /**
     * Starts empty and is replaced by the preview's list. requestCreatOrder sends the ids and
     * counts from whatever list this holds when submit is pressed.
     */
    private List<OrderPreviewBean.DataBean.GoodsListBean> goodsList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_submit_order;
    }

    /**
     * Both pickers are built here because onViewClicked calls show on them directly.
     */
    @Override
    protected void initView() {
        tvTitle.setText("提交订单");
        creatTimeDialog();
        creatNumberDialog();
    }

    /**
     * requestReviewOrder and requestCreatOrder both read userInfo, shopData and baseConfig, so
     * these three must be set before either request is sent.
     */
    @Override
    protected void initData() {
        userInfo =SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        shopData = (CateringStoreBean.DataBean.ShopBean) getIntent().getSerializableExtra("shop");
        baseConfig=new BaseConfig(this);
    }

    /**
     * The adapter wraps goodsList while it is still empty, and rows appear only after the preview
     * reply calls setData. With nested scrolling off, the list does not scroll on its own inside
     * its parent.
     */
    @Override
    protected void initEvent() {
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CateringSubmitOrderAdapter(this, R.layout.item_catering_submit_goods,goodsList);
        rvGoods.setAdapter(commentsAdapter);
    }

    @Override
    protected void requestNetData() {
        requestReviewOrder();

    }

    /**
     * 订单预览
     */
    private void requestReviewOrder() {
        // The body has a head block (stored token, time, fixed version and platform strings) and a
        // data block (goods_type 30, member id, shop id). showAlert here is paired with
        // dismissAlert in both callbacks, so the dialog closes on a reply or an error.
        try {
            showAlert(null, false);
            JSONObject jsonObject = new JSONObject();
            JSONObject headObj = new JSONObject();
            headObj.put("token", baseConfig.getStringValue("token", ""));
            // Time is sent as whole seconds since the epoch: 12345678 ms becomes "12345".
            headObj.put("time", String.valueOf((System.currentTimeMillis() / 1000)));
            headObj.put("version", "1.2.0");
            headObj.put("platform", "20");
            JSONObject dataObj = new JSONObject();
            dataObj.put("goods_type", 30);
            dataObj.put("user_id", userInfo.getBody().getMember_id());
            dataObj.put("supplier_id", shopData.getId());
            jsonObject.put("head", headObj);
            jsonObject.put("data", dataObj);
            RequestBody requestBoday = RequestBody.create(MediaType
                    .parse("application/json"), jsonObject.toString());
            RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            retrofitApiService.requestPreviewOrder(requestBoday).compose(RxSchedulersHelper.<OrderPreviewBean>ioMain()).subscribe(new RxSubscriberHelper<OrderPreviewBean>() {
                @Override
                public void successful(OrderPreviewBean orderPreviewBean) {
                    dismissAlert();
                    if (orderPreviewBean != null) {
                        OrderPreviewBean.HeadBean head = orderPreviewBean.getHead();
                        // The reply's token is saved before the code is checked, so the next
                        // request uses it even if this reply reports a failure.
                        baseConfig.setStringValue("token", head.getToken());
                        int code = head.getCode();
                        // Only code 0 counts as success. Any other code shows the message carried
                        // in the head.
                        if (code == 0) {
                            OrderPreviewBean.DataBean data = orderPreviewBean.getData();
                            OrderPreviewBean.DataBean.SupplierInfoBean supplier_info = data.getSupplier_info();
                            if (supplier_info != null) {
                                tvStoreName.setText(supplier_info.getShop_name());
                                GlideUtils.loadRoundImageView(CateringSubmitOrderActivity.this, supplier_info.getThumb(), ivStoreIcon);
                            }
                            List<OrderPreviewBean.DataBean.GoodsListBean> goods_List = data.getGoods_list();
                            if (goods_List!=null){
                                // The field is pointed at the server's list, which
                                // requestCreatOrder later iterates; the adapter receives the same
                                // list.
                                goodsList=goods_List;
                                commentsAdapter.setData(goodsList);
                                commentsAdapter.notifyDataSetChanged();
                            }
                            // The same total is shown twice: as is in tvPrice, and prefixed with ¥
                            // in tvAllPrice.
                            tvPrice.setText(data.getTotal_price());
                            tvAllPrice.setText("¥"+data.getTotal_price());
                        } else {
                            ToastUtils.showShortToast(CateringSubmitOrderActivity.this, head.getMessage());
                        }
                    } else {
                        ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "订单数据为空");
                    }
                }

                @Override
                public void error(Throwable e) {
                    dismissAlert();
                    ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "获取订单信息失败!");
                }
            });
        } catch (
                JSONException e
                )

        {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Request code 0 comes from the remark screen, and its "note" extra replaces tvBeizhu's text.
     * Request code 1 comes from the pay screen, and an OK result is passed up with setResult
     * before this screen closes. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==0&&resultCode==RESULT_OK){
            String note = data.getStringExtra("note");
            tvBeizhu.setText(note);
        }else if (requestCode==1&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_submit, R.id.iv_back, R.id.rl_order_time, R.id.rl_order_number, R.id.tv_beizhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                boolean isCheck = checkOrder();
                if (isCheck){
                    requestCreatOrder();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_order_time:
                // updateDate runs before the picker opens, so its starting selection is the
                // current time rather than the earlier pick. The label keeps the earlier text
                // until a new pick is confirmed.
                updateDate();
                pvTime.setDate(selectDate);
                pvTime.show();
                break;
            case R.id.rl_order_number:
                pvNumber.show();
                break;
            case R.id.tv_beizhu:
                // The simple class name tells CateringNoteActivity which screen opened it. Request
                // code 0 routes the note back through onActivityResult.
                Intent intent=new Intent(this,CateringNoteActivity.class);
                intent.putExtra("type",CateringSubmitOrderActivity.class.getSimpleName());
                startActivityForResult(intent,0);
                break;
        }
    }
    /**
     * 创建订单
     */
    private void requestCreatOrder() {
        // Uses the same head layout as the preview. The data block carries the remark, the chosen
        // time and number under ext, the member and shop ids, and an id and count for each
        // previewed item.
        try {
            showAlert(null, false);
            JSONObject jsonObject = new JSONObject();
            JSONObject headObj = new JSONObject();
            headObj.put("token", baseConfig.getStringValue("token", ""));
            headObj.put("time", String.valueOf((System.currentTimeMillis() / 1000)));
            headObj.put("version", "1.2.0");
            headObj.put("platform", "20");
            JSONObject dataObj = new JSONObject();
            dataObj.put("goods_type", 30);
            dataObj.put("code", "");
            String beizhu = tvBeizhu.getText().toString().trim();
            // While tvBeizhu still holds the exact hint text compared here, an empty remark is
            // sent. Any other text, such as a note returned from the remark screen, is sent as it
            // is.
            if ("口味、偏好要求".equals(beizhu)){
                dataObj.put("remark", "");
            }else {
                dataObj.put("remark", beizhu);
            }
            JSONObject extObj = new JSONObject();
            // The label texts are sent verbatim. checkOrder has already rejected labels that still
            // contain the unchosen marker.
            extObj.put("time", tvOrderTimeDesc.getText().toString().trim());
            extObj.put("people", tvOrderNumberDesc.getText().toString().trim());
            dataObj.put("ext", extObj);
            dataObj.put("user_id", userInfo.getBody().getMember_id());
            dataObj.put("supplier_id", shopData.getId());
            JSONArray jsonArray=new JSONArray();
            // Adds one entry per previewed item: two goods give a goods_list of two objects, each
            // with goods_id and goods_num.
            for(OrderPreviewBean.DataBean.GoodsListBean goodsListBean:goodsList){
                JSONObject goodsObj=new JSONObject();
                goodsObj.put("goods_id",goodsListBean.getGoods_id());
                goodsObj.put("goods_num",goodsListBean.getGoods_num());
                jsonArray.put(goodsObj);
            }
            dataObj.put("goods_list",jsonArray);
            jsonObject.put("head", headObj);
            jsonObject.put("data", dataObj);
            RequestBody requestBoday = RequestBody.create(MediaType
                    .parse("application/json"), jsonObject.toString());
            RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            retrofitApiService.requestCreateOrder(requestBoday).compose(RxSchedulersHelper.<CreatOrderBean>ioMain()).subscribe(new RxSubscriberHelper<CreatOrderBean>() {
                @Override
                public void successful(CreatOrderBean cateringStoreBean) {
                    dismissAlert();
                    // A null reply, a missing head, a nonzero code, missing data and a network
                    // error all show the same toast. Only code 0 with data opens
                    // CateringPayActivity.
                    if (cateringStoreBean != null) {
                        CreatOrderBean.HeadBean head = cateringStoreBean.getHead();
                        if (head != null) {
                            baseConfig.setStringValue("token", head.getToken());
                            int code = head.getCode();
                            if (code == 0) {
                                CreatOrderBean.DataBean data = cateringStoreBean.getData();
                                if (data != null) {
                                    Intent intent=new Intent(CateringSubmitOrderActivity.this,CateringPayActivity.class);
                                    intent.putExtra("order_data",data);
                                    // Request code 1 sends the pay result back to
                                    // onActivityResult, which closes this screen on success.
                                    startActivityForResult(intent,1);
                                } else {
                                    ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "创建订单失败!");
                                }
                            } else {
                                ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "创建订单失败!");
                            }
                        } else {
                            ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "创建订单失败!");
                        }
                    } else {
                        ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "创建订单失败!");
                    }

                }

                @Override
                public void error(Throwable e) {
                    dismissAlert();
                    ToastUtils.showShortToast(CateringSubmitOrderActivity.this, "创建订单失败!");
                }
            });
        } catch (
                JSONException e
                )

        {
            e.printStackTrace();
        }

    }
    /**
     * 校验预定信息
     */
    private boolean checkOrder() {
        String orderTime = tvOrderTimeDesc.getText().toString().trim();
        if (orderTime.contains("未选择")){
            ToastUtils.showShortToast(this,"请先选择用餐时间");
            return false;
        }
        String number = tvOrderNumberDesc.getText().toString().trim();
        if (number.contains("未选择")){
            ToastUtils.showShortToast(this,"请先选择餐具数量");
            return false;
        }
        return true;
    }
    /**
     * 时间选择器
     */
    private void creatTimeDialog() {
        // updateDate must run first so that selectDate, startDate and endDate exist when the
        // builder receives them. The type array shows year, month, day, hour and minute and hides
        // seconds. A picked date is formatted by TimeUtils.dateToStrLong2 into tvOrderTimeDesc.
        updateDate();
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pvTime.dismiss();
                String time = TimeUtils.dateToStrLong2(date);
                tvOrderTimeDesc.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLabel("年","月","日","时","分","秒")
                .build();

    }

    /**
     * 条目选择框
     */
    private void creatNumberDialog() {
        // Index i holds the text of i + 1, so options1 maps directly: index 0 gives "1" and index
        // 9 gives "10".
        numberData.add("1");
        numberData.add("2");
        numberData.add("3");
        numberData.add("4");
        numberData.add("5");
        numberData.add("6");
        numberData.add("7");
        numberData.add("8");
        numberData.add("9");
        numberData.add("10");
//条件选择器
        pvNumber = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pvNumber.dismiss();
                String tx = numberData.get(options1);
                tvOrderNumberDesc.setText(tx);
            }
        })
                        .build();

        // Only one level of options is set, so option2 and options3 in the listener are never
        // read.
        pvNumber.setPicker(numberData);//一级选择器
    }
    /**
     * 设置时间显示的范围
     */
    private void updateDate() {
        // Each Calendar is created on the first call only and reused afterwards. endDate keeps the
        // fixed upper bound set here, where month 0 means January in Calendar.
        if (selectDate == null) {
            selectDate = Calendar.getInstance();
        }
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 0, 1, 0, 0, 0);
        }
        // The current-time string is cut at fixed positions: 0–3 year, 5–6 month, 8–9 day, 11–12
        // hour, 14–15 minute, and 17 to the end for seconds. The string must follow that layout,
        // or the substrings or the parsing will throw.
        String currentDateStr = TimeUtils.getCurrentDateStr2();
        Integer year = Integer.valueOf(currentDateStr.substring(0, 4));
        String monthStr = currentDateStr.substring(5, 7);
        Integer month;
        // A leading zero is dropped before parsing, so month "03" becomes "3" and then 3, while
        // "11" is parsed unchanged. Day, hour, minute and second are handled the same way below.
        if ("0".equals(monthStr.substring(0, 1))) {
            month = Integer.valueOf(monthStr.substring(1, monthStr.length()));
        } else {
            month = Integer.valueOf(monthStr);
        }
        String dateStr = currentDateStr.substring(8, 10);
        Integer date;
        if ("0".equals(dateStr.substring(0, 1))) {
            date = Integer.valueOf(dateStr.substring(1, dateStr.length()));
        } else {
            date = Integer.valueOf(dateStr);
        }
        String hourStr = currentDateStr.substring(11, 13);
        Integer hour;
        if ("0".equals(hourStr.substring(0, 1))) {
            hour = Integer.valueOf(hourStr.substring(1, hourStr.length()));
        } else {
            hour = Integer.valueOf(hourStr);
        }
        String minStr = currentDateStr.substring(14, 16);
        Integer min;
        if ("0".equals(minStr.substring(0, 1))) {
            min = Integer.valueOf(minStr.substring(1, minStr.length()));
        } else {
            min = Integer.valueOf(minStr);
        }
        String secStr = currentDateStr.substring(17, currentDateStr.length());
        Integer second;
        if ("0".equals(secStr.substring(0, 1))) {
            second = Integer.valueOf(secStr.substring(1, secStr.length()));
        } else {
            second = Integer.valueOf(secStr);
        }
        // Calendar months are zero-based, so month 3 is stored as 2. startDate and selectDate are
        // set to the same instant.
        startDate.set(year, month - 1, date, hour, min, second);
        selectDate.set(year, month - 1, date, hour, min, second);
    }
}
