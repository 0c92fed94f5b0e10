/*
 * Shows a month-by-month calendar list for picking a date. A tapped day closes the screen with
 * that day as its result, while cancel closes it with no result. initData and requestNetData do
 * nothing because the calendar is built locally.
 */
package com.pelbelor.huiqu.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.widget.calendar.CalendarListAdapter;

/**
 * 选择使用日期: the next 90 days by month; the chosen day goes back as "time" (yyyy-MM-dd) with
 * result code 100.
 */
public class MoreCalendarActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_select;
    }

    @Override
    protected void initView() {
        ListView lvCalendar = findViewById(R.id.lv_calendar);
        // 90 is the number of days the adapter offers from today.
        CalendarListAdapter calendarListAdapter = new CalendarListAdapter(this, 90, null);
        calendarListAdapter.setOnCalendarOrderListener(new CalendarListAdapter.OnCalendarOrderListener() {
            @Override
            public void onOrder(String day, String week) {
                Intent intent = new Intent();
                intent.putExtra("time", day);
                // Callers match on result code 100 to read the "time" extra.
                setResult(100, intent);
                finish();
            }
        });
        lvCalendar.setAdapter(calendarListAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller receives the default cancelled result and no
                // "time" extra.
                finish();
            }
        });
    }

    @Override
    protected void requestNetData() {
    }
}
