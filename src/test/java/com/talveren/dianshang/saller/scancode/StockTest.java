/*
 * Drives the stock screens against the backend's store: the stock check list, its keyword search
 * and filter drawer, a row's details screen and the warehouse stock log behind it. The list is
 * reached from the home panel's more menu, or launched directly after logging in. Rows are read
 * from the StockCheckAdapter's data as item@warehouse pairs. The details and log screens are
 * reached by touch taps on rows, and each started intent is launched in turn.
 */
package com.talveren.dianshang.saller.scancode;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Stock: the stock check list, an item's warehouse stock and its stock log. */
public class StockTest extends WarehouseScreens {

    @SuppressWarnings("unchecked")
    private static List<InventoryResponse> rows(StockCheckActivity check) {
        return ((StockCheckAdapter) check.rv_stock_list.getAdapter()).getData();
    }

    /**
     * Joining item and warehouse with "@" turns the same item in two warehouses into two distinct
     * entries, which the barcode filter check relies on.
     */
    private static List<String> names(StockCheckActivity check) {
        List<String> names = new ArrayList<>();
        for (InventoryResponse row : rows(check)) names.add(row.getItemName() + "@" + row.getWareName());
        return names;
    }

    /**
     * Logs in first, then launches the screen directly and waits for its first rows to load.
     */
    private static StockCheckActivity openStockCheck() throws Exception {
        logIn();
        StockCheckActivity check = launch(StockCheckActivity.class);
        waitFor("the stock", () -> !rows(check).isEmpty());
        return check;
    }

    /**
     * Stock rows react to touches rather than clicks, so tapRow sends a down and an up; the
     * details screen it starts is then launched from its intent.
     */
    private static StockDetailsActivity openDetails(StockCheckActivity check, int position) throws Exception {
        tapRow(check.rv_stock_list, position);
        return launch(nextStarted(check, StockDetailsActivity.class));
    }

    /**
     * The module shows nine rows across both warehouses; row 0's name, item code and barcode are
     * checked.
     */
    @Test
    public void theMoreMenuOpensTheStockCheckOfEveryWarehouse() throws Exception {
        StockCheckActivity check = openModule("库存查询", StockCheckActivity.class);
        waitFor("the stock", () -> rows(check).size() == 9);
        assertEquals("台农一号芒果 5斤装", rowText(check.rv_stock_list, 0, R.id.tv_stock_name));
        assertEquals("WL10001", rowText(check.rv_stock_list, 0, R.id.tv_stock_item_code));
        assertEquals("690123", rowText(check.rv_stock_list, 0, R.id.tv_stock_bar_code));
    }

    /**
     * The barcode filter follows the name search. Reset comes before the item code filter, and a
     * reset with nothing set brings back all nine rows.
     */
    @Test
    public void stockIsSearchedByNameAndFilteredByBarcodeAndItemCode() throws Exception {
        StockCheckActivity check = openStockCheck();
        typeAndPress(check.keyword_search, "芒果干", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the dried mango", () -> rows(check).size() == 1);
        assertEquals("手工芒果干 250g@华东一号仓", names(check).get(0));

        click(check, R.id.tv_screen);
        check.et_bar_code.setText("692345");
        click(check, R.id.confirm);
        waitFor("the oranges in both warehouses", () -> names(check).equals(Arrays.asList(
                "赣南脐橙 10斤装@华东一号仓", "赣南脐橙 10斤装@华南二号仓")));

        click(check, R.id.tv_screen);
        click(check, R.id.reset);
        check.et_stock_item_code.setText("WL10004");
        click(check, R.id.confirm);
        waitFor("the nuts", () -> rows(check).size() == 2 && rows(check).get(0).getItemCode().equals("WL10004"));

        click(check, R.id.tv_screen);
        click(check, R.id.reset);
        click(check, R.id.confirm);
        waitFor("all the stock", () -> rows(check).size() == 9);
    }

    /**
     * Row 1 is item WL10002; its first warehouse row shows stock 86 and 5 held by picks.
     */
    @Test
    public void aStockRowShowsTheItemsStockAndWhatPicksHold() throws Exception {
        StockDetailsActivity details = openDetails(openStockCheck(), 1);
        assertEquals("赣南脐橙 10斤装", details.tv_stock_name.getText().toString());
        assertEquals("条码：692345", details.tv_bar_code.getText().toString());
        assertEquals("物料编码：WL10002", details.tv_item_code.getText().toString());
        assertEquals("仓库：华东一号仓", rowText(details.rv_warehouse, 0, R.id.tv_info1));
        assertEquals("库存 86", rowText(details.rv_warehouse, 0, R.id.tv_info2));
        assertEquals("占用库存 5", rowText(details.rv_warehouse, 0, R.id.tv_info3));
    }

    /**
     * The log's ListView may carry header and footer views. The wait therefore counts them on top
     * of two lines, and the first data line, the newest, is read at the header count.
     */
    @Test
    public void theWarehouseRowOpensTheItemsStockLogNewestFirst() throws Exception {
        StockDetailsActivity details = openDetails(openStockCheck(), 1);
        tapRow(details.rv_warehouse, 0);
        StockDetailLogActivity log = launch(nextStarted(details, StockDetailLogActivity.class));
        assertEquals("可用库存：86", log.tv_info2.getText().toString());
        ListAdapter lines = log.lv_log_data.getAdapter();
        waitFor("the log", () -> lines.getCount() >= 2 + log.lv_log_data.getHeaderViewsCount() + log.lv_log_data.getFooterViewsCount());
        View newest = lines.getView(log.lv_log_data.getHeaderViewsCount(), null, log.lv_log_data);
        assertEquals("2024-12-02 14:20:05", ((TextView) newest.findViewById(R.id.tv_child1)).getText().toString());
        assertEquals("入库", ((TextView) newest.findViewById(R.id.tv_child2)).getText().toString());
        assertEquals("+30", ((TextView) newest.findViewById(R.id.tv_child3)).getText().toString());
        assertEquals("400102", ((TextView) newest.findViewById(R.id.tv_child4)).getText().toString());
    }
}
