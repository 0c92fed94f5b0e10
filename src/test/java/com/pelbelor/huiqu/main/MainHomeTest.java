/*
 * Robolectric tests that start MainActivity against the test server and drive its two tabs. home()
 * waits for the 首页 destination list. trip() also taps the second tab and waits until the top spots
 * and the hot and nearby pages have rows. Rows of a RecyclerView are read through item, which lays
 * the list out so every row has a view holder. Screens that get started are caught through the
 * activity's shadow, and next creates them. home sets the controller and main fields that every
 * helper uses, so each test runs home or trip first.
 */
package com.pelbelor.huiqu.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.ContainerActivity;
import com.pelbelor.huiqu.main.fragment.MainFuJinFragment;
import com.pelbelor.huiqu.main.fragment.MainReMenFragment;
import com.pelbelor.huiqu.main.team.TeamListActivity;
import com.pelbelor.huiqu.main.ticket.TicketMainFragment;
import com.pelbelor.huiqu.traffic.catering.CateringHome2Activity;
import com.pelbelor.huiqu.traffic.catering.CateringStoreActivity;
import com.pelbelor.huiqu.traffic.plane.PlaneTicketActivity;
import com.pelbelor.huiqu.traffic.specialty.SpecialtyHomeActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiDetailsActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiHomeActivity;
import com.pelbelor.huiqu.traffic.train.TrainTicketActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.locate;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the launcher starts it: 首页 (destinations of the city) and 出行 (banner, type grid,
 * the city's top spots, hot and nearby spots), for the default city 长沙.
 */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    /**
     * One server answers every test of the class; StubServerRule sets its address in a system
     * property before the first test.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Set by home() and used by recreate and every helper below.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Test
    public void startsOnTheHomeTabFilledForTheDefaultCity() throws Exception {
        // home() returns only once the 首页 list has rows, so the counts below see loaded data.
        View home = home();
        assertTrue(home.isShown());
        assertEquals("首页", text(home, R.id.top_title));
        assertEquals("长沙", text(home, R.id.tv_location));
        ListView like = (ListView) home.findViewById(R.id.lv_termini_like);
        assertEquals(2, like.getAdapter().getCount());
        assertEquals("岳麓山", text(like.getAdapter().getView(0, null, like), R.id.tv_item_termini_b_name));

        View trip = trip();
        assertEquals("长沙", text(trip, R.id.tv_location));
        // The exact order of the city's top spots as the list shows them.
        assertEquals(Arrays.asList("橘子洲", "岳麓山", "湖南省博物馆", "长沙世界之窗", "石燕湖", "大围山国家森林公园"),
                titles((RecyclerView) trip.findViewById(R.id.rv_zhoubian), R.id.tv));
        // Hot and nearby are two fragments, each with its own rv_remen list; page finds each one
        // by its fragment type.
        assertEquals(10, page(MainReMenFragment.class).getAdapter().getItemCount());
        assertEquals("故宫博物院", titles(page(MainReMenFragment.class), R.id.tv_title).get(0));
        assertEquals(6, page(MainFuJinFragment.class).getAdapter().getItemCount());
        assertEquals("岳麓山", titles(page(MainFuJinFragment.class), R.id.tv_title).get(0));
    }

    @Test
    public void nearbyListsTheSpotsNearestTheDeviceFirst() throws Exception {
        // The phone was last located in 长沙 near 五一广场.
        locate(28.20, 112.98);
        // The location is set before the app starts, so it is already there when the nearby page
        // loads.
        trip();
        RecyclerView nearby = page(MainFuJinFragment.class);
        List<Double> km = new ArrayList<>();
        for (int i = 0; i < nearby.getAdapter().getItemCount(); i++) {
            // Each row shows its distance as 距我<km>km; stripping those parts leaves a number, for
            // example 2.6 from 距我2.6km.
            km.add(Double.parseDouble(text(item(nearby, i), R.id.tv_address).replaceAll("距我|km", "")));
        }
        List<Double> sorted = new ArrayList<>(km);
        Collections.sort(sorted);
        // The distances, read in row order, must already be in ascending order.
        assertEquals(sorted, km);
        assertEquals("距我2.6km", text(item(nearby, 0), R.id.tv_address));
    }

    @Test
    public void pickingAnotherCityReloadsForIt() throws Exception {
        // Located in the centre of 长沙.
        BaseConfig config = BaseConfig.getInstance(RuntimeEnvironment.getApplication());
        // The stored position is written straight into BaseConfig as strings of degrees, without
        // the location service.
        config.setStringValue("latitude", "28.19");
        config.setStringValue("longitude", "112.97");
        final View trip = trip();
        click(trip.findViewById(R.id.tv_location));
        // The city picker is a DialogFragment added under the tag CityPicker; its list is the
        // first ListView in the dialog's window.
        Dialog picker = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker")).getDialog();
        ListView cities = firstList(picker.getWindow().getDecorView());
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("北京".equals(cities.getAdapter().getItem(i))) {
                // Uses the row's index as both position and id, as a tap on 北京 would; the view may
                // be null here.
                cities.performItemClick(null, i, i);
            }
        }
        // Waits until both the top spots and the nearby page hold a Beijing spot, since each of
        // them reloads on its own.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles((RecyclerView) trip.findViewById(R.id.rv_zhoubian), R.id.tv).contains("故宫博物院")
                        && titles(page(MainFuJinFragment.class), R.id.tv_title).contains("故宫博物院");
            }
        });
        assertEquals("北京", text(trip, R.id.tv_location));
        assertEquals(Arrays.asList("故宫博物院", "八达岭长城"), titles((RecyclerView) trip.findViewById(R.id.rv_zhoubian), R.id.tv));
        // The nearby page was made before this list came, and shows it.
        RecyclerView nearby = page(MainFuJinFragment.class);
        assertEquals(Arrays.asList("故宫博物院", "八达岭长城"), titles(nearby, R.id.tv_title));
        // The regex expects 1 and three more digits, a point and one digit, for example
        // 距我1342.5km, because the stored position is still in 长沙.
        assertTrue(text(item(nearby, 0), R.id.tv_address).matches("距我1\\d{3}\\.\\dkm"));
    }

    @Test
    public void aRecreatedAppShowsOneTabAndStillPicksACity() throws Exception {
        home();
        // recreate destroys the activity and builds it again from saved state, as after a
        // configuration change, including its fragments.
        main = controller.recreate().get();
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof MainTabFragment3 || fragment instanceof MainTabFragment2) && fragment.isVisible()) {
                shown++;
            }
        }
        // Exactly one of the two tab fragments may be visible after the restore.
        assertEquals(1, shown);
        // tab returns the first MainTabFragment3 the manager holds, and its location button must
        // still open the picker.
        click(tab(MainTabFragment3.class).getView().findViewById(R.id.tv_location));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("CityPicker"));
    }

    @Test
    public void eachGridEntryOpensItsScreen() throws Exception {
        trip();
        GridView grid = (GridView) main.findViewById(R.id.gl_type);
        // Grid positions 0 to 5 map to these screens in order; the first is a container that must
        // host TicketMainFragment, named in its fragment extra.
        List<Class<?>> screens = Arrays.<Class<?>>asList(ContainerActivity.class, PlaneTicketActivity.class,
                TrainTicketActivity.class, CateringHome2Activity.class, TerminiHomeActivity.class, SpecialtyHomeActivity.class);
        assertEquals(screens.size(), grid.getAdapter().getCount());
        for (int i = 0; i < screens.size(); i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // start its own click made.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
            if (i == 0) {
                assertEquals(TicketMainFragment.class.getName(), intent.getStringExtra("fragment"));
            }
        }
    }

    @Test
    public void aBannerHotOrNearbyItemOpensItsDetail() throws Exception {
        View trip = trip();
        // The banner's first child is taken as its pager, and the pager's first child as the page
        // to tap.
        ViewGroup pager = (ViewGroup) ((ViewGroup) trip.findViewById(R.id.banner)).getChildAt(0);
        // click runs the main looper after the tap, so the started screen is recorded before
        // detail reads it.
        click(pager.getChildAt(0));
        assertEquals("岳麓山", detail());
        // item lays the list out first, so row 0 has a view whose tap knows its position.
        click(item(page(MainReMenFragment.class), 0));
        assertEquals("故宫博物院", detail());
        click(item(page(MainFuJinFragment.class), 1));
        assertEquals("橘子洲", detail());
        // a product without a big picture
        click(item(page(MainFuJinFragment.class), 2));
        assertEquals("湖南省博物馆", detail());
    }

    @Test
    public void searchFindsTheTeamsByTitle() throws Exception {
        // The search field on 出行 opens TeamListActivity, which first loads 5 teams with no filter.
        click(trip().findViewById(R.id.dtv_search));
        TeamListActivity search = next(main, TeamListActivity.class);
        final ListView list = (ListView) search.findViewById(R.id.lv_team_list);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 5;
            }
        });
        ((EditText) search.findViewById(R.id.et_search)).setText("跟团游");
        // Searching 跟团游 must narrow the list to 4 teams, 长沙+韶山2日跟团游 first.
        click(search.findViewById(R.id.tv_search));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        });
        assertEquals("长沙+韶山2日跟团游", text(list.getAdapter().getView(0, null, list), R.id.tv_team_title));
    }

    @Test
    public void aScannedCodeOfEachKnownKindOpensItsScreenAndAnUnknownOneIsIgnored() throws Exception {
        // The permissions the scanner path may need are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        View home = home();
        // On 首页, code 1_2 opens a destination detail with the string id "2" and type qr_code, 3_5
        // opens a store with the int id 5, and kind 7 opens nothing.
        Intent opened = scan(home, "https://m.travel-app.example/s?__code=1_2");
        assertEquals(TerminiDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("qr_code", opened.getStringExtra("type"));
        assertEquals("2", opened.getStringExtra("id"));
        opened = scan(home, "https://m.travel-app.example/s?__code=3_5");
        assertEquals(CateringStoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", 0));
        assertNull(scan(home, "https://m.travel-app.example/s?__code=7_5"));

        View trip = trip();
        // On 出行, kind 1 opens a product detail instead, with shop_spot_id "8". A link without
        // __code opens nothing and shows the 星河假日 toast.
        opened = scan(trip, "https://m.travel-app.example/s?__code=1_8");
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("8", opened.getStringExtra("shop_spot_id"));
        opened = scan(trip, "https://m.travel-app.example/s?__code=3_5");
        assertEquals(CateringStoreActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(scan(trip, "https://m.travel-app.example/s?id=8"));
        assertEquals("请确保来自星河假日提供的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedCodeWithoutAnIdIsTakenForAForeignOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // A __code without an _id part is refused like a foreign code, and each tab shows its own
        // toast text.
        assertNull(scan(home(), "https://m.travel-app.example/s?__code=1"));
        assertEquals("请确定来自惠趣旅行提供的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(scan(trip(), "https://m.travel-app.example/s?__code=1"));
        assertEquals("请确定来自星河假日提供的二维码", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app as the launcher does and waits for the 首页 tab to fill. */
    private View home() throws Exception {
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // tab fragments are attached and have views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        final View home = tab(MainTabFragment3.class).getView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) home.findViewById(R.id.lv_termini_like)).getAdapter().getCount() > 0;
            }
        });
        return home;
    }

    /** Starts the app, taps the tab 出行 and waits for its top, hot and nearby spots. */
    private View trip() throws Exception {
        home();
        // The second child of the tab row is 出行.
        click(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(1));
        final View trip = tab(MainTabFragment2.class).getView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is part of the wait, so the tab switch has finished before the rows are
                // counted.
                return trip.isShown() && count((RecyclerView) trip.findViewById(R.id.rv_zhoubian)) > 0
                        && count(page(MainReMenFragment.class)) > 0 && count(page(MainFuJinFragment.class)) > 0;
            }
        });
        return trip;
    }

    /** Scans code with the tab's scanner; returns the screen it opens, or null. */
    private Intent scan(View tab, String code) {
        click(tab.findViewById(R.id.iv_scan));
        ShadowActivity shadow = shadowOf(main);
        // The scanner is started for a result, so its intent comes from the for-result queue.
        Intent scanner = shadow.getNextStartedActivityForResult().intent;
        shadow.getNextStartedActivity(); // the same start, kept apart from the ones started for no result
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner is created with the code under codedContent, and the result code and data it
        // sets are handed back to main through receiveResult.
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scanner).putExtra("codedContent", code)).setup().get();
        shadow.receiveResult(scanner, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Runs the looper so any screen main starts in answer to the result is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the result started nothing.
        return shadow.getNextStartedActivity();
    }

    /** The title of the product detail that the last tap opened, once loaded. */
    private String detail() throws Exception {
        // next asserts that the started screen is ProductDetailActivity and creates it; the title
        // fills once its data arrives.
        final TextView title = (TextView) next(main, ProductDetailActivity.class).findViewById(R.id.top_title);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.length() > 0;
            }
        });
        return title.getText().toString();
    }

    private Fragment tab(Class<? extends Fragment> type) {
        // Returns the first fragment of the type among those the manager holds, and fails the test
        // when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the hot or nearby page as it shows now. */
    private RecyclerView page(Class<? extends Fragment> type) {
        // Both pages use rv_remen, so the list is looked up inside the chosen fragment's view
        // rather than in the activity.
        return (RecyclerView) tab(type).getView().findViewById(R.id.rv_remen);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position of a list, laid out as it shows. */
    private static View item(RecyclerView list, int position) {
        // Exact 1080 px width with unbounded height lets the list lay out every row, so
        // findViewHolderForAdapterPosition finds a holder for any position rather than only the
        // rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Each row is read through item, which measures and lays the whole list out again.
        for (int i = 0; i < count(list); i++) {
            titles.add(text(item(list, i), titleId));
        }
        return titles;
    }
}
