/**
 * Stand-in for Android-PickerView's TimePickerView: a column for each of year, month, day, hour,
 * minute and second that the type turns on, labelled, starting at the set date and kept within
 * the range; confirm calls OnTimeSelectListener with the chosen date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final Column[] fieldColumns = new Column[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Runnable onChange = new Runnable() {
            @Override
            public void run() {
                readColumns();
                fillColumns();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                fieldColumns[i] = new Column(onChange);
            }
        }
        date.setTime(options.date.getTime());
        fillColumns();
    }

    public void setDate(Calendar date) {
        this.date.setTime(date.getTime());
        fillColumns();
    }

    @Override
    protected void onSubmit(View v) {
        readColumns();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }

    private int min(int i) {
        if (i == 0) {
            return options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR);
        }
        return i == 2 ? 1 : 0;
    }

    private int max(int i) {
        switch (i) {
            case 0:
                return options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR);
            case 1:
                return 11;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void fillColumns() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTime(options.startDate.getTime());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTime(options.endDate.getTime());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (fieldColumns[i] != null) {
                List<String> items = new ArrayList<>();
                // Every month and day is listed even in the first and last year, and a choice
                // outside the range is pulled back to the bound on the next fill; the library's
                // wheels list only the allowed values there.
                for (int value = min(i); value <= max(i); value++) {
                    // Months count from 0 in Calendar and are shown from 1.
                    items.add((i == 1 ? value + 1 : value) + options.labels[i]);
                }
                fieldColumns[i].setItems(items, date.get(FIELDS[i]) - min(i));
            }
        }
    }

    private void readColumns() {
        int day = fieldColumns[2] == null ? date.get(Calendar.DAY_OF_MONTH) : 1 + fieldColumns[2].getSelected();
        // Day 1 first, so a short month chosen next does not roll the date over.
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2 && fieldColumns[i] != null) {
                date.set(FIELDS[i], min(i) + fieldColumns[i].getSelected());
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
