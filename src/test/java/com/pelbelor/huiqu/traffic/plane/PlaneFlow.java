package com.pelbelor.huiqu.traffic.plane;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the plane jobs as a person takes them, from the home grid's PlaneTicketActivity.
 */
class PlaneFlow {

    static void awaitStarted(final Activity from) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    /** A "yyyy-MM-dd" day days from today. */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Whether the day is a Monday, Wednesday or Friday, the days of the every-other-day flights. */
    static boolean oddWeekday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        return weekday == Calendar.MONDAY || weekday == Calendar.WEDNESDAY || weekday == Calendar.FRIDAY;
    }

    /** Searches from the form (北京 to 上海, today, economy unless changed) and waits for flights. */
    static PlaneSearchActivity search(String from, String day) throws Exception {
        PlaneTicketActivity form = Robolectric.buildActivity(PlaneTicketActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.tv_start_location)).setText(from);
        ((TextView) form.findViewById(R.id.tv_go_time_text)).setText(day);
        click(form.findViewById(R.id.tv_search));
        final PlaneSearchActivity search = next(form, PlaneSearchActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !flights(search).isEmpty();
            }
        });
        return search;
    }

    /** The flight numbers the result list shows. */
    static List<String> flights(PlaneSearchActivity search) {
        ListView list = (ListView) search.findViewById(R.id.lv_tickwet_list);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            numbers.add(((FlightInfoBean.BodyBean.FlightBean) list.getAdapter().getItem(i)).getFlightNo());
        }
        return numbers;
    }

    /** Today's 北京 to 上海 flights by departure time: CZ3907 flies Mondays, Wednesdays and Fridays only. */
    static List<String> todaysFlights() {
        List<String> numbers = new ArrayList<>();
        Collections.addAll(numbers, "CA1501", "MU5102", "CZ3907", "HU7603");
        if (!oddWeekday(0)) {
            numbers.remove("CZ3907");
        }
        return numbers;
    }

    /** Opens the cabins of today's first 北京 to 上海 flight (CA1501). */
    static PlaneDetailsActivity details() throws Exception {
        PlaneSearchActivity search = search("北京", day(0));
        ((ListView) search.findViewById(R.id.lv_tickwet_list)).performItemClick(null, 0, 0);
        return next(search, PlaneDetailsActivity.class);
    }

    /** Member 1001's orders, from the form's 我的订单, loaded. */
    static PlaneMyTicketActivity myOrders() throws Exception {
        PlaneTicketActivity form = Robolectric.buildActivity(PlaneTicketActivity.class).setup().get();
        click(form.findViewById(R.id.tv_my_ticket));
        final PlaneMyTicketActivity orders = next(form, PlaneMyTicketActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) orders.findViewById(R.id.rv_order)).getAdapter().getItemCount() > 0;
            }
        });
        return orders;
    }

    /** Opens the status screen of the flight's order from my orders and waits for its details. */
    static PlaneStatusActivity status(String flightNo) throws Exception {
        PlaneMyTicketActivity orders = myOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_order);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(orders, R.id.rv_order, i);
            TextView airport = (TextView) row.findViewById(list.getAdapter().getItemViewType(i) == 2 ? R.id.tv_airport_name2 : R.id.tv_airport_name);
            if (airport != null && airport.getText().toString().startsWith(flightNo)) {
                click(row);
                break;
            }
        }
        final PlaneStatusActivity status = next(orders, PlaneStatusActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return status.findViewById(R.id.sv_container).getVisibility() == View.VISIBLE;
            }
        });
        return status;
    }

    static RetrofitApiService api() {
        return RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createApiService(RetrofitApiService.class);
    }

    /** The order's status as the server has it now. */
    static int serverStatus(int id) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("id", String.valueOf(id));
        OrderDetailBean detail = api().requestPlaneOrderDetail(params).toBlocking().first();
        return detail.getBody().getOrder().getStatus();
    }
}
