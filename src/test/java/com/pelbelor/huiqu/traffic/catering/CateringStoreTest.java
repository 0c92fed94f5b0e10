/*
 * Tests of a shop's screen reached from the food home, against the stub server. store() opens a
 * shop by name and waits for its menu rows; menu() scopes lookups to the menu tab, and
 * serverCart() reads shop 1's cart from the API to check what the screen saved. The tests add and
 * clear cart items, select a menu category, read the comments and merchant tabs, and submit a cart
 * through the submit and note screens to the pay screen. They also buy the voucher and cancel its
 * order from my orders, and try paying for a voucher id the server lacks.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.catering.bean.response.GoodCarBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.next;
import static com.pelbelor.huiqu.Screens.row;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.api;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.body;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.dialogView;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.home;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.myOrders;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.opened;
import static com.pelbelor.huiqu.traffic.catering.CateringFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 湘味小馆 (shop 1): menu rows are its voucher (¥45 for 50) then 剁椒鱼头 68, 小炒黄牛肉 42, 米饭 2,
 * 手工水饺 18; the cart, comments and merchant tabs; submitting an order and buying the voucher,
 * whose order then shows and cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class CateringStoreTest {

    /**
     * One stub server serves every test in the class, so the cart one test leaves behind is still
     * on the server for the next.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Every test begins with this set-up.
        CateringFlow.setUp(true);
        // Shop 1's server cart is emptied before each test, since the cart checks below count its
        // items and would see a previous test's foods.
        api().requestClearCar(body(new JSONObject().put("shop_id", 1).put("user_id", "1001"))).toBlocking().first();
    }

    /** Opens the nearest shop of the food home, 湘味小馆, and waits for its menu. */
    private static CateringStoreActivity store() throws Exception {
        // 湘味小馆's menu has five rows: the voucher and four foods.
        return store("湘味小馆", 5);
    }

    /** Opens the food home's shop of that name and waits for its menu of rows rows. */
    private static CateringStoreActivity store(String name, int rows) throws Exception {
        CateringHome2Activity home = home();
        View root = home.getWindow().getDecorView();
        awaitRows(root, R.id.lv_cataring_list, 11);
        // Scans the home's rows for the shop of that name and keeps its position.
        int i = 0;
        while (!name.equals(text(row(root, R.id.lv_cataring_list, i), R.id.tv_item_cater_list_name))) {
            i++;
        }
        ((ListView) root.findViewById(R.id.lv_cataring_list)).performItemClick(row(root, R.id.lv_cataring_list, i), i, i);
        CateringStoreActivity store = next(home, CateringStoreActivity.class);
        // The shop is ready once its menu shows the expected number of rows.
        awaitRows(store.getWindow().getDecorView(), R.id.rv_type_right, rows);
        return store;
    }

    /** The menu tab's view (the store's header has a tv_price of its own). */
    private static View menu(CateringStoreActivity store) {
        // Fragment 0 is the menu tab, and scoping lookups to its view avoids the header's own
        // tv_price.
        return store.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static View menuRow(CateringStoreActivity store, int position) {
        return item(menu(store), R.id.rv_type_right, position);
    }

    /**
     * The cart the server holds for shop 1 and member 1001.
     */
    private static GoodCarBean.DataBean serverCart() throws Exception {
        return api().requestShowCar(body(new JSONObject().put("shop_id", 1).put("user_id", "1001"))).toBlocking().first().getData();
    }

    /** Confirms the picker shown last. */
    private static void confirmPicker() {
        // The 确定 button of the picker dialog shown last.
        click(withText(dialogView(dialog()), "确定"));
    }

    @Test
    public void addsAFoodToTheCartAndClearsIt() throws Exception {
        CateringStoreActivity store = store();
        assertEquals("湘味小馆", text(store, R.id.tv_title));
        // Row 1 is 剁椒鱼头 at 68, and adding it makes the menu total read "68.0".
        click(menuRow(store, 1).findViewById(R.id.iv_add));
        assertEquals("68.0", text(menu(store), R.id.tv_price));
        // The cart reaches the server after the click, so the test waits for one item there.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return serverCart().getCart().size() == 1;
            }
        });
        click(store.findViewById(R.id.iv_car));
        // The cart dialog builds its list after the click, so the test waits until rv_goods
        // exists.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogView(dialog()).findViewById(R.id.rv_goods) != null;
            }
        });
        final View cart = dialogView(dialog());
        awaitRows(cart, R.id.rv_goods, 1);
        // The dialog shows the total as "68", without the menu's ".0".
        assertEquals("68", text(cart, R.id.tv_dialog_price));
        click(cart.findViewById(R.id.tv_clear));
        // Clearing zeroes the menu total at once; the server's cart empties later, hence the wait.
        assertEquals("0", text(menu(store), R.id.tv_price));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return serverCart().getCart().isEmpty();
            }
        });
    }

    /** On a screen that shows the top of 主食's first row, the move to it scrolls the menu to its end. */
    @Test
    @Config(qualifiers = "h880dp")
    public void aTappedCategoryStaysSelected() throws Exception {
        CateringStoreActivity store = store();
        View category = item(menu(store), R.id.rv_type_left, 2);
        // Category 2 of the left list is 主食.
        assertEquals("主食", ((TextView) category).getText().toString());
        click(category);
        // After the tap, 主食 reads #EC8434 and its neighbour #666666.
        assertEquals(Color.parseColor("#EC8434"), ((TextView) item(menu(store), R.id.rv_type_left, 2)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) item(menu(store), R.id.rv_type_left, 1)).getCurrentTextColor());
    }

    @Test
    public void opensAShopWhoseMenuShowsNoWholeRow() throws Exception {
        // 火宫殿's menu has a single row.
        CateringStoreActivity store = store("火宫殿", 1);
        assertEquals("火宫殿", text(store, R.id.tv_title));
        // Its first category starts out in the selected colour #EC8434.
        assertEquals(Color.parseColor("#EC8434"), ((TextView) item(menu(store), R.id.rv_type_left, 0)).getCurrentTextColor());
    }

    @Test
    public void showsCommentsAndMerchantData() throws Exception {
        CateringStoreActivity store = store();
        ViewPager pager = (ViewPager) store.findViewById(R.id.vp_store_type);
        // Tab 1 is comments; the main looper is idled so the tab attaches before it is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // 湘味小馆's score is 4.6, with two comments.
        assertEquals("4.6", text(store, R.id.tv_score));
        awaitRows(store.getWindow().getDecorView(), R.id.rv_comments, 2);
        // Tab 2 holds the merchant's hours and phone.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("营业时间:10:00-22:00", text(store, R.id.tv_time));
        click(store.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(store).getNextStartedActivity();
        // Tapping the phone starts a dial intent for the shop's number; nothing is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-88600001", dial.getDataString());
    }

    @Test
    public void submitsAnOrderOfTheCart() throws Exception {
        CateringStoreActivity store = store();
        // Rows 1 and 3 are 剁椒鱼头 68 and 米饭 2, so the submit and pay screens show 70.
        click(menuRow(store, 1).findViewById(R.id.iv_add));
        click(menuRow(store, 3).findViewById(R.id.iv_add));
        click(store.findViewById(R.id.tv_submit));
        // The submit screen opens only after the server answers, so the test waits for a started
        // activity before taking it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(store).peekNextStartedActivity() != null;
            }
        });
        CateringSubmitOrderActivity submit = next(store, CateringSubmitOrderActivity.class);
        awaitRows(submit.getWindow().getDecorView(), R.id.rv_goods, 2);
        assertEquals("70", text(submit, R.id.tv_price));
        click(submit.findViewById(R.id.tv_submit));
        // Submitting without a meal time is refused with a toast.
        assertEquals("请先选择用餐时间", ShadowToast.getTextOfLatestToast());
        click(submit.findViewById(R.id.rl_order_time));
        // Confirming the pickers unchanged takes their first values; the people picker's is 1.
        confirmPicker();
        click(submit.findViewById(R.id.rl_order_number));
        confirmPicker();
        assertEquals("1", text(submit, R.id.tv_order_number_desc));

        click(submit.findViewById(R.id.tv_beizhu));
        // The note request is kept so the note's result can be handed back against it.
        Intent toNote = shadowOf(submit).peekNextStartedActivity();
        CateringNoteActivity note = next(submit, CateringNoteActivity.class);
        ((EditText) note.findViewById(R.id.et_note)).setText("不要香菜");
        click(note.findViewById(R.id.tv_submit));
        // The result is not handed back by itself here, so receiveResult gives the submit screen
        // the note's result intent.
        shadowOf(submit).receiveResult(toNote, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        assertEquals("不要香菜", text(submit, R.id.tv_beizhu));

        // With time and people set, the second submit goes through and opens the pay screen after
        // the server answers.
        click(submit.findViewById(R.id.tv_submit));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(submit).peekNextStartedActivity() != null;
            }
        });
        CateringPayActivity pay = next(submit, CateringPayActivity.class);
        assertEquals("70", text(pay, R.id.tv_price));
        // The pay description starts with the shop's name.
        assertTrue(text(pay, R.id.tv_desc).startsWith("湘味小馆-"));
        // Submitting the order empties the server cart.
        assertTrue(serverCart().getCart().isEmpty());
    }

    @Test
    public void buysTheVoucherAndCancelsItsOrder() throws Exception {
        CateringStoreActivity store = store();
        // Row 0 is the voucher, sold at 45 for 50.
        click(menuRow(store, 0).findViewById(R.id.rl_daijinquan));
        final CateringVouchersActivity voucher = next(store, CateringVouchersActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The voucher screen fills in after the server answers.
                return text(voucher, R.id.tv_price).equals("45");
            }
        });
        assertEquals("¥ 50", text(voucher, R.id.tv_dai_price));
        click(voucher.findViewById(R.id.tv_submit));
        final CateringVouchersPayActivity buy = next(voucher, CateringVouchersPayActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(buy, R.id.tv_pay_price).equals("45");
            }
        });
        // The phone field is filled with the member's number.
        assertEquals("13800000001", text(buy, R.id.et_phone));
        click(buy.findViewById(R.id.iv_add));
        // One tap on add makes two vouchers, 2 × 45 = 90.0.
        assertEquals("90.0", text(buy, R.id.tv_pay_price));
        click(buy.findViewById(R.id.rl_pay));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(buy).peekNextStartedActivity() != null;
            }
        });
        CateringPayActivity pay = next(buy, CateringPayActivity.class);
        assertEquals("90", text(pay, R.id.tv_price));
        // The pay description starts with the voucher's name.
        assertTrue(text(pay, R.id.tv_desc).startsWith("50元代金券-"));
        // The voucher order is the only order listed and sits at position 0.
        CateringOrderActivity orders = myOrders(1);
        click(item(orders, R.id.lv_cater_order, 0).findViewById(R.id.ll_goto_details));
        final CateringOrderDetailActivity detail = next(orders, CateringOrderDetailActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_cater_order_detail_type).equals("未支付");
            }
        });
        // The detail shows the voucher order unpaid at ¥ 90.
        assertEquals("¥ 90", text(detail, R.id.tv_cater_order_detail_price));
        assertEquals("去支付", text(detail, R.id.tv_cater_order_detail_zlyd));
        // As with a food order, this button cancels the unpaid order.
        click(detail.findViewById(R.id.tv_cater_order_detail_pj));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_cater_order_detail_type).equals("已取消");
            }
        });
    }

    @Test
    public void payingForAVoucherTheServerDoesNotKnowOpensNoPayScreen() throws Exception {
        // Voucher id 999 is unknown to the server.
        CateringVouchersPayActivity buy = opened(CateringVouchersPayActivity.class, new Intent().putExtra("vouchers_id", 999));
        assertEquals("13800000001", text(buy, R.id.et_phone));
        click(buy.findViewById(R.id.rl_pay));
        // Paying for the unknown voucher opens no pay screen.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }
}
