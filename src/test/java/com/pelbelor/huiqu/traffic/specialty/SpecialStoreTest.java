/*
 * Checks the specialty shop page: its header and postage, the food list, adding food to the
 * server-side cart, a plus-and-minus tally in the cart screen, and the back button. Additions are
 * confirmed with awaitCart, which polls the server's shop details for a food's count. A second
 * store(401) then shows what was saved. Each test signs in a member before opening a shop, and the
 * two shop-401 tests use separate members.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.view.View;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.login;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.specialty.SpecialtyFlow.awaitCart;
import static com.pelbelor.huiqu.traffic.specialty.SpecialtyFlow.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpecialStoreTest {

    /**
     * One rule instance, held in the static field, is shared by every test in the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheFoodsAndAddsThemToTheCart() throws Exception {
        login("1002", null);
        SpecialStoreActivity store = store(401);
        assertEquals("湘味特产铺", text(store, R.id.tv_store_name));
        assertEquals("另需邮寄费8元", text(store, R.id.tv_mail_price));
        // Shop 401 lists three foods.
        assertEquals(3, count(store, R.id.rv_speciaty_foods));
        View food = item(store, R.id.rv_speciaty_foods, 0);
        assertEquals("湘西腊肉", text(food, R.id.tv_food_name));
        click(food.findViewById(R.id.iv_add));
        // Each add is followed by a wait until the server's count for food 0 matches.
        awaitCart(401, "1002", 0, 1);
        click(food.findViewById(R.id.iv_add));
        // Two of the first food at 48.5 each give 97.0.
        assertEquals("97.0", text(store, R.id.tv_foods_price));
        awaitCart(401, "1002", 0, 2);

        // A second shop page is built from scratch, so its quantity and total come from the
        // server's saved cart.
        SpecialStoreActivity again = store(401);
        assertEquals("2", text(item(again, R.id.rv_speciaty_foods, 0), R.id.tv_number));
        assertEquals("97.0", text(again, R.id.tv_foods_price));
    }

    @Test
    public void theCartShowsTheChosenFoodsWithTheirTotalAfterPlusAndMinus() throws Exception {
        // Uses a different member, so this cart stays apart from member 1002's.
        login("1003", null);
        SpecialStoreActivity store = store(401);
        View meat = item(store, R.id.rv_speciaty_foods, 0);
        click(meat.findViewById(R.id.iv_add));
        click(meat.findViewById(R.id.iv_add));
        click(item(store, R.id.rv_speciaty_foods, 1).findViewById(R.id.iv_add));
        // Two adds and one remove leave one of food 0, plus one of food 1; the clicks follow each
        // other with no wait between them.
        click(meat.findViewById(R.id.iv_delete));
        click(store.findViewById(R.id.iv_car));

        SpecialCarActivity car = next(store, SpecialCarActivity.class);
        assertEquals(2, count(car, R.id.rv_car_list));
        assertEquals("×1", text(item(car, R.id.rv_car_list, 0), R.id.tv_food_number));
        // 60.5 is 48.5 for food 0 plus 12.0 for food 1.
        assertEquals("60.5", text(car, R.id.tv_foods_price));
        assertEquals("另需邮寄费8元", text(car, R.id.tv_mail_price));
    }

    @Test
    public void backLeavesTheShop() throws Exception {
        login("1002", null);
        SpecialStoreActivity store = store(402);
        // The back icon finishes the shop screen.
        click(store.findViewById(R.id.iv_back));
        assertTrue(store.isFinishing());
    }
}
