/*
 * Builds each month row entirely in code, with no view reuse: a title, a row of weekday letters
 * starting on Sunday, then weeks of seven equal-width cells, with blanks before day one and after
 * the last day. A day is selectable when it falls between firstDay and lastDay, compared as
 * "yyyy-MM-dd" strings. Tapping a selectable day calls the listener with the day and its weekday
 * from TimeUtils.
 */
package com.pelbelor.huiqu.traffic.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One row per month, from this month to the one holding the last selectable day. Days from today
 * on, daysOfSelect of them, can be tapped and are reported as "yyyy-MM-dd" with their weekday;
 * orderDay is shown selected.
 */
public class CalendarListAdapter extends BaseAdapter {

    private static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context mContext;
    private final String orderDay;
    /**
     * Today and the last selectable day as "yyyy-MM-dd" strings, both fixed when the adapter is
     * built.
     */
    private final String firstDay;
    private final String lastDay;
    private final int monthCount;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnCalendarOrderListener listener;

    public CalendarListAdapter(Context context, int daysOfSelect, String orderDay) {
        mContext = context;
        this.orderDay = orderDay;
        Calendar day = Calendar.getInstance();
        firstDay = dayFormat.format(day.getTime());
        // Months are counted as year*12+month so the span works across year ends. Starting on 20
        // December of year Y with daysOfSelect 30, lastDay is 18 January of Y+1, and monthCount is
        // ((Y+1)*12+0)-(Y*12+11)+1 = 2.
        int firstMonth = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        // daysOfSelect counts today itself, so a value of 1 leaves only today selectable.
        day.add(Calendar.DAY_OF_MONTH, daysOfSelect - 1);
        lastDay = dayFormat.format(day.getTime());
        monthCount = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) - firstMonth + 1;
    }

    public void setOnCalendarOrderListener(OnCalendarOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return monthCount;
    }

    /** The first day of the month in this row. */
    @Override
    public Calendar getItem(int position) {
        Calendar month = Calendar.getInstance();
        // Day 1 is set first because getView takes the number of leading blanks from this day's
        // weekday.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position);
        return month;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Calendar month = getItem(position);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Calendar months start at 0, hence the +1 for display.
        TextView title = cell(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", Color.parseColor("#333333"));
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        layout.addView(title);
        LinearLayout week = row(layout);
        for (String weekTitle : WEEK_TITLES) {
            week.addView(cell(weekTitle, Color.parseColor("#999999")), cellParams());
        }
        // Blank cells before day one: a month starting on a Wednesday gets 4 - 1 = 3 blanks, under
        // 日, 一 and 二.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout line = null;
        for (int i = 0; i < offset + days; i++) {
            // i counts blanks and days together, and every seventh cell starts a new week row.
            if (i % 7 == 0) {
                line = row(layout);
            }
            if (i < offset) {
                line.addView(cell("", 0), cellParams());
                continue;
            }
            // The row's calendar is moved to each day so that day's date string can be formatted.
            month.set(Calendar.DAY_OF_MONTH, i - offset + 1);
            line.addView(dayCell(dayFormat.format(month.getTime()), i - offset + 1), cellParams());
        }
        // The last week is padded to seven cells so every cell keeps the same 1/7 width. Every
        // month has at least 28 days, so the loop has always created a line by this point.
        while (line.getChildCount() < 7) {
            line.addView(cell("", 0), cellParams());
        }
        return layout;
    }

    private View dayCell(final String day, int dayOfMonth) {
        // Fixed-width "yyyy-MM-dd" strings sort like the dates they hold. Days before today or
        // after lastDay stay grey and get no click listener.
        boolean selectable = day.compareTo(firstDay) >= 0 && day.compareTo(lastDay) <= 0;
        TextView cell = cell(String.valueOf(dayOfMonth), Color.parseColor(selectable ? "#333333" : "#cccccc"));
        // orderDay is highlighted even when it lies outside the selectable range.
        if (day.equals(orderDay)) {
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(Color.parseColor("#3f8cff"));
        }
        if (selectable) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrder(day, TimeUtils.getWeekByDateStr(day));
                    }
                }
            });
        }
        return cell;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        return row;
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(15);
        cell.setTextColor(color);
        cell.setText(text);
        return cell;
    }

    private LinearLayout.LayoutParams cellParams() {
        // Width 0 with weight 1 shares each row equally among its seven cells.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    private int dp(int value) {
        // Converts dp to pixels: 44 dp at density 3 gives 132 px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    public interface OnCalendarOrderListener {
        void onOrder(String day, String week);
    }
}
