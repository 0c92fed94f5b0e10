package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelbelor.huiqu.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.item;
import static org.junit.Assert.assertEquals;

/**
 * Steps of the destination jobs as a person takes them. Spot 1 (岳麓山) has tickets 11 and 12,
 * two hotels, a restaurant, themes 1 and 2, comments 2 and 1 (newest first) and two lives.
 */
class TerminiFlow {

    /** The details of a spot, opened the way a search result opens them, loaded. */
    static TerminiDetailsActivity details(String id, String title) throws Exception {
        return detailsScreen(id, title).get();
    }

    /** As details, with the controller that takes the screen through its lifecycle. */
    static ActivityController<TerminiDetailsActivity> detailsScreen(String id, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiDetailsActivity.class);
        intent.putExtra("type", "normal");
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        final ActivityController<TerminiDetailsActivity> screen = Robolectric.buildActivity(TerminiDetailsActivity.class, intent).setup();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.get().findViewById(R.id.banner).isShown();
            }
        });
        return screen;
    }

    /** Taps the details tab at position and returns the root view of its page. */
    static View tab(TerminiDetailsActivity details, int position) {
        click(item(details.getWindow().getDecorView(), R.id.rv_termin_detail_tabs, position));
        ViewPager pager = (ViewPager) details.findViewById(R.id.vp_termini_details);
        assertEquals(position, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
