/*
 * Shows the flights for one route and date and lets the user change the date, the sort order or a
 * local filter. initData reads the route, date and seat class from the launching intent.
 * requestFlightInfo sends these fields plus the sort type and, on success, replaces the ticket
 * list, the horizontal date and price strip, and the two option lists in the screening dialog.
 * Tapping a date, returning from the calendar or switching sort tab changes the shared date or
 * type field and requests again. The screening dialog filters the last full result in memory
 * without a request. The success handler uses the dialog's lists, adapters and result label and
 * the two adapters built in initEvent, so initScreeningDialog and initEvent must run before any
 * response arrives.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.PlaneTiketListAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.PlaneSearchDateAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CalendarSelectActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.PlanScreenBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.DrawableRadioButton;
import com.pelbelor.huiqu.traffic.widget.GridViewForScrollView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneSearchActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rv_date)
    RecyclerView rvDate;
    @Bind(R.id.lv_tickwet_list)
    ListView lvTickwetList;
    @Bind(R.id.tv_go_time)
    TextView tvGoTime;
    @Bind(R.id.ll_go_container)
    LinearLayout llGoContainer;
    @Bind(R.id.tv_more_date)
    TextView tvMoreDate;
    @Bind(R.id.rl_date_container)
    RelativeLayout rlDateContainer;
    @Bind(R.id.rb_time)
    DrawableRadioButton rbTime;
    @Bind(R.id.rb_price)
    DrawableRadioButton rbPrice;
    @Bind(R.id.rg_conditions_container)
    RadioGroup rgConditionsContainer;
    @Bind(R.id.tv_start_title)
    TextView tvStartTitle;
    @Bind(R.id.tv_end_title)
    TextView tvEndTitle;
    @Bind(R.id.monitor_plane)
    MultipleStatusView monitorPlane;
    /**
     * Replaced by the response's own list on each successful price update, so the date strip click
     * handler always indexes the list the adapter was last given.
     */
    private List<FlightInfoBean.BodyBean.PriceBean> mDateData = new ArrayList<FlightInfoBean.BodyBean.PriceBean>();
    /**
     * Holds the full, unfiltered flight list from the last response; the screening dialog filters
     * from this list, while the list adapter may be showing a filtered subset.
     */
    private List<FlightInfoBean.BodyBean.FlightBean> mTicketInfoData = new ArrayList<>();
    private String date;//搜索时间
    private String depCity;//出发城市
    private String arrCity;//到达城市
    private String seatClass;//舱位类别
    private String type = "1";//排序，1时间，3价格
    private PlaneSearchDateAdapter dateadapter;
    private PlaneTiketListAdapter tiketListAdapter;
    private Dialog screeningDialog;
    private TextView resultNumber;
    private List<PlanScreenBean> jcList;
    private List<PlanScreenBean> hkList;
    private CommonAdapter<PlanScreenBean> commonAdapter1;
    private CommonAdapter<PlanScreenBean> commonAdapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_search;
    }

    @Override
    public void initView() {
        initScreeningDialog();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        date = intent.getStringExtra("startTime");
        depCity = intent.getStringExtra("startLocation");
        arrCity = intent.getStringExtra("endLocation");
        // The launching intent must carry ticketType, because calling equals on a missing extra
        // throws. When it matches this literal seatClass becomes "3"; any other value gives "1".
        if (intent.getStringExtra("ticketType").equals("经济舱")) {
            seatClass = "3";
        } else {
            seatClass = "1";
        }
    }

    @Override
    protected void initEvent() {
        monitorPlane.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFlightInfo();
            }
        });
        tvStartTitle.setText(depCity);
        tvEndTitle.setText(arrCity);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDate.setLayoutManager(ms);
        rvDate.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 4, MyApplication.getContext().getResources().getColor(R.color.plane_line)));//添加分割线
        // The adapter receives the current date so it can mark the matching entry in the strip as
        // selected.
        dateadapter = new PlaneSearchDateAdapter(this, R.layout.item_plane_search_date, mDateData, date);
        rvDate.setAdapter(dateadapter);
        dateadapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                FlightInfoBean.BodyBean.PriceBean priceBean = mDateData.get(postion);
                String depDate = priceBean.getDepDate();
                dateadapter.setSelectDate(depDate);
                dateadapter.notifyDataSetChanged();
                date = depDate;
                requestFlightInfo();
            }
        });
        tiketListAdapter = new PlaneTiketListAdapter(this, mTicketInfoData, R.layout.item_plane_search_list);
        lvTickwetList.setAdapter(tiketListAdapter);
        lvTickwetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item is read from the adapter rather than from mTicketInfoData because,
                // after screening, list positions refer to the filtered list the adapter holds.
                FlightInfoBean.BodyBean.FlightBean flightBean = tiketListAdapter.getItem(position);
                Intent intent = new Intent(PlaneSearchActivity.this, PlaneDetailsActivity.class);
                intent.putExtra("flightBean", flightBean);
                // seatClass is passed along so the details screen receives the same seat class
                // code this search used.
                intent.putExtra("seatClass", seatClass);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestNetData() {
        requestFlightInfo();
    }


    //*****************数据请求区*****************//

    private void requestFlightInfo() {
        try {
            // The alert shown here is dismissed at the start of both the error and the success
            // callbacks.
            showAlert(null, false);
            // The request carries five keys; for example, after the price tab is tapped, type is
            // "3" with the current route, date and seat class.
            Map<String, String> params = new HashMap<>();
            params.put("depCity", depCity);
            params.put("arrCity", arrCity);
            params.put("date", date);
            params.put("seatClass", seatClass);
            params.put("type", type);
            LogUtils.e(params.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestPlaneList(params)
                    .compose(RxSchedulersHelper.<FlightInfoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<FlightInfoBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(PlaneSearchActivity.this, "加载失败");
                            monitorPlane.showError();
                        }

                        @Override
                        public void successful(FlightInfoBean data) {
                            dismissAlert();
                            int code = data.getCode();
                            // Any code other than 1 counts as a failed search: the status view
                            // shows its empty state and the server's message is shown as a toast.
                            if (code != 1){
                                monitorPlane.showEmpty();
                                ToastUtils.showShortToast(MyApplication.getContext(),data.getMsg());
                            }else {
                                monitorPlane.showContent();
                                FlightInfoBean.BodyBean body = data.getBody();
                                if (body != null){
                                    List<FlightInfoBean.BodyBean.FlightBean> flight = body.getFlight();
                                    if (flight != null && flight.size() > 0) {
                                        // The count shown in the dialog header is the size of the
                                        // full result, for example "共12结果" for twelve flights, and
                                        // screening does not update it.
                                        resultNumber.setText("共" + flight.size() + "结果");
                                        if (mTicketInfoData.size() > 0) {
                                            mTicketInfoData.clear();
                                        }
                                        // The adapter is handed the response's list; the old list
                                        // was cleared first, so nothing keeps showing stale
                                        // flights.
                                        mTicketInfoData = data.getBody().getFlight();
                                        tiketListAdapter.setData(mTicketInfoData);
                                        tiketListAdapter.notifyDataSetChanged();
                                    } else {
                                        // With no flights the field is emptied in place and passed
                                        // back to the adapter, so the field and the adapter both
                                        // hold the same empty list.
                                        mTicketInfoData.clear();
                                        tiketListAdapter.setData(mTicketInfoData);
                                        tiketListAdapter.notifyDataSetChanged();
                                        ToastUtils.showShortToast(MyApplication.getContext(), "航班信息为空");
                                    }
                                    List<FlightInfoBean.BodyBean.PriceBean> price = body.getPrice();
                                    // The filter option lists are rebuilt only inside this branch,
                                    // so a response that has flights but no price entries keeps
                                    // the previous airport and airline options.
                                    if (price != null && price.size() > 0) {
                                        if (mDateData.size() > 0) {
                                            mDateData.clear();
                                        }
                                        mDateData = data.getBody().getPrice();
                                        dateadapter.setData(mDateData);
                                        dateadapter.notifyDataSetChanged();
                                        // jcList and hkList are refilled in place with clear and
                                        // add rather than replaced, because the dialog's adapters
                                        // were built around these same list objects.
                                        jcList.clear();
                                        for (String air : data.getBody().getFilter().getAir()) {
                                            jcList.add(new PlanScreenBean(false, air));
                                        }
                                        // The first option is checked by default; the confirm
                                        // handler treats a checked first option as "no filter", so
                                        // a fresh result is shown unfiltered.
                                        jcList.get(0).setCheck(true);
                                        commonAdapter1.notifyDataSetChanged();
                                        hkList.clear();
                                        for (String hks : data.getBody().getFilter().getHkgs()) {
                                            hkList.add(new PlanScreenBean(false, hks));
                                        }
                                        hkList.get(0).setCheck(true);
                                        commonAdapter2.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showShortToast(MyApplication.getContext(), "价格信息为空");
                                    }
                                }else{
                                    monitorPlane.showEmpty();
                                    ToastUtils.showShortToast(MyApplication.getContext(), "无数据");
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //*****************点击事件区*****************//

    @OnClick({R.id.iv_back, R.id.tv_more_date,R.id.rb_screening, R.id.rb_time, R.id.rb_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more_date:
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                // The calendar is offered 365 selectable days and the current search date; request
                // code 2 is matched in onActivityResult.
                intent.putExtra("days_of_select", 365);
                intent.putExtra("order_day", date);
                startActivityForResult(intent, 2);

                break;
            case R.id.rb_screening:
                screeningDialog.show();
                break;
            case R.id.rb_time:
                // Changing the sort tab updates type and requests again at once; the screening
                // selection is not applied to the new list.
                type = "1";
                requestFlightInfo();
                break;
            case R.id.rb_price:
                type = "3";
                requestFlightInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 (the calendar) with resultCode -1, the platform's
        // RESULT_OK, are handled; a cancelled calendar leaves the date unchanged.
        if (2 == requestCode && -1 == resultCode) {
            date = data.getStringExtra("order_day");
            dateadapter.setSelectDate(date);
            dateadapter.notifyDataSetChanged();
            requestFlightInfo();
        }
    }

    /**
     * Builds the screening dialog once. The two option lists are created empty here and are later
     * filled by requestFlightInfo. Each grid allows one checked option, and confirm turns the
     * checked options into a filter over the last full result.
     */
    private void initScreeningDialog() {
        View view = View.inflate(mContext, R.layout.pop_plane_search_screening, null);
        resultNumber = (TextView) view.findViewById(R.id.tv_result_number);
        TextView clearScreen = (TextView) view.findViewById(R.id.tv_clear_screen);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfrim = (TextView) view.findViewById(R.id.tv_confrim);
        GridViewForScrollView gvAirport = (GridViewForScrollView) view.findViewById(R.id.gv_airport);
        GridViewForScrollView gvAirportCompany = (GridViewForScrollView) view.findViewById(R.id.gv_airport_company);
        // This label is placeholder text until the first successful response sets the real count.
        resultNumber.setText("共  " + "个结果");
        jcList = new ArrayList<PlanScreenBean>();
        hkList = new ArrayList<PlanScreenBean>();
        // Clearing resets each grid to its first option checked; the isEmpty guards let it run
        // before any response has filled the lists.
        clearScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PlanScreenBean planScreenBean : jcList) {
                    planScreenBean.setCheck(false);
                }
                if (!jcList.isEmpty()) {
                    jcList.get(0).setCheck(true);
                }
                for (PlanScreenBean planScreenBean : hkList) {
                    planScreenBean.setCheck(false);
                }
                if (!hkList.isEmpty()) {
                    hkList.get(0).setCheck(true);
                }
                commonAdapter1.notifyDataSetChanged();
                commonAdapter2.notifyDataSetChanged();
            }
        });
        commonAdapter1 = new CommonAdapter<PlanScreenBean>(this, jcList, R.layout.item_plane_search_screen2) {
            @Override
            public void convert(ViewHolder holder, PlanScreenBean s, int position) {
                holder.setText(R.id.tv_info, s.getInfo());
                if (s.isCheck()) {
                    holder.setImage(R.id.iv_ck, R.drawable.act_plane_select);
                } else {
                    holder.setImage(R.id.iv_ck, R.drawable.act_plane_unselected);
                }
            }
        };
        gvAirport.setAdapter(commonAdapter1);
        gvAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All options are unchecked before the tapped one is checked, which keeps exactly
                // one option checked in the airport grid.
                for (PlanScreenBean planScreenBean : jcList) {
                    planScreenBean.setCheck(false);
                }
                jcList.get(position).setCheck(true);
                commonAdapter1.notifyDataSetChanged();
            }
        });
        commonAdapter2 = new CommonAdapter<PlanScreenBean>(this, hkList, R.layout.item_plane_search_screen2) {
            @Override
            public void convert(ViewHolder holder, PlanScreenBean s, int postion) {
                holder.setText(R.id.tv_info, s.getInfo());
                if (s.isCheck()) {
                    holder.setImage(R.id.iv_ck, R.drawable.act_plane_select);
                } else {
                    holder.setImage(R.id.iv_ck, R.drawable.act_plane_unselected);
                }
            }
        };
        gvAirportCompany.setAdapter(commonAdapter2);
        gvAirportCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same single-choice rule applies to the airline grid.
                for (PlanScreenBean planScreenBean : hkList) {
                    planScreenBean.setCheck(false);
                }
                hkList.get(position).setCheck(true);
                commonAdapter2.notifyDataSetChanged();
            }
        });
        // Cancel closes the dialog without touching the list, but the check marks keep whatever
        // the user changed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screeningDialog.dismiss();
            }
        });
        tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string for either value means no filter on that field; it stays empty
                // when the list is empty or when its first option is checked.
                String jcs = "";
                String hks = "";
                if (!jcList.isEmpty() && jcList.get(0).isCheck() == false) {
                    for (PlanScreenBean planScreenBean : jcList) {
                        if (planScreenBean.isCheck() == true) {
                            jcs = planScreenBean.getInfo();
                        }
                    }
                }
                if (!hkList.isEmpty() && hkList.get(0).isCheck() == false) {
                    for (PlanScreenBean planScreenBean : hkList) {
                        if (planScreenBean.isCheck() == true) {
                            hks = planScreenBean.getInfo();
                        }
                    }
                }
                List<FlightInfoBean.BodyBean.FlightBean> beans = new ArrayList<FlightInfoBean.BodyBean.FlightBean>();
                List<FlightInfoBean.BodyBean.FlightBean> beans2 = new ArrayList<FlightInfoBean.BodyBean.FlightBean>();
                if (jcs != "") {
                    // A flight matches the chosen airport on either its departure or its arrival
                    // airport. For example, with option B checked, flights departing from B and
                    // flights arriving at B are both kept.
                    for (FlightInfoBean.BodyBean.FlightBean flightBean : mTicketInfoData) {
                        if (flightBean.getDepAirport().equals(jcs)) {
                            beans.add(flightBean);
                        }
                        if (flightBean.getArrAirport().equals(jcs)) {
                            beans.add(flightBean);
                        }
                    }
                } else {
                    beans.addAll(mTicketInfoData);
                }

                if (hks != "") {
                    // The airline filter runs on the airport result, so both choices must match;
                    // with neither set, beans2 is a copy of the full result.
                    for (FlightInfoBean.BodyBean.FlightBean flightBean : beans) {
                        if (flightBean.getAirlines().equals(hks)) {
                            beans2.add(flightBean);
                        }
                    }
                } else {
                    beans2.addAll(beans);
                }
                // When nothing matches, the list keeps its current contents and the dialog stays
                // open so the user can change the choice.
                if (beans2.size() == 0) {
                    ToastUtils.showShortToast(PlaneSearchActivity.this, "未筛选到航班!");
                } else {
                    // Only the adapter gets the filtered list; mTicketInfoData keeps the full
                    // result, so a later confirm filters from scratch rather than narrowing the
                    // previous filter.
                    tiketListAdapter.setData(beans2);
                    tiketListAdapter.notifyDataSetChanged();
                    screeningDialog.dismiss();
                }
            }
        });
        // The dialog is created after the listeners above; they look up screeningDialog only when
        // clicked, by which point it is set. Because a touch outside does not close it, only
        // cancel or a successful confirm dismisses it.
        screeningDialog = new Dialog(this, R.style.CenterDialog);
        screeningDialog.setContentView(view);
        screeningDialog.setCanceledOnTouchOutside(false);
    }
}
