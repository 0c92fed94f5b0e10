/*
 * Checks the community home under Robolectric against the stub server: the hot post list, the
 * header with its carousel and check-in icon, load-more paging, and collecting and liking a post.
 * awaitPosts waits for an exact post count, and ids gathers post ids so that a set size equal to
 * the row count shows no post is listed twice. Rows are built fresh by the adapter on each read,
 * so their text follows the current bean state. Each case opens the home anew for a member id.
 */
package com.pelbelor.huiqu.traffic.community;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.youth.banner.Banner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.loadMore;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.home;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.list;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.post;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.posts;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComHomeActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * The wait uses exact equality, so a load that overshoots keeps waiting rather than passing.
     */
    private static void awaitPosts(final ComHomeActivity home, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posts(home) == count;
            }
        });
        assertEquals(count, posts(home));
    }

    /**
     * Duplicate ids collapse in the set, so its size is below posts(home) exactly when some post
     * appears twice.
     */
    private static Set<Integer> ids(ComHomeActivity home) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < posts(home); i++) {
            ids.add(post(home, i).getId());
        }
        return ids;
    }

    @Test
    public void showsTheHomeAndLoadsMoreKeepingTheCarousel() throws Exception {
        ComHomeActivity home = home("1001");
        // Member 1001's first page holds ten posts.
        assertEquals(10, posts(home));
        assertEquals("武功山露营装备清单", post(home, 0).getTitle());
        // Index -1 is the header row, and it shows the first hot post's title as well.
        assertEquals("武功山露营装备清单", text(row(home, -1), R.id.tv_head_com_home_t1));
        // The Banner's first child is the ViewPager that pages the carousel, so its adapter count
        // is the number of carousel pages.
        ViewPager carousel = (ViewPager) ((Banner) row(home, -1).findViewById(R.id.bn_com_home)).getChildAt(0);
        assertEquals(5, carousel.getAdapter().getCount());

        // The second page adds four posts to the ten (10 + 4 = 14), and 14 distinct ids mean the
        // pages do not overlap.
        loadMore(list(home));
        awaitPosts(home, 14);
        assertEquals(14, ids(home).size());
        // three posts and the two copies at the ends, as before the load-more
        assertEquals(5, carousel.getAdapter().getCount());
    }

    /**
     * The icon starts as qiandao and turns to yiqiandao only after the server confirms with 签到成功.
     */
    @Test
    public void checksInOncePerDay() throws Exception {
        ComHomeActivity home = home("1002");
        ImageView icon = (ImageView) row(home, -1).findViewById(R.id.iv_head_com_home_qd);
        assertEquals(R.drawable.qiandao, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "签到成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(R.drawable.yiqiandao, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        // This is asserted right after the tap with no wait, so the refusal of a second check-in
        // is shown at once, without a round trip.
        assertEquals("您已签过到了!", ShadowToast.getTextOfLatestToast());

        // Building the home again for the same member still shows yiqiandao, so the checked-in
        // state is restored on load and is not kept only in the first screen.
        ComHomeActivity again = home("1002");
        ImageView shown = (ImageView) row(again, -1).findViewById(R.id.iv_head_com_home_qd);
        assertEquals(R.drawable.yiqiandao, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectsAndLikesAnArticleThenLoadsTheRest() throws Exception {
        // Member 1003's second post starts uncollected, with collect status "0".
        final ComHomeActivity home = home("1003");
        assertEquals("海口骑楼老街", post(home, 1).getTitle());
        assertEquals("0", post(home, 1).getCollectSatus());
        // Collecting is confirmed through the bean's flag, then through both its total and the row
        // label, which is built fresh and so reads "1".
        click(row(home, 1).findViewById(R.id.ll_item_comhome_article_sc));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(post(home, 1).getCollectSatus());
            }
        });
        assertEquals(1, post(home, 1).getCollect_total());
        assertEquals("1", text(row(home, 1), R.id.tv_item_comhome_article_sc));

        // Liking follows the same path, and a second tap is refused at once with a toast.
        click(row(home, 1).findViewById(R.id.ll_item_comhome_article_dz));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(post(home, 1).getPariseSatus());
            }
        });
        assertEquals(1, post(home, 1).getAgree_total());
        click(row(home, 1).findViewById(R.id.ll_item_comhome_article_dz));
        assertEquals("您已点赞了!", ShadowToast.getTextOfLatestToast());

        // the reload after collect and like does not move the paging on
        loadMore(list(home));
        awaitPosts(home, 14);
        assertEquals(14, ids(home).size());
    }
}
