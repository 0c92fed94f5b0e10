package com.pelbelor.huiqu.traffic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports the back key pressed while the soft keyboard is up (the input is
 * cancelled) to an OnCancelDialogImp.
 */
public class CustomEditText extends EditText {

    private OnCancelDialogImp onCancelDialogImp;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        this.onCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onCancelDialogImp != null) {
            onCancelDialogImp.onCancelDialog();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnCancelDialogImp {
        void onCancelDialog();
    }
}
