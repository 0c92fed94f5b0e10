/*
 * Checks that member 1001's ticket orders are split over four tabs, with five orders in the full
 * list and 2, 1 and 1 in the others, and that clicking the first row of the full list starts
 * TerminiOrderDetailActivity for order 505.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TerminiOrderListTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheTicketOrdersByTabAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderListActivity.class).putExtra("user_id", "1001");
        TerminiOrderListActivity activity = Robolectric.buildActivity(TerminiOrderListActivity.class, intent).setup().get();

        ListView all = LiveFlow.orders(activity, 0);
        assertEquals(5, all.getAdapter().getCount());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.product_list_indicator);
        assertEquals(4, tabs.getTabCount());
        assertEquals("待出行", tabs.getTabAt(1).getText().toString());
        assertEquals(2, LiveFlow.orders(activity, 1).getAdapter().getCount());
        assertEquals(1, LiveFlow.orders(activity, 2).getAdapter().getCount());
        assertEquals(1, LiveFlow.orders(activity, 3).getAdapter().getCount());

        all = LiveFlow.orders(activity, 0);
        // No row view is passed, so the click rests on position 0 alone.
        all.performItemClick(null, 0, 0);
        // Robolectric records the intent the click started, so the detail is checked from its
        // extras without being built.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TerminiOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row of the full list is order 505, which is also the first order of the 待出行
        // tab in the other tests.
        assertEquals(505, detail.getIntExtra("order_id", 0));
    }
}
