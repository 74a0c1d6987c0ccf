/*
 * Robolectric test of the to-do screen's second row. It opens NotPayActivity, checks its title and
 * the three orders waiting for delivery in list order, and then searches by a buyer keyword so
 * that only that buyer's order is left.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.DaiBanActivity;
import com.talveren.dianshang.saller.ordercenter.waitpay.NotPayActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The to-do list's order rows open the orders of one state, searchable by keyword.
 */
public class NotPayTest extends OrderTestSupport {

    @Test
    public void theToDoRowListsTheOrdersToDeliverAndSearchesThem() throws Exception {
        DaiBanActivity todo = openModule("待办事项", DaiBanActivity.class);
        click(todo, R.id.rl_daiban2);
        NotPayActivity orders = launch(nextStarted(todo, NotPayActivity.class));
        assertEquals("待配送订单", text(orders.getWindow().getDecorView(), R.id.title_name));
        ListView lv = (ListView) orders.findViewById(R.id.lv);
        // The list must hold exactly these three ids in this order.
        waitFor("the orders to deliver", () -> orderIds(lv).equals(
                Arrays.asList("202501060005", "202501050006", "202501040007")));

        EditText search = (EditText) orders.findViewById(R.id.keyword_search);
        search.setText("赵磊");
        // The search runs when the keyboard's search action fires on the field, not on each text
        // change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the buyer's order", () -> orderIds(lv).equals(Collections.singletonList("202501050006")));
    }
}
