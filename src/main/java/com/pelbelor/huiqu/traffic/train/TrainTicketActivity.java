/*
 * Runs the train-ticket search screen. It defaults the departure city to the saved location,
 * offers a city picker for both stations and opens a calendar for the travel date. initData fills
 * the date, the saved city and the hot-city list, and initEvent and showLocationChoose then read
 * those fields, so initData has to run first. Every click goes through onViewClicked, which opens
 * the picker, swaps the two stations with an animation, starts the calendar with request code 1,
 * opens the query screen, or opens the order list (or the login screen when no user is stored).
 * onActivityResult writes the picked date back into the shared date fields that the query reads.
 */
package com.pelbelor.huiqu.traffic.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CalendarSelectActivity;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：火车票界面
 */
public class TrainTicketActivity extends BaseActivity {

    /**
     * These fields are package-private so that the view binder can assign them. They stay null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_start_location) TextView tvStartLocation;
    @Bind(R.id.tv_end_location) TextView tvEndLocation;
    @Bind(R.id.tv_go_off) TextView tvGoOff;
    @Bind(R.id.tv_tren_time) TextView tvTrenTime;
    @Bind(R.id.tv_student) TextView tvStudent;
    @Bind(R.id.cb_student) CheckBox cbStudent;
    @Bind(R.id.cb_high_speed_rail) CheckBox cbHighSpeedRail;
    @Bind(R.id.tv_high_speed_rail) TextView tvHighSpeedRail;
    @Bind(R.id.tv_query) TextView tvQuery;
    @Bind(R.id.rl_my_order) RelativeLayout rlMyOrder;
    @Bind(R.id.iv_tren) ImageView ivTren;
    /**
     * Starts as today's date and is replaced by the calendar's result. It is sent both to the
     * calendar as order_day and to the query as Dptime.
     */
    private String currentDateStr;//选择后的日期
    private String currentDayOfWeek;//选择后的星期
    /**
     * These codes are passed to showLocationChoose, whose callback compares against the literal 1,
     * so any other value selects the destination.
     */
    private static final int STARTLOCATION = 1;//出发地
    private static final int ENDLOCATION = 2;//目的地
    /**
     * city, cityCode and province are loaded from the saved config and become the picker's located
     * city.
     */
    private String city;//城市
    private String cityCode;//城市编码
    private String province;//省份
    private List<HotCity> hotCities;//热门城市列表
    /**
     * The animations are built on the first swap and then reused, so the slide distance is fixed
     * at that first click.
     */
    private TranslateAnimation animation;
    private TranslateAnimation animation2;
    private Animation rotate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_ticket;
    }

    @Override
    public void initView() {
        tvTitle.setText("火车票");
    }

    @Override
    public void initData() {
        currentDateStr = TimeUtils.getCurrentDateStr();
        currentDayOfWeek = TimeUtils.getDayOfWeek();
        BaseConfig bg  = new BaseConfig(this);
        // When nothing is saved, each value falls back to the Beijing default that follows it.
        city = bg.getStringValue("address", "北京");
        cityCode = bg.getStringValue("city_code", "101010100");
        province = bg.getStringValue("province", "北京");
        // The suffix 市 is stripped only from names longer than two characters, so "广州市" becomes
        // "广州" while a two-character name stays as it is. replace removes every occurrence, not
        // just a trailing one.
        if(city.length() > 2){
            city = city.replace("市","");
        }
        tvStartLocation.setText(city);
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("长沙","长沙","101010100"));
        hotCities.add(new HotCity("北京","北京","101010100"));
        hotCities.add(new HotCity("上海","上海","101020100"));
        hotCities.add(new HotCity("广州","广东","101280101"));
        hotCities.add(new HotCity("深圳","广东","101280601"));
        hotCities.add(new HotCity("杭州","浙江","101210101"));
    }

    @Override
    protected void initEvent() {
        // These fields are set in initData, so this call depends on initData having already run.
        tvGoOff.setText(currentDateStr);
        tvTrenTime.setText(currentDayOfWeek);
    }

    /**
     * Left empty: the screen loads nothing from the network and only builds Intents.
     */
    @Override
    protected void requestNetData() {

    }

    /**
     * The checkboxes are missing from this list because their state is only read when a query
     * starts.
     */
    @OnClick({R.id.iv_back, R.id.tv_start_location, R.id.tv_end_location, R.id.tv_go_off,R.id.tv_query, R.id.rl_my_order, R.id.iv_tren, R.id.tv_tren_time, R.id.tv_student, R.id.tv_high_speed_rail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_location://出发地
                showLocationChoose(STARTLOCATION);
                break;
            case R.id.tv_end_location://目的地
                showLocationChoose(ENDLOCATION);
                break;
            case R.id.iv_tren://交换出发地和目的地
                //计算每次要移动的距离
                float offset = tvEndLocation.getLeft() - tvStartLocation.getLeft();
                // The rotation is loaded and attached only on the first swap. Later swaps restart
                // the same Animation object.
                if(rotate == null){
                    //加载动画
                    rotate = AnimationUtils.loadAnimation(this,R.anim.rotate_anim);
                    //设置动画
                    ivTren.setAnimation(rotate);
                    //开启动画
                    ivTren.startAnimation(rotate);
                }else{
                    //开启动画
                    ivTren.startAnimation(rotate);
                }
                //向右边移动
                if(animation == null){
                    // fillAfter is not set, so the label jumps back to its own place when the 200
                    // ms slide ends. The swap looks lasting only because the text itself is
                    // exchanged at that moment.
                    animation = new TranslateAnimation(0, offset, 0, 0);
                    animation.setDuration(200);
                }
                //向左边移动
                if(animation2 == null){
                    animation2 = new TranslateAnimation(0, -offset, 0, 0);
                    animation2.setDuration(200);
                    // Only the left-moving animation carries the listener. Both slides last 200
                    // ms, so the texts are exchanged once per tap as the slides finish.
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            //交换地点
                            String temp = tvStartLocation.getText().toString();
                            tvStartLocation.setText(tvEndLocation.getText().toString());
                            tvEndLocation.setText(temp);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                //开启动画
                tvStartLocation.startAnimation(animation);
                tvEndLocation.startAnimation(animation2);

                break;
            case R.id.tv_go_off://出发日期
            // Tapping the weekday label falls through to the date case, so both labels open the
            // same calendar.
            case R.id.tv_tren_time:
                Intent intent = new Intent(this,CalendarSelectActivity.class);
                // The calendar is allowed to offer 365 days of choices and gets the current date
                // as its starting selection.
                int days = 365;
                intent.putExtra("days_of_select",days);
                intent.putExtra("order_day",currentDateStr);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_query://查询
                boolean isGT = cbHighSpeedRail.isChecked();//只看高铁和动车
                Intent intent2 = new Intent(TrainTicketActivity.this, TrainQueryActivity.class);
                intent2.putExtra("Dptime", currentDateStr);
                intent2.putExtra("currentDayOfWeek", currentDayOfWeek);
                // The query receives the visible station names, trimmed, under keys named as
                // codes. No city codes are sent.
                intent2.putExtra("dptCode", tvStartLocation.getText().toString().trim());
                intent2.putExtra("eptCode", tvEndLocation.getText().toString().trim());
                intent2.putExtra("isGT",isGT);
                startActivity(intent2);
                break;
            case R.id.rl_my_order://我的订单
                // A stored user_info object is treated as a sign that someone is logged in. When
                // it is absent, the login screen opens instead of the orders.
                RegisterEntity entity = SaveObjectUtils.getInstance(this).getObject("user_info",RegisterEntity.class);
                if(entity == null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    //跳转到火车票订单列表
                    Intent intent3 = new Intent(this, TrainOrderActivity.class);
                    // The order list is given the member id read from the stored user's body.
                    intent3.putExtra("memberId", entity.getBody().getMember_id());
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * 选择定位,type=1,为出发地,=2,为目的地
     */
    private void showLocationChoose(final int type) {
        // Any exception while building or showing the picker is caught and printed, so a failure
        // leaves the screen unchanged instead of closing it.
        try{
            CityPicker.getInstance()
                    .setFragmentManager(getSupportFragmentManager())
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(new LocatedCity(city, province, cityCode))
                    .setHotCities(hotCities)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A null pick changes nothing. Type 1 fills the departure label, and
                            // every other type fills the destination label.
                            if(data != null){
                                if(type == 1){
                                    tvStartLocation.setText(data.getName());
                                }else{
                                    tvEndLocation.setText(data.getName());
                                }
                            }
                        }

                        @Override
                        public void onLocate() {
                        }
                    }).show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is applied, so cancelling the calendar keeps
        // the previous date. A missing extra would set the field and label to null.
        if(1 == requestCode){
            if(RESULT_OK == resultCode){
                currentDateStr = data.getStringExtra("order_day");
                currentDayOfWeek = data.getStringExtra("day_week");
                tvGoOff.setText(currentDateStr);
                tvTrenTime.setText(currentDayOfWeek);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, through the view binder, and only then are
        // the @Bind fields non-null.
        ButterKnife.bind(this);
    }
}
