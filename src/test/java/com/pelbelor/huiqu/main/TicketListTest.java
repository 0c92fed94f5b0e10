/*
 * Checks the ticket list that TicketMainFragment.launch opens inside ContainerActivity: a first
 * page of five rows, two more after a pull-up, a toast once nothing is left, and a new list after
 * switching theme tab. The launch intent is captured from a plain Activity and replayed into
 * ContainerActivity. The helpers share the tickets field. list finds the RecyclerView; text
 * scrolls to a row and forces layout so it has a view holder. loadMore pulls up at the end, and
 * await waits for an exact row count.
 */
package com.pelbelor.huiqu.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.base.ContainerActivity;
import com.pelbelor.huiqu.main.ticket.TicketMainFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.pullUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 门票 as the home grid opens it: the tickets of a theme, five to a page, best-selling first. */
@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Set by the test before any helper runs; each helper looks the list up from it afresh.
     */
    private ContainerActivity tickets;

    @Test
    public void theTicketsOfAThemeComePageByPage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TicketMainFragment.launch(from, null);
        // Robolectric only records the intent that launch asked for, so getNextStartedActivity
        // takes it and the container is built from it by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        tickets = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();

        await(5);
        assertEquals("张家界国家森林公园", text(0, R.id.title));
        assertEquals("￥225", text(0, R.id.price));
        assertEquals("96%", text(0, R.id.manyidu));
        // The row count goes from 5 to 7, so the second page holds only two tickets and the next
        // page is empty.
        loadMore();
        await(7);
        assertEquals("大围山国家森林公园", text(6, R.id.title));
        // With 7 rows nothing more arrives, so here a new toast, not a bigger count, is what ends
        // loadMore's wait.
        loadMore();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(7, list().getAdapter().getItemCount());

        ((TabLayout) tickets.findViewById(R.id.tl_ticket_themes)).getTabAt(2).select();
        await(2);
        assertEquals("上海迪士尼乐园", text(0, R.id.title));
    }

    private RecyclerView list() {
        return (RecyclerView) tickets.findViewById(R.id.lv_details);
    }

    private String text(int position, int id) {
        RecyclerView list = list();
        // Without the scroll and a layout pass, a position off screen has no view holder and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Measures with EXACTLY specs at the current size and lays out at the current bounds, so the
     * RecyclerView applies the pending scroll and binds rows at once.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Scrolls to the last row, then draws a finger up over the pull-to-refresh layout. */
    private void loadMore() throws Exception {
        RecyclerView list = list();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        // The toast is compared by reference, so any new toast ends the wait, even one with the
        // same text.
        final CharSequence before = ShadowToast.getTextOfLatestToast();
        final int rows = list.getAdapter().getItemCount();
        // The pull goes to the list's parent, the pull-to-refresh layout, not to the RecyclerView
        // itself.
        pullUp((View) list.getParent());
        StubServerRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list().getAdapter().getItemCount() > rows || ShadowToast.getTextOfLatestToast() != before;
            }
        });
    }

    private void await(final int rows) throws Exception {
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = list();
                // list can still be null if the fragment has not inflated its views when polling
                // starts.
                return list != null && list.getAdapter().getItemCount() == rows;
            }
        });
        // Restates the count so that a failure reports the expected and actual numbers of rows.
        assertEquals(rows, list().getAdapter().getItemCount());
    }
}
