/*
 * Checks DoubleClickExitHelper with two activities pushed on the app's activity manager. The first
 * back press must be handled without finishing either activity, and the second must finish both.
 * Other keys must not be handled.
 */
package com.pelbelor.huiqu.base;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickExitHelperTest {

    @Test
    public void secondBackClosesEveryActivity() {
        Activity older = Robolectric.buildActivity(Activity.class).create().get();
        Activity newer = Robolectric.buildActivity(Activity.class).create().get();
        MyApplication.ActivityManager manager = MyApplication.instance.getActivityManager();
        manager.pushActivity(older);
        manager.pushActivity(newer);
        DoubleClickExitHelper helper = new DoubleClickExitHelper(newer);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(older.isFinishing());
        // The second press comes right after the first.
        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(older.isFinishing());
        assertTrue(newer.isFinishing());
        // A key other than back returns false, leaving it to the activity's own handling.
        assertFalse(helper.onKeyDown(KeyEvent.KEYCODE_MENU, back));
    }
}
