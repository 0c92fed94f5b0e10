/*
 * Opens CouponsActivity for member 1001 and waits until lv_list_yhj has rows from the server. It
 * then checks that there are two coupons and checks the second coupon's description, amount and
 * expiry line.
 */
package com.pelbelor.huiqu.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void listsTheMembersCoupons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class).putExtra("memberId", "1001");
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_list_yhj);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any row ends the wait; the exact count of 2 is asserted afterwards.
                return list.getAdapter().getCount() > 0;
            }
        });
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row from the adapter, whatever the
        // ListView has laid out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("餐饮满200减30", text(row, R.id.tv_info_yhj));
        assertEquals("30", text(row, R.id.tv_big_moneny));
        // The expected text runs the timestamp through TimeUtils.long2Str instead of writing a
        // date, so it follows whatever format and time zone that method gives.
        assertEquals("仅限" + TimeUtils.long2Str(1898611200) + "前使用", text(row, R.id.tv_type));
    }
}
