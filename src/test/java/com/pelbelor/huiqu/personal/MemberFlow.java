package com.pelbelor.huiqu.personal;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelbelor.huiqu.StubServerRule;

import java.util.concurrent.Callable;

/** Steps the member screens' tests share. */
class MemberFlow {

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the pull layout's child to its end and drags up on the layout, as a person loads more. */
    static void pullUp(View layout, View child) {
        if (child instanceof ScrollView) {
            ((ScrollView) child).fullScroll(View.FOCUS_DOWN);
        } else {
            child.scrollBy(0, 100000);
        }
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    static void await(Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(done);
    }
}
