/*
 * Exercises the spot details screen and the screens it opens, against a class-wide stub server,
 * with member 1001 signed in before each test. TerminiFlow's details and detailsScreen build the
 * screen for a spot id and name, and tab returns a tab page's view. Tests then count and read rows
 * with the Screens helpers, follow started activities with next, and poll with await until
 * asynchronous answers show. The four details tabs are tickets, stays, food and traffic, in that
 * order. One test swaps RxJava's IO scheduler for a TestScheduler to control when an answer
 * arrives, and restores it in a finally block.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.CateringCommentActivity;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean.DataBean.HotelBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean.DataBean.TicketBean;
import com.pelbelor.huiqu.traffic.termini.fragment.LiveFragment1;
import com.pelbelor.huiqu.traffic.termini.fragment.TicketsFragment1;
import com.pelbelor.huiqu.traffic.termini.fragment.productlist.TicketsFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.termini.TerminiFlow.details;
import static com.pelbelor.huiqu.traffic.termini.TerminiFlow.detailsScreen;
import static com.pelbelor.huiqu.traffic.termini.TerminiFlow.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A spot's details (member 1001 signed in) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class TerminiDetailsTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Runs before every test, so each screen sees member 1001 with a phone number whatever order
     * the tests run in.
     */
    @Before
    public void login() {
        Screens.login("1001", "13800000001");
    }

    @Test
    public void detailsShowTheFourTabsTheTicketNoticeAndLikeAComment() throws Exception {
        final TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        assertEquals("岳麓山风景名胜区", text(details.getWindow().getDecorView(), R.id.tv_title));
        // Spot 1 serves two tickets, two stays and one food row. The traffic tab, index 3, only
        // needs its content view to be shown.
        View tickets = tab(details, 0);
        assertEquals(2, count(tickets, R.id.content_view));
        assertEquals("岳麓山索道往返票", text(item(tickets, R.id.content_view, 0), R.id.tv_title));
        assertEquals(2, count(tab(details, 1), R.id.content_view));
        assertEquals(1, count(tab(details, 2), R.id.content_view));
        assertTrue(tab(details, 3).findViewById(R.id.content_view).isShown());

        // The first ticket row's booking-notice link opens a dialog. The wait needs both a showing
        // dialog and the notice's fee view inside it.
        click(item(tab(details, 0), R.id.content_view, 0).findViewById(R.id.tv_yuding_xuzhi));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = dialog();
                return dialog.isShowing() && dialog.findViewById(R.id.tv_pop_termini_fybh) != null;
            }
        });
        Dialog notice = dialog();
        assertEquals("岳麓山索道往返（成人）", ((TextView) notice.findViewById(R.id.tv_pop_termini_name)).getText().toString());
        assertEquals("索道往返一次", ((TextView) notice.findViewById(R.id.tv_pop_termini_fybh)).getText().toString());
        notice.dismiss();

        // Rows come newest first: comment 2 (7 likes), then comment 1 (3 likes).
        click(row(details.getWindow().getDecorView(), R.id.lv_termini_comments, 1).findViewById(R.id.tv_item_termini_home2_l3_dz));
        // Liking comment 1 (row 1) raises its count from 3 to 4. The row is looked up again on
        // each poll and after the wait instead of being kept, so the check reads the row as it is
        // after the answer.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "4".equals(text(row(details.getWindow().getDecorView(), R.id.lv_termini_comments, 1), R.id.tv_item_termini_home2_l3_dz));
            }
        });
        TextView liked = (TextView) row(details.getWindow().getDecorView(), R.id.lv_termini_comments, 1).findViewById(R.id.tv_item_termini_home2_l3_dz);
        // A liked comment's count is drawn in #ff3e40.
        assertEquals(Color.parseColor("#ff3e40"), liked.getCurrentTextColor());
    }

    /** A pull-to-refresh hands the details tabs new lists after their pages exist, as a late answer does the product list's. */
    @Test
    public void tabsShowTheListsHandedToThemAfterTheirPagesExist() throws Exception {
        TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) details.findViewById(R.id.vp_termini_details)).getAdapter();
        // The tab's view is fetched first so its page exists before setData is called. A list
        // handed over after that point is the case under test.
        View tickets = tab(details, 0);
        ((TicketsFragment1) pages.getItem(0)).setData(beans("[{\"productName\":\"夜游票\"}]", TicketBean.class));
        // The one-item list replaces the two served tickets: one row, titled with the new product
        // name.
        assertEquals("夜游票", text(item(tickets, R.id.content_view, 0), R.id.tv_title));
        assertEquals(1, count(tickets, R.id.content_view));
        View stay = tab(details, 1);
        ((LiveFragment1) pages.getItem(1)).setData(beans("[{\"title\":\"江景房\"}]", HotelBean.class));
        // The stays fragment takes its list the same way and must show exactly one row.
        assertEquals(1, count(stay, R.id.content_view));

        click(details.findViewById(R.id.tv_termini_details_more));
        final TerminiProductActivity products = next(details, TerminiProductActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return products.findViewById(R.id.content_view) != null;
            }
        });
        // The product list has its own pager and adapter. Its ticket fragment gets the same
        // one-item list, and the whole window must then count one content row.
        pages = (FragmentPagerAdapter) ((ViewPager) products.findViewById(R.id.vp_product)).getAdapter();
        ((TicketsFragment) pages.getItem(0)).setData(beans("[{\"productName\":\"夜游票\"}]", TicketBean.class));
        assertEquals(1, count(products.getWindow().getDecorView(), R.id.content_view));
    }

    /**
     * Parses a JSON array into a List of the given bean type. TypeToken.getParameterized builds
     * List<type> at run time, which a plain Class object cannot express to Gson.
     */
    private static <T> List<T> beans(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    @Test
    public void trafficTabOfASpotWithoutCoordinatesOpens() throws Exception {
        // Spot 3 has no coordinates. The test passes as long as building its traffic tab returns a
        // view rather than failing.
        TerminiDetailsActivity details = details("3", "韶山风景名胜区");
        assertNotNull(tab(details, 3));
    }

    /** Turning the phone rebuilds the details screen and every tab page it had made. */
    @Test
    public void detailsComeBackWhenTheScreenIsRecreated() throws Exception {
        // detailsScreen returns the controller so the test can call recreate. The traffic tab is
        // opened first, so the rebuilt screen also has that page to restore. After recreate, get()
        // returns the new activity instance.
        ActivityController<TerminiDetailsActivity> screen = detailsScreen("1", "岳麓山风景名胜区");
        tab(screen.get(), 3);
        screen.recreate();
        assertEquals("岳麓山风景名胜区", text(screen.get(), R.id.tv_title));
    }

    @Test
    public void introShowsItsTwoTabsWithTheSpotImages() throws Exception {
        TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        click(details.findViewById(R.id.tv_details_about));
        final TerminiAboutActivity about = next(details, TerminiAboutActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return about.findViewById(R.id.lv_about_imgs) != null;
            }
        });
        // The intro screen's indicator must hold the two tabs in this order, and the window must
        // count two spot images.
        TabLayout tabs = (TabLayout) about.findViewById(R.id.product_list_indicator);
        assertEquals("景点简介", tabs.getTabAt(0).getText().toString());
        assertEquals("预定须知", tabs.getTabAt(1).getText().toString());
        assertEquals(2, count(about.getWindow().getDecorView(), R.id.lv_about_imgs));
    }

    /** Opens the details screen's product list (更多) and waits for its ticket tab's list. */
    private static TerminiProductActivity productList(TerminiDetailsActivity details) throws Exception {
        // The product list's content view appears only after the screen has loaded, so the helper
        // polls before returning the activity.
        click(details.findViewById(R.id.tv_termini_details_more));
        final TerminiProductActivity products = next(details, TerminiProductActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return products.findViewById(R.id.content_view) != null;
            }
        });
        return products;
    }

    @Test
    public void productListShowsTheTicketsOnItsFirstTab() throws Exception {
        final TerminiProductActivity products = productList(details("1", "岳麓山风景名胜区"));
        // Rows arrive after the content view exists. The test waits for any row, then checks for
        // exactly two, with row 1 titled by the second ticket.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(products.getWindow().getDecorView(), R.id.content_view) > 0;
            }
        });
        assertEquals("岳麓山风景名胜区", text(products.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, count(products.getWindow().getDecorView(), R.id.content_view));
        assertEquals("岳麓书院门票", text(item(products.getWindow().getDecorView(), R.id.content_view, 1), R.id.tv_title));
    }

    /** Spot 3 has no traffic: its product list's 交通 tab, reached by tapping 美食, 门票, then 交通, shows empty. */
    @Test
    public void productListTrafficTabReachedLastShowsItsState() throws Exception {
        TerminiProductActivity products = productList(details("3", "韶山风景名胜区"));
        // The TabLayout's first child is its strip of tab views. Tapping children 2, 0, then 3
        // reaches traffic last.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) products.findViewById(R.id.product_list_indicator)).getChildAt(0);
        click(tabs.getChildAt(2));
        click(tabs.getChildAt(0));
        click(tabs.getChildAt(3));
        ViewPager pager = (ViewPager) products.findViewById(R.id.vp_product);
        View traffic = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        // For spot 3 the traffic page's content view is GONE, which is the empty state the test
        // expects.
        assertEquals(View.GONE, traffic.findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void moreThemesOpenAThemeGuideThatIsAddedToFavourites() throws Exception {
        TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        // The more-themes link opens the theme list. Its two rows arrive from the server before
        // the first one is tapped.
        click(details.findViewById(R.id.tv_theme_strategy_more));
        final TerminiMoreStrategyActivity themes = next(details, TerminiMoreStrategyActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(themes.getWindow().getDecorView(), R.id.rv_strategys) > 0;
            }
        });
        assertEquals(2, count(themes.getWindow().getDecorView(), R.id.rv_strategys));
        click(item(themes.getWindow().getDecorView(), R.id.rv_strategys, 0));
        final TerminiStrategyActivity guide = next(themes, TerminiStrategyActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(guide.getWindow().getDecorView(), R.id.tv_article_title).length() > 0;
            }
        });
        assertEquals("岳麓山半日登山线", text(guide.getWindow().getDecorView(), R.id.tv_article_title));
        assertEquals("趣游", text(guide.getWindow().getDecorView(), R.id.tv_author));
        // The guide starts with the plain favourite icon. After tapping the favourite area the
        // test polls until the icon becomes the "yes" drawable.
        assertEquals(R.drawable.main_tab_shoucang, favouriteIcon(guide));
        click(guide.findViewById(R.id.rl_shoucang));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return favouriteIcon(guide) == R.drawable.main_tab_shoucang_yes;
            }
        });
        assertEquals(R.drawable.main_tab_shoucang_yes, favouriteIcon(guide));
    }

    /** Back pressed before a theme guide's answer: the answer no longer reaches the closed screen. */
    @Test
    public void aThemeGuideClosedBeforeItsAnswerShowsNothingMore() throws Exception {
        // IO work scheduled through RxJava is redirected to this TestScheduler, where it stays
        // queued until triggerActions runs it.
        final TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return io;
            }
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiStrategyActivity.class).putExtra("id", 1);
            // The guide screen is set up and then torn down before any IO work has run, so its
            // request is still waiting on the test scheduler.
            Robolectric.buildActivity(TerminiStrategyActivity.class, intent).setup().pause().stop().destroy();
            // triggerActions runs the queued request only now, after destroy. Idling the main
            // looper then delivers anything posted back to the UI thread.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Resetting the hook in finally keeps later tests on the normal IO scheduler even when
            // this one fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // A null latest toast shows the late answer produced no message for the destroyed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads which drawable resource the favourite icon was created from, through Robolectric's
     * drawable shadow, so tests compare resource ids rather than images.
     */
    private static int favouriteIcon(TerminiStrategyActivity guide) {
        return shadowOf(((ImageView) guide.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFoodRowOpensTheRestaurantItNames() throws Exception {
        TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        // The food tab's only row names the restaurant. Tapping it must open the catering store
        // screen showing that same title.
        View food = item(tab(details, 2), R.id.content_view, 0);
        assertEquals("岳麓山农家菜", text(food, R.id.tv_title));
        click(food);
        final CateringStoreActivity store = next(details, CateringStoreActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "岳麓山农家菜".equals(text(store, R.id.tv_title));
            }
        });
    }

    @Test
    public void aWrittenCommentShowsAmongTheSpotsComments() throws Exception {
        // Spot 2 starts with one comment. After the new comment is submitted, the all-comments
        // list waits for 2 rows and shows the new one first.
        TerminiDetailsActivity details = details("2", "橘子洲");
        click(details.findViewById(R.id.tv_add_comments));
        final CateringCommentActivity write = next(details, CateringCommentActivity.class);
        ((EditText) write.findViewById(R.id.et_note)).setText("夜景很美");
        click(write.findViewById(R.id.tv_submit));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return write.isFinishing();
            }
        });
        click(details.findViewById(R.id.tv_termini_all_comments));
        final TerminiMoreCommentsActivity comments = next(details, TerminiMoreCommentsActivity.class);
        awaitRows(comments.getWindow().getDecorView(), R.id.lv_termini_comments, 2);
        assertEquals("夜景很美", text(row(comments.getWindow().getDecorView(), R.id.lv_termini_comments, 0), R.id.tv_item_termini_home2_l3_pl));
    }

    /**
     * Spot 1's all-comments list has two rows, newest first. Liking row 0 raises its 7 likes to 8,
     * read from a freshly looked-up row, and turns the count red.
     */
    @Test
    public void allCommentsListTheSpotCommentsAndLikeOne() throws Exception {
        TerminiDetailsActivity details = details("1", "岳麓山风景名胜区");
        click(details.findViewById(R.id.tv_termini_all_comments));
        final TerminiMoreCommentsActivity comments = next(details, TerminiMoreCommentsActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(comments.getWindow().getDecorView(), R.id.lv_termini_comments) > 0;
            }
        });
        assertEquals(2, count(comments.getWindow().getDecorView(), R.id.lv_termini_comments));
        View first = row(comments.getWindow().getDecorView(), R.id.lv_termini_comments, 0);
        assertEquals("索道排队半小时，建议早去。", text(first, R.id.tv_item_termini_home2_l3_pl));
        click(first.findViewById(R.id.tv_item_termini_home2_l3_dz));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "8".equals(text(row(comments.getWindow().getDecorView(), R.id.lv_termini_comments, 0), R.id.tv_item_termini_home2_l3_dz));
            }
        });
        TextView liked = (TextView) row(comments.getWindow().getDecorView(), R.id.lv_termini_comments, 0).findViewById(R.id.tv_item_termini_home2_l3_dz);
        assertEquals(Color.parseColor("#ff3e40"), liked.getCurrentTextColor());
    }
}
