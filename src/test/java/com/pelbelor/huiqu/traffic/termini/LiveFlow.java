package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiOrderPagerAdapter;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the destination lives and ticket order tests share. */
class LiveFlow {

    static void login(String memberId) {
        RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"" + memberId + "\"}}", RegisterEntity.class);
        SaveObjectUtils.getInstance(RuntimeEnvironment.getApplication()).setObject(Constants.USER_INFO, entity);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity that from started (checked to be of type), created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(done);
    }

    /** The order list of the order centre's tab, shown (and loaded, the first time). */
    static ListView orders(final TerminiOrderListActivity activity, final int tab) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_product);
                return pager.getAdapter() != null;
            }
        });
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_product);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((TerminiOrderPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return (ListView) page.findViewById(R.id.lv_termini_order);
    }

    /** Runs the main looper for half a second, for an answer that changes nothing on screen. */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Scrolls child to its end and drags up on the pull layout, as a person loads more. */
    static void pullUp(View layout, View child) {
        child.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    /** Posts {head, data} to the stand-in server directly, as another device would. */
    static JsonObject post(String path, String data) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"head\":{},\"data\":" + data + "}");
        Request request = new Request.Builder().url(System.getProperty("huiqu.server") + path.substring(1)).post(body).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
