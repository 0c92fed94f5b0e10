/*
 * Tests of the food home and of search with hot words, history and paged results, run against the
 * stub server. search() builds the search screen directly with a type, "10" for food or "11" for
 * specialty, and a city. results() types words, taps search and waits for the first page of the
 * results screen. page() picks the result fragment on screen, and shops() and history() read names
 * back from their adapters. The tests check sorting by tab, paging by ten, the city passed in,
 * separate histories per type, clearing, and a search reply that arrives after the results screen
 * is destroyed.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodListBean;
import com.pelbelor.huiqu.traffic.catering.fragment.CateringZHFragment;
import com.pelbelor.huiqu.traffic.specialty.SpecialStoreActivity;
import com.pelbelor.huiqu.traffic.utils.RxBus;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.loadMore;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The food home, search with hot words and history, and the sorted, paged result lists. */
@RunWith(RobolectricTestRunner.class)
public class CateringSearchTest {

    /**
     * One stub server serves every test in the class, so searches one test makes can show up in a
     * later test's history; history checks therefore use contains or the newest entries.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // Every test begins with this set-up.
        CateringFlow.setUp(true);
    }

    /** The search screen as the home's search bar (type "10") or the specialty home (type "11") opens it. */
    private static CateringSearchActivity search(String type, String city) {
        // The intent carries the type and the city under "Address", as the home's search bar or
        // the specialty home would pass them.
        Intent intent = new Intent().putExtra("type", type).putExtra("Address", city)
                .setClassName("com.pelbelor.huiqu", CateringSearchActivity.class.getName());
        // setup() runs the screen through create, start and resume, so it is ready for typing and
        // clicks.
        return Robolectric.buildActivity(CateringSearchActivity.class, intent).setup().get();
    }

    /** Searches the words from the search screen and waits for the first tab's first page. */
    private static CateringSearchListActivity results(CateringSearchActivity search, String words, int rows) throws Exception {
        ((EditText) search.findViewById(R.id.et_cater_nr)).setText(words);
        click(search.findViewById(R.id.tv_cater_search));
        // The results screen is the one the search click started.
        CateringSearchListActivity results = next(search, CateringSearchListActivity.class);
        awaitPage(results, rows);
        return results;
    }

    /** Waits until the page on screen has loaded (its list is shown again), with rows shops. */
    private static void awaitPage(final CateringSearchListActivity results, int rows) throws Exception {
        // The list is visible again only once the new page has loaded, so waiting on isShown
        // avoids counting rows left from a previous page.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(results).findViewById(R.id.lv_cater_search).isShown();
            }
        });
        // The row count must match exactly: 10 for a full page, fewer for a short result.
        assertEquals(rows, count(page(results), R.id.lv_cater_search));
    }

    /** The result page on screen. */
    private static View page(CateringSearchListActivity results) {
        // A ViewPager keeps neighbouring tab fragments alive, so several result fragments can be
        // attached at once; the user-visible hint singles out the tab on screen.
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CateringZHFragment && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        // Null when no result tab is visible; the callers go straight on to findViewById, so a
        // test would then fail there.
        return null;
    }

    private static List<String> shops(View page) {
        ListView list = (ListView) page.findViewById(R.id.lv_cater_search);
        List<String> names = new ArrayList<>();
        // Names come from the adapter rather than the row views, so rows scrolled off screen are
        // counted as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((FoodListBean.DataBean.ShopBean) list.getAdapter().getItem(i)).getShop_name());
        }
        return names;
    }

    /** The words of the search screen's history, asked for again as the screen comes back to the front. */
    private static List<String> history(CateringSearchActivity search) throws Exception {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_cater_list3);
        // A one-element array lets the anonymous observer below set the flag.
        final boolean[] answered = {false};
        // The observer is registered before onResume, so the change notification from the reload
        // is not missed.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // Bringing the screen back to the front asks for the history again.
        search.onResume();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0];
            }
        });
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each word is read from the tv_item_name of the row at that position.
            words.add(((TextView) item(search.getWindow().getDecorView(), R.id.rv_cater_list3, i).findViewById(R.id.tv_item_name)).getText().toString());
        }
        return words;
    }

    /** Clears the screen's history and waits for the answer. */
    private static void clear(CateringSearchActivity search) throws Exception {
        click(search.findViewById(R.id.iv_cater_search_del));
        // Waiting for the 删除成功! toast ensures the deletion has been answered before the history is
        // read again.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除成功!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void homeShowsTheCitysBestSellersAndItsShopsNearestFirst() throws Exception {
        CateringHome2Activity home = home();
        View root = home.getWindow().getDecorView();
        assertEquals("长沙", text(home, R.id.tv_location));
        // The home lists 11 shops of 长沙.
        awaitRows(root, R.id.lv_cataring_list, 11);
        View nearest = row(root, R.id.lv_cataring_list, 0);
        assertEquals("湘味小馆", ((TextView) nearest.findViewById(R.id.tv_item_cater_list_name)).getText().toString());
        // The nearest shop, 湘味小馆 at 0.7km, comes first.
        assertEquals("0.7km", ((TextView) nearest.findViewById(R.id.tv_item_catering_list_distance)).getText().toString());
    }

    @Test
    public void searchRemembersTheWordsAndClearsThem() throws Exception {
        CateringHome2Activity home = home();
        click(home.findViewById(R.id.dtv_search));
        CateringSearchActivity search = next(home, CateringSearchActivity.class);
        // The food search screen shows four hot words once they load.
        awaitRows(search.getWindow().getDecorView(), R.id.rv_cater_list1, 4);
        // Searching 口味虾 gives one shop, and the search also enters the word in the history.
        results(search, "口味虾", 1);
        assertTrue(history(search).contains("口味虾"));
        // Clearing the history also checks that the words asked for again come back empty.
        clear(search);
        assertTrue(history(search).isEmpty());
    }

    @Test
    public void resultsAreSortedByTheTabAndPagedByTen() throws Exception {
        // 湘菜 fills a first page of 10, and the first tab puts 火宫殿 first.
        CateringSearchListActivity results = results(search("10", "长沙"), "湘菜", 10);
        assertEquals("火宫殿", shops(page(results)).get(0));
        loadMore((ListView) page(results).findViewById(R.id.lv_cater_search));
        // Loading more brings one extra shop, 11 in all, which shows that pages hold ten.
        awaitRows(page(results), R.id.lv_cater_search, 11);

        ((ViewPager) results.findViewById(R.id.vp_cater_search)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        awaitPage(results, 10);
        // Tab 2 sorts the same shops differently: 湘味小馆, 坡子街小吃 and 火宫殿 lead.
        assertEquals(Arrays.asList("湘味小馆", "坡子街小吃", "火宫殿"), shops(page(results)).subList(0, 3));
    }

    @Test
    public void aNewSearchFromTheResultsPagesAgainAfterAShortOne() throws Exception {
        // 剁椒 gives a short page of two.
        CateringSearchListActivity results = results(search("10", "长沙"), "剁椒", 2);
        ((EditText) results.findViewById(R.id.et_cater_search_list)).setText("湘菜");
        // A new search typed into the results screen must start from page one again, so 湘菜 then
        // loads 10 and then 11 on load more.
        click(results.findViewById(R.id.tv_cater_search_begin));
        awaitPage(results, 10);
        loadMore((ListView) page(results).findViewById(R.id.lv_cater_search));
        awaitRows(page(results), R.id.lv_cater_search, 11);
    }

    /** The reply to a search sent just before the results close fails nothing (Rx hands failures to the main thread's uncaught-exception handler). */
    @Test
    public void aReplyAfterTheResultsAreClosedIsDropped() throws Exception {
        CateringSearchActivity search = search("10", "长沙");
        ((EditText) search.findViewById(R.id.et_cater_nr)).setText("剁椒");
        // The results screen is built below from the intent this click started, so the test holds
        // its controller and can destroy it.
        click(search.findViewById(R.id.tv_cater_search));
        ActivityController<CateringSearchListActivity> results =
                Robolectric.buildActivity(CateringSearchListActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        // 剁椒 gives a page of two shops.
        awaitPage(results.get(), 2);
        final boolean[] answered = {false};
        // The wait below ends when a "searchEnd" event reaches this subscriber, which marks that
        // the late reply has come in.
        Observable<String> end = RxBus.get().register("searchEnd", String.class);
        end.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                answered[0] = true;
            }
        });
        final Throwable[] crash = {null};
        // The thread's own handler is kept so it can be put back once the late reply has been
        // handled.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crash[0] = e;
            }
        });
        // Search again and destroy the screen at once, so the reply arrives only after the results
        // are closed.
        results.get().findViewById(R.id.tv_cater_search_begin).performClick();
        results.destroy();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0];
            }
        });
        // The handler is restored and the subscriber unregistered before asserting.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        RxBus.get().unregister("searchEnd", end);
        // Any failure the late reply caused would have reached the replaced handler.
        assertNull(crash[0]);
    }

    @Test
    public void resultsAreOfTheCityTheSearchScreenWasGiven() throws Exception {
        // A search screen given 北京 lists 京味烤鸭 for 烤鸭.
        CateringSearchListActivity results = results(search("10", "北京"), "烤鸭", 1);
        assertEquals("京味烤鸭", shops(page(results)).get(0));
    }

    @Test
    public void aSpecialtySearchKeepsToItsOwnResultsAndHistory() throws Exception {
        CateringSearchActivity food = search("10", "长沙");
        results(food, "口味虾", 1);
        CateringSearchActivity specialty = search("11", "长沙");
        // The specialty search shows three hot words of its own.
        awaitRows(specialty.getWindow().getDecorView(), R.id.rv_cater_list1, 3);
        // 口味虾 finds a food shop but no specialty shop.
        results(specialty, "口味虾", 0);
        assertEquals("湘味特产铺", shops(page(results(specialty, "腊肉", 1))).get(0));
        // The specialty history lists the newest word first, 腊肉 before 口味虾.
        assertEquals(Arrays.asList("腊肉", "口味虾"), history(specialty).subList(0, 2));
        clear(specialty);
        assertTrue(history(specialty).isEmpty());
        // Clearing the specialty history leaves the food history's 口味虾 in place.
        assertTrue(history(food).contains("口味虾"));
    }

    @Test
    public void aSpecialtyResultOpensItsShop() throws Exception {
        CateringSearchListActivity results = results(search("11", "长沙"), "银鱼", 1);
        // On a specialty result, ll_item_cater_zh opens the shop's SpecialStoreActivity.
        click(row(page(results), R.id.lv_cater_search, 0).findViewById(R.id.ll_item_cater_zh));
        final SpecialStoreActivity store = next(results, SpecialStoreActivity.class);
        // The shop's name is filled in after the server answers, so the test waits for it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "洞庭鲜味馆".equals(text(store, R.id.tv_store_name));
            }
        });
    }
}
