package com.pelbelor.huiqu.traffic.community;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.bean.response.community.ComHomeBean;
import com.pelbelor.huiqu.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;

/**
 * Steps of the community jobs as a person takes them, from the community home.
 */
class CommunityFlow {

    /** Signs the member in and opens the community home the way MainTypeOneFragment.startComHome does. */
    static ComHomeActivity home(String memberId) throws Exception {
        login(memberId, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComHomeActivity.class);
        intent.putExtra("menberId", memberId);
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
}
