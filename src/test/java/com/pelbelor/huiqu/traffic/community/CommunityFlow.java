package com.pelbelor.huiqu.traffic.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.bean.response.community.ComHomeBean;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the community jobs as a person takes them, from the community home.
 */
class CommunityFlow {

    /** Signs the member in and opens the community home the way MainTypeOneFragment.startComHome does. */
    static ComHomeActivity home(String memberId) throws Exception {
        RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"" + memberId + "\"}}", RegisterEntity.class);
        SaveObjectUtils.getInstance(RuntimeEnvironment.getApplication()).setObject(Constants.USER_INFO, entity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComHomeActivity.class);
        intent.putExtra("menberId", entity.getBody().getMember_id());
        final ComHomeActivity home = Robolectric.buildActivity(ComHomeActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posts(home) > 0;
            }
        });
        return home;
    }

    static ListView list(ComHomeActivity home) {
        return (ListView) home.findViewById(R.id.lv_com_home_info);
    }

    /** Rows of hot posts shown (the header not counted). */
    static int posts(ComHomeActivity home) {
        return ((HeaderViewListAdapter) list(home).getAdapter()).getWrappedAdapter().getCount();
    }

    static ComHomeBean.BodyBean.HotPostBean post(ComHomeActivity home, int index) {
        return (ComHomeBean.BodyBean.HotPostBean) list(home).getAdapter().getItem(index + 1);
    }

    /** The hot post's row, built by the adapter with its click handlers (-1: the header). */
    static View row(ComHomeActivity home, int index) {
        ListView list = list(home);
        return list.getAdapter().getView(index + 1, null, list);
    }

    /** Opens the hot post as a tap on its row does. */
    static ArticleDetailActivity open(ComHomeActivity home, int index) {
        allowClick();
        list(home).performItemClick(row(home, index), index + 1, index + 1);
        return next(home, ArticleDetailActivity.class);
    }

    /** A RecyclerView row as laid out on screen. */
    static View item(Activity activity, int id, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens skip taps less than a second apart (Utils.isFastClick); a person's next tap comes later. */
    static void allowClick() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to its end, then draws a finger up over its pull-to-refresh layout. */
    static void loadMore(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        pullUp((View) list.getParent());
    }

    /** A finger drawn up over a pull-to-refresh layout. */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the last one started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(done);
    }
}
