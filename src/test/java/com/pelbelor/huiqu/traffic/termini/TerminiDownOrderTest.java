/*
 * Walks a ticket order from form to payment. It fetches spot 1's second ticket from the stub
 * server and opens the order form with it. It then raises the quantity to two, picks today in the
 * calendar, fills a contact, applies the one usable coupon, submits and opens the pay screen. Each
 * picker screen is started for a result, driven directly, and its result is passed back with
 * handBack. Robolectric does not return results between separately built activities by itself. The
 * last step polls until pressing pay leaves a product id starting with "wx" in MapUtil's shared
 * map.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.personal.MoreCalendarActivity;
import com.pelbelor.huiqu.personal.UseInfoActivity;
import com.pelbelor.huiqu.traffic.catering.CateringPayActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.utils.MapUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TerminiDownOrderTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Hands the result of the screen that form started for a result back to form. */
    private static void handBack(Activity form, Activity picker) {
        // The picker's own starting intent is passed as the request so the form's shadow can match
        // it to its pending startActivityForResult. The result code and data are whatever the
        // picker set.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The first day that can be picked (today), from the calendar's first month. */
    private static View firstDay(View view) {
        // Depth-first search that checks a view before its children and returns the first one with
        // a click listener. On month 0's view that is taken as the first pickable day; null comes
        // back when nothing in the tree is clickable.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View day = firstDay(((ViewGroup) view).getChildAt(i));
            if (day != null) {
                return day;
            }
        }
        return null;
    }

    @Test
    public void ordersTwoTicketsWithDateContactAndCouponIntoPay() throws Exception {
        Screens.login("1001", null);
        // Ticket index 1 is parsed into the bean the form reads from its "info" extra, the same
        // shape the spot details answer carries.
        SpotDetailsBean.DataBean.TicketBean ticket = new Gson().fromJson(LiveFlow.post("/appapi/destination/getSpotDetails", "{\"id\":\"1\"}")
                .getAsJsonObject("data").getAsJsonArray("ticket").get(1), SpotDetailsBean.DataBean.TicketBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiDownOrderActivity.class).putExtra("info", ticket);
        final TerminiDownOrderActivity form = Robolectric.buildActivity(TerminiDownOrderActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals("岳麓书院成人票", text(root, R.id.tv_down_order_name));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_order_ic).getVisibility());

        // One tap on plus makes two tickets: 2 × 40 = 80.0.
        Screens.click(form.findViewById(R.id.iv_down_order_jia));
        assertEquals("80.0", text(root, R.id.tv_down_order_ze));

        Screens.click(form.findViewById(R.id.tv_down_order_time));
        MoreCalendarActivity calendar = Screens.next(form, MoreCalendarActivity.class);
        ListView months = (ListView) calendar.findViewById(R.id.lv_calendar);
        // Month 0's row is built straight from the adapter with no view to reuse. Its first
        // clickable day is today, which the date check below compares in yyyy-MM-dd form.
        firstDay(months.getAdapter().getView(0, null, months)).performClick();
        handBack(form, calendar);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(root, R.id.tv_down_order_time));

        Screens.click(form.findViewById(R.id.iv_down_order_lxr));
        UseInfoActivity contact = Screens.next(form, UseInfoActivity.class);
        ((EditText) contact.findViewById(R.id.et_use_name)).setText("张小惠");
        ((EditText) contact.findViewById(R.id.et_use_certificate)).setText("110101199003071233");
        ((EditText) contact.findViewById(R.id.et_use_mobile)).setText("13800000001");
        Screens.click(contact.findViewById(R.id.tv_use_submit));
        handBack(form, contact);
        // The saved contact's certificate number is copied into the form's ID field.
        assertEquals("110101199003071233", text(root, R.id.et_down_order_ic));

        // only the coupon for this product is usable at 40 a ticket (the other needs 100)
        Screens.click(form.findViewById(R.id.ll_yhq));
        TerminiCouponsListActivity coupons = Screens.next(form, TerminiCouponsListActivity.class);
        final ListView list = (ListView) coupons.findViewById(R.id.lv_list_yhj);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
        // Selecting position 0, the only coupon, and handing it back lowers 80.0 to 75.0, so that
        // coupon takes off 5.
        list.performItemClick(null, 0, 0);
        handBack(form, coupons);
        assertEquals("75.0", text(root, R.id.tv_down_order_ze));

        Screens.click(form.findViewById(R.id.tv_down_order_submit));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it once the order answer has arrived.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(CateringPayActivity.class.getName(), pay.getComponent().getClassName());
        CreatOrderBean.DataBean order = (CreatOrderBean.DataBean) pay.getSerializableExtra("order_data");
        // The order data passed to the pay screen carries the discounted total and the ticket name
        // as the shop name.
        assertEquals("75", order.getTotle_price());
        assertEquals("岳麓书院成人票", order.getShop_name());

        // 立即支付 gets the ticket order's WeChat pay data from the server
        CateringPayActivity payScreen = Robolectric.buildActivity(CateringPayActivity.class, pay).setup().get();
        // Cleared first, so a payProductId left over from earlier cannot satisfy the wait before
        // the pay answer arrives.
        MapUtil.sharedInstance().clear();
        Screens.click(payScreen.findViewById(R.id.rl_pay));
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(MapUtil.sharedInstance().getDefaultValue("payProductId")).startsWith("wx");
            }
        });
    }
}
