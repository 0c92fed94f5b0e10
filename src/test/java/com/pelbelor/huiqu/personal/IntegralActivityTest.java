/*
 * Tests IntegralActivity for member 1001. It checks the points total and a history list that grows
 * with each pull-up, then the end-of-list toast, then the text colours of spent and earned rows.
 * open builds the activity and stores it and its list in fields that waitRows and both tests read,
 * so open has to run first.
 */
package com.pelbelor.huiqu.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private IntegralActivity activity;
    private ListView list;

    private void open(int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("memberId", "1001");
        activity = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.lv_jf_list);
        // rows is an exact count; both tests expect the first page to hold 10 entries.
        waitRows(rows);
    }

    private void waitRows(final int rows) throws Exception {
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must equal rows, so a page that brings more entries than expected
                // never ends the wait.
                return list.getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void showsThePointsAndPagesTheHistory() throws Exception {
        open(10);
        assertEquals("160", text(activity, R.id.tv_integral_jf));
        // newest first
        assertEquals("兑换旅行颈枕", text(list.getAdapter().getView(0, null, list), R.id.tv_item_jf_info));
        // The pull takes the refresh layout and the list's parent; it should grow the history from
        // 10 to 13, a last page of three.
        Screens.pullUp(activity.findViewById(R.id.fresh_main), (View) list.getParent());
        waitRows(13);
        assertEquals(13, list.getAdapter().getCount());
        Screens.pullUp(activity.findViewById(R.id.fresh_main), (View) list.getParent());
        // The third pull brings nothing, so only the toast changes; it is read straight after
        // pullUp with no wait.
        assertEquals("我是有底线的!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spentPointsShowInRed() throws Exception {
        open(10);
        // Row 0 is the newest entry, an exchange that spent 100 points; row 1 is an entry that
        // earned points.
        TextView spent = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_jf_num);
        TextView earned = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_jf_num);
        assertEquals("-100", spent.getText().toString());
        // getCurrentTextColor returns an ARGB int, so both colours have to match these values
        // exactly, alpha included.
        assertEquals(0xFFE53935, spent.getCurrentTextColor());
        assertEquals(0xFF333333, earned.getCurrentTextColor());
    }
}
