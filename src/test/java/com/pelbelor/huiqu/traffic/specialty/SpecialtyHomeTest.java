/*
 * Drives the specialty home screen under Robolectric against a class-wide StubServerRule that both
 * tests share. The first test runs a full search. The home screen's search button starts the
 * catering search with type "11". A typed word leads to the result list. Returning to the search
 * screen then shows that word as its only history row. The second test checks that the back icon
 * closes the home screen.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.CateringSearchActivity;
import com.pelbelor.huiqu.traffic.catering.CateringSearchListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialtyHomeTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void searchesSpecialtiesAndRemembersTheWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission grant and a fixed device id go in before the home screen is built, so any
        // device-id read made while the screens run is already answered with "device-2".
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-2");
        SpecialtyHomeActivity home = Robolectric.buildActivity(SpecialtyHomeActivity.class).setup().get();
        click(home.findViewById(R.id.dtv_search));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("type"));
        // The search screen is built from the very intent the home screen started, so it gets the
        // "11" type. The controller is kept so the test can pause and resume this screen later.
        ActivityController<CateringSearchActivity> controller = Robolectric.buildActivity(CateringSearchActivity.class, intent).setup();
        final CateringSearchActivity search = controller.get();

        ((EditText) search.findViewById(R.id.et_cater_nr)).setText("腊肉");
        click(search.findViewById(R.id.tv_cater_search));
        final CateringSearchListActivity results = next(search, CateringSearchListActivity.class);
        // The result list is only shown once the server's answer arrives. Polling until it is
        // visible makes sure the search has gone through before the test returns to the search
        // screen.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = results.findViewById(R.id.lv_cater_search);
                return list != null && list.getVisibility() == View.VISIBLE;
            }
        });
        // The pause-then-resume cycle is what the test relies on to make the search screen show
        // the word saved by the search. The wait that follows expects exactly one history row.
        controller.pause().resume();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(search, R.id.rv_cater_list3) == 1;
            }
        });
        // The single history row must hold the word just searched, not any earlier one.
        assertEquals("腊肉", text(item(search, R.id.rv_cater_list3, 0), R.id.tv_item_name));
    }

    @Test
    public void backLeavesTheSpecialtyHome() {
        SpecialtyHomeActivity home = Robolectric.buildActivity(SpecialtyHomeActivity.class).setup().get();
        // The back icon is expected to finish the activity rather than start another screen.
        click(home.findViewById(R.id.iv_back));
        assertTrue(home.isFinishing());
    }
}
