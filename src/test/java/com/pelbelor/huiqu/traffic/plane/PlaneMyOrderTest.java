/*
 * Drives member 1001's order list and order status screens under Robolectric, and checks each
 * outcome both on screen and in the order status the server reports. Each test signs in first and
 * opens a screen through the PlaneFlow helpers. It then acts through the Screens click and dialog
 * helpers and, where the app answers asynchronously, polls with await before asserting. The list
 * test deletes one ended row. The cancel test creates its own fresh order through the API and
 * cancels that one, while the refund and endorse tests both work on the ticketed CA1501 order.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.api;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.day;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.myOrders;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.serverStatus;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Member 1001's orders: 1 (CA1501, ticketed), 2 (MU5102, unpaid long ago), 3 (CZ3100, cancelled). */
@RunWith(RobolectricTestRunner.class)
public class PlaneMyOrderTest {

    /**
     * Created once for the whole class and held in a static field, as JUnit's ClassRule requires,
     * so every test here talks to the same rule instance.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        // Runs before every test, so each one starts signed in as the member whose orders the
        // class comment lists.
        Screens.login("1001", "13800000001");
    }

    /**
     * Recounts the rows of view type 2 straight from the adapter; these are the rows whose delete
     * button the list test presses. Reading the adapter on each call lets await poll it. For view
     * types 0, 1, 2, 0, 2 it returns 2.
     */
    private static int endedRows(RecyclerView list) {
        int ended = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ended += list.getAdapter().getItemViewType(i) == 2 ? 1 : 0;
        }
        return ended;
    }

    @Test
    public void listsOrdersUnderTheirBookingDayAndDeletesAnEndedOne() throws Exception {
        PlaneMyTicketActivity orders = myOrders();
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_order);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows of view type 0 are day headers whose root view is a TextView holding the
            // booking-day label, so their text is collected.
            if (list.getAdapter().getItemViewType(i) == 0) {
                days.add(((TextView) item(orders, R.id.rv_order, i)).getText().toString());
            }
        }
        // containsAll ignores order and any extra headers; each expected label is the booking day
        // of one of the three fixture orders.
        assertTrue(days.containsAll(Arrays.asList("预定日期：2025-06-02", "预定日期：2025-06-01", "预定日期：2025-05-18")));
        // Taken before the delete, and final so the anonymous Callable below can read it.
        final int ended = endedRows(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Presses delete on the first ended row only; the break keeps it to exactly one
            // removal, which the count check of ended - 1 relies on.
            if (list.getAdapter().getItemViewType(i) == 2) {
                click(item(orders, R.id.rv_order, i).findViewById(R.id.tv_delete));
                break;
            }
        }
        // Nothing is removed until the confirmation dialog's OK is pressed.
        click(dialog().findViewById(R.id.tv_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return endedRows(list) == ended - 1;
            }
        });
        assertEquals(ended - 1, endedRows(list));
    }

    @Test
    public void cancelsAnUnpaidOrderFromItsStatus() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Passengers go in as a JSON array string and the single segment as a JSON object string,
        // because the request map holds only strings; the segment is flight HU7603 on day(1).
        JSONObject passenger = new JSONObject().put("name", "张小惠").put("identityNo", "110101199003071233").put("param1", "13800000001");
        params.put("passengers", new JSONArray().put(passenger).toString());
        params.put("segments", new JSONObject().put("flightNo", "HU7603").put("depCode", "PEK").put("arrCode", "PVG")
                .put("seatClass", "Y").put("depDate", day(1)).toString());
        params.put("linkMan", "张小惠");
        params.put("linkPhone", "13800000001");
        params.put("member_id", "1001");
        params.put("trip", "0");
        // Blocks on the first emission of the create call, so the new order's id is known before
        // any screen opens.
        int id = api().requestCreateOrder(params).toBlocking().first().getBody().getId();

        final PlaneStatusActivity status = status("HU7603");
        // A freshly created order starts at the unpaid label.
        assertEquals("待支付", text(status, R.id.tv_status));
        // On an unpaid order the tv_endorse view is the cancel control; after the cancel, the same
        // view turns into the order-again button checked below.
        click(status.findViewById(R.id.tv_endorse));
        click(dialog().findViewById(R.id.tv_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(status, R.id.tv_status).equals("订单已取消");
            }
        });
        assertEquals("再来一单", text(status, R.id.tv_endorse));
        // The server must now report status 11 for the new order, the same value the pay-screen
        // timeout tests in PlaneOrderTest expect after a cancel.
        assertEquals(11, serverStatus(id));
    }

    @Test
    public void refundsATicketedPassenger() throws Exception {
        // CA1501 is fixture order 1, already ticketed, so its refund button is offered.
        PlaneStatusActivity status = status("CA1501");
        assertEquals("我要退票", text(status, R.id.tv_refund));
        click(status.findViewById(R.id.tv_refund));
        // next returns the refund screen the click started; the first passenger's checkbox is then
        // ticked directly to choose who is refunded.
        final PlaneRefundActivity refund = next(status, PlaneRefundActivity.class);
        ((CheckBox) row(refund, R.id.lv_passenger_info, 0).findViewById(R.id.cb_info)).setChecked(true);
        click(refund.findViewById(R.id.tv_confrim_submit));
        click(dialog().findViewById(R.id.tv_ok));
        // The refund has gone through once the success container becomes visible.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return refund.findViewById(R.id.ll_ok_container).getVisibility() == View.VISIBLE;
            }
        });
        // After the refund, order 1's server status reads 5.
        assertEquals(5, serverStatus(1));
    }

    @Test
    public void theEndorseScreenSaysEndorsingIsNotOffered() throws Exception {
        PlaneStatusActivity status = status("CA1501");
        // For a ticketed order, tv_endorse carries the endorse label rather than the cancel role
        // it has on an unpaid order.
        assertEquals("我要改签", text(status, R.id.tv_endorse));
        click(status.findViewById(R.id.tv_endorse));
        PlaneEndorseActivity endorse = next(status, PlaneEndorseActivity.class);
        click(endorse.findViewById(R.id.tv_confrim_submit));
        click(dialog().findViewById(R.id.tv_ok));
        // Submitting and confirming on the endorse screen ends in a toast saying endorsing is not
        // available; ShadowToast reads the text of the latest toast.
        assertEquals("暂无改签功能", ShadowToast.getTextOfLatestToast());
    }
}
