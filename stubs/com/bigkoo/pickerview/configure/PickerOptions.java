/**
 * Stand-in for Android-PickerView's PickerOptions: the settings a builder hands to its picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public int textSizeTitle = 18;

    public boolean[] type;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
