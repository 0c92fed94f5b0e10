/*
 * Checks the flight search list, its price sort and airline filter, a date change to a day without
 * flights, and the cabin list with its change-fee policy. Screens are opened and read through
 * PlaneFlow. search() takes a city and a day, flights() gives the flight numbers now shown, and
 * oddWeekday(n) tells whether the flights that run only on some days are listed for day n.
 * Asynchronous reloads are waited out with await before each assertion.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.bean.PlanScreenBean;
import com.pelbelor.huiqu.traffic.widget.GridViewForScrollView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.day;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.flights;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.oddWeekday;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.search;
import static com.pelbelor.huiqu.traffic.plane.PlaneFlow.todaysFlights;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaneSearchTest {

    /**
     * One rule instance serves all tests in the class; these tests open screens without signing in
     * first.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void searchesARouteAndDay() throws Exception {
        PlaneSearchActivity search = search("北京", day(0));
        // The expected list comes from todaysFlights(), so it follows whichever weekday the test
        // runs on.
        assertEquals(todaysFlights(), flights(search));
        // today and the three days after it, each with its lowest price
        assertEquals(4, ((RecyclerView) search.findViewById(R.id.rv_date)).getAdapter().getItemCount());
    }

    @Test
    public void sortsByPriceFiltersByAirlineAndOpensTheShownFlight() throws Exception {
        final PlaneSearchActivity search = search("北京", day(0));
        // The re-sort is asynchronous; the wait ends once the cheapest flight, HU7603, is on top.
        click(search.findViewById(R.id.rb_price));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flights(search).get(0).equals("HU7603");
            }
        });
        // Cheapest first. A mutable copy is made because the list from Arrays.asList cannot
        // remove, and CZ3907 is dropped on days where oddWeekday(0) is false.
        List<String> byPrice = new ArrayList<>(Arrays.asList("HU7603", "CZ3907", "CA1501", "MU5102"));
        if (!oddWeekday(0)) {
            byPrice.remove("CZ3907");
        }
        assertEquals(byPrice, flights(search));

        click(search.findViewById(R.id.rb_screening));
        // Every grid entry whose info matches the wanted airline is ticked; the filter applies on
        // confirm and leaves only MU5102.
        GridViewForScrollView airlines = (GridViewForScrollView) dialog().findViewById(R.id.gv_airport_company);
        for (int i = 0; i < airlines.getCount(); i++) {
            if (((PlanScreenBean) airlines.getItemAtPosition(i)).getInfo().equals("东方航空")) {
                airlines.performItemClick(null, i, i);
            }
        }
        click(dialog().findViewById(R.id.tv_confrim));
        assertEquals(Arrays.asList("MU5102"), flights(search));

        ((ListView) search.findViewById(R.id.lv_tickwet_list)).performItemClick(null, 0, 0);
        // Opening the first filtered row shows that flight's details, with the airline name and
        // flight number joined in tv_type.
        assertEquals("东方航空MU5102", text(next(search, PlaneDetailsActivity.class), R.id.tv_type));
    }

    @Test
    public void aDayWithoutFlightsEmptiesTheList() throws Exception {
        // Counts forward from today to the first day for which oddWeekday is true, which is the
        // day MU5472 is listed from this city.
        int days = 0;
        while (!oddWeekday(days)) {
            days++;
        }
        final PlaneSearchActivity search = search("长沙", day(days));
        assertEquals(Arrays.asList("MU5472"), flights(search));

        click(search.findViewById(R.id.tv_more_date));
        // getNextStartedActivity takes the calendar's intent. receiveResult hands back an
        // order_day one day later, as the calendar would, and the list reloads.
        Intent calendar = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("order_day", day(days + 1)));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flights(search).isEmpty();
            }
        });
        assertEquals(Collections.<String>emptyList(), flights(search));
    }

    @Test
    public void showsAFlightsCabinsAndTheirPolicy() throws Exception {
        PlaneDetailsActivity details = PlaneFlow.details();
        // The flight has two cabins; row 1 shows its discount as 8.0折.
        assertEquals(2, ((ListView) details.findViewById(R.id.lv_flight_list)).getAdapter().getCount());
        View cabin = row(details, R.id.lv_flight_list, 1);
        assertEquals("8.0折", ((TextView) cabin.findViewById(R.id.tv_discount)).getText().toString());

        click(cabin.findViewById(R.id.tv_detail));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view check comes first, so a dialog without the policy text view is not
                // taken as the policy dialog.
                return dialog().findViewById(R.id.tv_endorse) != null && dialog().isShowing();
            }
        });
        // The policy dialog's tv_endorse text is the change-fee rule for that cabin.
        assertEquals("起飞前2小时以前收取票面价15%的改期费，2小时以内及起飞后收取30%",
                ((TextView) dialog().findViewById(R.id.tv_endorse)).getText().toString());
    }
}
