/*
 * Robolectric tests that drive the member's food-order list against a stub server. Each test
 * reaches the list through myOrders or opens a detail screen directly, follows each screen a click
 * starts with next, and waits on labels that fill in after the server answers. The server's side
 * is then checked through serverStatus or a direct API call. The tests cancel an unpaid order from
 * its detail, tap the merchant row of an order id the server lacks, and review an order waiting
 * for a review.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.api;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.body;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.myOrders;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.opened;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.serverStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Member 1001's food orders, newest first: 3 (湘味小馆, 已完成), 2 (老长沙口味虾, 未支付) and
 * 1 (湘味小馆, 待评价).
 */
@RunWith(RobolectricTestRunner.class)
public class CateringOrderTest {

    /**
     * One stub server serves the whole class, so changes one test makes to order statuses or
     * comments are made on that same server.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // Every test begins with this call, since the tests below change order statuses and add
        // comments on the shared server.
        CateringFlow.setUp(true);
    }

    /** My orders, from the food home's 我的订单, loaded. */
    private static CateringOrderActivity orders() throws Exception {
        // Opens my orders from the food home, passing the three orders the fixture holds.
        CateringOrderActivity orders = myOrders(3);
        // Failing here on a short list keeps the position lookups below from reading a row that
        // isn't there.
        assertEquals(3, count(orders, R.id.lv_cater_order));
        return orders;
    }

    /**
     * Positions follow the list's newest-first order: 0 is order 3, 1 is order 2 and 2 is order 1.
     */
    private static View order(CateringOrderActivity orders, int position) {
        return item(orders.getWindow().getDecorView(), R.id.lv_cater_order, position);
    }

    @Test
    public void opensAnUnpaidOrderAndCancelsIt() throws Exception {
        final CateringOrderActivity orders = orders();
        // Position 1 is order 2 at 老长沙口味虾, the unpaid one, and checking its label first ensures
        // the click below opens that order.
        assertEquals("未支付", text(order(orders, 1), R.id.tv_item_catering_order_type));
        click(order(orders, 1).findViewById(R.id.ll_goto_details));
        final CateringOrderDetailActivity detail = next(orders, CateringOrderDetailActivity.class);
        // The detail fills in after the server answers, so the name and price are read only once
        // the status label has arrived.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_cater_order_detail_type).equals("未支付");
            }
        });
        assertEquals("老长沙口味虾", text(detail, R.id.tv_cater_order_detail_ctname));
        assertEquals("¥ 256", text(detail, R.id.tv_cater_order_detail_price));
        // On an unpaid order this button cancels, as the wait for 已取消 below shows.
        click(detail.findViewById(R.id.tv_cater_order_detail_pj));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_cater_order_detail_type).equals("已取消");
            }
        });
        // The server must agree with the screen: order 2's status is expected to be 50 once the
        // detail reads 已取消.
        assertEquals(50, serverStatus(2));
        // Calling onResume by hand stands in for coming back from the detail, which makes the list
        // load again and show the new status in row 1.
        orders.onResume();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(order(orders, 1), R.id.tv_item_catering_order_type).equals("已取消");
            }
        });
    }

    @Test
    public void anOrderTheServerDoesNotKnowIgnoresTheMerchantRow() throws Exception {
        // Order id 999 is not among member 1001's orders, so the detail has no shop data to show.
        CateringOrderDetailActivity detail = opened(CateringOrderDetailActivity.class,
                new Intent().putExtra("memberId", "1001").putExtra("orderID", "999"));
        click(detail.findViewById(R.id.ll_cater_order_detail_sj));
        // Tapping the merchant row must start no screen when the order came back unknown.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void reviewsAnOrderWaitingForIt() throws Exception {
        CateringOrderActivity orders = orders();
        // Position 2 is the oldest order, 1 at 湘味小馆, waiting for its review, so its qx button
        // reads 立即评价.
        View row = order(orders, 2);
        assertEquals("立即评价", text(row, R.id.tv_item_catering_order_qx));
        click(row.findViewById(R.id.tv_item_catering_order_qx));
        final CateringCommentActivity review = next(orders, CateringCommentActivity.class);
        assertEquals("湘味小馆", text(review, R.id.tv_cater_comment_name));
        ((EditText) review.findViewById(R.id.et_note)).setText("鱼头下饭");
        click(review.findViewById(R.id.tv_submit));
        // Waiting until the review screen finishes ensures the server has taken the review before
        // its status and comments are read.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return review.isFinishing();
            }
        });
        // After the review, order 1's status on the server is expected to be 100.
        assertEquals(100, serverStatus(1));
        // Reads shop 1 straight from the API, where the new comment is expected last in its
        // comment list.
        CateringStoreBean.DataBean shop = api().requestStoreShow(body(new JSONObject().put("id", "1").put("user_id", "1001")))
                .toBlocking().first().getData();
        CateringStoreBean.DataBean.CommentBean last = shop.getComment().get(shop.getComment().size() - 1);
        assertEquals("鱼头下饭", last.getContent());
        // The test sets no score, so 5.0 is the score the review screen sends when none is chosen.
        assertEquals(5.0f, last.getScore(), 0);
    }
}
