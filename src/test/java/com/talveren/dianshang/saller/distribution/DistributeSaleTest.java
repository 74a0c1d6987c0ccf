/*
 * Tests of the distribution list's order and row fields, its keyword search and the filter drawer
 * (status, date range, product code and SKU code). The drawer's filters combine with the keyword,
 * which is why the later checks clear the keyword and press reset first. One test walks the
 * drawer's date checks, and another seeds extra records so the list must page.
 */
package com.talveren.dianshang.saller.distribution;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The distribution list with its search and filters. */
public class DistributeSaleTest extends DistributionScreens {

    /**
     * These are the 8 stored records in the order the list shows them on opening; the tests
     * compare whole lists, so order matters.
     */
    private static final List<String> ALL = Arrays.asList("山东奶油草莓/70015", "云南高原蓝莓/70006", "每日坚果混合装/70009",
            "赣南脐橙/70003", "台农一号芒果/70001", "盐焗碧根果/70016", "丹东红颜草莓/70007", "琯溪红心蜜柚/70005");

    @Test
    public void listsDistributionsNewestFirstThenSearchesAndFilters() throws Exception {
        DistributeSaleActivity list = openList();
        assertEquals(ALL, rows(list));
        View row = row(list, 3);
        assertEquals("赣南脐橙", text(row, R.id.product_name));
        assertEquals("进行中", text(row, R.id.distribute_status));
        // product_code shows the product's id (5002), not the SKU id 70003.
        assertEquals("5002", text(row, R.id.product_code));
        assertEquals("12.5%", text(row, R.id.rebate_proportion));
        // The list shows prices as "¥" plus one decimal with no space, unlike the detail screen.
        assertEquals("¥79.0", text(row, R.id.price));
        assertEquals("未开始", text(row(list, 0), R.id.distribute_status));
        // Rows 0, 3 and 7 between them show all three status labels.
        assertEquals("已结束", text(row(list, 7), R.id.distribute_status));

        EditText search = (EditText) list.findViewById(R.id.keyword_search);
        search.setText("草莓");
        // The search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> rows(list).equals(Arrays.asList("山东奶油草莓/70015", "丹东红颜草莓/70007")));

        // The drawer's status goes with the keyword.
        click(list, R.id.shaixuan);
        click(list, R.id.not_start);
        click(list, R.id.confirm);
        // The not-started status combined with the strawberry keyword leaves only SKU 70015 of the
        // two strawberries.
        waitFor("not started strawberries", () -> rows(list).equals(Arrays.asList("山东奶油草莓/70015")));

        // Distributions running within 2025.
        search.setText("");
        click(list, R.id.shaixuan);
        click(list, R.id.reset);
        click(list, R.id.start_date);
        pickTime(2025, 1, 1, 0, 0, 0);
        click(list, R.id.end_date);
        pickTime(2025, 12, 31, 23, 59, 59);
        // The picked time is shown in yyyy-MM-dd HH:mm:ss form in the drawer.
        assertEquals("2025-12-31 23:59:59", text(list, R.id.end_date));
        click(list, R.id.confirm);
        waitFor("the 2025 distributions", () -> rows(list).equals(Arrays.asList("盐焗碧根果/70016", "丹东红颜草莓/70007")));

        click(list, R.id.shaixuan);
        click(list, R.id.reset);
        ((EditText) list.findViewById(R.id.input_procode)).setText("5001");
        click(list, R.id.confirm);
        waitFor("product 5001", () -> rows(list).equals(Arrays.asList("台农一号芒果/70001")));

        click(list, R.id.shaixuan);
        click(list, R.id.reset);
        ((EditText) list.findViewById(R.id.input_skucode)).setText("70009");
        click(list, R.id.confirm);
        waitFor("SKU 70009", () -> rows(list).equals(Arrays.asList("每日坚果混合装/70009")));
    }

    @Test
    public void theDrawerNeedsBothDatesInOrder() throws Exception {
        DistributeSaleActivity list = openList();
        click(list, R.id.shaixuan);
        click(list, R.id.end_date);
        pickTime(2025, 6, 30, 0, 0, 0);
        click(list, R.id.confirm);
        // An end time without a start time is refused.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        click(list, R.id.reset);
        click(list, R.id.start_date);
        pickTime(2025, 6, 30, 0, 0, 0);
        click(list, R.id.confirm);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        click(list, R.id.end_date);
        pickTime(2025, 1, 1, 0, 0, 0);
        click(list, R.id.confirm);
        // A start of 2025-06-30 after an end of 2025-01-01 is refused.
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // After idling, the list is still the full set, so a refused confirm changes nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ALL, rows(list));
    }

    @Test
    public void aTapOnTheFooterLoadsTheNextPage() throws Exception {
        // Four copies of item 9004, with ids 9101 to 9104 and SKU 70002, bring the store to 12
        // records, more than the first page of 10.
        for (int i = 1; i <= 4; i++) {
            JsonObject copy = backend.store().find("distributionItems", "distributionItemId", 9004).deepCopy();
            copy.addProperty("distributionItemId", 9100 + i);
            copy.addProperty("skuId", 70002);
            backend.store().list("distributionItems").add(copy);
        }
        DistributeSaleActivity list = openList();
        assertEquals(10, rows(list).size());
        // Position 10 lies past the ten data rows, so this taps the footer.
        row(list, 10).performClick();
        waitFor("the second page", () -> rows(list).size() == 12);
        // The second page brings in the last two of the original records at positions 10 and 11.
        assertEquals(Arrays.asList("丹东红颜草莓/70007", "琯溪红心蜜柚/70005"), rows(list).subList(10, 12));
    }
}
