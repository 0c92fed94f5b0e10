package com.pelbelor.huiqu.traffic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * RadioButton without the radio circle: its compound drawable (a checked/unchecked selector set in
 * the layout) and its text are centred, as in the sort and filter bars.
 */
public class DrawableRadioButton extends RadioButton {

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
