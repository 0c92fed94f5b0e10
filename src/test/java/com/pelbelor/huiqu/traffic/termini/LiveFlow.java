package com.pelbelor.huiqu.traffic.termini;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiOrderPagerAdapter;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.pelbelor.huiqu.Screens.await;
import static org.robolectric.Shadows.shadowOf;

/** Steps the destination lives and ticket order tests share. */
class LiveFlow {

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

    /** Posts {head, data} to the stand-in server directly, as another device would. */
    static JsonObject post(String path, String data) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"head\":{},\"data\":" + data + "}");
        Request request = new Request.Builder().url(System.getProperty("huiqu.server") + path.substring(1)).post(body).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
