/*
 * Searches remaining train tickets between two stations for one date and shows them in a list with
 * loading, empty and error states. initData reads the date, station codes and a high-speed flag
 * from the launching Intent. requestNetData then sends these, plus the current sort and filter
 * strings, through sendQueryRequest, and the result replaces the list contents. The date can step
 * a day back or forward, or be picked in CalendarSelectActivity; three buttons set sort and a
 * bottom dialog sets filter, and each change re-queries. dptime, sort, filter and the two option
 * lists are shared state that these handlers change and every request reads.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.listview.TrainTiketListAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.TrainQueryCCAdapter;
import com.pelbelor.huiqu.traffic.adapter.recycleview.TrainQueryTimeAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CalendarSelectActivity;
import com.pelbelor.huiqu.traffic.bean.response.TrainQueryCCBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainQueryScreenBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainQueryTimeBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.traffic.widget.DrawableRadioButton;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 火车票余票查询
 */

public class TrainQueryActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_before_day)
    TextView tvBeforeDay;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    @Bind(R.id.rg_conditions_container)
    LinearLayout rgConditionsContainer;
    @Bind(R.id.lv_ticket_list)
    ListView lvTicketList;
    @Bind(R.id.tv_start_title)
    TextView tvStartTitle;
    @Bind(R.id.tv_end_title)
    TextView tvEndTitle;
    @Bind(R.id.rb_screening)
    DrawableRadioButton rbScreening;
    @Bind(R.id.rb_go)
    DrawableRadioButton rbGo;
    @Bind(R.id.rb_time_consuming)
    DrawableRadioButton rbTimeConsuming;
    @Bind(R.id.rb_price)
    DrawableRadioButton rbPrice;
    @Bind(R.id.monitor_train)
    MultipleStatusView monitorTrain;
    /**
     * Built once in creatScreen and reused by the rb_screening button; it stays null until
     * creatScreen runs.
     */
    private Dialog dialog;
    private TrainQueryCCAdapter trainQueryCCAdapter;
    /**
     * Car-type options. A row's index is also the category code put into filter, except index 0,
     * which is sent as -1.
     */
    private List<TrainQueryCCBean> ccBeans;
    /**
     * Departure-time options. Index 1 to 4 is sent as the time code and index 0 as -1.
     */
    private List<TrainQueryTimeBean> timeBeans;
    private TrainQueryTimeAdapter timeAdapter;
    private String dptCode;
    private String eptCode;
    /**
     * Gson JSON of the chosen category and time, or an empty string when no filter applies. It is
     * kept between requests, so a sort click reuses it.
     */
    private String filter;
    /**
     * price, startTime, duration or empty. It is reset to empty whenever the dialog applies a new
     * filter.
     */
    private String sort;
    private TrainTiketListAdapter tiketListAdapter;
    private LayoutAnimationController lac;
    /**
     * This instance is handed to the ticket adapter in initEvent. Responses refill it in place and
     * never reassign it.
     */
    private List<TrainTicketBean.DataBean> dataBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_query;
    }

    /**
     * creatScreen must run before initData, because changeSelectCC there reads ccBeans and
     * trainQueryCCAdapter.
     */
    @Override
    protected void initView() {
        //初始化筛选弹窗
        creatScreen();
    }

    /**
     * Departure date text, sent as the Dptime parameter. changeData rewrites it in yyyy-MM-dd
     * form.
     */
    private String dptime;
    private String currentDayOfWeek;
    private boolean isGT;

    /**
     * Must run before initEvent, which reads dptime, the station codes and dataBeans set here.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        dptime = intent.getStringExtra("Dptime");
        currentDayOfWeek = intent.getStringExtra("currentDayOfWeek");
        dptCode = intent.getStringExtra("dptCode");
        eptCode = intent.getStringExtra("eptCode");
        isGT = intent.getBooleanExtra("isGT", false);
        dataBeans = new ArrayList<>();
        // For high-speed-only searches the first load is already limited to category 1 (高铁动车) with
        // no time limit, and the dialog shows 高铁动车 as selected.
        if (isGT) {
            List<TrainQueryScreenBean> screenBeans = new ArrayList<>();
            screenBeans.add(new TrainQueryScreenBean("category", "1"));
            screenBeans.add(new TrainQueryScreenBean("time", "-1"));
            Gson gson = new Gson();
            filter = gson.toJson(screenBeans);
            // Index 1 must match the category value "1" above, because the OK handler turns the
            // selected row's index back into the category code.
            changeSelectCC(1);
        } else {
            // An empty filter means the first request carries no category or time condition.
            filter = "";
        }
        sort = "";
    }

    @Override
    protected void initEvent() {
        // Retry reads the current sort and filter fields, so it repeats the request that last
        // failed.
        monitorTrain.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQueryRequest(sort, filter);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_0_1); //第二步:指定item的进入顺序和出场动画,同样支持xml文件
        lac = new LayoutAnimationController(animation); //第三步:实例化一个动画控制器
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL); //第四步:设置控制器显示顺序(此处采用默认的即可)
        // A delay of 0 starts every row's animation at the same moment instead of staggering them.
        lac.setDelay(0);
        tvStartTitle.setText(dptCode);
        tvEndTitle.setText(eptCode);
        // The date is shown with the weekday text appended directly, with no separator.
        StringBuilder date = new StringBuilder(dptime);
        date.append(currentDayOfWeek);
        tvDate.setText(date);
        tiketListAdapter = new TrainTiketListAdapter(this, dataBeans, R.layout.item_train_search_list);
        lvTicketList.setAdapter(tiketListAdapter);
    }

    @Override
    protected void requestNetData() {
        // Every handler re-queries through here, so each request carries the latest dptime, sort
        // and filter.
        sendQueryRequest(sort, filter);
    }


    /**
     * @param sort   排序（price是价格排序;startTime是发车时间排序 ;duration是用时排序）
     * @param filter 过滤规则（category表示车型选择，time为时间；-1表示：不限；category为1表示：高铁动车，2表示：普通车次）
     */
    private void sendQueryRequest(String sort, String filter) {
        // The modal alert and the status view's loading state are both shown. The error path and
        // the success path each call dismissAlert.
        showAlert("..正在加载", true);
        monitorTrain.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("Dptime", dptime);
        params.put("dptCode", dptCode);
        params.put("eptCode", eptCode);
        params.put("sort", sort);
        // An empty sort or filter is still sent, as an empty-string parameter rather than being
        // left out.
        params.put("filter", filter);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client
                .requestTrainList(params)
                .compose(RxSchedulersHelper.<TrainTicketBean>ioMain())
                .subscribe(new RxSubscriberHelper<TrainTicketBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        monitorTrain.showError();
                    }

                    @Override
                    public void successful(TrainTicketBean response) {
                        // Only code 1 with a non-empty data list shows rows. Any other code, or
                        // null or empty data, shows the empty state and leaves the previous rows
                        // in dataBeans untouched.
                        if (response.getCode() == 1) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                monitorTrain.showContent();
                                // Clearing before addAll replaces rather than appends: 20 old rows
                                // and 8 new ones give 8, in the same list instance.
                                dataBeans.clear();
                                dataBeans.addAll(response.getData());
                                lvTicketList.setLayoutAnimation(lac);
                                // The layout animation set just before applies to the rows this
                                // rebuild lays out.
                                tiketListAdapter.notifyDataSetInvalidated();
                            } else {
                                monitorTrain.showEmpty();
                            }
                        } else {
                            monitorTrain.showEmpty();
                        }
                        dismissAlert();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rb_screening, R.id.rb_price, R.id.tv_before_day, R.id.tv_date, R.id.ll_date_container, R.id.tv_last_day, R.id.rb_go, R.id.rb_time_consuming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opening the dialog unchecks the three sort buttons. sort itself keeps its value
            // until OK resets it.
            case R.id.rb_screening:
                dialog.show();
                rbGo.setChecked(false);
                rbPrice.setChecked(false);
                rbTimeConsuming.setChecked(false);
                break;
            // Each sort button unchecks the other three, keeps the current filter and re-queries.
            case R.id.rb_price:
                rbScreening.setChecked(false);
                rbGo.setChecked(false);
                rbTimeConsuming.setChecked(false);
                sort = "price";
                requestNetData();
                break;
            case R.id.tv_before_day:
                // Only the backward step can be refused. changeData(0) returns false, and nothing
                // is re-queried, when the earlier date lies more than a day before now.
                if (changeData(0)) {
                    requestNetData();
                }
                break;
            case R.id.tv_date:
                // The calendar offers 365 days and starts from the shown date. Request code 1 is
                // matched in onActivityResult.
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                intent.putExtra("days_of_select", 365);
                intent.putExtra("order_day", dptime);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_last_day:
                // The return value is ignored because changeData(1) always returns true; no upper
                // date limit is applied here.
                changeData(1);
                requestNetData();
                break;
            case R.id.rb_go:
                rbScreening.setChecked(false);
                rbPrice.setChecked(false);
                rbTimeConsuming.setChecked(false);
                sort = "startTime";
                requestNetData();
                break;
            case R.id.rb_time_consuming:
                rbScreening.setChecked(false);
                rbPrice.setChecked(false);
                rbGo.setChecked(false);
                sort = "duration";
                requestNetData();
                break;
        }
    }

    private void creatScreen() {
        LinearLayout content = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_screening, null);
        RecyclerView ccList = (RecyclerView) content.findViewById(R.id.rv_pop_train_screening_cc);
        RecyclerView timeList = (RecyclerView) content.findViewById(R.id.rv_pop_train_screening_time);
        TextView tvOk = (TextView) content.findViewById(R.id.tv_pop_train_screen_ok);
        TextView tvCancel = (TextView) content.findViewById(R.id.tv_pop_train_screen_cancel);
        TextView tvClear = (TextView) content.findViewById(R.id.tv_pop_train_screen_clear);
        ccBeans = new ArrayList<>();
        // Each list starts with exactly its first row selected, which the OK handler maps to -1.
        ccBeans.add(new TrainQueryCCBean(true, "不限"));
        ccBeans.add(new TrainQueryCCBean(false, "高铁动车"));
        ccBeans.add(new TrainQueryCCBean(false, "普通车次"));
        trainQueryCCAdapter = new TrainQueryCCAdapter(this, R.layout.item_train_query_cc, ccBeans);
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ccList.setLayoutManager(layoutManager);
        ccList.setAdapter(trainQueryCCAdapter);

        timeBeans = new ArrayList<>();
        timeBeans.add(new TrainQueryTimeBean(true, "不限", ""));
        timeBeans.add(new TrainQueryTimeBean(false, "早上", "00:00-06:00"));
        timeBeans.add(new TrainQueryTimeBean(false, "上午", "06:00-12:00"));
        timeBeans.add(new TrainQueryTimeBean(false, "下午", "12:00-18:00"));
        timeBeans.add(new TrainQueryTimeBean(false, "晚上", "18:00-24:00"));
        timeAdapter = new TrainQueryTimeAdapter(this, R.layout.item_train_query_time, timeBeans);
        LinearLayoutManager timeManager = new GridLayoutManager(this, 3);
        timeList.setLayoutManager(timeManager);
        timeList.setAdapter(timeAdapter);
        dialog = showDownDialog(R.style.BottomDialog, content);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both codes default to -1. Each loop keeps the last selected index, so with one
                // row marked per list the result is exact: row 2 and row 3 give category "2" and
                // time "3".
                String category = "-1";
                String time = "-1";
                int ccNum = ccBeans.size();
                int timeNum = timeBeans.size();
                for (int i = 0; i < ccNum; i++) {
                    if (ccBeans.get(i).isClick()) {
                        if (i == 0) {
                            category = "-1";
                        } else {
                            category = String.valueOf(i);
                        }
                    }
                }
                for (int i = 0; i < timeNum; i++) {
                    if (timeBeans.get(i).isClick()) {
                        if (i == 0) {
                            time = "-1";
                        } else {
                            time = String.valueOf(i);
                        }
                    }
                }
                List<TrainQueryScreenBean> screenBeans = new ArrayList<>();
                screenBeans.add(new TrainQueryScreenBean("category", category));
                screenBeans.add(new TrainQueryScreenBean("time", time));
                Gson gson = new Gson();
                filter = gson.toJson(screenBeans);
                // A new filter clears sort, so the next request uses the server's default order.
                sort = "";
                requestNetData();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only resets both lists to their first row. The filter and the results
                // change only when OK is pressed.
                for (TrainQueryCCBean queryCCBean :
                        ccBeans) {
                    queryCCBean.setClick(false);
                }
                ccBeans.get(0).setClick(true);
                trainQueryCCAdapter.notifyDataSetChanged();
                for (TrainQueryTimeBean timeBean :
                        timeBeans) {
                    timeBean.setClick(false);
                }
                timeBeans.get(0).setClick(true);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    private boolean changeData(int way) {
        boolean flag = true;

        // Millisecond value that TimeUtils.getStringToDate2 gives for the current dptime; both
        // directions step from it.
        long time = TimeUtils.getStringToDate2(dptime);
        long systemTime = System.currentTimeMillis();
        if (way == 0) {
            // 86400000 ms is one day. If dptime is today 00:00 and it is now 10:00, the step gives
            // yesterday 00:00. That is 34 hours behind, more than a day, so it is refused. From
            // tomorrow the step gives today 00:00, only 10 hours behind, so it is allowed.
            time = time - 86400000;
            if (time < systemTime) {
                long over = systemTime - time;
                if (over > 86400000) {
                    ToastUtils.showShortToast(this, "您已到了最早时间！");
                    return false;
                }
            }

        } else if (way == 1) {
            time = time + 86400000;
        }

        // The shifted time is formatted in the default time zone, and the weekday text is
        // recomputed from the new string so the label stays consistent.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dptime = simpleDateFormat.format(time);
        StringBuilder date = new StringBuilder(dptime);
        currentDayOfWeek = TimeUtils.getWeekByDateStr(dptime);
        date.append(currentDayOfWeek);
        tvDate.setText(date);

        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled calendar leaves the date and the results
        // unchanged.
        if (requestCode == 1 && resultCode == -1) {
            dptime = data.getStringExtra("order_day");
            currentDayOfWeek = data.getStringExtra("day_week");
            StringBuilder date = new StringBuilder(dptime);
            date.append(currentDayOfWeek);
            tvDate.setText(date);
            requestNetData();
        }
    }


    /**
     * Keeps exactly one row selected. layoutPosition must be a valid index into ccBeans, or
     * List.get throws.
     */
    public void changeSelectCC(int layoutPosition) {
        for (TrainQueryCCBean bean :
                ccBeans) {
            bean.setClick(false);
        }
        ccBeans.get(layoutPosition).setClick(true);
        trainQueryCCAdapter.notifyDataSetChanged();
    }

    /**
     * Same single-selection rule for the time rows. The selected index later becomes the time
     * code.
     */
    public void changeSelectTime(int layoutPosition) {
        for (TrainQueryTimeBean bean :
                timeBeans) {
            bean.setClick(false);
        }
        timeBeans.get(layoutPosition).setClick(true);
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * Without a saved user_info object the user is sent to login, and the chosen train is not
     * passed on. Otherwise the train, member id and mobile number go to TrainDetailsActivity.
     */
    public void goToNext(TrainTicketBean.DataBean trainTicketBean) {
        RegisterEntity entity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        if (entity == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, TrainDetailsActivity.class);
            intent.putExtra("trainTicketBean", trainTicketBean);
            intent.putExtra("memberId", entity.getBody().getMember_id());
            intent.putExtra("phone", entity.getBody().getMobile());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click listeners through TrainQueryActivity$$ViewBinder; until
        // this returns, those fields are null.
        ButterKnife.bind(this);
    }
}
