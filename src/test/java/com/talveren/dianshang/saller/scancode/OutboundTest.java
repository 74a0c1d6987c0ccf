/*
 * Drives the outbound screens under Robolectric against the backend's store. Each test reaches the
 * order list through the home panel's scan popup and waits for rows. It then searches or filters
 * the list, or opens one order by its deliver number into the picking screen or the detail screen.
 * Helpers from WarehouseScreens do the taps, typing, scanning and waiting. Checks read row text
 * from the RecyclerViews, toasts, and the store's stock, order and log records, so a test sees the
 * store writes its own actions caused.
 */
package com.talveren.dianshang.saller.scancode;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.scancode.bean.BottomData;
import com.talveren.dianshang.saller.scancode.bean.TopData;
import com.talveren.dianshang.saller.scancode.outbound.OutboundDetailActivity;
import com.talveren.dianshang.saller.scancode.outbound.OutboundListActivity;
import com.talveren.dianshang.saller.scancode.outbound.ScanOutboundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Outbound orders: the list, picking goods out and an order's detail. */
public class OutboundTest extends WarehouseScreens {

    /**
     * The adapter mixes TopData rows with other row types such as BottomData, so only TopData rows
     * are counted, giving one order number per TopData row in adapter order.
     */
    private static List<String> orders(OutboundListActivity list) {
        List<String> numbers = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.rv_outbound_list.getAdapter()).getData()) {
            if (row instanceof TopData) numbers.add(((TopData) row).getOrder_number());
        }
        return numbers;
    }

    /**
     * The list loads after launch, so this waits until at least one order row has arrived before
     * callers read it.
     */
    private static OutboundListActivity openList() throws Exception {
        OutboundListActivity list = launch(fromScanPopup(R.id.btn_scan_outbound, OutboundListActivity.class));
        waitFor("the outbound orders", () -> !orders(list).isEmpty());
        return list;
    }

    /**
     * The submit button sits on the order's BottomData row, found by deliver number. Which screen
     * it starts depends on the order: picking for CK202412060003 and CK202412070004, detail for
     * CK202412020001. Callers collect it with nextStarted.
     */
    private static void openOrder(OutboundListActivity list, String deliverNo) {
        int bottom = indexOf(list.rv_outbound_list, BottomData.class, b -> b.getOrder_number().equals(deliverNo));
        row(list.rv_outbound_list, bottom, R.id.btn_submit).performClick();
    }

    /**
     * The order's lines may land in the unpicked list or the picked list, so this waits until
     * either one holds a row.
     */
    private static ScanOutboundActivity scanScreen(Intent intent) throws Exception {
        ScanOutboundActivity scan = launch(intent);
        waitFor("the order's lines", () -> adapterSize(scan.productListView) + adapterSize(scan.outboundListView) > 0);
        return scan;
    }

    /**
     * Eight orders arrive on first load with CK202412110008 at the top. Searching for "0003"
     * narrows them to the single matching order and its state label.
     */
    @Test
    public void theScanPopupListsTheWarehousesOutboundOrdersAndSearchesByNumber() throws Exception {
        OutboundListActivity list = openList();
        assertEquals(8, orders(list).size());
        assertEquals("出库单号：CK202412110008", rowText(list.rv_outbound_list, 0, R.id.tv_order_number));
        assertEquals("作废", rowText(list.rv_outbound_list, 0, R.id.tv_order_state));

        typeAndPress(list.keyword_search, "0003", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> orders(list).size() == 1);
        assertEquals("CK202412060003", orders(list).get(0));
        assertEquals("待拣货", rowText(list.rv_outbound_list, 0, R.id.tv_order_state));
    }

    /**
     * The first page holds ten orders (see the paging test below), so with eight the list ends at
     * once and shows the end footer rather than a load-more row.
     */
    @Test
    public void theFirstPageOfOrdersEndsTheList() throws Exception {
        OutboundListActivity list = openList();
        assertEquals("the end footer shown", View.VISIBLE, footer(list.rv_outbound_list).findViewById(R.id.my_load_more_end).getVisibility());
    }

    /**
     * Adds eleven copies of the voided order, CK202412130010 to CK202412130020, with creation
     * minutes 10 to 20. A search for CK20241213 therefore fills one page of ten and leaves one row
     * for the next page.
     */
    @Test
    public void aSearchStaysWhenTheDrawersDatesAreRefused() throws Exception {
        JsonObject voided = backend.store().find("outboundOrders", "deliverNo", "CK202412110008");
        for (int i = 10; i <= 20; i++) {
            JsonObject order = voided.deepCopy();
            order.addProperty("deliverNo", "CK2024121300" + i);
            order.addProperty("createDate", "2024-12-13 10:" + i + ":00");
            backend.store().list("outboundOrders").add(order);
        }
        OutboundListActivity list = openList();
        typeAndPress(list.keyword_search, "CK20241213", EditorInfo.IME_ACTION_SEARCH);
        // CK202412130020, the last created, comes first on page one, so CK202412130010 is left for
        // page two.
        waitFor("the search", () -> orders(list).size() == 10 && orders(list).get(0).equals("CK202412130020"));

        // The drawer refuses an end date that has no start date. That refusal must not drop the
        // search: tapping the footer still loads page two of the same keyword, giving 11 rows with
        // CK202412130010 last and the keyword still in the field.
        click(list, R.id.tv_screen);
        pickTime(list, R.id.outbound_end_date, 2024, 12, 2, 23, 59, 59);
        click(list, R.id.confirm);
        assertToast("请选择开始时间");
        footer(list.rv_outbound_list).performClick();
        waitFor("the next page", () -> orders(list).size() > 10);
        assertEquals(11, orders(list).size());
        assertEquals("CK202412130010", orders(list).get(10));
        assertEquals("CK20241213", list.keyword_search.getText().toString());
    }

    /**
     * Confirm is refused for an end date alone, and then for a start date (3 December 00:00:00)
     * after the end (2 December 23:59:59). A start of 2 December 00:00:00 then leaves only the
     * order shipped that day.
     */
    @Test
    public void theDrawerChecksItsDatesAndFiltersByOutboundDateAndByTheVoidStatus() throws Exception {
        OutboundListActivity list = openList();
        click(list, R.id.tv_screen);
        pickTime(list, R.id.outbound_end_date, 2024, 12, 2, 23, 59, 59);
        click(list, R.id.confirm);
        assertToast("请选择开始时间");
        pickTime(list, R.id.outbound_start_date, 2024, 12, 3, 0, 0, 0);
        click(list, R.id.confirm);
        assertToast("开始时间不能大于结束时间");

        pickTime(list, R.id.outbound_start_date, 2024, 12, 2, 0, 0, 0);
        click(list, R.id.confirm);
        waitFor("the order shipped on 2 December", () -> orders(list).size() == 1 && orders(list).get(0).equals("CK202412020001"));

        // Reset clears the dates first, so the status alone filters the list. Drop-down position 8
        // must leave only CK202412110008.
        click(list, R.id.tv_screen);
        click(list, R.id.reset);
        chooseStatus(list, 8);
        click(list, R.id.confirm);
        waitFor("the void orders", () -> orders(list).size() == 1 && orders(list).get(0).equals("CK202412110008"));
    }

    /**
     * The list's ActivityController is kept so the list can be paused and resumed after the
     * picking screen finishes, which is how the test checks that the list refreshes on return.
     */
    @Test
    public void goodsPickedOutLeaveStockWhenTheOutboundIsConfirmed() throws Exception {
        Intent toList = fromScanPopup(R.id.btn_scan_outbound, OutboundListActivity.class);
        ActivityController<OutboundListActivity> listScreen = Robolectric.buildActivity(OutboundListActivity.class, toList).setup();
        OutboundListActivity list = listScreen.get();
        waitFor("the outbound orders", () -> !orders(list).isEmpty());
        openOrder(list, "CK202412060003");
        ScanOutboundActivity scan = scanScreen(nextStarted(list, ScanOutboundActivity.class));
        RecyclerView picked = scan.outboundListView;

        // The first scan only moves the mango line into the picked list; the second scan is what
        // shows a picked count of 1.
        scan(scan, "6901234567892");
        assertEquals(1, adapterSize(picked));
        scan(scan, "6901234567892");
        waitFor("one box of mangoes picked", () -> rowText(picked, 0, R.id.inbound_count).equals("已拣货 1"));
        // Typing 7 and pressing done adds to the one already picked, giving 8, not 7.
        typeAndPress((EditText) row(picked, 0, R.id.count), "7", EditorInfo.IME_ACTION_DONE);
        waitFor("all eight picked", () -> rowText(picked, 0, R.id.inbound_count).equals("已拣货 8"));

        // After the durian search the unpicked list is empty, and the durian appears as picked row
        // 1, where 2 is then entered.
        typeAndPress(scan.search, "榴莲", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, adapterSize(scan.productListView));
        typeAndPress((EditText) row(picked, 1, R.id.count), "2", EditorInfo.IME_ACTION_DONE);
        waitFor("two durians picked", () -> rowText(picked, 1, R.id.inbound_count).equals("已拣货 2"));
        // Deleting the durian row through its confirm popup puts it back among the unpicked, so
        // only the 8 mangoes leave stock.
        row(picked, 1, R.id.tv_delete).performClick();
        confirmDelete();
        waitFor("the durians put back", () -> adapterSize(scan.productListView) == 1);
        assertToast("取消拣货成功！");

        click(scan, R.id.ensure_outbound);
        waitForToast("确认出库成功！");
        assertEquals(116, stock("WL10001", "w931"));
        assertEquals(18, stock("WL10005", "w931"));
        JsonObject log = lastLog();
        assertEquals("600301", log.get("deliverDetailId").getAsString());
        assertEquals(8, log.get("quantity").getAsInt());

        // Finishing the picking screen, then pausing and resuming the list, makes it show the
        // order as shipped. The row after its TopData header shows 8 shipped.
        scan.finish();
        listScreen.pause().resume();
        int top = indexOf(list.rv_outbound_list, TopData.class, t -> t.getOrder_number().equals("CK202412060003"));
        waitFor("the order shown as shipped", () -> rowText(list.rv_outbound_list, top, R.id.tv_order_state).equals("已出库"));
        assertEquals("已出库 8", rowText(list.rv_outbound_list, top + 1, R.id.tv_finish_number));
    }

    /**
     * Confirming with nothing picked is refused. After choose_all and a count of 20, confirming
     * reports short durian stock and leaves the stock at 18 and the order's deliverOrderStatus at
     * 3.
     */
    @Test
    public void confirmingNeedsPickedGoodsAndEnoughStock() throws Exception {
        OutboundListActivity list = openList();
        openOrder(list, "CK202412070004");
        ScanOutboundActivity scan = scanScreen(nextStarted(list, ScanOutboundActivity.class));
        click(scan, R.id.ensure_outbound);
        assertToast("请先拣货出库");

        click(scan, R.id.choose_all);
        typeAndPress((EditText) row(scan.outboundListView, 0, R.id.count), "20", EditorInfo.IME_ACTION_DONE);
        waitFor("twenty picked", () -> rowText(scan.outboundListView, 0, R.id.inbound_count).equals("已拣货 20"));
        click(scan, R.id.ensure_outbound);
        waitForToast("库存不足：泰国金枕榴莲 3-4斤");
        assertEquals(18, stock("WL10005", "w931"));
        assertEquals(3, backend.store().find("outboundOrders", "deliverNo", "CK202412070004").get("deliverOrderStatus").getAsInt());
    }

    @Test
    public void aSearchMatchingTwoPickedRowsPicksOneUnitOnTheFirst() throws Exception {
        OutboundListActivity list = openList();
        openOrder(list, "CK202412060003");
        ScanOutboundActivity scan = scanScreen(nextStarted(list, ScanOutboundActivity.class));
        scan(scan, "6901234567892");
        scan(scan, "6956780000012");
        assertEquals(2, adapterSize(scan.outboundListView));

        typeAndPress(scan.search, "斤", EditorInfo.IME_ACTION_SEARCH);
        waitForRequests();
        JsonArray lines = backend.store().find("outboundOrders", "deliverNo", "CK202412060003").getAsJsonArray("deliverDetailList");
        assertEquals(1, lines.get(0).getAsJsonObject().get("actualDeliverQuantity").getAsInt());
        assertEquals(0, lines.get(1).getAsJsonObject().get("actualDeliverQuantity").getAsInt());
        assertEquals("已拣货 1", rowText(scan.outboundListView, 0, R.id.inbound_count));
        assertEquals("已拣货 0", rowText(scan.outboundListView, 1, R.id.inbound_count));
    }

    /**
     * A five-digit code matches no line of the order. A count far above what is left unpicked is
     * refused with the shortage toast.
     */
    @Test
    public void aShortScanAndAnOverlongCountPickNothing() throws Exception {
        OutboundListActivity list = openList();
        openOrder(list, "CK202412070004");
        ScanOutboundActivity scan = scanScreen(nextStarted(list, ScanOutboundActivity.class));
        scan(scan, "12345");
        assertToast("此商品不在库单中");

        click(scan, R.id.choose_all);
        typeAndPress((EditText) row(scan.outboundListView, 0, R.id.count), "99999999999", EditorInfo.IME_ACTION_DONE);
        assertToast("未拣货商品不足！");
    }

    /**
     * This order is not open for picking, so its submit button starts the detail screen. The
     * screen shows the header fields and two product rows, the first ending in its quantity, 6.
     */
    @Test
    public void anOrderNotOpenForPickingShowsItsDetail() throws Exception {
        OutboundListActivity list = openList();
        openOrder(list, "CK202412020001");
        OutboundDetailActivity detail = launch(nextStarted(list, OutboundDetailActivity.class));
        waitFor("the order", () -> adapterSize(detail.proList) == 2);
        assertEquals("出库单号：CK202412020001", detail.outboundOrder.getText().toString());
        assertEquals("已出库", detail.outboundStatus.getText().toString());
        assertEquals("华东一号仓", detail.warehouse.getText().toString());
        assertEquals("2024-12-02 17:30:00", detail.outboundTime.getText().toString());
        assertEquals("10", detail.outboundNum.getText().toString());
        assertEquals("台农一号芒果 5斤装 x 6", rowText(detail.proList, 0, R.id.proname));
    }
}
