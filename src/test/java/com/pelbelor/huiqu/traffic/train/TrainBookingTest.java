/*
 * Drives the train screens for binding a 12306 account, managing passengers, booking, cancelling
 * and paying, mixing taps with direct Retrofit calls to the stub server. api builds the same
 * RetrofitApiService the app uses, and tests call it with toBlocking().first() either to set up
 * server state before a screen acts or to check what a screen wrote. The activities are built on
 * their own, so when a child screen finishes, its result is passed back to TrainDetailsActivity by
 * hand with receiveResult. openDetails, passengers and book come from TrainFlow.
 */
package com.pelbelor.huiqu.traffic.train;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.book;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.openDetails;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.passengers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Built from the application context through RetrofitClient, so these calls reach the same
     * server the screens use.
     */
    private static RetrofitApiService api() {
        return RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
    }

    /**
     * Returns a mutable map, so callers such as the bind test can add more keys to it.
     */
    private static Map<String, String> member(String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        return params;
    }

    /**
     * Waits first, then asserts, so a timeout shows the actual text instead of only a failed wait.
     */
    private static void awaitText(final TextView view, final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
        assertEquals(text, view.getText().toString());
    }

    /**
     * Walks the adapter and returns its own item for the first passenger with that name, or null
     * when none matches, which lets the delete test wait until the name is gone.
     */
    private static TrainPassengerListBean.DataBean passenger(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TrainPassengerListBean.DataBean p = (TrainPassengerListBean.DataBean) list.getAdapter().getItem(i);
            if (p.getPassenger_name().equals(name)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void bindsA12306AccountAndUnbindsIt() throws Exception {
        login("1003", "13900000003");
        TrainDetailsActivity details = openDetails();
        TextView account = (TextView) details.findViewById(R.id.tv_train_details_12306);
        // Member 1003 has no account bound at the start.
        assertEquals("", account.getText().toString());

        click(details.findViewById(R.id.ll_train_details_12306));
        final TrainBindActivity bind = next(details, TrainBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_train_bind_name)).setText("lvren2026");
        ((EditText) bind.findViewById(R.id.et_train_bind_password)).setText("pw123456");
        ((EditText) bind.findViewById(R.id.et_train_bind_phone)).setText("13900000003");
        click(bind.findViewById(R.id.tv_train_bind_ok));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.isFinishing();
            }
        });
        // The bind screen ends with result code 111; the next line passes that code back to
        // details, with the bind screen's intent as the request, so details shows the new account.
        assertEquals(111, shadowOf(bind).getResultCode());
        shadowOf(details).receiveResult(bind.getIntent(), 111, null);
        awaitText(account, "lvren2026");

        // With an account bound, tapping the same row offers the unbind dialog instead of the bind
        // screen.
        click(details.findViewById(R.id.ll_train_details_12306));
        click(dialog().findViewById(R.id.tv_pop_train_unbind_ok));
        awaitText(account, "");
        // After the unbind, the server's account query answers with code 0.
        assertEquals(0, api().requestQueryTrainAccount(member("1003")).toBlocking().first().getCode());
    }

    @Test
    public void aRefusedUnbindKeepsTheAccountShown() throws Exception {
        login("1003", "13900000003");
        // Binds on the server before details opens, so the screen loads with the account shown.
        Map<String, String> bind = member("1003");
        bind.put("trainUser", "lvren2026");
        bind.put("trainPassword", "pw123456");
        bind.put("telphone", "13900000003");
        api().requestBindTrainAccount(bind).toBlocking().first();
        TrainDetailsActivity details = openDetails();
        // Unbinds on the server after the screen has loaded, so the screen still shows lvren2026
        // while the server has no account; the screen's own unbind must then fail with a toast and
        // leave the name in place.
        api().requestUnBindTrainAccount(member("1003")).toBlocking().first();

        click(details.findViewById(R.id.ll_train_details_12306));
        click(dialog().findViewById(R.id.tv_pop_train_unbind_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "未绑定12306账号".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("未绑定12306账号", ShadowToast.getTextOfLatestToast());
        assertEquals("lvren2026", text(details, R.id.tv_train_details_12306));
    }

    @Test
    public void addsAPassengerAndEditsOne() throws Exception {
        login("1001", "13800000001");
        TrainDetailsActivity details = openDetails();
        // passengers returns the picker's list and leaves the picker open, so dialog() returns it
        // and its new button starts the add screen.
        final ListView list = passengers(details);
        click(dialog().findViewById(R.id.tv_pop_train_details_new));
        final TrainNewPassengerActivity add = next(details, TrainNewPassengerActivity.class);
        ((EditText) add.findViewById(R.id.et_train_newpasseger_name)).setText("赵新");
        ((EditText) add.findViewById(R.id.et_train_newpasseger_id)).setText("310104201006157899");
        ((Spinner) add.findViewById(R.id.s_train_new_passenger)).setSelection(1);
        ((EditText) add.findViewById(R.id.et_train_newpasseger_phone)).setText("13911112222");
        click(add.findViewById(R.id.tv_train_newpasseger_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // Passes the add screen's own result code back to details, which then reloads the list
        // until 赵新 appears.
        shadowOf(details).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return passenger(list, "赵新") != null;
            }
        });
        // Spinner position 1 gives passenger type 2.
        assertEquals(2, passenger(list, "赵新").getPassenger_type());
        // The birthday comes from the ID number: digits 7 to 14 of 310104201006157899 are
        // 20100615, which gives 2010-06-15.
        assertEquals("2010-06-15", passenger(list, "赵新").getPassenger_birthday());

        // 王一 has no phone, so picking him opens the edit screen
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares by identity to find 王一's adapter position, since performItemClick needs a
            // position rather than the item.
            if (passenger(list, "王一") == list.getAdapter().getItem(i)) {
                list.performItemClick(null, i, i);
            }
        }
        final TrainNewPassengerActivity edit = next(details, TrainNewPassengerActivity.class);
        // Picking a passenger with no phone opens the same add screen, titled 修改联系人.
        assertEquals("修改联系人", text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_train_newpasseger_phone)).setText("13700001111");
        click(edit.findViewById(R.id.tv_train_newpasseger_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        shadowOf(details).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13700001111".equals(passenger(list, "王一").getMobile_phone());
            }
        });
        assertEquals("13700001111", passenger(list, "王一").getMobile_phone());
    }

    @Test
    public void deletingAChosenPassengerTakesHimOffTheBooking() throws Exception {
        login("1001", "13800000001");
        TrainDetailsActivity details = openDetails();
        final ListView list = passengers(details);
        // Chooses row 0 in the picker and confirms, which puts one passenger on the booking at
        // 553.0.
        list.performItemClick(null, 0, 0);
        click(dialog().findViewById(R.id.tv_pop_train_details_ok));
        assertEquals("¥ 553.0", text(details, R.id.tv_train_details_zong));

        passengers(details);
        // Keeps the picker, because the next dialog() call returns the confirm dialog instead.
        Dialog picker = dialog();
        // The icon on row 0 leads to deleting that passenger, and the following dialog confirms
        // it.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_item_train_details_choice_modify));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until 张小惠, the passenger chosen above, is no longer in the list.
                return passenger(list, "张小惠") == null;
            }
        });
        // Closing the picker leaves no passenger on the booking, so the total drops to 0.0.
        click(picker.findViewById(R.id.tv_pop_train_details_cancel));
        assertEquals(0, count(details, R.id.lv_train_details_p));
        assertEquals("¥ 0.0", text(details, R.id.tv_train_details_zong));
    }

    @Test
    public void booksASeatForAPassenger() throws Exception {
        login("1002", "13800000002");
        // book makes a booking as member 1002 and returns its order details screen.
        TrainOrderDetailsActivity order = book();
        assertEquals("待支付:", text(order, R.id.tv_train_order_paytype1));
        assertEquals("G1", text(order, R.id.tv_train_order_details_trainid));
        // The seat class and price are joined by two spaces.
        assertEquals("二等座  553", text(order, R.id.tv_train_order_details_traintype));
        assertEquals("¥553", text(order, R.id.tv_train_details_zong));
        assertEquals(1, ((ListView) order.findViewById(R.id.lv_train_order_details_p)).getAdapter().getCount());
    }

    @Test
    public void cancelsAnUnpaidOrderFromItsDetail() throws Exception {
        login("1002", "13800000002");
        final TrainOrderDetailsActivity order = book();
        click(order.findViewById(R.id.tv_train_order_details_cancel));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        // A cancelled order shows 已取消: in place of 待支付: and no longer shows its cancel button.
        awaitText((TextView) order.findViewById(R.id.tv_train_order_paytype1), "已取消:");
        assertFalse(order.findViewById(R.id.tv_train_order_details_cancel).isShown());
    }

    @Test
    public void payingLeavesTheOrderUnpaid() throws Exception {
        login("1002", "13800000002");
        TrainOrderDetailsActivity order = book();
        click(order.findViewById(R.id.tv_train_order_details_pay));
        TrainPayActivity pay = next(order, TrainPayActivity.class);
        assertEquals("¥553", text(pay, R.id.tv_train_pay_moneny));
        click(pay.findViewById(R.id.tv_train_pay_ok));
        final Map<String, String> query = new HashMap<>();
        // The order id comes from the TrainCreateTrainBean extra the order screen was started
        // with.
        query.put("orderId", ((TrainCreateTrainBean.DataBean) order.getIntent().getSerializableExtra("TrainCreateTrainBean")).getOrder_id());
        query.put("queryType", "order");
        // Polls the server until the order's trade type is APP; the order then still reads 待支付 and
        // the pay screen stays open.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "APP".equals(api().requestQueryTrainOrder(query).toBlocking().first().getData().getTrade_type());
            }
        });
        TrainCreateTrainBean.DataBean paid = api().requestQueryTrainOrder(query).toBlocking().first().getData();
        assertEquals("APP", paid.getTrade_type());
        assertEquals("待支付", paid.getOrder_status());
        assertFalse(pay.isFinishing());
    }
}
