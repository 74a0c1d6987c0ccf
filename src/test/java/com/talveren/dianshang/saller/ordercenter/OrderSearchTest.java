/*
 * Tests the order search screen opened from the order center's find button. Typing into the
 * keyword field filters the result list, and each test compares the order ids read from the list's
 * footer rows with the orders expected. One test edits an item's price inside the search, returns
 * to the order center and checks that its reloaded list shows the new total. Another test makes
 * the courier-company request fail and checks that a stored waybill can still be edited and saved.
 * openSearch is the shared way in: it clicks find and launches the SearchActivity that the click
 * started.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.MyDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import backend.SellerBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching orders by keyword from the order center, and handing a change made there back.
 */
public class OrderSearchTest extends OrderTestSupport {

    @Test
    public void typingAKeywordListsTheOrdersThatMatchIt() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        SearchActivity search = openSearch(center);
        ListView results = (ListView) search.findViewById(R.id.lv);
        // Waiting for the unfiltered first page before typing keeps that first load from being
        // read as the result of a keyword.
        waitFor("the orders before typing", () -> footers(results).size() > 0);

        ((EditText) search.findViewById(R.id.keyword_search)).setText("芒果");
        // orderIds takes one id per footer row in adapter order, so the expected list checks both
        // which orders match the keyword and the order they are listed in.
        waitFor("the orders of mango items", () -> orderIds(results).equals(
                Arrays.asList("202501100001", "202501050006", "202412150015", "202412080018")));

        ((EditText) search.findViewById(R.id.keyword_search)).setText("202501060005");
        // A full order number also works as the keyword and narrows the list to exactly that one
        // order.
        waitFor("the order with that number", () -> orderIds(results).equals(Collections.singletonList("202501060005")));
    }

    @Test
    public void aChangeMadeInTheSearchReloadsTheOrderCenterOnReturn() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        click(center, R.id.find);
        // The starting intent is kept here, unlike in openSearch, because receiveResult below
        // needs it to route the search's result back to the center.
        Intent started = nextStarted(center, SearchActivity.class);
        SearchActivity search = launch(started);
        ListView results = (ListView) search.findViewById(R.id.lv);
        waitFor("the orders before typing", () -> footers(results).size() > 0);
        ((EditText) search.findViewById(R.id.keyword_search)).setText("202501100001");
        waitFor("the order", () -> orderIds(results).equals(Collections.singletonList("202501100001")));
        // itemOf with n = 0 picks the order's first item row, and its edit icon opens the price
        // dialog.
        tap(results, itemOf(results, "202501100001", 0), R.id.iv_edit);
        // dialog scans the shown dialogs from the newest and skips any that are no longer showing,
        // so a progress dialog shown afterwards does not hide the price dialog.
        MyDialog price = dialog(MyDialog.class);
        input(price).setText("90.00");
        click(price.findViewById(R.id.my_dialog_yes));
        waitForToast("修改成功");

        // Leaving after a successful edit has to finish the search with RESULT_OK, which is what
        // tells the center to reload.
        click(search, R.id.cancel);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The result is handed to the center by hand, matched to the intent that started the
        // search, so the center's result handling runs.
        shadowOf(center).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ListView all = list(center, ALL);
        // list(center, ALL) finds the pager page tagged 0, and row scrolls the order's first item
        // into view before its total is read.
        waitFor("the reloaded list", () -> "90.00".equals(text(row(all, itemOf(all, "202501100001", 0)), R.id.total_amount)));
    }

    @Test
    public void aStoredWaybillIsEditedEvenWhenTheCourierListFailedToLoad() throws Exception {
        // Every request on this route throws a 500 error, so the courier list never loads.
        backend.route("delivery/selectDeliveryCompany", r -> {
            throw new SellerBackend.ApiError(500, "服务繁忙");
        });
        SearchActivity search = openSearch(openOrderCenter());
        ListView results = (ListView) search.findViewById(R.id.lv);
        waitFor("the orders before typing", () -> footers(results).size() > 0);
        ((EditText) search.findViewById(R.id.keyword_search)).setText("202501050006");
        waitFor("the order", () -> orderIds(results).equals(Collections.singletonList("202501050006")));
        int item = itemOf(results, "202501050006", 0);
        tap(results, item, R.id.add_logistics_btn);
        // The stored waybill shows up in an edit field of the same item row, so the form opens
        // inside the list rather than in a dialog.
        waitFor("the stored waybill", () -> "78341236540211".equals(text(row(results, item), R.id.edit_waybill)));

        // The row is fetched again because row re-lays out the list, and views taken before that
        // may no longer be the ones on screen.
        View form = row(results, item);
        ((EditText) form.findViewById(R.id.edit_waybill)).setText("78341236549999");
        click(form.findViewById(R.id.ensure_btn));
        waitForToast("编辑成功");
        // The shipment is found through the orderItemId of the order's first item; its company
        // stays ZTO and only the number changes.
        assertEquals("ZTO", shipmentOf("202501050006", 0).get("company").getAsString());
        assertEquals("78341236549999", shipmentOf("202501050006", 0).get("number").getAsString());
    }

    static SearchActivity openSearch(OrderCenterActivity center) throws Exception {
        click(center, R.id.find);
        return launch(nextStarted(center, SearchActivity.class));
    }
}
