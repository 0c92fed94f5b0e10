package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the destination jobs as a person takes them. Spot 1 (岳麓山) has tickets 11 and 12,
 * two hotels, a restaurant, themes 1 and 2, comments 2 and 1 (newest first) and two lives.
 */
class TerminiFlow {

    static void login() {
        RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"1001\",\"mobile\":\"13800000001\"}}", RegisterEntity.class);
        SaveObjectUtils.getInstance(RuntimeEnvironment.getApplication()).setObject(Constants.USER_INFO, entity);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for done as StubServerRule does, letting the screen's frames (layout) pass meanwhile. */
    static void await(final Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return done.call();
            }
        });
    }

    /** The activity the last one started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A RecyclerView row under root, created and bound by its adapter. */
    static View item(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(View root, int listId) {
        View list = root.findViewById(listId);
        return list instanceof ListView ? ((ListView) list).getAdapter().getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** A ListView row under root, as its adapter makes it. */
    static View row(View root, int listId, int position) {
        ListView list = (ListView) root.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** The details of a spot, opened the way a search result opens them, loaded. */
    static TerminiDetailsActivity details(String id, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminiDetailsActivity.class);
        intent.putExtra("type", "normal");
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        final TerminiDetailsActivity details = Robolectric.buildActivity(TerminiDetailsActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.banner).isShown();
            }
        });
        return details;
    }

    /** Taps the details tab at position and returns the root view of its page. */
    static View tab(TerminiDetailsActivity details, int position) {
        click(item(details.getWindow().getDecorView(), R.id.rv_termin_detail_tabs, position));
        ViewPager pager = (ViewPager) details.findViewById(R.id.vp_termini_details);
        assertEquals(position, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
