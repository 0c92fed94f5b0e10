/*
 * Checks member 1002's own-lives screen, reached from the lives list. The member sees one live and
 * deletes it with its close icon. A second test posts seven lives straight to the server as member
 * 1001, deletes one behind the screen's back, and pulls up for the next page. It then checks that
 * the empty page leaves the six shown rows in place. Both tests wait with rows, which ties the
 * adapter count to whether rows are laid out.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveMyTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Builds a wait condition for exactly count items. The second part parses as (childCount > 0)
     * == (count > 0), because relational operators bind before ==. For count 1 it needs a laid-out
     * row; for count 0 it needs the list to have no child views left.
     */
    private static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && list.getChildCount() > 0 == count > 0;
            }
        };
    }

    @Test
    public void listsMyLivesAndDeletesOne() throws Exception {
        Screens.login("1002", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class).putExtra("id", "1");
        LiveListActivity lives = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
        Screens.click(lives.findViewById(R.id.iv_to_live_my));
        LiveMyActivity activity = Screens.next(lives, LiveMyActivity.class);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_live_my);
        Screens.await(rows(list, 1));
        assertEquals("山顶看长沙", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("趣游", text(list.getChildAt(0), R.id.tv_uploader));

        // The close icon on the only row deletes that live. The wait then expects the list to drop
        // to zero items and zero child views.
        Screens.click(list.getChildAt(0).findViewById(R.id.iv_live_close));
        Screens.await(rows(list, 0));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A live deleted elsewhere leaves the last page empty: loading it keeps the rows shown. */
    @Test
    public void anEmptyLastPageKeepsTheRowsShown() throws Exception {
        Screens.login("1001", null);
        String first = null;
        // Seven lives for destination 2 are posted as member 1001, and the first one's id is kept.
        // The list's first load then shows six of them, as the wait for 6 below expects, so a
        // further page would exist.
        for (int i = 1; i <= 7; i++) {
            String id = LiveFlow.post("/appapi/destination/addVideo", "{\"id\":\"2\",\"type\":2,\"user_id\":\"1001\",\"title\":\"橘子洲" + i
                    + "\",\"urls\":[\"/static/upload/" + i + "/a.jpg\"]}").getAsJsonObject("data").get("id").getAsString();
            first = first == null ? id : first;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMyActivity.class).putExtra("id", "2");
        LiveMyActivity activity = Robolectric.buildActivity(LiveMyActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_live_my);
        Screens.await(rows(list, 6));

        // Deleting the first live on the server leaves six, all already on screen. The page the
        // pull-up asks for therefore comes back empty.
        LiveFlow.post("/appapi/destination/delvideo", "{\"id\":\"" + first + "\"}");
        View pull = activity.findViewById(R.id.main_content);
        Screens.pullUp(pull, list);
        // settle runs the main looper instead of waiting on a condition, because an empty page
        // changes nothing that could be polled for.
        LiveFlow.settle();
        // The pull view must stay visible and the adapter must still hold the same six items after
        // the empty answer.
        assertEquals(View.VISIBLE, pull.getVisibility());
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
