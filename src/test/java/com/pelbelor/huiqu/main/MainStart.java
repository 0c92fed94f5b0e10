/*
 * Runs MainActivity in Robolectric against the server that StubServerRule brings up for the class,
 * and prints what it shows instead of asserting. start sets the phone's location, builds the
 * activity and waits for lv_termini_like to lay out rows. It then prints every shown, non-empty
 * text under the decor view through print. Next it clicks the second tab, finds the attached
 * MainFuJinFragment, waits for rv_remen rows, and prints each row's title and address.
 */
package com.pelbelor.huiqu.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.main.fragment.MainFuJinFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The start command (see the README): starts the stand-in server, launches MainActivity against
 * it on a phone located in 长沙 (28.20, 112.98) and prints the texts that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStart {

    /**
     * A class rule, so one server answers every request in the class; the printed header reads its
     * address from the huiqu.server system property.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        // The phone was last located in 长沙.
        Screens.locate(28.20, 112.98);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the list is polled.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getChildCount counts rows laid out on screen, so the wait ends only once a row
                // has been drawn, not merely fetched.
                return ((ListView) main.findViewById(R.id.lv_termini_like)).getChildCount() > 0;
            }
        });
        System.out.println("== The first screen of MainActivity (server " + System.getProperty("huiqu.server") + "):");
        print(main.getWindow().getDecorView());
        // Child 1 is the second tab in ll_main_tabs, the one the heading below names 出行 → 我的附近.
        Screens.click(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(1));
        Fragment nearbyPage = null;
        // The last MainFuJinFragment in the manager's list wins; if none is attached, nearbyPage
        // stays null and getView below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            nearbyPage = fragment instanceof MainFuJinFragment ? fragment : nearbyPage;
        }
        final View nearby = nearbyPage.getView();
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.count(nearby, R.id.rv_remen) > 0;
            }
        });
        System.out.println("== The tab 出行 → 我的附近, nearest the phone first:");
        for (int i = 0; i < Screens.count(nearby, R.id.rv_remen); i++) {
            View row = Screens.item(nearby, R.id.rv_remen, i);
            System.out.println(Screens.text(row, R.id.tv_title) + " " + Screens.text(row, R.id.tv_address));
        }
    }

    /**
     * A depth-first walk that skips a hidden view together with its whole subtree and prints each
     * TextView holding at least one character, in child order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
