package com.pelbelor.huiqu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the screens' tests share, as a person takes them. */
public class Screens {

    /** Signs the member in as the login screen does (mobile may be null). */
    public static void login(String memberId, String mobile) {
        RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"" + memberId + "\",\"mobile\":" + new Gson().toJson(mobile) + "}}", RegisterEntity.class);
        SaveObjectUtils.getInstance(RuntimeEnvironment.getApplication()).setObject(Constants.USER_INFO, entity);
    }

    /** The phone allows the app its location and was last located at latitude, longitude. */
    public static void locate(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity the last one started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for done as StubServerRule does, letting the screen's frames (layout) pass meanwhile. */
    public static void await(final Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return done.call();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list (ListView or RecyclerView) under id shows count rows. */
    public static void awaitRows(final View root, final int id, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(root, id) == count;
            }
        });
        assertEquals(count, count(root, id));
    }

    public static int count(Activity activity, int id) {
        return count(activity.getWindow().getDecorView(), id);
    }

    /** Rows of the ListView or RecyclerView under root (0 while it has none). */
    public static int count(View root, int id) {
        View list = root.findViewById(id);
        if (list instanceof ListView) {
            return ((ListView) list).getAdapter() == null ? 0 : ((ListView) list).getAdapter().getCount();
        }
        return list == null || ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    public static View row(Activity activity, int id, int position) {
        return row(activity.getWindow().getDecorView(), id, position);
    }

    /** A ListView row built by its adapter, with its click handlers. */
    public static View row(View root, int id, int position) {
        ListView list = (ListView) root.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    public static View item(Activity activity, int id, int position) {
        return item(activity.getWindow().getDecorView(), id, position);
    }

    /** A RecyclerView row as laid out on screen (so its own taps know their position). */
    public static View item(View root, int id, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, then draws a finger up over its pull-to-refresh layout. */
    public static void loadMore(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        pullUp((View) list.getParent());
    }

    /** Scrolls the pull layout's child to its end and draws a finger up over the layout. */
    public static void pullUp(View layout, View child) {
        if (child instanceof ScrollView) {
            ((ScrollView) child).fullScroll(View.FOCUS_DOWN);
        } else {
            child.scrollBy(0, 100000);
        }
        pullUp(layout);
    }

    /** A finger drawn up over a pull-to-refresh layout. */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
