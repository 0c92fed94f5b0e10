/*
 * Opens TicketInfoActivity with title and info extras and checks that they appear in top_title and
 * tv_ticke_info. It then checks that clicking top_left finishes the screen.
 */
package com.pelbelor.huiqu.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelbelor.huiqu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketInfoActivityTest {

    @Test
    public void showsTheTitleAndInfoItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class)
                .putExtra("title", "购票须知").putExtra("info", "凭身份证入园");
        TicketInfoActivity activity = Robolectric.buildActivity(TicketInfoActivity.class, intent).setup().get();
        assertEquals("购票须知", ((TextView) activity.findViewById(R.id.top_title)).getText().toString());
        assertEquals("凭身份证入园", ((TextView) activity.findViewById(R.id.tv_ticke_info)).getText().toString());
        // The click must come before the looper idles below, because the final assertion checks
        // the effect of this click.
        activity.findViewById(R.id.top_left).performClick();
        // lets ButterKnife's debounced clicks back on for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing turns true as soon as finish() is called, so the back click can be checked
        // without destroying the activity.
        assertTrue(activity.isFinishing());
    }
}
