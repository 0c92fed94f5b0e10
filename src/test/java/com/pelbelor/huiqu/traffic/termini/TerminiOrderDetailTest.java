/*
 * Opens the detail of ticket order 503, checks what it shows and cancels it. open passes the id as
 * an int extra and waits until the order number text is non-empty, which marks the order as
 * loaded. The test taps cancel, waits for the status to read 已取消, then builds a second detail
 * screen for the same id to check that the server kept the cancel.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TerminiOrderDetailTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static TerminiOrderDetailActivity open(int orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderDetailActivity.class).putExtra("order_id", orderId);
        final TerminiOrderDetailActivity activity = Robolectric.buildActivity(TerminiOrderDetailActivity.class, intent).setup().get();
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty order number means the order has not loaded yet; any non-empty value
                // ends the wait.
                return !text(activity.getWindow().getDecorView(), R.id.tv_order_sn).isEmpty();
            }
        });
        return activity;
    }

    @Test
    public void showsAnOrderAndCancelsIt() throws Exception {
        TerminiOrderDetailActivity activity = open(503);
        final View root = activity.getWindow().getDecorView();
        assertEquals("橘子洲观光车单程", text(root, R.id.tv_order_title));
        assertEquals("已支付", text(root, R.id.tv_order_status));
        assertEquals("×3", text(root, R.id.tv_order_number));
        assertEquals("王一", text(root, R.id.tv_order_name));
        assertEquals("20240502081000503", text(root, R.id.tv_order_sn));
        // A paid order does not show the pay button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_order_pay).getVisibility());

        Screens.click(activity.findViewById(R.id.tv_order_cancel));
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已取消".equals(text(root, R.id.tv_order_status));
            }
        });
        // After the cancel, the row holding both the cancel and pay buttons is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cancel_pay).getVisibility());
        // cancelled for good
        assertEquals("已取消", text(open(503).getWindow().getDecorView(), R.id.tv_order_status));
    }
}
