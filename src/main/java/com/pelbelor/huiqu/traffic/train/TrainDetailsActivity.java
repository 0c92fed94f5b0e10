/*
 * Order-filling screen for one train ticket: it shows the trip, lets the user pick a seat class
 * and passengers, and submits the order. The ticket, member id and phone come in through the
 * launching intent, and a server query fills in the bound 12306 account. A grid of seat classes
 * keeps exactly one class flagged, and its price times the number of selected passengers gives the
 * displayed total. Passengers come from a server list shown in a bottom dialog, and the confirmed
 * ones are copied into selectPassengerList. Binding, new-passenger and edit screens report back
 * through onActivityResult, which reruns the matching query. Pay validates this shared state,
 * serializes it to JSON and opens the order details on success.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.TrainChoiceListAdapter;
import com.pelbelor.huiqu.traffic.adapter.listview.TrainPeopleListAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.TrainDeatailsAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.Train12306Bean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAccountBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainBindBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainOrderPeopleBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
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

/**
 * 订单填写
 */
public class TrainDetailsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_train_details_list)
    RecyclerView rvTrainDetailsList;
    @Bind(R.id.lv_train_details_p)
    ListView lvTrainDetailsP;
    @Bind(R.id.tv_train_details_adult)
    TextView tvTrainDetailsAdult;
    @Bind(R.id.tv_train_details_child)
    TextView tvTrainDetailsChild;
    @Bind(R.id.tv_train_details_stu)
    TextView tvTrainDetailsStu;
    @Bind(R.id.tv_train_details_from)
    TextView tvTrainDetailsFrom;
    @Bind(R.id.tv_train_details_stime)
    TextView tvTrainDetailsStime;
    @Bind(R.id.tv_train_details_date)
    TextView tvTrainDetailsDate;
    @Bind(R.id.tv_train_details_trainid)
    TextView tvTrainDetailsTrainid;
    @Bind(R.id.tv_train_details_to)
    TextView tvTrainDetailsTo;
    @Bind(R.id.tv_train_details_etime)
    TextView tvTrainDetailsEtime;
    @Bind(R.id.tv_train_details_tp)
    TextView tvTrainDetailsTp;
    @Bind(R.id.tv_train_details_zong)
    TextView tvTrainDetailsZong;
    @Bind(R.id.tv_train_details_pay)
    TextView tvTrainDetailsPay;
    @Bind(R.id.ll_train_details_12306)
    LinearLayout llTrainDetails12306;
    @Bind(R.id.et_train_details_phone)
    EditText etTrainDetailsPhone;
    @Bind(R.id.tv_train_details_12306)
    TextView tvTrainDetails12306;
    /**
     * The ticket passed in under "trainTicketBean", and the source of the header texts and seat
     * prices. The order request sends it whole as flightdata.
     */
    private TrainTicketBean.DataBean dataBean;
    private List<TrainTicketBean.DataBean.TrainSeatListBean> trainSeatListBeans;
    private TrainDeatailsAdapter trainDeatailsAdapter;
    private TrainPeopleListAdapter trainPeopleListAdapter;
    private Intent intent;
    private String phone;
    /**
     * The seat class currently chosen. It always matches the entry at seletPos, and pay refuses to
     * continue when its count is 0.
     */
    private TrainTicketBean.DataBean.TrainSeatListBean cabindataBean;
    private Dialog addDialog;
    private TrainChoiceListAdapter trainChoiceListAdapter;
    private List<TrainPassengerListBean.DataBean> passengerList;
    /**
     * The passengers confirmed in the picker dialog. The list adapter shows this list, and the
     * total and the order request use its size and contents.
     */
    private List<TrainPassengerListBean.DataBean> selectPassengerList;
    private Dialog deleteDialog;
    private String memberId;
    private Dialog unBindDialog;
    /**
     * Account name and password. These are set only when the account query returns code 1, and are
     * sent with the order as traindata.
     */
    private Train12306Bean train12306Bean;
    private TrainPassengerListBean.DataBean passengerBean;
    /**
     * Index of the selected seat class. It starts at 0 to match the class pre-flagged in initData.
     */
    private int seletPos = 0;

    @Override
    protected int getLayoutId() {
        // initView reads dataBean, memberId and phone, so they are taken from the intent here,
        // before the layout ID is returned.
        dataBean = (TrainTicketBean.DataBean) getIntent().getSerializableExtra("trainTicketBean");
        memberId = getIntent().getStringExtra("memberId");
        phone = getIntent().getStringExtra("phone");
        return R.layout.activity_train_details;
    }

    @Override
    protected void initView() {
        creatAddDialog();
        creatUnBindDialog();
        CreateDeleteDialog();
        tvTitle.setText("订单填写");
        // The total starts at zero because no passenger has been selected yet.
        tvTrainDetailsZong.setText("¥ " + 0);
        tvTrainDetailsFrom.setText(dataBean.getFromStation().getName());
        tvTrainDetailsTo.setText(dataBean.getToStation().getName());
        tvTrainDetailsStime.setText(dataBean.getStartTime());
        tvTrainDetailsEtime.setText(dataBean.getArriveTime());
        tvTrainDetailsDate.setText(dataBean.getArriveDate());
        tvTrainDetailsTrainid.setText(dataBean.getTrainId());
        // The ticket needs at least one seat class. Before any choice, the first class's name and
        // price are shown, matching the default selection in initData.
        String tP = dataBean.getTrainSeatList().get(0).getName() + " " + dataBean.getTrainSeatList().get(0).getPrice();
        tvTrainDetailsTp.setText(tP);
        etTrainDetailsPhone.setText(phone);
    }

    @Override
    protected void initData() {
        trainSeatListBeans = new ArrayList<>();
        trainSeatListBeans = dataBean.getTrainSeatList();
        // Pre-selects the first seat class so the grid, cabindataBean and seletPos (0) agree from
        // the start.
        trainSeatListBeans.get(0).setClick(true);
        cabindataBean = trainSeatListBeans.get(0);
        trainDeatailsAdapter = new TrainDeatailsAdapter(this, R.layout.item_train_grade, trainSeatListBeans);
        // Sets the grid's column count to at least 3, or to the number of classes when there are
        // more, so every class fits on one row. For example, 2 classes give 3 columns, and 5
        // classes give 5.
        int count = 3;
        if (trainSeatListBeans.size() > 3) {
            count = trainSeatListBeans.size();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, count);
        rvTrainDetailsList.setLayoutManager(gridLayoutManager);
        rvTrainDetailsList.setAdapter(trainDeatailsAdapter);

        // The list adapter holds this exact list object. Later code clears and refills it in
        // place, rather than replacing it, so that notifyDataSetChanged shows the changes.
        selectPassengerList = new ArrayList<>();
        trainPeopleListAdapter = new TrainPeopleListAdapter(this, selectPassengerList, R.layout.item_train_details_people);
        lvTrainDetailsP.setAdapter(trainPeopleListAdapter);
        setListViewHeightBasedOnChildren(lvTrainDetailsP);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        // Loads the member's bound 12306 account. The result decides whether the account row binds
        // or unbinds on click, and whether pay is allowed.
        showAlert("..正在加载", true);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("memberId", memberId);
        LogUtils.e(mapParams.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestQueryTrainAccount(mapParams)
                .compose(RxSchedulersHelper.<TrainAccountBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainAccountBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainAccountBean s) {
                        // Code 1 means an account exists: its name is shown and the credentials
                        // are kept for the order. Otherwise only a hint is set, so the text stays
                        // empty, which pay and the account row treat as unbound.
                        if (s.getCode() == 1) {
                            tvTrainDetails12306.setText(s.getData().getTrain_user());
                            train12306Bean = new Train12306Bean(s.getData().getTrain_user(), s.getData().getTrain_password());
                        } else {
                            tvTrainDetails12306.setHint(R.string.train_details_12306);
                        }
                        dismissAlert();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_train_details_pay, R.id.ll_train_details_12306, R.id.tv_train_details_adult, R.id.tv_train_details_child, R.id.tv_train_details_stu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_train_details_pay:
                // The checks run in order and stop at the first failure: tickets left for the
                // chosen class, then a bound account, at least one passenger, a non-empty phone,
                // and a phone of exactly 11 characters. Only then is the order request sent.
                if (cabindataBean.getCount() == 0) {
                    ToastUtils.showShortToast(this, "本车次已经无票，请修改车次！！");
                    return;
                }
                if (tvTrainDetails12306.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(this, "请绑定12306账号！");
                    return;
                }
                if (selectPassengerList.size() == 0) {
                    ToastUtils.showShortToast(this, "请添加乘客信息！");
                    return;
                }
                if (etTrainDetailsPhone.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(this, "请填写手机号码！");
                    return;
                }
                if (etTrainDetailsPhone.getText().toString().length() != 11) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号码");
                    return;
                }
                requestCreateTrain();
                break;
            case R.id.ll_train_details_12306:
                // Empty text means no account is bound. In that case the binding screen opens with
                // request code 2, and its result code 111 triggers a fresh account query.
                // Otherwise the unbind confirmation is shown.
                String trim = tvTrainDetails12306.getText().toString();
                if (trim.isEmpty()) {
                    intent = new Intent(this, TrainBindActivity.class);
                    intent.putExtra("memberId", memberId);
                    startActivityForResult(intent, 2);
                } else {
                    unBindDialog.show();
                }
                break;
            case R.id.tv_train_details_adult:
                // passengerList starts empty, so the first tap fetches it and sendQueryRequest
                // opens the dialog on success. Later taps reuse the cached list. The child and
                // student branches behave the same way.
                if (passengerList.size() == 0) {
                    sendQueryRequest(memberId);
                } else {
                    addDialog.show();
                }
                break;
            case R.id.tv_train_details_child:
                if (passengerList.size() == 0) {
                    sendQueryRequest(memberId);
                } else {
                    addDialog.show();
                }
                break;
            case R.id.tv_train_details_stu:
                if (passengerList.size() == 0) {
                    sendQueryRequest(memberId);
                } else {
                    addDialog.show();
                }
                break;
        }
    }

    private void creatAddDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_ticket_type, null);
        ListView lvList = (ListView) layout.findViewById(R.id.lv_pop_train_ticket_type_list);
        TextView tvNew = (TextView) layout.findViewById(R.id.tv_pop_train_details_new);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_pop_train_details_cancel);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_pop_train_details_ok);
        // The list is created here, in initView, and filled later by sendQueryRequest.
        // onViewClicked calls its size(), so this dialog must be created before any click is
        // handled.
        passengerList = new ArrayList<>();
        trainChoiceListAdapter = new TrainChoiceListAdapter(this,passengerList,R.layout.item_train_details_chhoice);
        lvList.setAdapter(trainChoiceListAdapter);
        addDialog = showDownDialog(R.style.BottomDialog, layout);
        //新添乘客
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(TrainDetailsActivity.this, TrainNewPassengerActivity.class);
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
                // Rebuilds the confirmed list from the select flags in passengerList, then
                // refreshes the list, its height and the total. Cancel leaves the flags set, so
                // they still show the next time the dialog opens.
                selectPassengerList.clear();
                for (TrainPassengerListBean.DataBean dataBean : passengerList) {
                    if (dataBean.isSelect()) {
                        selectPassengerList.add(dataBean);
                    }
                }
                trainPeopleListAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(lvTrainDetailsP);
                addDialog.dismiss();
                // Total = price of the class at seletPos × number of passengers; for example, a
                // price of 100 with 3 passengers gives 300.
                tvTrainDetailsZong.setText("¥ " + dataBean.getTrainSeatList().get(seletPos).getPrice() * selectPassengerList.size());
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping toggles a passenger's selection. A passenger with an empty mobile phone
                // cannot be selected. Instead, the passenger opens in the new-passenger screen for
                // editing, and a result code of 110 reloads the list.
                if (passengerList.get(position).isSelect()) {
                    passengerList.get(position).setSelect(false);
                } else {
                    if(passengerList.get(position).getMobile_phone().isEmpty()){
                        Intent intent = new Intent(TrainDetailsActivity.this, TrainNewPassengerActivity.class);
                        intent.putExtra("TrainPassengerListBean",(Serializable) passengerList.get(position));
                        startActivityForResult(intent, 1);
                    }else{
                        passengerList.get(position).setSelect(true);
                    }
                }
                trainChoiceListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void CreateDeleteDialog() {
        View inflate = View.inflate(mContext, R.layout.pop_train_order_info, null);
        TextView tv_msg = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_msg);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_cancel);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_pop_train_order_info_ok);
        tv_msg.setText("确定删除这条乘客信息？");
        tv_ok.setText("删除");
        tv_cancel.setText("点错了");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // passengerBean is set by goToModify just before this dialog is shown, so it names
                // the passenger the user chose to delete.
                requestDeletePassenger(passengerBean);
            }
        });
        deleteDialog = new Dialog(this, R.style.CenterDialog);
        deleteDialog.setContentView(inflate);
    }

    private void creatUnBindDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_unbind, null);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_pop_train_unbind_ok);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_pop_train_unbind_cancel);
        // The dialog stays open while the unbind request runs and is dismissed only in the success
        // callback. After an error it remains visible.
        unBindDialog = showDownDialog(R.style.BottomDialog, layout);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUnBindTrainAccount(memberId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBindDialog.dismiss();
            }
        });
    }

    public void changeSelect(int layoutPosition) {
        // Clears every flag before setting the chosen one, so exactly one class is marked.
        // seletPos, the price text, the total and cabindataBean all move to the same index.
        seletPos = layoutPosition;
        for (TrainTicketBean.DataBean.TrainSeatListBean bean : trainSeatListBeans) {
            bean.setClick(false);
        }
        String tP = dataBean.getTrainSeatList().get(layoutPosition).getName() + " " + dataBean.getTrainSeatList().get(layoutPosition).getPrice();
        tvTrainDetailsTp.setText(tP);
        tvTrainDetailsZong.setText("¥ " + dataBean.getTrainSeatList().get(layoutPosition).getPrice() * selectPassengerList.size());
        trainSeatListBeans.get(layoutPosition).setClick(true);
        cabindataBean = trainSeatListBeans.get(layoutPosition);
        trainDeatailsAdapter.notifyDataSetChanged();
    }

    //查询乘客列表
    private void sendQueryRequest(String memberId) {
        showAlert("..正在加载", true);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("memberId", memberId);
        LogUtils.e(mapParams.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestTrainPassengerList(mapParams)
                .compose(RxSchedulersHelper.<TrainPassengerListBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainPassengerListBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainPassengerListBean s) {
                        // Replaces the dialog's list in place, which drops any earlier select
                        // flags, then opens the dialog. Every caller therefore sees the picker
                        // once the data arrives.
                        passengerList.clear();
                        passengerList.addAll(s.getData());
                        trainChoiceListAdapter.notifyDataSetChanged();
                        dismissAlert();
                        addDialog.show();
                    }
                });
    }

    //取消绑定
    private void requestUnBindTrainAccount(String memberId) {
        showAlert("..正在加载", true);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("memberId", memberId);
        LogUtils.e(mapParams.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestUnBindTrainAccount(mapParams)
                .compose(RxSchedulersHelper.<TrainBindBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainBindBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainBindBean s) {
                        dismissAlert();
                        unBindDialog.dismiss();
                        // Clearing the text marks the account as unbound, so pay is blocked and a
                        // tap on the account row opens binding again.
                        if (s.getCode() == 1) {
                            tvTrainDetails12306.setText("");
                        } else {
                            ToastUtils.showShortToast(TrainDetailsActivity.this, s.getMsg());
                        }
                    }
                });
    }

    //删除乘客
    private void requestDeletePassenger(final TrainPassengerListBean.DataBean dataBean) {
        showAlert("..正在加载", true);
        Map<String, String> mapParams = new HashMap<>();
        // The id is turned into a string with + "" because the parameter map holds only strings.
        mapParams.put("passengerId", dataBean.getPassenger_id() + "");
        LogUtils.e(mapParams.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestDeleteTrainPassenger(mapParams)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TongYongBean s) {
                        if (s.getCode() == 1) {
                            // Loops over a copy because deletePassenger removes entries from
                            // selectPassengerList. Removing from the list being iterated would
                            // fail. A deleted passenger is also removed from the confirmed list,
                            // and the total is recomputed.
                            for (TrainPassengerListBean.DataBean bean : new ArrayList<TrainPassengerListBean.DataBean>(selectPassengerList)) {
                                if (bean.getPassenger_id() == dataBean.getPassenger_id()) {
                                    deletePassenger(bean);
                                }
                            }
                            // After a successful delete, the loading alert stays up until the
                            // reload finishes, and the refreshed picker dialog then opens.
                            sendQueryRequest(memberId);
                        } else {
                            dismissAlert();
                        }
                        ToastUtils.showShortToast(TrainDetailsActivity.this, s.getMsg());
                    }
                });
    }

    //创建订单请求
    private void requestCreateTrain() {
        showAlert("..正在加载", true);
        List<TrainOrderPeopleBean> peopleBeans = new ArrayList<>();
        // Each confirmed passenger is reduced to name, type, ID number and birthday for psgdata.
        for (TrainPassengerListBean.DataBean dataBean : selectPassengerList) {
            TrainOrderPeopleBean peopleBean = new TrainOrderPeopleBean(dataBean.getPassenger_name(), dataBean.getPassenger_type(), dataBean.getPassenger_ic(), dataBean.getPassenger_birthday());
            peopleBeans.add(peopleBean);
        }
        Map<String, String> mapParams = new HashMap<>();
        Gson gson = new Gson();
        String flightdata = gson.toJson(dataBean);
        String cabindata = gson.toJson(cabindataBean);
        String psgdata = gson.toJson(peopleBeans);
        // This is null unless the account query succeeded. Pay checks only the displayed text, so
        // the text and this field are set together in the account query.
        String traindata = gson.toJson(train12306Bean);
        String linkmobile = etTrainDetailsPhone.getText().toString();
        mapParams.put("memberId", memberId);
        mapParams.put("flightdata", flightdata);
        mapParams.put("cabindata", cabindata);
        mapParams.put("psgdata", psgdata);
        mapParams.put("traindata", traindata);
        mapParams.put("linkmobile", linkmobile);
        // traindata carries the 12306 password, keep it out of the log
        Map<String, String> logParams = new HashMap<>(mapParams);
        // Removing the key from a copy leaves traindata in mapParams, which is the map actually
        // sent.
        logParams.remove("traindata");
        LogUtils.e(logParams.toString());
        RetrofitApiService service = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        service.requestCreateTrain(mapParams)
                .compose(RxSchedulersHelper.<TrainCreateTrainBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainCreateTrainBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(TrainDetailsActivity.this, "请求失败！");
                    }

                    @Override
                    public void successful(TrainCreateTrainBean s) {
                        dismissAlert();
                        // On success, the order data is handed to the order details screen, and
                        // this screen stays on the back stack.
                        if (s.getCode() == 1) {
                            intent = new Intent(TrainDetailsActivity.this, TrainOrderDetailsActivity.class);
                            intent.putExtra("TrainCreateTrainBean", s.getData());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(TrainDetailsActivity.this, s.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the new or edit passenger screen, and result code 110 reloads the
        // passenger list. Request code 2 is account binding, and result code 111 re-queries the
        // account.
        if (requestCode == 1 && resultCode == 110) {
            sendQueryRequest(memberId);
        }
        if (requestCode == 2 && resultCode == 111) {
            requestNetData();
        }
    }

    public void deletePassenger(TrainPassengerListBean.DataBean trainTicketBean) {
        // Updates the list, the total and the list height together, using the price at seletPos,
        // so the display matches the remaining passengers.
        selectPassengerList.remove(trainTicketBean);
        trainPeopleListAdapter.notifyDataSetChanged();
        tvTrainDetailsZong.setText("¥ " + dataBean.getTrainSeatList().get(seletPos).getPrice() * selectPassengerList.size());
        setListViewHeightBasedOnChildren(lvTrainDetailsP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views after
        // the base class's onCreate.
        ButterKnife.bind(this);
    }

    public void goToModify(TrainPassengerListBean.DataBean dataBean) {
        // Stores the passenger for the delete dialog's confirm button, which reads passengerBean
        // when it is pressed.
        passengerBean = dataBean;
        deleteDialog.show();
    }

}
