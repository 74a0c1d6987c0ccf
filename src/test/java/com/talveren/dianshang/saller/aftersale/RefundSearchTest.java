/*
 * Searches the refund cases by order number from the list's search field, then checks what a row
 * action reloads afterwards. The search activity reacts to the IME search action on its box. An
 * empty box and an unknown order number are both answered with toasts and no rows.
 */
package com.talveren.dianshang.saller.aftersale;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Searching the refunds by order id, and the row actions there. */
public class RefundSearchTest extends AfterSaleSteps {

    /**
     * Fills the box and then sends IME_ACTION_SEARCH, as the keyboard's search key would, so the
     * activity's editor-action handling runs the query.
     */
    static void search(SearchActivity activity, String text) {
        EditText box = activity.findViewById(R.id.search_et);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchingByOrderIdFindsTheCaseAndItsRowActionsWork() throws Exception {
        RefundActivity refunds = openRefundList();
        click(refunds, R.id.et_search);
        SearchActivity activity = launch(nextStarted(refunds, SearchActivity.class));
        View list = activity.findViewById(R.id.recycler_view);

        // an earlier search is not what the row actions reload
        search(activity, "202412020003");
        waitFor("the first search's case", () -> rows(list).size() == 1 && rows(list).get(0).getId() != 9004);
        // Two searches are run so that the reject below must reload the latest one: after the
        // reject, the row of 9004 shows the new status and not the first search's case.
        search(activity, "202412040001");
        waitFor("the found case", () -> rows(list).size() == 1 && rows(list).get(0).getId() == 9004);
        assertEquals("刘洋", text(rowOf(list, 9004), R.id.tv_refund1));

        tapRowButton(list, 9004, R.id.tv_reject);
        answerDialog("包装已拆封且缺少配件");
        waitForState(9004, 2);
        waitFor("the searched case again", () -> text(rowOf(list, 9004), R.id.tv_status).equals("拒绝退款/退货"));
    }

    @Test
    public void anEmptyOrUnknownSearchSaysSo() throws Exception {
        logIn();
        // Starts the search activity directly with state 0 after logging in, without going through
        // the list.
        SearchActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("state", 0));
        search(activity, "");
        assertEquals("搜索内容不能为空", toast());
        search(activity, "202401019999");
        waitFor("the answer", () -> "查询内容不存在".equals(toast()));
        assertEquals(0, rows(activity.findViewById(R.id.recycler_view)).size());
    }
}
