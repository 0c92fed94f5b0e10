/*
 * Order preview screen with two modes, delivery (SEND) and in-store pickup (COME), built from one
 * server response. Base-activity hooks style the mode tabs, build the pickup time picker, read the
 * store object passed in the intent, attach one goods adapter to both lists and start the preview
 * request. The reply fills shop name, map marker, goods, contact address and fees into the two
 * panels. Switching modes only swaps which container is visible. Results from the contact picker
 * (request 1) and the note editor (request 0) come back through onActivityResult.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.CateringNoteActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.OrderPreviewBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.adapter.SpecialPreviewAdapter;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialContactBean;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description： 提交订单页面  商超/到店
 */

public class SpecialPreviewActivity extends BaseActivity {

  @Bind(R.id.tv_title)
  TextView tvTitle;
  @Bind(R.id.tv_shop_send)
  TextView tvShopSend;
  @Bind(R.id.tv_shop_come)
  TextView tvShopCome;
  @Bind(R.id.tv_price)
  TextView tvPrice;
  @Bind(R.id.msv_status)
  MultipleStatusView msvStatus;
  @Bind(R.id.tv_send_people_address)
  TextView tvSendPeopleAddress;
  @Bind(R.id.tv_send_people_phone)
  TextView tvSendPeoplePhone;
  @Bind(R.id.tv_send_shop_name)
  TextView tvSendShopName;
  @Bind(R.id.rv_send_foods)
  RecyclerView rvSendFoods;
  @Bind(R.id.tv_send_baozhuangfei)
  TextView tvSendBaozhuangfei;
  @Bind(R.id.tv_send_youjifei)
  TextView tvSendYoujifei;
  @Bind(R.id.tv_send_beizhu)
  TextView tvSendBeizhu;
  @Bind(R.id.fl_send_container)
  FrameLayout flSendContainer;
  @Bind(R.id.tv_come_address)
  TextView tvComeAddress;
  @Bind(R.id.tmv_come_mapview)
  TextureMapView tmvComeMapview;
  @Bind(R.id.tv_come_time)
  TextView tvComeTime;
  @Bind(R.id.tv_come_phone)
  TextView tvComePhone;
  @Bind(R.id.tv_come_shop_name)
  TextView tvComeShopName;
  @Bind(R.id.rv_come_foods)
  RecyclerView rvComeFoods;
  @Bind(R.id.tv_come_baozhuangfei)
  TextView tvComeBaozhuangfei;
  @Bind(R.id.tv_come_beizhu)
  TextView tvComeBeizhu;
  @Bind(R.id.fl_come_container)
  FrameLayout flComeContainer;

  /**
   * Mode codes held in mCurrentType: SEND pairs with flSendContainer and COME with
   * flComeContainer.
   */
  private static final int SEND = 1;
  private static final int COME = 2;

  /**
   * Starts as SEND, matching the tab styling initView applies.
   */
  private int mCurrentType = SEND;

  private BaiduMap mBaiduMap;

  /**
   * Picker for the pickup hour and minute; it is created once in creatTimeDialog.
   */
  private TimePickerView pvTime;
  /**
   * Calendar the picker opens on; updateDate creates it on first use and resets it to the current
   * time before each show.
   */
  private Calendar selectDate;
  private SpecialPreviewAdapter foodsAdapter;
  /**
   * Single list behind foodsAdapter, which serves both rvSendFoods and rvComeFoods, so one
   * notifyDataSetChanged refreshes both panels.
   */
  private List<OrderPreviewBean.DataBean.GoodsListBean> foodsList = new ArrayList<>();

  /**
   * Store data from the "data" intent extra; requestReviewOrder takes the supplier id from its
   * shop and reports an error if it or the shop is null.
   */
  private SpecialStoreBean.DataBean totalData;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_special_preview;
  }

  @Override
  protected void initView() {
    tvTitle.setText("提交订单");

    // Same styling as the tv_shop_send click branch: send tab dark text on its drawable, come tab
    // grey text on a fully transparent background.
    tvShopSend.setTextColor(Color.parseColor("#333333"));
    tvShopSend.setBackgroundResource(R.drawable.activity_special_preview_one);
    tvShopCome.setTextColor(Color.parseColor("#999999"));
    tvShopCome.setBackgroundColor(Color.parseColor("#00ffffff"));

    // The pickup time label starts at the current time. creatTimeDialog builds pvTime here so it
    // exists before ll_come_time_container can be tapped.
    tvComeTime.setText(TimeUtils.getCurrentDateStr3());
    creatTimeDialog();
  }

  @Override
  protected void initData() {

    SDKInitializer.getCoordType();
    //获取地图控制器
    mBaiduMap = tmvComeMapview.getMap();
    //设置地图模式
    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    // Zoom 14 is set up front; showMapView later only moves the center, leaving this zoom level.
    mBaiduMap.setMapStatus(
        MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build()));

    totalData = (SpecialStoreBean.DataBean) this.getIntent().getSerializableExtra("data");
  }

  @Override
  protected void initEvent() {
    // Nested scrolling is disabled so this list does not handle scroll gestures as a nested child
    // of its container.
    rvSendFoods.setHasFixedSize(true);
    rvSendFoods.setNestedScrollingEnabled(false);
    rvSendFoods.setLayoutManager(new LinearLayoutManager(this));
    foodsAdapter =
        new SpecialPreviewAdapter(this, R.layout.item_special_preview_goods, foodsList);
    rvSendFoods.setAdapter(foodsAdapter);

    rvComeFoods.setHasFixedSize(true);
    rvComeFoods.setNestedScrollingEnabled(false);
    rvComeFoods.setLayoutManager(new LinearLayoutManager(this));
    // The same adapter instance is attached again, so both lists always show identical goods.
    rvComeFoods.setAdapter(foodsAdapter);
  }

  @Override
  protected void requestNetData() {

    // The loading state stays until requestReviewOrder replaces it with content, empty or error.
    msvStatus.showLoading();
    requestReviewOrder();
  }

  @Override
  public void onPause() {
    // The map view's lifecycle calls are forwarded around the superclass calls, as TextureMapView
    // requires.
    tmvComeMapview.onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    tmvComeMapview.onResume();
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // 关闭定位图层
    mBaiduMap.setMyLocationEnabled(false);
    // The map is destroyed before super.onDestroy and its reference dropped.
    tmvComeMapview.onDestroy();
    tmvComeMapview = null;
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @Bind fields and click listeners through SpecialPreviewActivity$$ViewBinder; those
    // fields are null until this runs.
    ButterKnife.bind(this);
  }

  // 点击事件
  @OnClick({ R.id.iv_back, R.id.tv_shop_send, R.id.tv_shop_come, R.id.ll_come_time_container,
      R.id.tv_submit, R.id.rl_send_people_container, R.id.ll_come_phone, R.id.tv_come_beizhu,
      R.id.iv_come_beizhu, R.id.tv_send_beizhu, R.id.iv_send_beizhu })
  public void onViewClicked(View view) {
    // Every click listener from the view binder lands here and is dispatched by view id.
    switch (view.getId()) {
      // 返回键
      case R.id.iv_back:
        finish();
        break;
      // 配送切换
      case R.id.tv_shop_send:
        // Acts only when COME is current, so tapping the already selected tab changes nothing;
        // otherwise it restyles both tabs and swaps which container is visible.
        if (mCurrentType == COME) {
          mCurrentType = SEND;
          tvShopSend.setTextColor(Color.parseColor("#333333"));
          tvShopSend.setBackgroundResource(R.drawable.activity_special_preview_one);
          tvShopCome.setTextColor(Color.parseColor("#999999"));
          tvShopCome.setBackgroundColor(Color.parseColor("#00ffffff"));
          flSendContainer.setVisibility(View.VISIBLE);
          flComeContainer.setVisibility(View.GONE);
        }
        break;
      // 到店切换
      case R.id.tv_shop_come:
        // Mirror of the delivery branch, using the second tab drawable for the selected pickup
        // tab.
        if (mCurrentType == SEND) {
          mCurrentType = COME;
          tvShopSend.setTextColor(Color.parseColor("#999999"));
          tvShopSend.setBackgroundColor(Color.parseColor("#00ffffff"));
          tvShopCome.setTextColor(Color.parseColor("#333333"));
          tvShopCome.setBackgroundResource(R.drawable.activity_special_preview_two);
          flSendContainer.setVisibility(View.GONE);
          flComeContainer.setVisibility(View.VISIBLE);
        }
        break;
      // 到店时间
      case R.id.ll_come_time_container:
        // updateDate resets selectDate to now, so the picker always opens at the current time
        // rather than at the last chosen one.
        updateDate();
        pvTime.setDate(selectDate);
        pvTime.show();
        break;
      // 预留联系人
      case R.id.ll_come_phone:
        ToastUtils.showShortToast(SpecialPreviewActivity.this, "选择预留联系人");
        break;
      // 备注
      case R.id.iv_come_beizhu:
      // Both note icons and both note labels open one note editor with request code 0, plus a type
      // extra naming this screen. Its result fills both note labels.
      case R.id.tv_come_beizhu:
      case R.id.iv_send_beizhu:
      case R.id.tv_send_beizhu:
        Intent noteIntent = new Intent(SpecialPreviewActivity.this, CateringNoteActivity.class);
        noteIntent.putExtra("type", "SpecialPreviewActivity");
        startActivityForResult(noteIntent, 0);
        break;
      // 选择人
      case R.id.rl_send_people_container:
        Intent contactIntent =
            new Intent(SpecialPreviewActivity.this, SpecialContactListActivity.class);
        // Request code 1 marks the contact picker, whose result onActivityResult reads from the
        // "addressData" extra.
        startActivityForResult(contactIntent, 1);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK returns for requests 1 and 0 are handled; a cancelled return leaves the
    // labels as they were.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      // 选择配送人信息
      SpecialContactBean.DataBean.ListBean addressBean =
          (SpecialContactBean.DataBean.ListBean) data.getSerializableExtra("addressData");

      // Street address and house number are joined with no separator.
      StringBuilder peopleAddress = new StringBuilder(addressBean.getAddress()).append(
          addressBean.getHouse_number());
      tvSendPeopleAddress.setText(peopleAddress);

      // A sex value of "1" adds "(先生)  ", and any other value adds "(女士)  ". For example, name A,
      // sex "1" and mobile 123 give "A(先生)  123".
      String phone = addressBean.getName() + (("1".equals(addressBean.getSex())) ? "(先生)  " : "(女士)  ")
          + addressBean.getMobile();
      tvSendPeoplePhone.setText(phone);
    } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      // 备注
      tvSendBeizhu.setText(data.getStringExtra("note"));
      // The note is written to both panels so it matches whichever mode is shown at submit time.
      tvComeBeizhu.setText(data.getStringExtra("note"));
    }
  }

  /**
   * Posts a JSON body with head (saved token, current time in seconds, version and platform codes)
   * and data (goods type 40, member id, supplier id) to requestPreviewOrder. It then fills the
   * screen from the reply.
   */
  private void requestReviewOrder() {
    try {
      showAlert(null, false);
      JSONObject requestParam = new JSONObject();
      JSONObject headParam = new JSONObject();
      headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
      // Milliseconds are divided down to whole seconds; for example, 5,999 ms becomes "5".
      headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
      headParam.put("version", "1.2.0");
      headParam.put("platform", "20");

      JSONObject dataParam = new JSONObject();
      dataParam.put("goods_type", 40);
      // The member id comes from the user_info object stored by SaveObjectUtils.
      dataParam.put("user_id",
          SaveObjectUtils.getInstance(SpecialPreviewActivity.this)
              .getObject("user_info", RegisterEntity.class)
              .getBody()
              .getMember_id());

      // A missing store object or shop ends the call before any network request and shows the
      // error state.
      if (totalData == null) {
        ToastUtils.showShortToast(SpecialPreviewActivity.this, "上页数据传递失败");
        msvStatus.showError();
        return;
      }

      SpecialStoreBean.DataBean.ShopBean shop = totalData.getShop();
      if (shop == null) {
        ToastUtils.showShortToast(SpecialPreviewActivity.this, "上页数据传递失败");
        msvStatus.showError();
        return;
      }

      dataParam.put("supplier_id", shop.getId());
      requestParam.put("head", headParam);
      requestParam.put("data", dataParam);

      RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
          requestParam.toString());
      RetrofitApiService client = RetrofitClient.getInstance(
          MyApplication.getContext()).createApiService(RetrofitApiService.class);
      client.requestPreviewOrder(requestBody)
          .compose(RxSchedulersHelper.<OrderPreviewBean>ioMain())
          .subscribe(new RxSubscriberHelper<OrderPreviewBean>() {
            @Override
            public void error(Throwable e) {
              dismissAlert();
              msvStatus.showError();
            }

            @Override
            public void successful(OrderPreviewBean orderPreviewBean) {
              dismissAlert();
              if (orderPreviewBean != null) {
                OrderPreviewBean.HeadBean head = orderPreviewBean.getHead();
                // The reply's token is saved before the code is checked, so later requests use it
                // even when this one returns a non-zero code.
                BaseConfig.getInstance(SpecialPreviewActivity.this)
                    .setStringValue("token", head.getToken());
                if (head.getCode() == 0) {
                  OrderPreviewBean.DataBean data = orderPreviewBean.getData();

                  OrderPreviewBean.DataBean.SupplierInfoBean supplier_info =
                      data.getSupplier_info();
                  if (supplier_info != null) {
                    setSupplieInfo(supplier_info);
                  }

                  List<OrderPreviewBean.DataBean.GoodsListBean> goods_List = data.getGoods_list();
                  // A null or empty goods list leaves the previously shown goods in place rather
                  // than clearing them.
                  if (goods_List != null && goods_List.size() > 0) {
                    foodsList.clear();
                    foodsList.addAll(goods_List);
                    foodsAdapter.notifyDataSetChanged();
                  }

                  // 配送人信息
                  OrderPreviewBean.DataBean.AddressBean address = data.getAddress();
                  // Without an address the placeholder text appears; otherwise the same address
                  // and phone formatting as the contact picker result is used.
                  if (address == null) {
                    tvSendPeopleAddress.setText("暂无数据");
                    tvSendPeoplePhone.setText("暂无数据");
                  } else {
                    StringBuilder peopleAddress =
                        new StringBuilder(address.getAddress()).append(address.getHouse_number());
                    tvSendPeopleAddress.setText(peopleAddress);

                    String phone =
                        address.getName() + (("1".equals(address.getSex())) ? "(先生)  " : "(女士)  ")
                            + address.getMobile();
                    tvSendPeoplePhone.setText(phone);
                  }

                  setOtherInfo(data);

                  msvStatus.showContent();
                } else {
                  // A non-zero code shows the empty state with the server's message.
                  msvStatus.showEmpty();
                  ToastUtils.showShortToast(SpecialPreviewActivity.this, head.getMessage());
                }
              } else {
                msvStatus.showEmpty();
                ToastUtils.showShortToast(SpecialPreviewActivity.this, "订单数据为空");
              }
            }
          });
    } catch (JSONException e) {
      // JSONException can only come from the put calls above; it is printed and no request is
      // sent.
      e.printStackTrace();
    }
  }

  /**
   * Parses the supplier's coordinate strings, adds a pin marker at that point and recenters the
   * map there. Each call adds another marker without removing earlier ones. Non-numeric strings
   * make Double.parseDouble throw NumberFormatException.
   */
  private void showMapView(String latitudeStr, String longitudeStr) {

    double latitude = Double.parseDouble(latitudeStr);
    double longitude = Double.parseDouble(longitudeStr);

    //定义Maker坐标点
    LatLng point = new LatLng(latitude, longitude);
    //构建Marker图标
    BitmapDescriptor bitmap =
        BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
    //构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
    //在地图上添加Marker，并显示
    mBaiduMap.addOverlay(option);

    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
    mBaiduMap.setMapStatus(u);
  }

  /**
   * The shop name goes to both panels; address and map appear only on the pickup panel.
   */
  private void setSupplieInfo(OrderPreviewBean.DataBean.SupplierInfoBean supplier_info) {
    // 店名
    tvSendShopName.setText(supplier_info.getShop_name());
    tvComeShopName.setText(supplier_info.getShop_name());
    // 地址
    tvComeAddress.setText(supplier_info.getAddress());
    // 地图
    showMapView(supplier_info.getLatitude(), supplier_info.getLongitude());
  }

  private void setOtherInfo(OrderPreviewBean.DataBean data) {
    // The packing fee goes to both panels and postage only to delivery, each prefixed with ¥; for
    // example, a packing price of 2 shows as ¥2. The total is shown as returned, with no prefix.
    String baozhuangfei = "¥" + data.getPacking_price();
    tvSendBaozhuangfei.setText(baozhuangfei);
    tvComeBaozhuangfei.setText(baozhuangfei);
    String youjifei = "¥" + data.getPostage_price();
    tvSendYoujifei.setText(youjifei);
    tvPrice.setText(data.getTotal_price());
  }

  private void creatTimeDialog() {

    // Called first so selectDate is non-null when the builder's setDate reads it.
    updateDate();

    //加载日期选择器
    pvTime = new TimePickerBuilder(SpecialPreviewActivity.this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        pvTime.dismiss();
        String time = TimeUtils.dateToStrLong3(date);
        tvComeTime.setText(time);
      }
    }).setType(new boolean[] { false, false, false, true, true, false })
        .setDate(selectDate)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .build();
  }

  /**
   * Fills selectDate with the current time parsed from TimeUtils.getCurrentDateStr2. The offsets
   * require the year at 0–3, month 5–6, day 8–9, hour 11–12, minute 14–15 and seconds from 17 to
   * the end, which is a yyyy-MM-dd HH:mm:ss layout.
   */
  private void updateDate() {
    if (selectDate == null) {
      selectDate = Calendar.getInstance();
    }
    String currentDateStr = TimeUtils.getCurrentDateStr2();
    Integer year = Integer.valueOf(currentDateStr.substring(0, 4));

    String monthStr = currentDateStr.substring(5, 7);
    Integer month;
    // A leading zero is cut before parsing; for example, month "03" becomes "3" and parses to 3.
    // Day, hour, minute and second follow the same pattern.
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

    // Calendar months are zero-based, so month 3 is passed as 2. set leaves the calendar's
    // milliseconds unchanged.
    selectDate.set(year, month - 1, date, hour, min, second);
  }
}
