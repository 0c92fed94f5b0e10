/*
 * Follows the dynamic feed from the community home: it opens DynamicActivity, checks a first page
 * of five posts with four areas and two rules, likes the first post, loads a second page by
 * scrolling to the bottom and pulling up, then taps an area and checks that the area picker
 * returns a province. next() gives each screen that the previous one started, and the waits cover
 * the server round trips.
 */
package com.pelbelor.huiqu.traffic.community;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.main.team.TeamAddressActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.pullUp;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.allowClick;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheFeedPagedLikesAPostAndPicksAnArea() throws Exception {
        ComHomeActivity home = home("1001");
        click(home.findViewById(R.id.tv_dynamic));
        final DynamicActivity feed = next(home, DynamicActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(feed, R.id.rv_dynamic) == 5;
            }
        });
        assertEquals(4, count(feed, R.id.rv_area));
        assertEquals(2, count(feed, R.id.rv_rules));
        assertEquals("武功山露营装备清单", text(item(feed, R.id.rv_dynamic, 0), R.id.tv_title));
        // rb_praise's text is the like count: 2 before the tap, 3 after it, and the button then
        // stays checked.
        assertEquals("2", text(item(feed, R.id.rv_dynamic, 0), R.id.rb_praise));

        click(item(feed, R.id.rv_dynamic, 0).findViewById(R.id.rb_praise));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(text(item(feed, R.id.rv_dynamic, 0), R.id.rb_praise));
            }
        });
        assertTrue(((RadioButton) item(feed, R.id.rv_dynamic, 0).findViewById(R.id.rb_praise)).isChecked());

        // content_view sits inside a ScrollView; scrolling it to its child's full height puts it
        // at the bottom before the pull-up on the scroll view's parent asks for more.
        ScrollView scroll = (ScrollView) ((View) feed.findViewById(R.id.content_view)).getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp((View) scroll.getParent());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Five posts a page over two pages gives ten, so the last row is at index 9.
                return count(feed, R.id.rv_dynamic) == 10;
            }
        });
        assertEquals("广州早茶哪家强", text(item(feed, R.id.rv_dynamic, 9), R.id.tv_title));

        // The like tap happened moments ago in this case, so the fast-click timer is cleared or
        // the area tap could be dropped.
        allowClick();
        click(item(feed, R.id.rv_area, 1));
        final TeamAddressActivity areas = next(feed, TeamAddressActivity.class);
        final ListView list = (ListView) areas.findViewById(R.id.lv_team_address);
        // The picker fills its list after the round trip; once it has an adapter, the checked
        // position 1 matches the area tapped at index 1.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(1, list.getCheckedItemPosition());
        // Picking row 2 finishes the picker with its province id and name as result extras.
        list.performItemClick(null, 2, 2);
        assertTrue(areas.isFinishing());
        assertEquals("53", shadowOf(areas).getResultIntent().getStringExtra("desprovinceid"));
        assertEquals("云南", shadowOf(areas).getResultIntent().getStringExtra("desProvinceName"));
    }
}
