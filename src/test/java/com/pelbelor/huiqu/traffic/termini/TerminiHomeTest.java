/*
 * Drives the destination home and search screens under Robolectric, with one StubServerRule for
 * the whole class. The first test saves a city in config, builds the home activity, waits for its
 * list to fill, then checks the list rows, the hot and nearby items and the image URLs the
 * activity collects in images. The second test types a name, taps search, waits for results,
 * clicks the single row and follows the details activity that click starts until its banner shows.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.BaseConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The destination home of 长沙 (岳麓山, 橘子洲; 韶山 nearby) and search by name. */
@RunWith(RobolectricTestRunner.class)
public class TerminiHomeTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void homeShowsTheSavedCityHotSpotsNearbySpotsAndBanners() throws Exception {
        // Written before the activity is built, so anything the screen reads while it starts
        // already sees 长沙市.
        BaseConfig.getInstance(RuntimeEnvironment.getApplication()).setStringValue("address", "长沙市");
        final TerminiHomeActivity home = Robolectric.buildActivity(TerminiHomeActivity.class).setup().get();
        final View root = home.getWindow().getDecorView();
        // Rows arrive after setup returns, so this waits for the first one; the exact count is
        // asserted only after the wait.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(root, R.id.lv_termini_list) > 0;
            }
        });
        assertEquals(2, count(root, R.id.lv_termini_list));
        assertEquals("岳麓山", text(row(root, R.id.lv_termini_list, 0), R.id.tv_item_termini_b_name));
        assertEquals("橘子洲", text(item(root, R.id.rv_termini_hot, 0), R.id.tv_nnn));
        assertEquals(1, count(root, R.id.recycler));
        // The nearby list holds one spot, which is 韶山 rather than either of the two city spots
        // above.
        assertEquals("韶山风景名胜区", text(item(root, R.id.recycler, 0), R.id.tv_nnn));
        // A relative image gets the host; an https one stays as it is.
        assertTrue(home.images.contains("https://appapi.travel-app.example/static/termini/yuelu_1.jpg"));
        assertTrue(home.images.contains("https://img.travel-app.example/termini/juzizhou_1.jpg"));
    }

    @Test
    public void searchByNameOpensTheSpot() throws Exception {
        final TerminiSearchActivity search = Robolectric.buildActivity(TerminiSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("岳麓");
        click(search.findViewById(R.id.tv_search));
        final ListView list = (ListView) search.findViewById(R.id.lv_termini_search);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
        // Clicks row 0 with its real view and position, as a tap would; next then picks up the
        // activity that click started.
        list.performItemClick(row(search.getWindow().getDecorView(), R.id.lv_termini_search, 0), 0, 0);
        final TerminiDetailsActivity details = next(search, TerminiDetailsActivity.class);
        // Details load on their own after the start; a shown banner is the sign they have loaded,
        // the same sign TerminiFlow.detailsScreen waits for.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.banner).isShown();
            }
        });
        // The title is the spot's full name, not the 岳麓 typed into the search box.
        assertEquals("岳麓山风景名胜区", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, count(details.getWindow().getDecorView(), R.id.lv_termini_comments));
    }
}
