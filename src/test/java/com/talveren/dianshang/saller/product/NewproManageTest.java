/*
 * Tests NewproManageActivity, opened from tv_shangpin2, whose RecyclerView of new products is
 * backed by NewpromanageAdapter. names() reads the adapter's data, and waitForList polls until
 * those names match exactly, in order. The tests toggle a row's new-product switch, type a row's
 * sort number, search by keyword and filter through NewprofilterDialog, checking the store or the
 * list after each step.
 */
package com.talveren.dianshang.saller.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ItemQueryOutDTO;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Each test sets screen before it uses any helper, because the helpers read it.
 */
public class NewproManageTest extends BackendTest {

    private NewproManageActivity screen;

    private NewpromanageAdapter adapter() {
        return (NewpromanageAdapter) ((RecyclerView) screen.findViewById(R.id.lv)).getAdapter();
    }

    /** The names the list shows, in order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reading the adapter's data rather than its views also counts rows that are not laid out.
        for (ItemQueryOutDTO item : adapter().getData()) names.add(item.getItemName());
        return names;
    }

    private void waitForList(String... expected) {
        // The comparison covers both order and count; called with no names, it waits for an empty
        // list.
        waitFor(Arrays.toString(expected), () -> names().equals(Arrays.asList(expected)));
    }

    @Test
    public void listsTheNewProductsTogglesOneAndSearches() throws Exception {
        screen = open(R.id.tv_shangpin2, NewproManageActivity.class);
        waitForList("台农一号芒果", "赣南脐橙", "云南高原蓝莓", "泰国金枕榴莲");

        RecyclerView lv = (RecyclerView) screen.findViewById(R.id.lv);
        // The row at position 1 is product 5002, the one whose newest flag is waited on below.
        Switch toggle = (Switch) lv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.newpro_switch);
        toggle.performClick();
        // The switch flips at once on the click; the stored flag changes only after the request
        // completes.
        assertFalse(toggle.isChecked());
        waitFor("the change", () -> product(backend, 5002).get("newest").getAsInt() == 0);
        waitFor("the message", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        EditText search = (EditText) screen.findViewById(R.id.keyword_search);
        search.setText("芒果");
        // The search runs on the keyboard's search action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForList("台农一号芒果");
    }

    @Test
    public void aSortNumberChangesOnlyTheProductItIsTypedFor() throws Exception {
        screen = open(R.id.tv_shangpin2, NewproManageActivity.class);
        waitForList("台农一号芒果", "赣南脐橙", "云南高原蓝莓", "泰国金枕榴莲");
        RecyclerView lv = (RecyclerView) screen.findViewById(R.id.lv);

        // The sort number is sent only on the keyboard's done action.
        EditText sort = (EditText) lv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_sort);
        sort.setText("5");
        sort.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the sort number", () -> product(backend, 5001).get("newestSort").getAsInt() == 5);

        lv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.newpro_switch).performClick();
        waitFor("the change", () -> product(backend, 5002).get("newest").getAsInt() == 0);
        // Toggling row 1 leaves its own sort number at 2, so the 5 typed on row 0 was not applied
        // to another product.
        assertEquals(2, product(backend, 5002).get("newestSort").getAsInt());
    }

    /** Opens the filter panel, taps the given grid cells (grid id, position pairs) and confirms. */
    private void filter(int... picks) {
        screen.findViewById(R.id.filtrate_txt).performClick();
        NewprofilterDialog dialog = (NewprofilterDialog) ShadowDialog.getLatestDialog();
        // The picks come in pairs; filter(R.id.proClassifyItem, 0, R.id.reclassify, 2), for
        // example, taps cell 0 of the first-level grid and then cell 2 of the second-level grid.
        for (int i = 0; i < picks.length; i += 2) {
            GridView grid = (GridView) dialog.findViewById(picks[i]);
            grid.performItemClick(null, picks[i + 1], picks[i + 1]);
        }
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void filtersByStatusBrandAndSecondLevelCategory() throws Exception {
        screen = open(R.id.tv_shangpin2, NewproManageActivity.class);
        waitForList("台农一号芒果", "赣南脐橙", "云南高原蓝莓", "泰国金枕榴莲");
        waitForRequests(); // the filter options come with a request of their own

        filter(R.id.prostate_item, 2); // 待上架
        waitForList("泰国金枕榴莲");
        filter(R.id.probrand_item, 2); // 橙里橙外
        waitForList("赣南脐橙");
        filter(R.id.proClassifyItem, 0, R.id.reclassify, 2); // 当季鲜果 > 精品莓果
        waitForList("云南高原蓝莓");
        // A first-level category alone does not narrow the list.
        filter(R.id.proClassifyItem, 0);
        waitForList("台农一号芒果", "赣南脐橙", "云南高原蓝莓", "泰国金枕榴莲");

        // The full status list ends with the rejected ones; none of the new products is.
        screen.findViewById(R.id.filtrate_txt).performClick();
        NewprofilterDialog dialog = (NewprofilterDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.prostate).performClick();
        GridView statuses = (GridView) dialog.findViewById(R.id.prostate_item);
        // The last status sits at count − 1; its view is built through the adapter so that its
        // label can be read.
        int last = statuses.getAdapter().getCount() - 1;
        assertEquals("审核驳回", ((TextView) statuses.getAdapter().getView(last, null, statuses).findViewById(R.id.radio_btn)).getText());
        statuses.performItemClick(null, last, last);
        dialog.findViewById(R.id.confirm).performClick();
        // No new product has the rejected status, so the list empties and the screen's "no more
        // data" toast follows.
        waitForList();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
