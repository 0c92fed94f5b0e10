/*
 * Lets the user choose departure and arrival cities, a departure date and a cabin class, then
 * opens a flight search with those choices. The text views hold all the chosen values: the city
 * picker, the calendar result and the class popup write into them, and the search and swap actions
 * read from them. initData must run before initEvent, because initEvent shows startDateStr.
 * initEvent must run before any city pick, because the picker uses the city, province, cityCode
 * and hotCities that it fills in. The date screen reports back through onActivityResult with
 * request code 2.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CalendarSelectActivity;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaneTicketActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_start_location)
    TextView tvStartLocation;
    @Bind(R.id.tv_end_location)
    TextView tvEndLocation;
    @Bind(R.id.tv_go_time_text)
    TextView tvGoTimeText;
    @Bind(R.id.tv_ticket_type)
    TextView tvTicketType;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_my_ticket)
    TextView tvMyTicket;
    @Bind(R.id.tv_discounts)
    TextView tvDiscounts;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.iv_plane)
    ImageView ivPlane;

    /**
     * Created on the first plane click and reused; animation slides the start city right and
     * animation2 slides the end city left.
     */
    private TranslateAnimation animation;
    private TranslateAnimation animation2;
    /**
     * Rotation for the plane icon, loaded from a resource on the first click.
     */
    private Animation rotate;

    // 出发日期
    private String startDateStr;

    /**
     * These values tell showLocationChoose which text view a picked city goes into.
     */
    private static final int STARTLOCATION = 1;
    private static final int ENDLOCATION = 2;

    /**
     * Current location from BaseConfig; it is shown as the start city and passed to the picker as
     * the located city.
     */
    private String city;
    private String cityCode;
    private String province;

    /**
     * Hot cities offered by the city picker, filled in initEvent.
     */
    private List<HotCity> hotCities;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_ticket;
    }

    @Override
    public void initView() {

        tvTitle.setText("飞机票");
    }

    @Override
    public void initData() {
        // Defaults the departure date to today as TimeUtils formats it; a calendar result later
        // replaces it.
        startDateStr = TimeUtils.getCurrentDateStr();
    }

    @Override
    protected void initEvent() {
        tvGoTimeText.setText(startDateStr);
        BaseConfig bg = new BaseConfig(this);
        // Falls back to the Beijing values when nothing is stored under these keys.
        city = bg.getStringValue("address", "北京市");
        cityCode = bg.getStringValue("city_code", "101010100");
        province = bg.getStringValue("province", "北京");
        // Removes every 市 only from names longer than two characters: 北京市 becomes 北京, while a
        // two-character name is left unchanged.
        if (city.length() > 2) {
            city = city.replace("市", "");
        }
        tvStartLocation.setText(city);

        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("长沙", "长沙", "101010100"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    @Override
    protected void requestNetData() {

    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_start_location)
    public void onTvStartLocationClicked() {
        showLocationChoose(STARTLOCATION);
    }

    @OnClick(R.id.tv_end_location)
    public void onTvEndLocationClicked() {
        showLocationChoose(ENDLOCATION);
    }

    @OnClick(R.id.tv_go_time_text)
    public void onTvGoTimeTextClicked() {
        Intent intent = new Intent(PlaneTicketActivity.this, CalendarSelectActivity.class);
        // Limits the calendar's selectable range to 365 days and opens it on the currently chosen
        // date.
        intent.putExtra("days_of_select", 365);// 选择时间可选范围
        intent.putExtra("order_day", startDateStr);
        // Request code 2 is matched in onActivityResult to read the chosen date back.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.iv_plane)
    public void onViewClicked() {
        // Horizontal distance between the two city labels' left edges; for example, left edges at
        // 40 and 600 px give 560, so each label slides onto the other's position.
        final float jl = tvEndLocation.getLeft() - tvStartLocation.getLeft();
        // The rotation is loaded once and restarted on later clicks.
        if (rotate == null) {
            rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            ivPlane.setAnimation(rotate); //与ImageView绑定
            ivPlane.startAnimation(rotate); //开始动画
        } else {
            ivPlane.startAnimation(rotate); //开始动画
        }

        // The distance is fixed into each animation when it is first built, so later clicks reuse
        // the value from the first click.
        if (animation == null) {
            animation = new TranslateAnimation(0, jl, 0, 0);
            animation.setDuration(200);  //动画的执行时间
        }
        if (animation2 == null) {
            animation2 = new TranslateAnimation(0, -jl, 0, 0);
            animation2.setDuration(200);  //动画的执行时间

            // The texts are swapped when animation2 ends. The animations have no fill-after, so
            // both labels jump back to their own places, and the exchanged texts make it look as
            // if they traded positions.
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    String temp = tvStartLocation.getText().toString();
                    tvStartLocation.setText(tvEndLocation.getText().toString());
                    tvEndLocation.setText(temp);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // Both slides start together and last 200 ms, so the end listener on animation2 fires when
        // both have finished.
        tvStartLocation.startAnimation(animation);
        tvEndLocation.startAnimation(animation2);
    }

    @OnClick(R.id.tv_ticket_type)
    public void onTvTicketTypeClicked() {
        View view = View.inflate(mContext, R.layout.pop_plane_ticket_type, null);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_type_cancel);
        RadioButton rbTouDeng = (RadioButton) view.findViewById(R.id.rb_first_class);
        RadioButton rbJingJi = (RadioButton) view.findViewById(R.id.rb_economy);

        // Preselects the radio button whose label the current text contains; if neither label
        // matches, no button is checked.
        String ticketType = tvTicketType.getText().toString().trim();
        if (ticketType.contains(MyApplication.getContext().getString(R.string.toudengcang))) {
            rbTouDeng.setChecked(true);
        } else if (ticketType.contains(MyApplication.getContext().getString(R.string.jingjicang))) {
            rbJingJi.setChecked(true);
        }

       // Picking a class writes its label into tvTicketType, then closes popWindow. That text is
       // what search sends and what the next opening of this popup preselects from.
       rbTouDeng.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               LogUtils.e("头等舱");
               tvTicketType.setText(R.string.toudengcang);
               popWindow.dismiss();
           }
       });
       rbJingJi.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               LogUtils.e("经济舱");
               tvTicketType.setText(R.string.jingjicang);
               popWindow.dismiss();
           }
       });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        showCenterPopup(view);
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        // Sends the four texts as shown on screen, trimmed, under these extra keys; no value is
        // checked, so empty or default texts are passed on as they are.
        String goTime = tvGoTimeText.getText().toString().trim();
        String startLocation = tvStartLocation.getText().toString().trim();
        String endLocation = tvEndLocation.getText().toString().trim();
        String ticketType = tvTicketType.getText().toString().trim();

        Intent intent = new Intent(this, PlaneSearchActivity.class);
        intent.putExtra("startTime", goTime);
        intent.putExtra("startLocation", startLocation);
        intent.putExtra("endLocation", endLocation);
        intent.putExtra("ticketType", ticketType);
        startActivity(intent);
    }

    @OnClick(R.id.tv_my_ticket)
    public void onTvMyTicketClicked() {
       // 判断登录状态
        RegisterEntity registerEntity = SaveObjectUtils.getInstance(this).getObject(
                "user_info", RegisterEntity.class);
        if (registerEntity != null) {
            startActivity(new Intent(this, PlaneMyTicketActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 选择出发地或目的地
     * @param whichLocation STARTLOCATION 或 ENDLOCATION
     */
    private void showLocationChoose(final int whichLocation) {

        try {
            // The picker is configured again on every call, so the located city reflects city,
            // province and cityCode as they stand at that moment.
            CityPicker.getInstance()
                    .setFragmentManager(getSupportFragmentManager())
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(new LocatedCity(city, province, cityCode))
                    .setHotCities(hotCities)	//指定热门城市
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A null pick is ignored. Otherwise whichLocation, captured from the
                            // call, selects the label to update, and only the city name is kept.
                            if (data !=null) {
                                if (whichLocation == STARTLOCATION) {
                                    tvStartLocation.setText(data.getName());
                                } else {
                                    tvEndLocation.setText(data.getName());
                                }
                            }
                        }

                        @Override
                        public void onLocate() {

                        }
                    })
                    .show();

        } catch (Exception e) {
            // Any failure while building or showing the picker is only printed, so the tap then
            // does nothing visible.
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the calendar request (code 2) with RESULT_OK updates the date; a cancelled calendar
        // keeps the previous date.
        if (2 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                startDateStr = data.getStringExtra("order_day");
                tvGoTimeText.setText(startDateStr);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers through the activity's ViewBinder; the
        // layout must already be the content view, or the required-view lookups fail.
        ButterKnife.bind(this);
    }
}
