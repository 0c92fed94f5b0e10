/*
 * Robolectric tests of the train search list against the stub server. They cover a day's results,
 * stepping to the next day, sorting by price, the screening dialog's filters, and the form's
 * high-speed choice carrying into screening. Each test starts from TrainFlow.search and reads the
 * train ids in list order through trains(). After each tap that reloads the list, the test waits
 * (awaitList or Screens.await) before asserting the exact order the stub data gives.
 */
package com.pelbelor.huiqu.traffic.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.awaitList;
import static com.pelbelor.huiqu.traffic.train.TrainFlow.search;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Keeps adapter order, so an assertion checks both which trains are listed and their order.
     */
    private static List<String> trains(TrainQueryActivity query) {
        ListView list = (ListView) query.findViewById(R.id.lv_ticket_list);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((TrainTicketBean.DataBean) list.getAdapter().getItem(i)).getTrainId());
        }
        return ids;
    }

    /** Lays the dialog's chip grid out and taps the chip at position. */
    private static void chip(int gridId, int position, int chipId) {
        // In Robolectric a RecyclerView has no child views until it is measured and laid out. The
        // grid is therefore given an exact width of 1080 and an unbounded height, so every chip
        // gets bound, and it is laid out at the measured size. Nothing has scrolled, so
        // getChildAt(position) is the chip at that adapter position.
        RecyclerView grid = (RecyclerView) dialog().findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.getChildAt(position).findViewById(chipId));
    }

    @Test
    public void searchesADayAndStepsToTheNextDay() throws Exception {
        final TrainQueryActivity query = search(false);
        // With the default sort, the stub server returns these six trains in this order.
        assertEquals(Arrays.asList("G1", "G7", "D701", "G101", "Z281", "K1171"), trains(query));
        final ListView list = (ListView) query.findViewById(R.id.lv_ticket_list);
        // The first train's arrival date matching today confirms that the search was for today.
        assertEquals(TimeUtils.getCurrentDateStr(), ((TrainTicketBean.DataBean) list.getAdapter().getItem(0)).getArriveDate());

        // 86400000 ms is 24 × 60 × 60 × 1000, one day ahead of now, formatted in the default time
        // zone.
        final String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L);
        click(query.findViewById(R.id.tv_last_day));
        // Waiting on the first item's date rather than on the list's visibility ensures the
        // assertions read the reloaded day.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tomorrow.equals(((TrainTicketBean.DataBean) list.getAdapter().getItem(0)).getArriveDate());
            }
        });
        assertEquals(tomorrow, ((TrainTicketBean.DataBean) list.getAdapter().getItem(0)).getArriveDate());
        // The header shows the date followed directly by TimeUtils' week label, with nothing
        // between them.
        assertEquals(tomorrow + TimeUtils.getWeekByDateStr(tomorrow), text(query, R.id.tv_date));
    }

    @Test
    public void sortsByPriceThenFiltersHighSpeedMornings() throws Exception {
        final TrainQueryActivity query = search(false);
        click(query.findViewById(R.id.rb_price));
        awaitList(query);
        // Sorting by price reorders the same six trains.
        assertEquals(Arrays.asList("K1171", "Z281", "G1", "G7", "G101", "D701"), trains(query));

        click(query.findViewById(R.id.rb_screening));
        // The second chip of the train-type grid combined with the third chip of the time grid
        // leaves only G1 and G101.
        chip(R.id.rv_pop_train_screening_cc, 1, R.id.tv_item_train_query_cc);
        chip(R.id.rv_pop_train_screening_time, 2, R.id.ll_item_train_query_time);
        click(dialog().findViewById(R.id.tv_pop_train_screen_ok));
        awaitList(query);
        assertEquals(Arrays.asList("G1", "G101"), trains(query));
    }

    @Test
    public void screeningKeepsTheHighSpeedChoiceOfTheForm() throws Exception {
        // search(true) ticks the high-speed box, and the stub returns only these four trains.
        TrainQueryActivity query = search(true);
        assertEquals(Arrays.asList("G1", "G7", "D701", "G101"), trains(query));
        click(query.findViewById(R.id.rb_screening));
        // Confirming the screening dialog without tapping any chip still yields the same four
        // trains, so the form's high-speed choice is kept as a screening filter.
        click(dialog().findViewById(R.id.tv_pop_train_screen_ok));
        awaitList(query);
        assertEquals(Arrays.asList("G1", "G7", "D701", "G101"), trains(query));
    }
}
