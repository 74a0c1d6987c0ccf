/*
 * Tests the warehouse inbound flow opened from the scan popup. The order list offers keyword
 * search, a drawer of date ranges and status, and paging. On the scan screen, lines move from the
 * unpicked list to the picked list by barcode, by search or by typed counts. Orders not open to
 * scanning show a detail screen instead. In the list, each order appears as a TopData row with its
 * number and state, followed by a row with its totals and button (BottomData). Helpers find an
 * order's rows by type and order number. A confirmed inbound is checked against the backend's
 * stock and log records, and then against the list once it resumes.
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
import com.talveren.dianshang.saller.scancode.inbound.InboundDetailActivity;
import com.talveren.dianshang.saller.scancode.inbound.InboundListActivity;
import com.talveren.dianshang.saller.scancode.inbound.ScanInboundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Inbound orders: the list, picking goods in and an order's detail. */
public class InboundTest extends WarehouseScreens {

    /**
     * Only TopData rows are read, so each order is counted once.
     */
    private static List<String> orders(InboundListActivity list) {
        List<String> numbers = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.rv_inbound_list.getAdapter()).getData()) {
            if (row instanceof TopData) numbers.add(((TopData) row).getOrder_number());
        }
        return numbers;
    }

    /**
     * Opens the list from the scan popup's inbound button and waits until at least one order has
     * loaded.
     */
    private static InboundListActivity openList() throws Exception {
        InboundListActivity list = launch(fromScanPopup(R.id.btn_scan_inbound, InboundListActivity.class));
        waitFor("the inbound orders", () -> !orders(list).isEmpty());
        return list;
    }

    /** Taps the button under an order of the list. */
    private static void openOrder(InboundListActivity list, String entryNo) {
        // The button sits on the order's BottomData row, found by matching the order number.
        int bottom = indexOf(list.rv_inbound_list, BottomData.class, b -> b.getOrder_number().equals(entryNo));
        row(list.rv_inbound_list, bottom, R.id.btn_submit).performClick();
    }

    private static ScanInboundActivity scanScreen(Intent intent) throws Exception {
        ScanInboundActivity scan = launch(intent);
        // Waits until either list has a row, since an order's lines may be all unpicked or already
        // picked.
        waitFor("the order's lines", () -> adapterSize(scan.productListView) + adapterSize(scan.inboundListView) > 0);
        return scan;
    }

    @Test
    public void theScanPopupListsTheWarehousesInboundOrdersAndSearchesByNumber() throws Exception {
        InboundListActivity list = openList();
        assertEquals(7, orders(list).size());
        assertEquals("入库单号：RK202412090007", rowText(list.rv_inbound_list, 0, R.id.tv_order_number));
        assertEquals("草稿", rowText(list.rv_inbound_list, 0, R.id.tv_order_state));

        // The keyword matches part of an order number.
        typeAndPress(list.keyword_search, "0005", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> orders(list).size() == 1);
        assertEquals("RK202412070005", orders(list).get(0));
        assertEquals("审核驳回", rowText(list.rv_inbound_list, 0, R.id.tv_order_state));
    }

    @Test
    public void theFirstPageOfOrdersEndsTheList() throws Exception {
        InboundListActivity list = openList();
        // When the first page holds every order, its footer shows the end marker rather than a
        // load-more.
        assertEquals("the end footer shown", View.VISIBLE, footer(list.rv_inbound_list).findViewById(R.id.my_load_more_end).getVisibility());
    }

    @Test
    public void aSearchStaysWhenTheDrawersDatesAreRefused() throws Exception {
        // Eleven copies of the draft get numbers ending 10 to 20 and later create times. The
        // search returns the ten newest, with 20 first, which leaves number 10 for page two.
        JsonObject draft = backend.store().find("inboundOrders", "entryNo", "RK202412090007");
        for (int i = 10; i <= 20; i++) {
            JsonObject order = draft.deepCopy();
            order.addProperty("entryNo", "RK2024121300" + i);
            order.addProperty("createDate", "2024-12-13 10:" + i + ":00");
            backend.store().list("inboundOrders").add(order);
        }
        InboundListActivity list = openList();
        typeAndPress(list.keyword_search, "RK20241213", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> orders(list).size() == 10 && orders(list).get(0).equals("RK202412130020"));

        click(list, R.id.tv_screen);
        // The drawer is confirmed with only a start date and refuses it. Loading the next page
        // afterwards must still follow the keyword search: page two adds the eleventh order, and
        // the search box keeps its text.
        pickTime(list, R.id.create_start_date, 2024, 12, 5, 0, 0, 0);
        click(list, R.id.confirm);
        assertToast("请选择结束时间");
        footer(list.rv_inbound_list).performClick();
        waitFor("the next page", () -> orders(list).size() > 10);
        assertEquals(11, orders(list).size());
        assertEquals("RK202412130010", orders(list).get(10));
        assertEquals("RK20241213", list.keyword_search.getText().toString());
    }

    @Test
    public void theDrawerChecksItsDateRangesAndFiltersByDatesAndStatus() throws Exception {
        InboundListActivity list = openList();
        click(list, R.id.tv_screen);
        pickTime(list, R.id.create_start_date, 2024, 12, 5, 0, 0, 0);
        click(list, R.id.confirm);
        assertToast("请选择结束时间");
        // An end date before the start date is refused; the valid range set next filters the list.
        pickTime(list, R.id.create_end_date, 2024, 12, 1, 0, 0, 0);
        click(list, R.id.confirm);
        assertToast("开始时间不能大于结束时间");

        pickTime(list, R.id.create_end_date, 2024, 12, 9, 23, 59, 59);
        click(list, R.id.confirm);
        waitFor("orders made 5–9 December", () -> orders(list).size() == 5);

        click(list, R.id.tv_screen);
        chooseStatus(list, 4);
        click(list, R.id.confirm);
        waitFor("the orders waiting to be unloaded", () -> orders(list).size() == 1);
        assertEquals("RK202412050003", orders(list).get(0));

        click(list, R.id.tv_screen);
        // Reset comes first, so only the inbound-date range filters the list.
        click(list, R.id.reset);
        pickTime(list, R.id.inbound_start_date, 2024, 12, 2, 0, 0, 0);
        pickTime(list, R.id.inbound_end_date, 2024, 12, 2, 23, 59, 59);
        click(list, R.id.confirm);
        waitFor("the order stored on 2 December", () -> orders(list).size() == 1 && orders(list).get(0).equals("RK202412010001"));
    }

    @Test
    public void goodsScannedInAreStockedWhenTheInboundIsConfirmed() throws Exception {
        Intent toList = fromScanPopup(R.id.btn_scan_inbound, InboundListActivity.class);
        // The list is built with its own controller rather than launched, so it can be paused and
        // resumed after the scan screen closes, which reloads it.
        ActivityController<InboundListActivity> listScreen = Robolectric.buildActivity(InboundListActivity.class, toList).setup();
        InboundListActivity list = listScreen.get();
        waitFor("the inbound orders", () -> !orders(list).isEmpty());
        openOrder(list, "RK202412060004");
        ScanInboundActivity scan = scanScreen(nextStarted(list, ScanInboundActivity.class));
        RecyclerView picked = scan.inboundListView;

        // Scanning the same barcode twice keeps a single picked row. Typing 5 in that row's count
        // then adds to the picked count: 1 + 5 = 6.
        scan(scan, "6901234567892");
        assertEquals(1, adapterSize(picked));
        scan(scan, "6901234567892");
        waitFor("one box of mangoes picked", () -> rowText(picked, 0, R.id.inbound_count).equals("已拣货 1"));
        typeAndPress((EditText) row(picked, 0, R.id.count), "5", EditorInfo.IME_ACTION_DONE);
        waitFor("six picked", () -> rowText(picked, 0, R.id.inbound_count).equals("已拣货 6"));

        // Searching the dried mango's name moves its remaining line into the picked list, leaving
        // the unpicked list empty. Deleting its picked row after the popup confirms puts it back.
        typeAndPress(scan.search, "芒果干", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, adapterSize(scan.productListView));
        typeAndPress((EditText) row(picked, 1, R.id.count), "2", EditorInfo.IME_ACTION_DONE);
        waitFor("two bags of dried mango picked", () -> rowText(picked, 1, R.id.inbound_count).equals("已拣货 2"));
        row(picked, 1, R.id.tv_delete).performClick();
        confirmDelete();
        waitFor("the dried mango put back", () -> adapterSize(scan.productListView) == 1);
        assertToast("取消拣货成功！");

        click(scan, R.id.ensure_inbound);
        waitForToast("确认入库成功！");
        assertEquals(130, stock("WL10001", "w931"));
        assertEquals(72, stock("WL10006", "w931"));
        JsonObject log = lastLog();
        assertEquals("400401", log.get("entryDetailId").getAsString());
        assertEquals(6, log.get("quantity").getAsInt());

        scan.finish();
        // Pause and resume reload the list, so it shows the stored state, with the finished count
        // of 6 on the row after the order's top row.
        listScreen.pause().resume();
        int top = indexOf(list.rv_inbound_list, TopData.class, t -> t.getOrder_number().equals("RK202412060004"));
        waitFor("the order shown as stored", () -> rowText(list.rv_inbound_list, top, R.id.tv_order_state).equals("已入库"));
        assertEquals("已入库 6", rowText(list.rv_inbound_list, top + 1, R.id.tv_finish_number));
    }

    @Test
    public void theScanScreenChecksWhatIsScannedTypedAndConfirmed() throws Exception {
        InboundListActivity list = openList();
        openOrder(list, "RK202412060004");
        ScanInboundActivity scan = scanScreen(nextStarted(list, ScanInboundActivity.class));

        // An unknown barcode is refused, and so is confirming with nothing picked.
        scan(scan, "9999990000001");
        assertToast("此商品不在库单中");
        click(scan, R.id.ensure_inbound);
        assertToast("请拣货入库");

        scan(scan, "6967890000017");
        EditText count = (EditText) row(scan.inboundListView, 0, R.id.count);
        // A typed count changes the picked amount and is bounded both ways: 11 is more than
        // remains unpicked, -1 would take back more than is picked, and "-" is not a number.
        typeAndPress(count, "11", EditorInfo.IME_ACTION_DONE);
        assertToast("未拣货商品不足！");
        typeAndPress(count, "-1", EditorInfo.IME_ACTION_DONE);
        assertToast("已拣货商品不足！");
        typeAndPress(count, "-", EditorInfo.IME_ACTION_DONE);
        assertToast("请输入数字！");
    }

    @Test
    public void aSearchMatchingTwoPickedRowsPicksOneUnitOnTheFirst() throws Exception {
        InboundListActivity list = openList();
        openOrder(list, "RK202412060004");
        ScanInboundActivity scan = scanScreen(nextStarted(list, ScanInboundActivity.class));
        scan(scan, "6901234567892");
        scan(scan, "6967890000017");
        assertEquals(2, adapterSize(scan.inboundListView));

        // A search matching both picked lines picks one unit on the first line only.
        // waitForRequests lets the backend records settle before they are read.
        typeAndPress(scan.search, "芒果", EditorInfo.IME_ACTION_SEARCH);
        waitForRequests();
        JsonArray lines = backend.store().find("inboundOrders", "entryNo", "RK202412060004").getAsJsonArray("entryDetailDtoList");
        assertEquals(1, lines.get(0).getAsJsonObject().get("actualQuantity").getAsInt());
        assertEquals(0, lines.get(1).getAsJsonObject().get("actualQuantity").getAsInt());
        assertEquals("已拣货 1", rowText(scan.inboundListView, 0, R.id.inbound_count));
        assertEquals("已拣货 0", rowText(scan.inboundListView, 1, R.id.inbound_count));
    }

    @Test
    public void aShortScanAnEmptySearchAndAnOverlongCountPickNothing() throws Exception {
        InboundListActivity list = openList();
        openOrder(list, "RK202412060004");
        ScanInboundActivity scan = scanScreen(nextStarted(list, ScanInboundActivity.class));
        int unpicked = adapterSize(scan.productListView);

        // A five-digit code matches no line, and an empty search leaves both lists as they were.
        scan(scan, "12345");
        assertToast("此商品不在库单中");
        typeAndPress(scan.search, "", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, adapterSize(scan.inboundListView));
        assertEquals(unpicked, adapterSize(scan.productListView));

        scan(scan, "6967890000017");
        // An eleven-digit count is refused as more than remains unpicked, not as a non-number.
        typeAndPress((EditText) row(scan.inboundListView, 0, R.id.count), "99999999999", EditorInfo.IME_ACTION_DONE);
        assertToast("未拣货商品不足！");
    }

    @Test
    public void anOrderAwaitingConfirmationWithEveryPickUndoneIsRefusedByTheBackEnd() throws Exception {
        InboundListActivity list = openList();
        openOrder(list, "RK202412030002");
        ScanInboundActivity scan = scanScreen(nextStarted(list, ScanInboundActivity.class));
        // Undoes both picks of this order, one per pass (left is 1, then 0), waiting each time for
        // the picked list to shrink to that count.
        for (int left = 1; left >= 0; left--) {
            final int remaining = left;
            row(scan.inboundListView, 0, R.id.tv_delete).performClick();
            confirmDelete();
            waitFor("a pick undone", () -> adapterSize(scan.inboundListView) == remaining);
        }
        // With every pick undone, the confirm reaches the backend, which refuses it; the stored
        // order keeps status 5.
        click(scan, R.id.ensure_inbound);
        waitForToast("请先拣货入库");
        assertEquals(5, backend.store().find("inboundOrders", "entryNo", "RK202412030002").get("status").getAsInt());
    }

    @Test
    public void anOrderNotOpenForScanningShowsItsDetail() throws Exception {
        InboundListActivity list = openList();
        // An order that is already stored opens the detail screen instead of the scan screen.
        openOrder(list, "RK202412010001");
        InboundDetailActivity detail = launch(nextStarted(list, InboundDetailActivity.class));
        waitFor("the order", () -> adapterSize(detail.proList) == 2);
        assertEquals("入库单号：RK202412010001", detail.inboundOrder.getText().toString());
        assertEquals("已入库", detail.inboundStatus.getText().toString());
        assertEquals("华东一号仓", detail.warehouse.getText().toString());
        assertEquals("王建国", detail.inboundPerson.getText().toString());
        // The detail shows 70 units stored and none remaining.
        assertEquals("70", detail.inboundNum.getText().toString());
        assertEquals("0", detail.notInboundNum.getText().toString());
        assertEquals("赣南脐橙 10斤装 x 30", rowText(detail.proList, 1, R.id.proname));
    }
}
