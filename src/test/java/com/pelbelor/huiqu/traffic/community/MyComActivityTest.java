/*
 * Checks the "my community" screen opened from member 1001's community home, where each of three
 * tabs holds one row: own articles, collections and replies. tab() selects a tab, runs the main
 * looper's pending work, then waits for that tab's list to be shown with rows. Tapping a
 * collection opens the article detail screen with the collected post's id. Returning to the first
 * and third tabs at the end checks their counts stay at one, so selecting a tab again does not add
 * its page twice.
 */
package com.pelbelor.huiqu.traffic.community;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.allowClick;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.home;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyComActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** The tab's list once its first page has arrived. */
    private static ListView tab(final MyComActivity mine, int tab, final int listId) throws Exception {
        ((TabLayout) mine.findViewById(R.id.tl_mycom_tab)).getTabAt(tab).select();
        // Runs the main-thread work queued by the selection, so the chosen tab's content is
        // attached before the wait starts checking.
        shadowOf(Looper.getMainLooper()).idle();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) mine.findViewById(listId);
                // The list can be null until its tab's view exists, and isShown tells apart the
                // selected tab's list and one left over from another tab.
                return list != null && list.isShown() && list.getAdapter().getCount() > 0;
            }
        });
        return (ListView) mine.findViewById(listId);
    }

    @Test
    public void showsMyArticlesCollectionsAndReplies() throws Exception {
        ComHomeActivity home = home("1001");
        click(home.findViewById(R.id.tv_com_home_mycom));
        MyComActivity mine = next(home, MyComActivity.class);

        ListView articles = tab(mine, 0, R.id.lv_article);
        assertEquals(1, articles.getAdapter().getCount());
        assertEquals("橘子洲骑行半日", text(articles.getAdapter().getView(0, null, articles), R.id.tv_item_article_title));

        ListView collected = tab(mine, 1, R.id.lv_my_collection);
        assertEquals(1, collected.getAdapter().getCount());
        assertEquals("长沙必吃小吃清单", text(collected.getAdapter().getView(0, null, collected), R.id.tv_item_my_collect_title));
        // The tap that opened this screen was moments ago, so the fast-click timer is cleared
        // first.
        allowClick();
        // This list has no header, so position 0 is the first collection; the detail screen gets
        // its id "3" as the "id" extra.
        collected.performItemClick(collected.getAdapter().getView(0, null, collected), 0, 0);
        assertEquals("3", next(mine, ArticleDetailActivity.class).getIntent().getStringExtra("id"));

        ListView replies = tab(mine, 2, R.id.lv_my_reply);
        assertEquals(1, replies.getAdapter().getCount());
        assertEquals("请问山顶有补给吗？", text(replies.getAdapter().getView(0, null, replies), R.id.tv_item_my_reply_content));
        assertEquals("武功山露营装备清单", text(replies.getAdapter().getView(0, null, replies), R.id.tv_item_my_reply_title));

        // Each tab holds exactly one row after being selected a second time.
        assertEquals(1, tab(mine, 0, R.id.lv_article).getAdapter().getCount());
        assertEquals(1, tab(mine, 2, R.id.lv_my_reply).getAdapter().getCount());
    }
}
