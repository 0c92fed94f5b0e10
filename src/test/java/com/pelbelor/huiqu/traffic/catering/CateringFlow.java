/*
 * Shared steps for the catering tests. setUp stores an address and coordinates in BaseConfig,
 * grants READ_PHONE_STATE, sets the device id and signs in when asked, so it should run before any
 * screen is built. home and myOrders open screens as a person does and wait for rows; opened
 * builds any screen from an intent and waits for the loading dialog to close. withText and
 * dialogView find views. api, body and serverStatus ask the server for an order's status directly,
 * apart from any screen.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;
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
        // With signedIn false nothing happens to an existing session; this method never signs out.
        if (signedIn) {
            login("1001", "13800000001");
        }
    }

    /** The view showing text inside root, or null. */
    static View withText(View root, String text) {
        // Depth-first, with whole-text equality, so a view whose text merely contains the target
        // does not match; the first match in child order is returned.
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

    /** Member 1001's food home, loaded. */
    static CateringHome2Activity home() throws Exception {
        CateringHome2Activity home = Robolectric.buildActivity(CateringHome2Activity.class).setup().get();
        // Returns only after awaitRows is satisfied for rv_catering_home with 4 rows.
        awaitRows(home.getWindow().getDecorView(), R.id.rv_catering_home, 4);
        return home;
    }

    /** My orders, from the food home's 我的订单, once at least atLeast rows have come. */
    static CateringOrderActivity myOrders(final int atLeast) throws Exception {
        CateringHome2Activity home = home();
        click(home.findViewById(R.id.iv_my_order));
        final CateringOrderActivity orders = next(home, CateringOrderActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Uses at-least, so having more rows than atLeast also ends the wait.
                return count(orders, R.id.lv_cater_order) >= atLeast;
            }
        });
        return orders;
    }

    /** Starts type with the intent's extras and waits until its loading alert has closed. */
    static <T extends Activity> T opened(Class<T> type, Intent intent) throws Exception {
        // setClassName replaces whatever component the intent named, so the caller's extras reach
        // type inside the app's package.
        T screen = Robolectric.buildActivity(type, intent.setClassName("com.pelbelor.huiqu", type.getName())).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog().isShowing();
            }
        });
        return screen;
    }

    static RetrofitApiService api() {
        return RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createApiService(RetrofitApiService.class);
    }

    static RequestBody body(JSONObject data) throws Exception {
        // Wraps data as JSON under a data key, next to a head object that carries a token field.
        return RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("head", new JSONObject().put("token", "")).put("data", data).toString());
    }

    /** The order's status as the server has it now. */
    static int serverStatus(int id) throws Exception {
        // toBlocking().first() waits on the calling thread for the single response; the status
        // sits two getData levels deep, and the id goes out as a string.
        return api().requestFoodOorderDetail(body(new JSONObject().put("id", String.valueOf(id))))
                .toBlocking().first().getData().getData().getOrder_status();
    }
}
