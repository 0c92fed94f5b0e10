package com.pelbelor.huiqu.traffic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting and parsing in the local time zone. Server times are seconds since the epoch
 * (add_time, depdate) or "yyyy-MM-dd HH:mm:ss" strings (create_date).
 */
public class TimeUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Seconds since the epoch as "yyyy-MM-dd". */
    public static String long2Str(long seconds) {
        return format("yyyy-MM-dd", new Date(seconds * 1000));
    }

    /** "周一".."周日" of a "yyyy-MM-dd" date. */
    public static String getWeekByDateStr(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate2(date));
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today's "周一".."周日". */
    public static String getDayOfWeek() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** {whole minutes, remaining seconds} since addTime, given in seconds since the epoch. */
    public static int[] getTimeDifference(long addTime) {
        return difference(System.currentTimeMillis() / 1000 - addTime);
    }

    /** {whole minutes, remaining seconds} since addTime, given in milliseconds. */
    public static int[] getTimeDifference2(long addTime) {
        return difference((System.currentTimeMillis() - addTime) / 1000);
    }

    private static int[] difference(long seconds) {
        return new int[]{(int) (seconds / 60), (int) (seconds % 60)};
    }

    /** "yyyy-MM-dd HH:mm:ss" in milliseconds, 0 when it does not parse. */
    public static long getStringToDate(String time) {
        return parse("yyyy-MM-dd HH:mm:ss", time);
    }

    /** "yyyy-MM-dd" in milliseconds, 0 when it does not parse. */
    public static long getStringToDate2(String time) {
        return parse("yyyy-MM-dd", time);
    }

    private static long parse(String pattern, String time) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm" (seconds may follow) as a Calendar. */
    public static Calendar changeTime(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parse("yyyy-MM-dd HH:mm", time));
        return calendar;
    }

    public static String getCurrentDateStr() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getCurrentDateStr2() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getCurrentDateStr3() {
        return format("HH:mm", new Date());
    }

    public static String dateToStrLong2(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String dateToStrLong3(Date date) {
        return format("HH:mm", date);
    }
}
