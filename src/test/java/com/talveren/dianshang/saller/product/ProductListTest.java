/*
 * Drives the seller app's product list screen against the test backend, opening it each time from
 * the products menu through Products.open. Each test waits for the first page of ten products,
 * then acts on rows found by the text they show: searching by keyword, tapping a row to reveal its
 * edit bar, or tapping an action and confirming its dialog. Results are checked on screen through
 * row texts, toasts and the visibility of marks, and in the backend store through
 * Products.product. After every change the rows are looked up again, because the list draws them
 * anew.
 */
package com.talveren.dianshang.saller.product;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;
import com.talveren.server.response.GoodsInfo;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talveren.dianshang.saller.product.Products.answer;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static com.talveren.dianshang.saller.product.Products.row;
import static com.talveren.dianshang.saller.product.Products.startedScreen;
import static com.talveren.testing.BackendTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProductListTest extends BackendTest {

    /**
     * Each test sets this when it opens the screen, and the helpers below read the list view from
     * it, so a test must open the screen before calling them.
     */
    private ProductListActivity list;

    private ListView rows() {
        return (ListView) list.findViewById(R.id.product_lv);
    }

    private int count() {
        // The adapter also counts the two extra list items, so a first page of ten products gives
        // an adapter count of 12 and a result of 10.
        return rows().getAdapter().getCount() - 2; // header and footer
    }

    /** Types a search and waits until the list shows the row of that product. */
    private View search(String name) {
        ((EditText) list.findViewById(R.id.keyword_search)).setText(name);
        // The wait needs exactly one match, sitting at position 1 just past the header, so the
        // wait goes on while the list still shows earlier results or several matches.
        waitFor(name, () -> count() == 1 && name.equals(((GoodsInfo) rows().getItemAtPosition(1)).getItemName()));
        // Products.row fails the test unless a shown row holds a text view whose text is exactly
        // this name.
        return row(rows(), name);
    }

    @Test
    public void listsTheShopsProductsAndSearchesThem() throws Exception {
        list = open(R.id.tv_shangpin1, ProductListActivity.class);
        waitFor("the first page", () -> count() == 10);
        // Finds the row among the shown children by its product name, then reads the code, status
        // and price fields inside that row.
        View first = row(rows(), "盐焗碧根果");
        assertEquals("5014", text(first, R.id.product_code));
        assertEquals("在售", text(first, R.id.onsale));
        assertEquals("49.9", text(first, R.id.price_text));

        ((EditText) list.findViewById(R.id.keyword_search)).setText("草莓");
        waitFor("the search", () -> count() == 2);
        assertEquals("已下架", text(row(rows(), "丹东红颜草莓"), R.id.onsale));
        // The second match is only required to be shown, because row fails the test when no shown
        // row holds the name.
        row(rows(), "山东奶油草莓");
    }

    /** Taps a row to open its edit bar, and returns the row as drawn again. */
    private View expand(String name) {
        View row = search(name);
        // Position 1 is the single search result, one past the header.
        rows().performItemClick(row, 1, 1);
        waitFor("the edit bar", () -> row(rows(), name).findViewById(R.id.edit_bar).getVisibility() == View.VISIBLE);
        // The row is looked up again because the row passed in may have been replaced when the
        // list redrew after the tap.
        return row(rows(), name);
    }

    @Test
    public void marksAProductAsNewAndTakesTheMarkAway() throws Exception {
        list = open(R.id.tv_shangpin1, ProductListActivity.class);
        waitFor("the first page", () -> count() == 10);

        expand("琯溪红心蜜柚").findViewById(R.id.setasnew_image).performClick();
        // Confirms the dialog that the mark button opens; the mark and the stored flag change only
        // after this.
        answer(R.id.submit);
        waitFor("the mark", () -> row(rows(), "琯溪红心蜜柚").findViewById(R.id.new_logo).getVisibility() == View.VISIBLE);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The stored product 5003 now has its newest flag at 1, and the check after the mark is
        // taken away expects 0.
        assertEquals(1, product(backend, 5003).get("newest").getAsInt());

        row(rows(), "琯溪红心蜜柚").findViewById(R.id.abolish_new_image).performClick();
        answer(R.id.submit);
        waitFor("the mark to go", () -> row(rows(), "琯溪红心蜜柚").findViewById(R.id.new_logo).getVisibility() == View.GONE);
        assertEquals(0, product(backend, 5003).get("newest").getAsInt());
    }

    @Test
    public void publishesShelvesAndUnshelvesAProduct() throws Exception {
        list = open(R.id.tv_shangpin1, ProductListActivity.class);
        waitFor("the first page", () -> count() == 10);
        View row = expand("奶油味夏威夷果");
        assertEquals("未发布", text(row, R.id.onsale));

        // Each step holds the action label the button shows, the status text expected afterwards
        // and the stored itemStatus. For example, the first step taps the publish label, waits for
        // the pending-shelf status and expects itemStatus 3.
        String[][] steps = {{"发布", "待上架", "3"}, {"上架", "在售", "4"}, {"下架", "已下架", "5"}};
        for (String[] step : steps) {
            assertEquals(step[0], text(row(rows(), "奶油味夏威夷果"), R.id.soldout_txt));
            row(rows(), "奶油味夏威夷果").findViewById(R.id.soldout).performClick();
            answer(R.id.submit);
            // The lambda may use step because the enhanced-for variable is effectively final
            // within each pass.
            waitFor(step[1], () -> step[1].equals(text(row(rows(), "奶油味夏威夷果"), R.id.onsale)));
            assertEquals(Integer.parseInt(step[2]), product(backend, 5008).get("itemStatus").getAsInt());
        }
        // Only the toast of the last step, the unshelving, is checked.
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsTheNextPageAtTheEndAndEmptiesTheListWhenNothingMatches() throws Exception {
        list = open(R.id.tv_shangpin1, ProductListActivity.class);
        waitFor("the first page", () -> count() == 10);
        // Selects the last product. The header sits at 0, the products at 1 to 10 and the footer
        // at 11, so the adapter count of 12 minus 2 gives position 10.
        rows().setSelection(rows().getAdapter().getCount() - 2);
        waitFor("the footer", () -> rows().getLastVisiblePosition() == rows().getAdapter().getCount() - 1);
        ViewGroup footer = (ViewGroup) rows().getChildAt(rows().getChildCount() - 1);
        footer.getChildAt(0).performClick();
        // The second page adds four products, so positions 1 to 14 hold products and position 14
        // is the last of them.
        waitFor("the second page", () -> count() == 14);
        assertEquals("台农一号芒果", ((GoodsInfo) rows().getItemAtPosition(14)).getItemName());

        ((EditText) list.findViewById(R.id.keyword_search)).setText("荔枝");
        // The header and footer stay in the list, so the count reaches 0 rather than going
        // negative.
        waitFor("an empty list", () -> count() == 0);
    }

    @Test
    public void aClosedCategoryOrAPendingReviewBlocksTheActionsAndARefusalIsShown() throws Exception {
        list = open(R.id.tv_shangpin1, ProductListActivity.class);
        waitFor("the first page", () -> count() == 10);
        String closed = "该类目已关闭，请重新申请或开启类目后再编辑该商品";

        View basket = expand("鲜果礼篮");
        assertEquals("", text(basket, R.id.belong_category));
        basket.findViewById(R.id.soldout).performClick();
        assertEquals(closed, ShadowToast.getTextOfLatestToast());
        // Besides the toast, no confirm dialog of that type may have appeared.
        assertFalse(ShadowDialog.getLatestDialog() instanceof EnsuredeliveryDialog);
        // Clears the last toast so that the next check can only pass on a toast raised by the edit
        // button.
        ShadowToast.reset();
        basket.findViewById(R.id.edit_button).performClick();
        assertEquals(closed, ShadowToast.getTextOfLatestToast());

        expand("手工芒果干").findViewById(R.id.edit_button).performClick();
        // Runs the main looper's pending work so that anything the tap posted has run before the
        // check that no screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(startedScreen(list));

        // Published meanwhile elsewhere: the stand-in refuses, the screen shows why and keeps the row.
        View nuts = expand("奶油味夏威夷果");
        // Changes the stored status after the row was drawn, so the screen still offers the
        // publish action that the backend then refuses.
        product(backend, 5008).addProperty("itemStatus", 4);
        nuts.findViewById(R.id.soldout).performClick();
        answer(R.id.submit);
        waitFor("the refusal", () -> "商品“奶油味夏威夷果”当前状态不能执行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发布", text(row(rows(), "奶油味夏威夷果"), R.id.onsale));
    }
}
