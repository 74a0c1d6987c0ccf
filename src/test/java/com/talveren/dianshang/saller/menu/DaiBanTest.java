/*
 * Robolectric test of the to-do screen, checking that each counter equals the number of entries
 * shown by the list its row opens. For the three order rows, the started NotPayActivity's adapter
 * is unwrapped, and the distinct order ids of its footer rows are counted. For the two after-sale
 * rows, the items in the RefundActivity list are counted. Each comparison is made on the counter's
 * text.
 */
package com.talveren.dianshang.saller.menu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.RefundActivity;
import com.talveren.dianshang.saller.ordercenter.OrderlistAdapter;
import com.talveren.dianshang.saller.ordercenter.waitpay.NotPayActivity;
import com.talveren.testing.BackendTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** The to-do counters: each row counts what the list it opens then shows. */
public class DaiBanTest extends BackendTest {

    @Test
    public void eachCounterIsTheNumberOfRowsItsListShows() throws Exception {
        DaiBanActivity todo = openModule("待办事项", DaiBanActivity.class);
        // The counters read "0" until the back end answers, so the test waits on the second one.
        waitFor("the counters", () -> !text(todo, R.id.tv_num2).equals("0"));
        assertEquals("待付款订单", text(todo, R.id.tv_name1));
        assertEquals("售后待确认", text(todo, R.id.tv_name4));

        // Each pair holds a row to click and the counter it should match.
        int[][] orderRows = {{R.id.rl_daiban1, R.id.tv_num1}, {R.id.rl_daiban2, R.id.tv_num2}, {R.id.rl_daiban5, R.id.tv_num5}};
        for (int[] row : orderRows) {
            click(todo, row[0]);
            NotPayActivity list = launch(nextStarted(todo, NotPayActivity.class));
            // The ListView wraps the order adapter in a HeaderViewListAdapter, so it is unwrapped
            // before its own methods are used.
            OrderlistAdapter orders = (OrderlistAdapter) ((HeaderViewListAdapter)
                    ((ListView) list.findViewById(R.id.lv)).getAdapter()).getWrappedAdapter();
            waitFor("the orders", () -> orders.hasFirstUpdate);
            Set<String> ids = new HashSet<>();
            // The adapter has several rows per order, and only footer rows return a footer item.
            // Collecting ids in a set counts an order once, however many rows it has.
            for (int i = 0; i < orders.getCount(); i++) {
                if (orders.getFootItem(i) != null) ids.add(orders.getFootItem(i).getOrderId());
            }
            assertEquals(text(todo, row[1]), String.valueOf(ids.size()));
        }

        int[][] afterSaleRows = {{R.id.rl_daiban3, R.id.tv_num3}, {R.id.rl_daiban4, R.id.tv_num4}};
        for (int[] row : afterSaleRows) {
            click(todo, row[0]);
            Intent opened = nextStarted(todo, RefundActivity.class);
            RefundActivity list = launch(opened);
            RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_refund);
            // The test waits until the refund list holds at least one case, then compares the
            // list's size with the counter.
            waitFor("the cases", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
            assertEquals(text(todo, row[1]), String.valueOf(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size()));
        }
    }
}
