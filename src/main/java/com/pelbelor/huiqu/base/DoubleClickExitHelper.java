/*
 * An activity passes its key events to onKeyDown. A first Back sets isOnKeyBacking, shows a toast
 * and schedules onBackTimeRunnable. A second Back before that runnable fires cancels it and calls
 * popAllActivity.
 */
package com.pelbelor.huiqu.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Two Back presses within 2000 ms close every activity; the first press only shows a hint toast.
 */
public class DoubleClickExitHelper {
    private final Activity mActivity;

    private boolean isOnKeyBacking;
    private Handler mHandler;
    /**
     * Posted on the main looper 2000 ms after a first press, it clears the flag so the next Back
     * counts as a first press again.
     */
    private Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
            if (mBackToast != null) {
                mBackToast.cancel();
            }
        }
    };
    private Toast mBackToast;

    public DoubleClickExitHelper(Activity activity) {
        this.mActivity = activity;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @return true：已处理，false：未处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOnKeyBacking) {
                mHandler.removeCallbacks(onBackTimeRunnable);
                if (mBackToast != null) {
                    mBackToast.cancel();
                }
                MyApplication.instance.getActivityManager().popAllActivity();
                handle = true;
            } else {
                isOnKeyBacking = true;
                // The toast is built once and reused, so each first press shows the same toast
                // again.
                if (mBackToast == null) {
                    mBackToast = Toast.makeText(mActivity, "再按一次退出程序!", Toast.LENGTH_SHORT);
                }
                mBackToast.show();
                mHandler.postDelayed(onBackTimeRunnable, 2000);
                handle=true;
            }
        }
        // Keys other than Back return false, leaving them to the caller.
        return handle;
    }
}
