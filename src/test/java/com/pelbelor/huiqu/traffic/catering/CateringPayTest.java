/*
 * Tests of the pay screen reached with 去支付 from my orders. pay() opens the list, takes either the
 * newest row or the one second from the bottom, and follows its button to CateringPayActivity. One
 * test first creates an order through the API and checks that asking to pay stores a product id in
 * the shared MapUtil while the order's server status stays 0. The other opens order 2, old enough
 * to expire, and waits for paying to be disabled while the server records status 50.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.utils.MapUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.api;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.body;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.myOrders;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.serverStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The pay screen, opened with 去支付 from my orders: payment stays unpaid here; an order 30 minutes old is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CateringPayTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        CateringFlow.setUp(true);
    }

    /** Opens 去支付 of the newest order of my orders, or of order 2 (the second oldest). */
    private static CateringPayActivity pay(boolean newest) throws Exception {
        // Opens my orders, passing three, the orders the fixture holds.
        CateringOrderActivity orders = myOrders(3);
        // Rows are counted rather than assumed, because a test may create an order before calling,
        // and that order then sits at position 0.
        int count = count(orders.getWindow().getDecorView(), R.id.lv_cater_order);
        // With newest first, count - 2 is always order 2: index 1 of three rows, or index 2 of
        // four once a new order was added.
        View row = item(orders.getWindow().getDecorView(), R.id.lv_cater_order, newest ? 0 : count - 2);
        assertEquals("去支付", text(row, R.id.tv_item_catering_order_zlyd));
        click(row.findViewById(R.id.tv_item_catering_order_zlyd));
        return next(orders, CateringPayActivity.class);
    }

    @Test
    public void askingToPayLeavesANewOrderUnpaid() throws Exception {
        // Two of goods 1002, so the pay screen's 84 below is two of a 42 item.
        JSONObject goods = new JSONObject().put("goods_id", 1002).put("goods_num", 2);
        // The new order's id is kept to read its server status at the end.
        int id = api().requestCreateOrder(body(new JSONObject().put("goods_type", 30).put("user_id", "1001").put("supplier_id", 1)
                .put("ext", new JSONObject().put("time", "2030-01-01 12:00").put("people", "2"))
                .put("goods_list", new JSONArray().put(goods)))).toBlocking().first().getData().getId();
        // pay(true) opens the newest row, the order just created.
        final CateringPayActivity pay = pay(true);
        assertEquals("84", text(pay, R.id.tv_price));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_daojishi).getVisibility());
        // Emptying the shared map first means a payProductId found below can only have come from
        // this click.
        MapUtil.sharedInstance().clear();
        click(pay.findViewById(R.id.rl_pay));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a missing value into "null", so the wait goes on until a
                // stored value with the expected prefix appears.
                return String.valueOf(MapUtil.sharedInstance().getDefaultValue("payProductId")).startsWith("wx");
            }
        });
        // Asking to pay leaves the screen open and the order's status at 0: nothing on the server
        // marks it paid.
        assertFalse(pay.isFinishing());
        assertEquals(0, serverStatus(id));
    }

    @Test
    public void anOrderOlderThanThirtyMinutesIsCancelled() throws Exception {
        // Order 2 is older than thirty minutes, so the screen is expected to turn the pay button
        // unclickable on its own.
        final CateringPayActivity pay = pay(false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !pay.findViewById(R.id.rl_pay).isClickable();
            }
        });
        // The server records the expired order as 50, the same status the cancel in the order
        // tests leads to.
        assertEquals(50, serverStatus(2));
    }
}
