package com.pelbelor.huiqu.traffic.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.next;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the train jobs as a person takes them, from the home grid's TrainTicketActivity.
 */
class TrainFlow {

    /** Searches 北京 to 上海 today, optionally high-speed only, and waits for the list. */
    static TrainQueryActivity search(boolean highSpeed) throws Exception {
        TrainTicketActivity form = Robolectric.buildActivity(TrainTicketActivity.class).setup().get();
        ((CheckBox) form.findViewById(R.id.cb_high_speed_rail)).setChecked(highSpeed);
        click(form.findViewById(R.id.tv_query));
        TrainQueryActivity query = next(form, TrainQueryActivity.class);
        awaitList(query);
        return query;
    }

    /** Waits until the result list shows again after a load. */
    static void awaitList(final TrainQueryActivity query) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return query.findViewById(R.id.lv_ticket_list).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Opens the booking screen of the search's first train (G1) and waits for the 12306 account. */
    static TrainDetailsActivity openDetails() throws Exception {
        TrainQueryActivity query = search(false);
        ListView list = (ListView) query.findViewById(R.id.lv_ticket_list);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.ll_item_train_search));
        final TrainDetailsActivity details = next(query, TrainDetailsActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView account = (TextView) details.findViewById(R.id.tv_train_details_12306);
                return account.length() > 0 || account.getHint() != null;
            }
        });
        return details;
    }

    /** Opens the passenger picker and waits for the member's passengers. */
    static ListView passengers(TrainDetailsActivity details) throws Exception {
        click(details.findViewById(R.id.tv_train_details_adult));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) dialog().findViewById(R.id.lv_pop_train_ticket_type_list);
                return list != null && list.getAdapter().getCount() > 0;
            }
        });
        return (ListView) dialog().findViewById(R.id.lv_pop_train_ticket_type_list);
    }

    /** Books one seat of G1 for the member's first passenger; returns the order detail screen. */
    static TrainOrderDetailsActivity book() throws Exception {
        final TrainDetailsActivity details = openDetails();
        ListView list = passengers(details);
        list.performItemClick(null, 0, 0);
        click(dialog().findViewById(R.id.tv_pop_train_details_ok));
        click(details.findViewById(R.id.tv_train_details_pay));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(details).peekNextStartedActivity() != null;
            }
        });
        return next(details, TrainOrderDetailsActivity.class);
    }

    /** Opens 我的订单 from the form and waits for the member's orders. */
    static TrainOrderActivity orders() throws Exception {
        TrainTicketActivity form = Robolectric.buildActivity(TrainTicketActivity.class).setup().get();
        click(form.findViewById(R.id.rl_my_order));
        TrainOrderActivity orders = next(form, TrainOrderActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.lv_train_order);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        return orders;
    }
}
