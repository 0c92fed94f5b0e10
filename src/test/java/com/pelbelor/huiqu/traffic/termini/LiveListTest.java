/*
 * Checks the lives list of destination 1. Its first pager page shows the newest lives and its
 * second page the hottest. Tapping a hot live starts the video player with that live's url and
 * raises its read count from 12 to 13. Each wait polls until the list has data and laid-out rows,
 * because every list fills from an asynchronous server answer.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.termini.play.VideoPlayerDetailedActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheNewestAndHottestLivesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class).putExtra("id", "1");
        LiveListActivity activity = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();

        final RecyclerView newest = (RecyclerView) activity.findViewById(R.id.rv_live_newest);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: the adapter can hold items before the RecyclerView has
                // laid out any child, and getChildAt would then return null.
                return newest.getAdapter().getItemCount() > 0 && newest.getChildCount() > 0;
            }
        });
        // Two newest lives are expected; row 0 carries the title and row 1 the uploader's name.
        assertEquals(2, newest.getAdapter().getItemCount());
        assertEquals("爱晚亭", text(newest.getChildAt(0), R.id.tv_title));
        assertEquals("趣游", text(newest.getChildAt(1), R.id.tv_uploader));

        ((ViewPager) activity.findViewById(R.id.vp_live)).setCurrentItem(1);
        final RecyclerView hottest = (RecyclerView) activity.findViewById(R.id.rv_live_hot);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hottest.getAdapter().getItemCount() > 0 && hottest.getChildCount() > 0;
            }
        });
        assertEquals("山顶看长沙", text(hottest.getChildAt(0), R.id.tv_title));
        assertEquals("12", text(hottest.getChildAt(0), R.id.tv_read_number));

        // Tapping the row starts the player with the live's relative url. The intent is only read
        // from the shadow, so no player actually runs.
        Screens.click(hottest.getChildAt(0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerDetailedActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("/static/live/1.mp4", player.getStringExtra("url"));
        // The read count is expected to change from 12 to 13 once the live is opened. The test
        // polls because the new count arrives through a later answer.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13".equals(text(hottest.getChildAt(0), R.id.tv_read_number));
            }
        });
        assertEquals("13", text(hottest.getChildAt(0), R.id.tv_read_number));
    }
}
