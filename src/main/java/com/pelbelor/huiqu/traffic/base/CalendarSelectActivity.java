/*
 * Full-screen date picker. initView reads the number of selectable days (default 30) and the
 * preselected day from the launching intent, and shows them through a CalendarListAdapter. The
 * picked day and its week value go back under ORDER_DAY and DAY_WEEK with RESULT_OK. The cancel
 * text returns RESULT_CANCELED with no data. Callers start it for a result and read those keys.
 */
package com.pelbelor.huiqu.traffic.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.widget.calendar.CalendarListAdapter;

public class CalendarSelectActivity extends BaseActivity {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.lv_calendar)
    ListView lvCalendar;

    /**
     * Intent keys. ORDER_DAY carries both the incoming preselected day and the returned chosen
     * day.
     */
    public static final String DAYS_OF_SELECT = "days_of_select"; //可选择的天数
    public static final String ORDER_DAY = "order_day"; //需要选中的日期
    public static final String DAY_WEEK = "day_week"; //选中日期对应的星期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_select;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Without the extra, 30 days are offered. orderDay is null if the caller omits it, and it
        // is passed on as is.
        int daysOfSelect = getIntent().getIntExtra(DAYS_OF_SELECT, 30);
        String orderDay = getIntent().getStringExtra(ORDER_DAY);
        CalendarListAdapter calendarListAdapter = new CalendarListAdapter(this, daysOfSelect, orderDay);
        lvCalendar.setAdapter(calendarListAdapter);
        calendarListAdapter.setOnCalendarOrderListener(new CalendarListAdapter.OnCalendarOrderListener() {
            @Override
            public void onOrder(String day, String week) {
                Intent intent = new Intent();
                intent.putExtra(ORDER_DAY, day);
                intent.putExtra(DAY_WEEK, week);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // No intent is attached, so callers must check for RESULT_CANCELED before reading extras.
        setResult(RESULT_CANCELED);
        finish();
    }
}
