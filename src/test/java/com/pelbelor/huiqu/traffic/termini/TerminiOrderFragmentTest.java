/*
 * Tests the ticket order list tabs for members 1001 and 1002: cancelling from a filtered tab,
 * emptying a tab, reviewing an order, and a tab that fills when the screen comes back. Each test
 * builds TerminiOrderListActivity with a user_id extra and reads a tab's ListView through
 * LiveFlow.orders by position: 0 is the full list, 1 is 待出行 and 2 is 待支付. LiveFlow.post calls the
 * stub server directly, either to create an order or to read back what a screen did.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.CateringCommentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TerminiOrderFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** 待出行 holds orders 505 and 503; cancelling its second row cancels 503, not the whole list's second (504). */
    @Test
    public void cancellingInAFilteredTabMarksThatOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderListActivity.class).putExtra("user_id", "1001");
        TerminiOrderListActivity activity = Robolectric.buildActivity(TerminiOrderListActivity.class, intent).setup().get();
        ListView toTravel = LiveFlow.orders(activity, 1);
        // getView builds a fresh row for position 1 of the 待出行 adapter, and its submit button
        // cancels that row's order.
        Screens.click(toTravel.getAdapter().getView(1, null, toTravel).findViewById(R.id.tv_order_submit));

        // The full list is read after the cancel, so its rows show the cancel wherever it landed.
        final ListView all = LiveFlow.orders(activity, 0);
        // The wait ends when either row shows 已取消, so a cancel of the wrong order still ends it
        // and the two assertions below show which order changed.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已取消".equals(text(all.getAdapter().getView(2, null, all), R.id.tv_ticket_state))
                        || "已取消".equals(text(all.getAdapter().getView(1, null, all), R.id.tv_ticket_state));
            }
        });
        // In the full list, row 2 is order 503 and row 1 is order 504; only 503 may change.
        assertEquals("已取消", text(all.getAdapter().getView(2, null, all), R.id.tv_ticket_state));
        assertEquals("未支付", text(all.getAdapter().getView(1, null, all), R.id.tv_ticket_state));
    }

    /** Member 1002's only 待出行 order, cancelled, leaves that tab showing its empty view. */
    @Test
    public void cancellingATabsLastOrderShowsItsEmptyView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderListActivity.class).putExtra("user_id", "1002");
        TerminiOrderListActivity activity = Robolectric.buildActivity(TerminiOrderListActivity.class, intent).setup().get();
        final ListView toTravel = LiveFlow.orders(activity, 1);
        // Row 0 is the only row in this member's 待出行 tab.
        Screens.click(toTravel.getAdapter().getView(0, null, toTravel).findViewById(R.id.tv_order_submit));
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toTravel.getAdapter().getCount() == 0;
            }
        });
        // An empty tab is shown by hiding the list's parent view, so GONE here means the empty
        // view is showing.
        assertEquals(View.GONE, ((View) toTravel.getParent()).getVisibility());
    }

    /** Reviewing order 501 (待评价, 岳麓山) completes it and puts the review among the spot's comments. */
    @Test
    public void aReviewedOrderIsDoneAndItsSpotShowsTheReview() throws Exception {
        // Logs in as 1001, the same member whose list is opened, before the review is written.
        Screens.login("1001", "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderListActivity.class).putExtra("user_id", "1001");
        TerminiOrderListActivity activity = Robolectric.buildActivity(TerminiOrderListActivity.class, intent).setup().get();
        ListView all = LiveFlow.orders(activity, 0);
        // Row 4 is the last of 1001's five orders, order 501; on that 待评价 row the submit button
        // opens the review screen.
        Screens.click(all.getAdapter().getView(4, null, all).findViewById(R.id.tv_order_submit));
        final CateringCommentActivity review = Screens.next(activity, CateringCommentActivity.class);
        ((EditText) review.findViewById(R.id.et_note)).setText("索道很快");
        Screens.click(review.findViewById(R.id.tv_submit));
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The review screen finishes once its submit has gone through, so finishing marks
                // the point where the server has the review.
                return review.isFinishing();
            }
        });
        // Reads order 501 straight from the server; 100 is the status the test expects once the
        // order is done.
        assertEquals(100, LiveFlow.post("/order/order_new/OrderTicketDetail", "{\"order_id\":\"501\"}").getAsJsonObject("data").get("order_status").getAsInt());
        // Reads the comments of spot 1; they are newest first, so the new review must be at index
        // 0.
        JsonObject comments = LiveFlow.post("/appapi/destination/getmorecomment", "{\"id\":\"1\"}").getAsJsonObject("data").getAsJsonObject("comment");
        assertEquals("索道很快", comments.getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Member 1002 has nothing to pay; a new unpaid order shows in 待支付 when the centre comes back. */
    @Test
    public void aTabThatStartedEmptyShowsItsFirstOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiOrderListActivity.class).putExtra("user_id", "1002");
        ActivityController<TerminiOrderListActivity> controller = Robolectric.buildActivity(TerminiOrderListActivity.class, intent).setup();
        ListView toPay = LiveFlow.orders(controller.get(), 2);
        // Member 1002 starts with no unpaid orders, so this tab's parent is hidden.
        assertEquals(View.GONE, ((View) toPay.getParent()).getVisibility());

        // Creates an unpaid order for 1002 straight on the server, two tickets of ticket 21 for
        // 40.0, without going through any screen.
        LiveFlow.post("/order/order_new/create", "{\"goods_type\":\"10\",\"ticket_id\":21,\"user_id\":\"1002\",\"name\":\"李趣\","
                + "\"mobile\":\"13800000002\",\"visitDate\":\"2030-07-01\",\"goods_num\":\"2\",\"total_price\":\"40.0\"}");
        // Walks the activity from pause back to resume, so the new order can show only if
        // returning to the foreground reloads the tab.
        controller.pause().stop().restart().start().resume();
        final ListView list = LiveFlow.orders(controller.get(), 2);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can be null while the tab reloads, so it is checked before its
                // count.
                return list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
        // With one row in the tab, the list's parent is visible again.
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        assertEquals("橘子洲观光车单程", text(list.getAdapter().getView(0, null, list), R.id.tv_order_title));
    }
}
