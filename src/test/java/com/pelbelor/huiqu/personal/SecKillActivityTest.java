/*
 * Builds SecKillActivity, checks that lv_seckill_list has four rows, then checks that iv_back
 * finishes it.
 */
package com.pelbelor.huiqu.personal;

import android.os.Looper;
import android.widget.ListView;

import com.pelbelor.huiqu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecKillActivityTest {

    @Test
    public void showsTheFlashSaleRowsAndGoesBack() {
        SecKillActivity activity = Robolectric.buildActivity(SecKillActivity.class).setup().get();
        // The class starts no server, and the count is read right after setup with no wait.
        assertEquals(4, ((ListView) activity.findViewById(R.id.lv_seckill_list)).getAdapter().getCount());
        activity.findViewById(R.id.iv_back).performClick();
        // lets ButterKnife's debounced clicks back on for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing reflects the finish() that the back click asked for.
        assertTrue(activity.isFinishing());
    }
}
