package com.pelbelor.huiqu.traffic.catering;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the food jobs as a person takes them, from CateringHome2Activity (the home grid's 餐饮).
 * The phone stands in 长沙 near 五一广场 (28.2000, 112.9800), with device id "device-1".
 */
class CateringFlow {

    static void setUp(boolean signedIn) {
        Application app = RuntimeEnvironment.getApplication();
        BaseConfig config = new BaseConfig(app);
        config.setStringValue("address", "长沙市");
        config.setStringValue("latitude", "28.2000");
        config.setStringValue("longitude", "112.9800");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
        if (signedIn) {
            RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"1001\",\"mobile\":\"13800000001\"}}", RegisterEntity.class);
            SaveObjectUtils.getInstance(app).setObject(Constants.USER_INFO, entity);
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list (ListView or RecyclerView) under id shows count rows. */
    static void awaitRows(final View root, final int id, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(root, id) == count;
            }
        });
        assertEquals(count, rows(root, id));
    }

    static int rows(View root, int id) {
        View list = root.findViewById(id);
        return list == null ? -1 : list instanceof ListView ? ((ListView) list).getAdapter().getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** A ListView row built by its adapter, with its click handlers. */
    static View row(View root, int id, int position) {
        ListView list = (ListView) root.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    /** A RecyclerView row as laid out on screen (so its own taps know their position). */
    static View item(View root, int id, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view showing text inside root, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View dialogView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Scrolls the list to its last row, then draws a finger up over its pull-to-refresh layout. */
    static void loadMore(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Member 1001's food home, loaded. */
    static CateringHome2Activity home() throws Exception {
        CateringHome2Activity home = Robolectric.buildActivity(CateringHome2Activity.class).setup().get();
        awaitRows(home.getWindow().getDecorView(), R.id.rv_catering_home, 4);
        return home;
    }

    static RetrofitApiService api() {
        return RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createApiService(RetrofitApiService.class);
    }

    static RequestBody body(JSONObject data) throws Exception {
        return RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("head", new JSONObject().put("token", "")).put("data", data).toString());
    }

    /** The order's status as the server has it now. */
    static int serverStatus(int id) throws Exception {
        return api().requestFoodOorderDetail(body(new JSONObject().put("id", String.valueOf(id))))
                .toBlocking().first().getData().getData().getOrder_status();
    }
}
