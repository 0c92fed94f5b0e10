/*
 * Robolectric tests of the train order list and of refunding an order, run against the stub server
 * that the class rule starts. Each test logs in, opens the orders screen through TrainFlow.orders,
 * then taps rows, buttons and dialog confirmations. Because the screens update asynchronously,
 * each test waits with Screens.await before it asserts. Orders are found by their status text
 * rather than by a fixed row, so the tests do not depend on how the server orders them.
 */
package com.pelbelor.huiqu.traffic.train;

import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.ContainerActivity;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Scans the adapter from index 0 and returns the first index whose order status equals the
     * given text, or -1 if none does. Every item is cast to TrainCreateTrainBean.DataBean, so the
     * adapter must hold only that type.
     */
    private static int position(ListView list, String status) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TrainCreateTrainBean.DataBean) list.getAdapter().getItem(i)).getOrder_status().equals(status)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsMyOrdersAndDeletesOne() throws Exception {
        // Login comes first because TrainFlow.orders waits until the list has at least one order.
        login("1001", "13800000001");
        TrainOrderActivity orders = orders();
        final ListView list = (ListView) orders.findViewById(R.id.lv_train_order);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row bound to the first order, so its
        // button's listener can be clicked without laying out the ListView.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_order_zx));
        ContainerActivity kefu = next(orders, ContainerActivity.class);
        assertEquals("火车票客服", ((TextView) kefu.findViewById(R.id.tv_kefu_type)).getText().toString());

        // Deleting asks for confirmation in a dialog, and only its OK button sends the delete.
        click(list.getAdapter().getView(position(list, "已取消"), null, list).findViewById(R.id.tv_item_order_sc));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        // The delete completes asynchronously, so this waits until the list has dropped from two
        // orders to one.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
        // A result of -1 shows that the cancelled order is the one that was removed.
        assertEquals(-1, position(list, "已取消"));
    }

    @Test
    public void refundsAnIssuedOrder() throws Exception {
        login("1001", "13800000001");
        TrainOrderActivity orders = orders();
        ListView list = (ListView) orders.findViewById(R.id.lv_train_order);
        // The same index is passed as both position and id to performItemClick.
        int issued = position(list, "已出票");
        list.performItemClick(null, issued, issued);
        final TrainOrderDetailsActivity order = next(orders, TrainOrderDetailsActivity.class);
        assertEquals("已出票:", text(order, R.id.tv_train_order_paytype1));
        assertEquals("退票", text(order, R.id.tv_train_order_details_cancel));

        // On an issued order the cancel button reads 退票, and after its dialog is confirmed it
        // starts TrainRefundActivity.
        click(order.findViewById(R.id.tv_train_order_details_cancel));
        click(dialog().findViewById(R.id.tv_pop_train_order_info_ok));
        final TrainRefundActivity refund = next(order, TrainRefundActivity.class);
        click(refund.findViewById(R.id.ll_train_refund2));
        // The refund screen finishes itself when the refund is done, which the await below
        // detects.
        click(refund.findViewById(R.id.tv_train_refund_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return refund.isFinishing();
            }
        });
        // The finished screen's result is handed back to order by hand. refund.getIntent() is the
        // intent that started it, so it matches the pending request; the result code is the one
        // refund set, and no result data is passed.
        shadowOf(order).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), null);
        final TextView status = (TextView) order.findViewById(R.id.tv_train_order_paytype1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "退票成功:".equals(status.getText().toString());
            }
        });
        assertEquals("退票成功:", status.getText().toString());
        // isShown is false when the button or any of its ancestors is not visible.
        assertFalse(order.findViewById(R.id.tv_train_order_details_cancel).isShown());
    }
}
