/*
 * Runs the order screen for one flight seat. It reads the chosen flight, the seat index and the
 * saved user, and shows the route, times and prices. It fills a bottom dialog of saved passengers
 * from a server query, keeps the ticked ones in selectPassengerList, and on pay submits an order
 * whose success opens the payment screen. Each time the selection or the reimbursement switch
 * changes, the same total (price times selected count plus the tv_service_kd value) is computed
 * again. Turning on the switch slides out a reimbursement form, which is checked only when it is
 * on. Province data is parsed on a background thread, and the area picker exists only after that
 * parse.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.login.entity.RegisterInfo;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneChoiceListAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.PlanePassengersAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;
import com.pelbelor.huiqu.traffic.bean.pickerviewbean.JsonBean;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCreateBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.PassengersDelteListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.train.TrainNewPassengerActivity;
import com.pelbelor.huiqu.traffic.utils.ColorUtil;
import com.pelbelor.huiqu.traffic.utils.GetJsonDataUtil;
import com.pelbelor.huiqu.traffic.utils.HighLightKeyWordUtil;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.RegularUtils;
import com.pelbelor.huiqu.traffic.utils.RxBus;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类描述：飞机票 订单界面
 */

public class PlaneOrderActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_plane_type)
    ImageView iv_plane_type;
    @Bind(R.id.tv_start_title)
    TextView tvStartTitle;
    @Bind(R.id.tv_end_title)
    TextView tvEndTitle;
    @Bind(R.id.tv_one_price)
    TextView tvOnePrice;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_go_time)
    TextView tvGoTime;
    @Bind(R.id.tv_go_place)
    TextView tvGoPlace;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.tv_arrive_place)
    TextView tvArrivePlace;
    @Bind(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @Bind(R.id.tv_service_price)
    TextView tvServicePrice;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.lv_passengers_list)
    RecyclerView lvPassengersList;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.sb_remind)
    SwitchButton sbRemind;
    @Bind(R.id.rl_remind_title_container)
    RelativeLayout rlRemindTitleContainer;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.ll_remind_info_container)
    LinearLayout llRemindInfoContainer;
    @Bind(R.id.tv_area_text)
    TextView tvAreaText;
    @Bind(R.id.tv_distribution_way)
    TextView tvDistributionWay;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_xz)
    TextView tv_xz;
    @Bind(R.id.tv_service_kd)
    TextView tv_service_kd;
    @Bind(R.id.et_invoice_name)
    EditText etInvoiceName;
    @Bind(R.id.et_identify_number)
    EditText etIdentifyNumber;

    /**
     * passengerList is the full server list behind the choice dialog. The OK button copies its
     * ticked entries, as the same objects, into selectPassengerList. Clearing a ticked flag on a
     * selected bean therefore also clears that row in the dialog.
     */
    private List<TrainPassengerListBean.DataBean> passengerList;
    private List<TrainPassengerListBean.DataBean> selectPassengerList;
    private PlanePassengersAdapter passengersAdapter;
    private PlaneChoiceListAdapter planeChoiceListAdapter;
    private OptionsPickerView areaOptions;
    private OptionsPickerView headerOptions;
    private Dialog addDialog;
    /**
     * Set by the first global-layout pass on llRemindInfoContainer. It stays 0 until then, and a
     * switch toggle before it is set animates the padding from 0 to 0.
     */
    private int mRemindHifoHeight;
    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Kept index-aligned with options1Items: options2Items[p][c] is a city name of province p, and
     * options3Items[p][c][a] is an area of that city. The area picker's three columns depend on
     * this alignment.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These hold the last area picker choice. creatAreaDialog reads them once, as the initial
     * selection when it builds the picker.
     */
    private int options1 = 0, options2 = 0, options3 = 0;
    /**
     * Set only in initJsonData's onNext. While it is false, the rl_area click shows a toast
     * instead of calling areaOptions, which is null until creatAreaDialog has run.
     */
    private boolean isLoaded = false;
    private ArrayList<String> areaItems = new ArrayList<>();
    /**
     * Index into areaItems of the last invoice header choice. It is used as the initial selection
     * when headerOptions is built.
     */
    private int areaIndex = 0;
    private FlightInfoBean.BodyBean.FlightBean flightBean;
    private RegisterEntity registerEntity;
    private Intent intent;
    /**
     * parPrice is the seat's base fare text. servicePrice is airport tax plus fuel tax plus the
     * tv_service_kd value as read in initEvent. price is their per-passenger sum, kept as a String
     * and parsed again by every total update.
     */
    private float servicePrice;
    private String price;
    private String parPrice;
    /**
     * The RxBus stream for "planeWXpay". The same instance has to be given back to unregister in
     * onDestroy.
     */
    private Observable<String> zhang;
    /**
     * Index into flightBean.getSeatItems(), taken from the "position" extra with a default of 0.
     * Both the shown fare and the order's seat use it.
     */
    private int position;
    /**
     * getIdentifier returns 0 when no drawable has the built name.
     */
    private int resId;
    private Dialog deleteDialog;
    /**
     * The passenger handed to goToModify. The delete dialog's OK button reads it when it sends the
     * delete request.
     */
    private TrainPassengerListBean.DataBean passengerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_order;
    }

    @Override
    protected void initView() {
        // areaOptions is not built here. initJsonData builds it later on the main thread, once
        // parsing has finished.
        creatAddDialog();
        CreateDeleteDialog();
        createInvoiceHeaderDialog();
        initJsonData();
    }

    /**
     * 创建发票抬头 dialog
     */
    private void createInvoiceHeaderDialog() {
        // The order of areaItems is the picker index, and that index is stored in areaIndex. Each
        // call appends three more entries, so the list only holds three entries if this method
        // runs once.
        areaItems.add("个人");
        areaItems.add("政府单位");
        areaItems.add("公司企业");
        headerOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes areaItems. Only the third entry, "公司企业", shows the tax-number
                // field. For example, picking index 2 sets tvInvoice to that text and makes
                // etIdentifyNumber VISIBLE, while picking 0 or 1 hides it. requestCreatOrder's
                // company check reads this same text.
                String tx = areaItems.get(options1);
                areaIndex = options1;
                tvInvoice.setText(tx);
                if (tx.equals("公司企业")) {
                    etIdentifyNumber.setVisibility(View.VISIBLE);
                } else {
                    etIdentifyNumber.setVisibility(View.GONE);
                }
            }
        }).setTitleText("发票抬头")
                .setSubmitColor(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setCancelColor(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setDividerColor(MyApplication.getContext().getResources().getColor(R.color.color_818181))
                .setTextColorCenter(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setContentTextSize(18)
                .setTitleSize(20)
                .build();
        headerOptions.setPicker(areaItems);
        headerOptions.setSelectOptions(areaIndex);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launcher must supply "flightBean". This method and initEvent dereference it without
        // a null check.
        flightBean = (FlightInfoBean.BodyBean.FlightBean) intent.getSerializableExtra("flightBean");
        position = intent.getIntExtra("position", 0);
        // This may be null when no "user_info" object is stored. The tv_to_pay click checks for
        // that and sends the user to LoginActivity.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        zhang = RxBus.get().register("planeWXpay", String.class);
        // Any String posted on "planeWXpay" closes this screen, whatever its value.
        zhang.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                finish();
            }
        });
        // The drawable name is "airicon_" followed by the air code; for example, air code "AB"
        // looks up drawable "airicon_AB".
        String s = "airicon_" + flightBean.getAirCode();
        resId = getResources().getIdentifier(s, "drawable", getPackageName());
    }

    private void initJsonData() {//解析数据
        // Parsing runs on an io thread, and the result goes to the main thread as 1f for success
        // and 2f for failure. Any UI work therefore happens in onNext.
        Observable.create(new Observable.OnSubscribe<Float>() {
            @Override
            public void call(Subscriber<? super Float> subscriber) {
                boolean isSuccess = parsingJsonData();
                subscriber.onNext(isSuccess ? 1f : 2f);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Float>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Float alpha) {
                        // creatAreaDialog runs on success and on failure alike. After a failure
                        // the option lists stay empty and isLoaded is false, so rl_area never
                        // shows that picker.
                        isLoaded = alpha == 1 ? true : false;
                        creatAreaDialog();
                    }
                });
    }

    private boolean parsingJsonData() {     //解析json数据
        // The text of province.json comes through GetJsonDataUtil, and parseData turns it into one
        // JsonBean per province.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // parseData returns null for any parse error. Returning early leaves all three option
        // lists empty.
        if (jsonBean == null){
            return false;
        }

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;


        // For example, a province with cities C1, which has areas A and B, and C2, which has no
        // areas, adds [C1, C2] to options2Items and [[A, B], [""]] to options3Items.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    // The single empty string keeps every city's area list non-empty, so the third
                    // picker column always has an entry at each city index.
                    City_AreaList.add("");
                }else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        return true;

    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Each array element is turned back into a string and mapped by Gson. Any exception,
        // including an element that is not an object (optJSONObject then returns null), makes the
        // whole result null rather than partial.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            detail = null;
        }
        return detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing the same zhang instance that register returned removes this screen's
        // subscription from the bus.
        RxBus.get().unregister("planeWXpay", zhang);
    }

    @Override
    protected void initEvent() {
        iv_plane_type.setImageResource(resId);
        // selectPassengerList is created here. The OK button, deletePassenger and the switch
        // handler all use it, so they depend on initEvent having run.
        selectPassengerList = new ArrayList<>();
        tvStartTitle.setText(flightBean.getDepCity());
        tvEndTitle.setText(flightBean.getArrCity());
        StringBuilder type = new StringBuilder(flightBean.getAirlines())
                .append(flightBean.getFlightNo());
        tvType.setText(type);
        tvTime.setText(flightBean.getParam1());
        tvGoTime.setText(flightBean.getDepTime());
        tvArriveTime.setText(flightBean.getArriTime());
        String depAriport = flightBean.getDepAirport();
        String arrAirport = flightBean.getArrAirport();
        // The longer suffix is tried first. "X国际机场" becomes "X", whereas removing only "机场" would
        // leave "X国际".
        if (depAriport.contains("国际机场")) {
            depAriport = depAriport.replace("国际机场", "");
        } else if (depAriport.contains("机场")) {
            depAriport = depAriport.replace("机场", "");
        }
        if (arrAirport.contains("国际机场")) {
            arrAirport = arrAirport.replace("国际机场", "");
        } else if (arrAirport.contains("机场")) {
            arrAirport = arrAirport.replace("机场", "");
        }
        StringBuilder goPlace = new StringBuilder(depAriport)
                .append(flightBean.getOrgJetquay());
        tvGoPlace.setText(goPlace);
        StringBuilder arrPlace = new StringBuilder(arrAirport)
                .append(flightBean.getDstJetquay());
        tvArrivePlace.setText(arrPlace);
        parPrice = flightBean.getSeatItems().get(position).getParPrice();
        String airportTax = flightBean.getAirportTax();
        String fuelTax = flightBean.getFuelTax();
        String kdf = tv_service_kd.getText().toString();
        // Float.valueOf throws NumberFormatException for any of the three strings that is not
        // numeric. kdf is whatever tv_service_kd shows at this moment. For example, airport tax
        // "50", fuel tax "0" and kdf "0" give servicePrice 50.0, and a parPrice of "500" then
        // gives price "550.0".
        servicePrice = Float.valueOf(airportTax) + Float.valueOf(fuelTax) + Float.valueOf(kdf);
        price = String.valueOf(Float.valueOf(parPrice) + servicePrice);
        tvTicketPrice.setText(parPrice + "  x " + selectPassengerList.size());
        tvServicePrice.setText(servicePrice + "  x " + selectPassengerList.size());
        // There are no passengers yet, so the total starts as just the kdf value; for example, "0"
        // gives "0.0".
        tvPrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
        tvOnePrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
        etPhoneNumber.setText(registerEntity.getBody().getMobile());
        lvPassengersList.setHasFixedSize(true);
        lvPassengersList.setLayoutManager(new LinearLayoutManager(this));
        lvPassengersList.addItemDecoration(new RecycleViewDivider(this, 0, 20, MyApplication.getContext().getResources().getColor(R.color.white)));
        passengersAdapter = new PlanePassengersAdapter(this, R.layout.item_plane_passenger_info, selectPassengerList);
        // The adapter's delete callback only removes the passenger from the local selection. No
        // server request is made, unlike the path through goToModify and the delete dialog.
        passengersAdapter.setPassengersListener(new PassengersDelteListener() {
            @Override
            public void delete(int position) {
                deletePassenger(position);
            }
        });
        lvPassengersList.setAdapter(passengersAdapter);
        // Shows "快递¥20" with the "¥20" part in the given color.
        SpannableString highLightKeyWord = HighLightKeyWordUtil.getHighLightKeyWord(ColorUtil.HextoColor("#ffc7000a"), "快递¥20", "¥20");
        tvDistributionWay.setText(highLightKeyWord);
        llRemindInfoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means only the first layout pass measures the
                // height. A later pass would see the collapsed block and record the wrong height.
                llRemindInfoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mRemindHifoHeight = llRemindInfoContainer.getHeight();
                System.out.println("得到的高度：" + mRemindHifoHeight);
                // 用负的上边距先把报销信息区域收起
                llRemindInfoContainer.setPadding(0, -mRemindHifoHeight, 0, 0);
            }
        });
        sbRemind.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // When checked, kdf becomes "20" and the padding animates from -height to 0,
                // revealing the form. When unchecked, kdf becomes "0" and the padding animates
                // back. price keeps its initEvent value, so only the added kdf term changes; for
                // example, price 550.0 with 2 passengers gives 1100.0, then 1120.0 when checked.
                // With no passengers selected, the total texts are left as they are.
                ValueAnimator valueAnimator = new ValueAnimator();
                if (isChecked) {
                    tv_service_kd.setText("20");
                    valueAnimator.setIntValues(-mRemindHifoHeight, 0);
                    rlRemindTitleContainer.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.plane_prove_backgroud));
                } else {
                    tv_service_kd.setText("0");
                    valueAnimator.setIntValues(0, -mRemindHifoHeight);
                    rlRemindTitleContainer.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.ticket_search_time_container));
                }
                if (selectPassengerList.size() > 0) {
                    String kdf = tv_service_kd.getText().toString();
                    tvPrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
                    tvOnePrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
                }
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int value = (int) animator.getAnimatedValue();
                        llRemindInfoContainer.setPadding(0, value, 0, 0);
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The switch cannot be clicked during the 300 ms run, so a second toggle
                        // cannot start an overlapping animator on the same padding.
                        sbRemind.setClickable(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        sbRemind.setClickable(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        });

    }

    @Override
    protected void requestNetData() {
        // Loads the saved passengers for the logged-in member into the choice dialog's list.
        sendQueryRequest(registerEntity.getBody().getMember_id());
    }

    @OnClick({R.id.iv_back, R.id.tv_to_pay, R.id.rl_area, R.id.tv_detail, R.id.rl_invoice, R.id.tv_xz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_pay:
                if (registerEntity == null) {
                    ToastUtils.showShortToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The size check guarantees that requestCreatOrder can read
                    // selectPassengerList.get(0) for linkMan.
                    int size = selectPassengerList.size();
                    if (size == 0) {
                        ToastUtils.showShortToast(this, "请添加乘机人");
                    } else {
                        requestCreatOrder();
                    }
                }
                break;
            case R.id.rl_area:
                if (isLoaded) {
                    areaOptions.show();
                } else {
                    Toast.makeText(this, "请等待省市区数据解析完成", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_invoice:
                headerOptions.show();
                break;
            case R.id.tv_xz:
                startActivity(new Intent(this, PlanXuZhiActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 创建城市选择的dialog
     */
    private void creatAreaDialog() {
        areaOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For a city that has no areas, the third part is the "" placeholder, so the text
                // is just province plus city.
                String tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                PlaneOrderActivity.this.options1 = options1;
                PlaneOrderActivity.this.options2 = options2;
                PlaneOrderActivity.this.options3 = options3;
                tvAreaText.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setSubmitColor(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setCancelColor(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setDividerColor(MyApplication.getContext().getResources().getColor(R.color.color_818181))
                .setTextColorCenter(MyApplication.getContext().getResources().getColor(R.color.color_cf2929))
                .setContentTextSize(18)
                .setTitleSize(20)
                .build();

        areaOptions.setPicker(options1Items, options2Items, options3Items);
        areaOptions.setSelectOptions(options1, options2, options3);
    }

    private void creatAddDialog() {
        // The dialog's ListView shows passengerList, which starts empty and is filled by
        // sendQueryRequest.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_ticket_type, null);
        ListView listView = (ListView) root.findViewById(R.id.lv_pop_train_ticket_type_list);
        TextView tvNew = (TextView) root.findViewById(R.id.tv_pop_train_details_new);
        TextView tvCancel = (TextView) root.findViewById(R.id.tv_pop_train_details_cancel);
        TextView tvOk = (TextView) root.findViewById(R.id.tv_pop_train_details_ok);
        passengerList = new ArrayList<>();
        planeChoiceListAdapter = new PlaneChoiceListAdapter(this, passengerList, R.layout.item_train_details_chhoice);
        listView.setAdapter(planeChoiceListAdapter);
        addDialog = showDownDialog(R.style.BottomDialog, root);
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(PlaneOrderActivity.this, TrainNewPassengerActivity.class);
                // Request code 1. onActivityResult fetches the list again only when the result
                // code is 110.
                startActivityForResult(intent, 1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from the ticked flags in list order, replacing any
                // earlier selection. The four price texts then use the same formula as initEvent.
                selectPassengerList.clear();
                for (TrainPassengerListBean.DataBean dataBean : passengerList) {
                    if (dataBean.isSelect()) {
                        selectPassengerList.add(dataBean);
                    }
                }
                passengersAdapter.setData(selectPassengerList);
                passengersAdapter.notifyDataSetChanged();
                addDialog.dismiss();
                String kdf = tv_service_kd.getText().toString();
                tvTicketPrice.setText(parPrice + "  x " + selectPassengerList.size());
                tvServicePrice.setText(servicePrice + "  x " + selectPassengerList.size());
                tvPrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
                tvOnePrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A ticked row is unticked. An unticked passenger whose mobile phone is empty is
                // not ticked; instead its data opens in TrainNewPassengerActivity, with request
                // code 1.
                if (passengerList.get(position).isSelect()) {
                    passengerList.get(position).setSelect(false);
                } else {
                    if (passengerList.get(position).getMobile_phone().isEmpty()) {
                        Intent intent = new Intent(PlaneOrderActivity.this, TrainNewPassengerActivity.class);
                        intent.putExtra("TrainPassengerListBean", (Serializable) passengerList.get(position));
                        startActivityForResult(intent, 1);
                    } else {
                        passengerList.get(position).setSelect(true);
                    }
                }
                planeChoiceListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void CreateDeleteDialog() {
        View view = View.inflate(mContext, R.layout.pop_train_order_info, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_train_order_info_ok);
        tvMsg.setText("确定删除这条乘客信息？");
        tvOk.setText("删除");
        tvCancel.setText("点错了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // The dialog closes before the request, and requestDeletePassenger then shows its
                // own loading alert.
                requestDeletePassenger(passengerBean);
            }
        });
        deleteDialog = new Dialog(this, R.style.CenterDialog);
        deleteDialog.setContentView(view);
    }

    private void sendQueryRequest(String memberId) {
        // On success the contents of passengerList are replaced with new objects.
        // selectPassengerList is left alone, so it may still hold beans from an earlier fetch.
        showAlert("..正在加载", true);
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestTrainPassengerList(params)
                .compose(RxSchedulersHelper.<TrainPassengerListBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainPassengerListBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PlaneOrderActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainPassengerListBean s) {
                        passengerList.clear();
                        passengerList.addAll(s.getData());
                        planeChoiceListAdapter.notifyDataSetChanged();
                        dismissAlert();
                    }
                });
    }

    /**
     * Takes the passenger at position off the selection and redoes the same price texts as the OK
     * button.
     */
    private void deletePassenger(int position) {
        // remove returns the removed bean. Clearing its flag also clears the same object's row in
        // the choice dialog when it is still in passengerList.
        selectPassengerList.remove(position).setSelect(false);
        passengersAdapter.setData(selectPassengerList);
        passengersAdapter.notifyDataSetChanged();
        String kdf = tv_service_kd.getText().toString();
        tvTicketPrice.setText(parPrice + "  x " + selectPassengerList.size());
        tvServicePrice.setText(servicePrice + "  x " + selectPassengerList.size());
        tvPrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
        tvOnePrice.setText(String.valueOf(Float.valueOf(price) * selectPassengerList.size() + Float.valueOf(kdf)));
    }

    private void requestDeletePassenger(final TrainPassengerListBean.DataBean dataBean) {
        showAlert("..正在加载", true);
        Map<String, String> params = new HashMap<>();
        params.put("passengerId", dataBean.getPassenger_id() + "");
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestDeleteTrainPassenger(params)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PlaneOrderActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        if (s.getCode() == 1) {
                            // The loop walks backwards so that deletePassenger's removals do not
                            // shift indices not yet visited. Every selected entry with the same
                            // passenger id is removed.
                            for (int i = selectPassengerList.size() - 1; i >= 0; i--) {
                                if (selectPassengerList.get(i).getPassenger_id() == dataBean.getPassenger_id()) {
                                    deletePassenger(i);
                                }
                            }
                            // On this branch the alert stays up until the new sendQueryRequest
                            // dismisses it. The toast with the server message shows on both
                            // branches.
                            sendQueryRequest(registerEntity.getBody().getMember_id());
                        } else {
                            dismissAlert();
                        }
                        ToastUtils.showShortToast(PlaneOrderActivity.this, s.getMsg());
                    }
                });
    }

    private void requestCreatOrder() {
        try {
            HashMap<String, String> requestParam = new HashMap<>();
            JSONArray passengersParam = new JSONArray();
            // Each passenger is sent with fixed values: type "0" and identityType 1.
            for (TrainPassengerListBean.DataBean bean : selectPassengerList) {
                JSONObject passengerParam = new JSONObject();
                passengerParam.put("name", bean.getPassenger_name());
                passengerParam.put("type", "0");
                passengerParam.put("identityType", 1);
                passengerParam.put("param1", bean.getMobile_phone());
                passengerParam.put("identityNo", bean.getPassenger_ic());
                passengersParam.put(passengerParam);
            }
            JSONObject segmentsParam = new JSONObject();
            FlightInfoBean.BodyBean.FlightBean.SeatItemsBean seatItemsBean = flightBean.getSeatItems().get(position);
            segmentsParam.put("flightNo", seatItemsBean.getFlightNo());
            segmentsParam.put("depCode", flightBean.getOrgCity());
            segmentsParam.put("arrCode", flightBean.getDstCity());
            segmentsParam.put("seatClass", seatItemsBean.getSeatCode());
            segmentsParam.put("depDate", flightBean.getParam1());
            segmentsParam.put("arrTime", flightBean.getArriTime());
            segmentsParam.put("depTime", flightBean.getDepTime());
            segmentsParam.put("planeModel", flightBean.getPlaneType());
            // passengers and segments are sent as JSON text inside a flat string map.
            requestParam.put("passengers", passengersParam.toString());
            requestParam.put("segments", segmentsParam.toString());
            requestParam.put("parPrice", seatItemsBean.getParPrice());
            requestParam.put("fuelTax", flightBean.getFuelTax());
            requestParam.put("airportTax", flightBean.getAirportTax());
            requestParam.put("policyId", seatItemsBean.getPolicyData().getPolicyId());
            requestParam.put("linkMan", selectPassengerList.get(0).getPassenger_name());
            requestParam.put("linkPhone", etPhoneNumber.getText().toString().trim());
            requestParam.put("orgJetquay", flightBean.getOrgJetquay());
            RegisterInfo body = registerEntity.getBody();
            String member_id = body.getMember_id();
            requestParam.put("member_id", member_id);
            // Each check below runs only when the switch is on: phone, area, address, invoice
            // header, invoice name, then the tax number for a company. The first check that fails
            // shows a toast and returns before any request or alert.
            boolean isRemind = sbRemind.isChecked();
            if (isRemind) {
                requestParam.put("trip", "1");
                String name = etName.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                boolean isMobileNO = RegularUtils.isMobileNO(number);
                if(!isMobileNO){
                    ToastUtils.showShortToast(this, "接收报销凭证的手机号码输入有误，请重新输入！");
                    return;
                }
                String area = tvAreaText.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showShortToast(this, "请选择所在地区");
                    return;
                }
                String addressText = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(addressText)) {
                    ToastUtils.showShortToast(this, "请填写详细地址");
                    return;
                }
                String invoiceType = tvInvoice.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceType)) {
                    ToastUtils.showShortToast(this, "请选择发票抬头");
                    return;
                }
                String invoiceName = etInvoiceName.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceName)) {
                    ToastUtils.showShortToast(this, "请填写个人名称/单位名称");
                    return;
                }

                String identifyNumber = etIdentifyNumber.getText().toString().trim();
                if ("公司企业".equals(invoiceType) && TextUtils.isEmpty(identifyNumber)){
                    ToastUtils.showShortToast(this, "请填写纳税人识别号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
                requestParam.put("name", name);
                requestParam.put("address", area + addressText);
                // The value checked by RegularUtils.isMobileNO is sent as phone, and the area text
                // and the address are joined without a separator.
                requestParam.put("phone", number);
                requestParam.put("start", invoiceType);
                requestParam.put("message", invoiceName);
                requestParam.put("reco", identifyNumber);
            } else {
                // With trip "0", none of the reimbursement fields are sent.
                requestParam.put("trip", "0");
            }
            LogUtils.e("创建订单参数： " + requestParam.toString());
            // The alert is shown only once every check has passed, so the early returns above
            // never leave it on screen.
            showAlert("...创建订单", true);
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestCreateOrder(requestParam)
                    .compose(RxSchedulersHelper.<OrderCreateBean>ioMain())
                    .subscribe(new RxSubscriberHelper<OrderCreateBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(PlaneOrderActivity.this, "请求失败！");
                        }

                        @Override
                        public void successful(OrderCreateBean orderCreateBean) {
                            dismissAlert();
                            // Only code 1 opens PlanePayActivity, passing the order bean, the
                            // departure date and request code 110. Any other code shows the server
                            // message.
                            if (orderCreateBean.getCode() == 1){
                                intent = new Intent(PlaneOrderActivity.this, PlanePayActivity.class);
                                intent.putExtra("OrderCreateBean", orderCreateBean);
                                intent.putExtra("time",flightBean.getParam1());
                                startActivityForResult(intent,110);
                            } else {
                                ToastUtils.showShortToast(PlaneOrderActivity.this, orderCreateBean.getMsg());
                            }
                        }
                    });
        } catch (JSONException e) {
            // On a JSONException the error is printed and no request is sent.
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binding fills the @Bind fields and sets the click listeners through
        // PlaneOrderActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_people)
    public void onViewClicked() {
        addDialog.show();
    }

    public void goToModify(TrainPassengerListBean.DataBean trainTicketBean) {
        // The passenger is stored first, because the dialog's OK button reads passengerBean when
        // it sends the delete request.
        passengerBean = trainTicketBean;
        deleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the passenger edit screen's request code 1, together with result code 110,
        // refreshes the passenger list.
        if (requestCode == 1) {
            if (resultCode == 110) {
                sendQueryRequest(registerEntity.getBody().getMember_id());
            }
        }
    }

}
