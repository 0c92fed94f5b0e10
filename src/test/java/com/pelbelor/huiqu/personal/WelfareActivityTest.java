/*
 * Drives the points shop end to end. Each test signs in member 1001, opens WelfareActivity through
 * the exchange button on the points screen, and waits for ten goods. exchange clicks a row's
 * exchange button, fills the phone dialog, waits for the next screen's intent and builds that
 * screen by class name. The tests check three cases: success with a lower points total, failure
 * with its reason, and a load-more that fails against a stopped server and works again after the
 * base URL is restored.
 */
package com.pelbelor.huiqu.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.personal.welfare.WelfareActivity;
import com.pelbelor.huiqu.personal.welfare.WelfareFailedActivity;
import com.pelbelor.huiqu.personal.welfare.WelfareSuccessActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.StubServer;

import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Set by openShop and read by waitGoods and exchange, so every test calls openShop first.
     */
    private WelfareActivity shop;
    private RecyclerView goods;

    /**
     * Runs before each test, so every test starts signed in as member 1001.
     */
    @Before
    public void signIn() {
        login("1001", "13800000001");
    }

    /**
     * Builds a new IntegralActivity on each call, so its total is fetched again; the success test
     * uses this to see the total after spending.
     */
    private IntegralActivity points() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("memberId", "1001");
        return Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
    }

    /** Opens the shop from my points, as a person does, and waits for the first page of goods. */
    private void openShop() throws Exception {
        IntegralActivity points = points();
        points.findViewById(R.id.tv_integral_jfdh).performClick();
        // Robolectric only records the intent that tv_integral_jfdh started, so it is taken and
        // the shop is built from it.
        shop = (WelfareActivity) Robolectric.buildActivity(WelfareActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        goods = (RecyclerView) shop.findViewById(R.id.rv_welfare_list);
        waitGoods(10);
    }

    private void waitGoods(final int count) throws Exception {
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter().getItemCount() == count;
            }
        });
        assertEquals(count, goods.getAdapter().getItemCount());
    }

    /** Exchanges the goods at position with the phone number, and builds the screen that follows. */
    private Activity exchange(int position) throws Exception {
        // Needs a bound view holder at position; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        goods.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_exchange).performClick();
        final Dialog phone = dialog();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000001");
        phone.findViewById(R.id.tv_commit).performClick();
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued so that getNextStartedActivity below can take it.
                return shadowOf(shop).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(shop).getNextStartedActivity();
        // The class named in the intent decides which screen gets built, so the tests tell success
        // from failure by the returned activity's class.
        return (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void anExchangeThePointsReachSucceedsAndSpendsThem() throws Exception {
        openShop();
        assertEquals("旅行颈枕", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tv_shop_name));
        // Exchanging row 0 should open the success screen and leave a freshly opened points screen
        // showing 60.
        Activity next = exchange(0);
        assertEquals(WelfareSuccessActivity.class, next.getClass());
        final IntegralActivity points = points();
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The text is read again on every poll, because the total arrives from the server
                // after setup.
                return text(points, R.id.tv_integral_jf).equals("60");
            }
        });
        assertEquals("60", text(points, R.id.tv_integral_jf));
    }

    @Test
    public void anExchangeBeyondThePointsFailsWithTheReason() throws Exception {
        openShop();
        Activity next = exchange(2);
        assertEquals(WelfareFailedActivity.class, next.getClass());
        // Only the first seven characters are compared; the rest of the reason carries the
        // shortfall.
        assertEquals("积分不足，还差", text(next, R.id.tv_fail_reason).substring(0, 7));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        openShop();
        // Starting a server and stopping it at once yields a URL that nothing answers, so the next
        // request fails.
        StubServer down = new StubServer();
        String deadUrl = down.start(0);
        down.stop();
        // With the dead URL in place, the pull-up's request fails; the wait ends once the dialog
        // stops showing.
        RetrofitClient.changeBaseUrl(shop, deadUrl);
        Screens.pullUp(shop.findViewById(R.id.fresh_main), goods);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog().isShowing();
            }
        });
        // After the address comes back, a second pull must load the page that failed, taking the
        // goods from 10 to 12.
        RetrofitClient.changeBaseUrl(shop, System.getProperty("huiqu.server"));
        Screens.pullUp(shop.findViewById(R.id.fresh_main), goods);
        waitGoods(12);
    }
}
