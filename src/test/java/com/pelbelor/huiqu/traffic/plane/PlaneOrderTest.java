/*
 * Walks the booking path for flight CA1501: open its details, take the first cabin, add a saved
 * passenger through the picker dialog, check the price, create the order and reach the pay screen.
 * The helpers build on each other. order() returns with the picker still open and filled,
 * pickFirst() must get that open dialog, and createdOrder() runs both and then follows the create
 * request to the pay screen. The timeout tests instead build the pay screen straight from an
 * OrderCreateBean extra and wait for it to cancel the order itself. Server statuses are read back
 * through PlaneFlow to confirm each result.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCreateBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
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
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.awaitStarted;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.serverStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaneOrderTest {

    /**
     * One rule instance, held in the static field, is shared by every test in the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        // Each test begins signed in as member 1001; one test switches to member 1002 afterwards.
        Screens.login("1001", "13800000001");
    }

    /** Books CA1501's full-fare cabin, and waits for the saved passengers in the picker. */
    private static PlaneOrderActivity order() throws Exception {
        PlaneDetailsActivity details = PlaneFlow.details();
        // Row 0 of the cabin list is the cabin the helper's comment names; its confirm button
        // starts the order form.
        click(row(details, R.id.lv_flight_list, 0).findViewById(R.id.tv_confrim));
        PlaneOrderActivity order = next(details, PlaneOrderActivity.class);
        // Opening the picker starts loading the saved passengers, which arrive asynchronously, so
        // the helper polls until the list has a row for pickFirst to tick.
        click(order.findViewById(R.id.tv_add_people));
        final ListView saved = (ListView) dialog().findViewById(R.id.lv_pop_train_ticket_type_list);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved.getCount() > 0;
            }
        });
        // The picker is left open, and callers fetch it with dialog().
        return order;
    }

    /** Ticks the first saved passenger in the open picker and confirms. */
    private static void pickFirst(Dialog picker) {
        ((ListView) picker.findViewById(R.id.lv_pop_train_ticket_type_list)).performItemClick(null, 0, 0);
        // The item click, with no view and id 0, ticks position 0; OK then hands the ticked
        // passengers to the order form.
        click(picker.findViewById(R.id.tv_pop_train_details_ok));
    }

    private static PlanePayActivity createdOrder() throws Exception {
        PlaneOrderActivity order = order();
        pickFirst(dialog());
        click(order.findViewById(R.id.tv_to_pay));
        // Waits until the order screen has started its next activity, so next() has an intent to
        // read.
        awaitStarted(order);
        return next(order, PlanePayActivity.class);
    }

    @Test
    public void createsAnOrderForASavedPassenger() throws Exception {
        PlaneOrderActivity order = order();
        pickFirst(dialog());
        // fare 1240 + airport tax 50 + fuel 60 for one passenger
        assertEquals("1350.0", text(order, R.id.tv_price));
        click(order.findViewById(R.id.tv_to_pay));
        awaitStarted(order);
        // peekNextStartedActivity reads the pay intent without consuming it; its OrderCreateBean
        // extra holds the created order's data.
        OrderCreateBean created = (OrderCreateBean) shadowOf(order).peekNextStartedActivity().getSerializableExtra("OrderCreateBean");
        // The server's settle price matches the on-screen total, written without the decimal part.
        assertEquals("1350", created.getBody().getSettle_price());
        // A newly created order is at status 1 on the server, the value the WeChat/Alipay test
        // expects to remain.
        assertEquals(1, serverStatus(created.getBody().getId()));
    }

    @Test
    public void aRemovedPassengerStaysRemovedAtTheNextPick() throws Exception {
        PlaneOrderActivity order = order();
        // The same Dialog object is kept so the test can press its OK again after the order form
        // reopens it.
        Dialog picker = dialog();
        pickFirst(picker);
        RecyclerView chosen = (RecyclerView) order.findViewById(R.id.lv_passengers_list);
        assertEquals(1, chosen.getAdapter().getItemCount());
        click(item(order, R.id.lv_passengers_list, 0).findViewById(R.id.iv_delete));
        // The delete icon on the order form drops the passenger from the form's list at once, with
        // no wait.
        assertEquals(0, chosen.getAdapter().getItemCount());

        click(order.findViewById(R.id.tv_add_people));
        // Pressing OK without ticking anything must leave the list empty, so the removed passenger
        // must not come back as still ticked in the picker.
        click(picker.findViewById(R.id.tv_pop_train_details_ok));
        assertEquals(0, chosen.getAdapter().getItemCount());
    }

    @Test
    public void aSelectedPassengerDeletedInThePickerLeavesTheSelection() throws Exception {
        // member 1002's only saved passenger, so the other cases keep member 1001's
        Screens.login("1002", "13800000002");
        final PlaneOrderActivity order = order();
        final Dialog picker = dialog();
        pickFirst(picker);
        click(order.findViewById(R.id.tv_add_people));
        // The picker's list lives in the dialog's window, so row() is given its decor view. The
        // modify icon on row 0 opens a second dialog whose OK deletes that saved passenger.
        click(row(picker.getWindow().getDecorView(), R.id.lv_pop_train_ticket_type_list, 0).findViewById(R.id.iv_item_train_details_choice_modify));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        // The deletion is asynchronous, so the test polls until the picker's list is empty.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) picker.findViewById(R.id.lv_pop_train_ticket_type_list)).getCount() == 0;
            }
        });
        // Cancelling the picker must still drop the deleted passenger from the order form, even
        // though it was selected. The fare line then shows 1240 for zero passengers, and the total
        // falls from 1350.0 to 0.0.
        click(picker.findViewById(R.id.tv_pop_train_details_cancel));
        assertEquals(0, ((RecyclerView) order.findViewById(R.id.lv_passengers_list)).getAdapter().getItemCount());
        assertEquals("1240  x 0", text(order, R.id.tv_ticket_price));
        assertEquals("0.0", text(order, R.id.tv_price));
    }

    @Test
    public void payingByWeChatOrAlipayLeavesTheOrderUnpaid() throws Exception {
        final PlanePayActivity pay = createdOrder();
        // A fresh order's pay screen shows the countdown.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_timer).getVisibility());
        int id = ((OrderCreateBean) pay.getIntent().getSerializableExtra("OrderCreateBean")).getBody().getId();
        // The two payment buttons are tried in turn; after each click the test waits for the
        // dialog to be gone before moving on.
        for (int way : new int[]{R.id.tv_pay_way_wx, R.id.tv_pay_way_zfb}) {
            click(pay.findViewById(way));
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !dialog().isShowing();
                }
            });
        }
        // Neither payment starts another screen or finishes the pay screen, and the server still
        // holds the order at status 1.
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(1, serverStatus(id));
    }

    /** Opens the pay screen for the order body and waits until it has cancelled the order. */
    private static PlanePayActivity payScreenCancelling(OrderCreateBean.BodyBean body) throws Exception {
        // Wraps the body in an OrderCreateBean under the same extra key the order form uses, then
        // builds the pay screen with setup(), which runs it up to resumed.
        OrderCreateBean bean = new OrderCreateBean();
        bean.setBody(body);
        final PlanePayActivity pay = Robolectric.buildActivity(PlanePayActivity.class,
                new Intent().putExtra("OrderCreateBean", bean)).setup().get();
        // The cancellation shows when the payment-method container is hidden, and the helper waits
        // for that before returning.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.findViewById(R.id.ll_pay_way_container).getVisibility() == View.GONE;
            }
        });
        return pay;
    }

    @Test
    public void anOrderPastItsThirtyMinutesIsCancelledOnThePayScreen() throws Exception {
        // order 2 was booked long ago and never paid; the status screen's 去支付 sends it on like this
        Map<String, String> params = new HashMap<>();
        // Order 2's details come from the API. Its fields are copied into the BodyBean constructor
        // in the order it takes them, booking time included, so the pay screen sees the old
        // booking time.
        params.put("id", "2");
        OrderDetailBean.BodyBean.OrderBean o = api().requestPlaneOrderDetail(params).toBlocking().first().getBody().getOrder();
        PlanePayActivity pay = payScreenCancelling(new OrderCreateBean.BodyBean(o.getArr_airport(), o.getDep_airport(),
                o.getDepdate(), o.getDeptime(), o.getOut_order_no(), o.getSettle_price(), o.getOrg_jetquay(), o.getAdd_time(), o.getId()));
        // The pay screen shows its timeout message, and the server moves order 2 to status 11.
        assertEquals("支付超时，订单已取消！", text(pay, R.id.tv));
        assertEquals(11, serverStatus(2));
    }

    @Test
    public void anOrderInItsThirtiethMinuteIsCancelledOnThePayScreen() throws Exception {
        // Starts from a real fresh order and replaces only its booking time, computed in whole
        // seconds since the epoch, so the cancel lands on an order that exists and is still
        // unpaid.
        OrderCreateBean.BodyBean o = ((OrderCreateBean) createdOrder().getIntent().getSerializableExtra("OrderCreateBean")).getBody();
        // booked 30 minutes and 10 seconds ago
        payScreenCancelling(new OrderCreateBean.BodyBean(o.getArr_airport(), o.getDep_airport(), o.getDepdate(), o.getDeptime(),
                o.getOut_order_no(), o.getSettle_price(), o.getOrg_jetquay(), (int) (System.currentTimeMillis() / 1000) - 1810, o.getId()));
        // The server then reports the fresh order at status 11, as for order 2.
        assertEquals(11, serverStatus(o.getId()));
    }
}
