/*
 * Checks the specialty order preview and the way a new delivery contact becomes its address.
 * preview() signs a member in, opens a shop, adds its first food, waits until the server's cart
 * holds one, submits, and waits for the preview rows. Results between screens are handed back by
 * hand with receiveResult: first from the form to the contact list, then from the contact list to
 * the preview. A freshly built contact list then shows which contact carries the default mark.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.specialty.SpecialtyFlow.awaitCart;
import static com.pelbelor.huiqu.traffic.specialty.SpecialtyFlow.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialPreviewTest {

    /**
     * One rule instance, held in the static field, is shared by every test in the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Puts the shop's first food in the member's cart and submits it; the preview is loaded. */
    private static SpecialPreviewActivity preview(String memberId, int shopId) throws Exception {
        // Signs in with no second credential, as the specialty tests do.
        login(memberId, null);
        SpecialStoreActivity store = store(shopId);
        click(item(store, R.id.rv_speciaty_foods, 0).findViewById(R.id.iv_add));
        // Submits only after the server's cart shows one of food 0, so the preview is built from a
        // saved cart.
        awaitCart(shopId, memberId, 0, 1);
        click(store.findViewById(R.id.tv_submit));
        final SpecialPreviewActivity preview = next(store, SpecialPreviewActivity.class);
        // The preview loads its goods asynchronously and counts as loaded once one row is shown.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(preview, R.id.rv_send_foods) > 0;
            }
        });
        return preview;
    }

    @Test
    public void previewsTheOrderOfTheCart() throws Exception {
        // Member 1001 at shop 401.
        SpecialPreviewActivity preview = preview("1001", 401);
        assertEquals("湘味特产铺", text(preview, R.id.tv_send_shop_name));
        assertEquals(1, count(preview, R.id.rv_send_foods));
        View goods = item(preview, R.id.rv_send_foods, 0);
        assertEquals("湘西腊肉", text(goods, R.id.tv_goods_name));
        assertEquals("×1", text(goods, R.id.tv_goods_num));
        // The address and name/phone lines come from the member's saved contact.
        assertEquals("长沙市岳麓区麓山南路2号3栋501", text(preview, R.id.tv_send_people_address));
        assertEquals("张伟(先生)  13800000001", text(preview, R.id.tv_send_people_phone));
        // The total is one food at 48.5 (the store test's 97.0 for two) plus 8 postage, so 48.5 +
        // 8 = 56.5.
        assertEquals("¥8", text(preview, R.id.tv_send_youjifei));
        assertEquals("56.5", text(preview, R.id.tv_price));
        // tv_come_address shows the shop's own address.
        assertEquals("长沙市芙蓉区五一大道88号", text(preview, R.id.tv_come_address));
    }

    @Test
    public void addsAContactAndMakesItTheDefaultAddress() throws Exception {
        // Member 1002 at shop 402, with a single saved contact at first.
        SpecialPreviewActivity preview = preview("1002", 402);
        assertEquals("岳阳市岳阳楼区巴陵中路6号1单元202", text(preview, R.id.tv_send_people_address));
        click(preview.findViewById(R.id.rl_send_people_container));
        final SpecialContactListActivity list = next(preview, SpecialContactListActivity.class);
        // awaitRows polls the list's window until the contact list has one row.
        awaitRows(list.getWindow().getDecorView(), R.id.rv_contact_list, 1);
        View mine = item(list, R.id.rv_contact_list, 0);
        // Each contact's address is split across a title line and a house-number line.
        assertEquals("岳阳市岳阳楼区巴陵中路6号", text(mine, R.id.tv_address_title));
        assertEquals("1单元202", text(mine, R.id.tv_address_desc));

        click(list.findViewById(R.id.tv_creat_contact));
        // The form's four fields are set directly before submitting.
        final SpecialNewContactActivity form = next(list, SpecialNewContactActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵强");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000022");
        ((EditText) form.findViewById(R.id.et_address)).setText("长沙市开福区湘江中路1号");
        ((EditText) form.findViewById(R.id.et_house_num)).setText("7栋301");
        click(form.findViewById(R.id.tv_creat_contact));
        // Saving finishes the form with RESULT_OK; the list is then handed that result, with the
        // form's own intent as the request.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        // The list reloads and must now show the new contact as a second row.
        awaitRows(list.getWindow().getDecorView(), R.id.rv_contact_list, 2);

        // Tapping the new contact picks it and finishes the list. The list's result intent then
        // goes to the preview, which changes its address and name/phone lines.
        click(item(list, R.id.rv_contact_list, 1));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.isFinishing();
            }
        });
        shadowOf(preview).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("长沙市开福区湘江中路1号7栋301", text(preview, R.id.tv_send_people_address));
        assertEquals("赵强(先生)  13800000022", text(preview, R.id.tv_send_people_phone));

        // A fresh list built with no intent shows the default mark on the new contact and hides it
        // on the old one.
        SpecialContactListActivity again = Robolectric.buildActivity(SpecialContactListActivity.class).setup().get();
        awaitRows(again.getWindow().getDecorView(), R.id.rv_contact_list, 2);
        assertEquals(View.GONE, item(again, R.id.rv_contact_list, 0).findViewById(R.id.iv_moren).getVisibility());
        assertEquals(View.VISIBLE, item(again, R.id.rv_contact_list, 1).findViewById(R.id.iv_moren).getVisibility());
    }
}
