/*
 * Tests the screen that marks existing products as new. The screen is opened from the new-product
 * management screen's add button. Each test first calls openFromNewProducts, which sets the screen
 * field; rows and count read the list through that field. The tests choose rows, sometimes after a
 * keyword search, press the add-as-new button, and check the rows' new marks, the toast and the
 * newest field of the products in the backend store. They also cover pressing the button with
 * nothing chosen, and choosing every loaded row with choose-all.
 */
package com.talveren.dianshang.saller.product;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ItemQueryOutDTO;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static com.talveren.dianshang.saller.product.Products.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddNewproTest extends BackendTest {

    /**
     * Null until openFromNewProducts runs, so rows and count must only be called after it.
     */
    private AddNewproActivity screen;

    private ListView rows() {
        return (ListView) screen.findViewById(R.id.lv);
    }

    private int count() {
        // The list adapter also counts one header and one footer row, so an adapter count of 12
        // means 10 products.
        return rows().getAdapter().getCount() - 2; // header and footer
    }

    /** Opens the screen the way the new-product list's add button does. */
    private void openFromNewProducts() throws Exception {
        NewproManageActivity manage = open(R.id.tv_shangpin2, NewproManageActivity.class);
        View add = manage.findViewById(R.id.add);
        // A down event and then an up event at the same point reach the add button the way a
        // finger tap would.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        screen = launch(nextStarted(manage, AddNewproActivity.class));
        // The first page shows the 10 products not yet marked new.
        waitFor("the products not new", () -> count() == 10);
    }

    @Test
    public void marksTheCheckedProductsAsNew() throws Exception {
        openFromNewProducts();
        EditText search = (EditText) screen.findViewById(R.id.keyword_search);
        search.setText("草莓");
        // The search runs on the keyboard's search action, not while the text is being typed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Position 1 is the first product because position 0 is the header.
        waitFor("the search", () -> count() == 2 && ((ItemQueryOutDTO) rows().getItemAtPosition(1)).getItemName().contains("草莓"));

        row(rows(), "丹东红颜草莓").findViewById(R.id.choosebtn).performClick();
        row(rows(), "山东奶油草莓").findViewById(R.id.choosebtn).performClick();
        // Once a row is chosen, the select-all group is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.select_all_group).getVisibility());
        screen.findViewById(R.id.addas_newpro).performClick();

        waitFor("the marks", () -> row(rows(), "山东奶油草莓").findViewById(R.id.image_new).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(rows(), "丹东红颜草莓").findViewById(R.id.image_new).getVisibility());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The two chosen strawberry products now have newest set to 1, while a product that was
        // not chosen keeps 0.
        assertEquals(1, product(backend, 5005).get("newest").getAsInt());
        assertEquals(1, product(backend, 5013).get("newest").getAsInt());
        assertEquals(0, product(backend, 5003).get("newest").getAsInt());
    }

    @Test
    public void aSearchDropsTheChoicesMadeBeforeIt() throws Exception {
        openFromNewProducts();
        // Position 3 is the third product, counting from 1 after the header.
        ItemQueryOutDTO before = (ItemQueryOutDTO) rows().getItemAtPosition(3);
        assertFalse(before.getItemName().contains("草莓"));
        // The list is scrolled to that row and the main looper is idled so the row is laid out
        // before it is looked up by name.
        rows().setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        row(rows(), before.getItemName()).findViewById(R.id.choosebtn).performClick();

        EditText search = (EditText) screen.findViewById(R.id.keyword_search);
        search.setText("草莓");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> count() == 2 && ((ItemQueryOutDTO) rows().getItemAtPosition(1)).getItemName().contains("草莓"));
        row(rows(), "山东奶油草莓").findViewById(R.id.choosebtn).performClick();
        screen.findViewById(R.id.addas_newpro).performClick();

        waitFor("the mark", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, product(backend, 5013).get("newest").getAsInt());
        // The product chosen before the search was not sent, so it keeps newest 0; its id is a
        // string and is parsed for the store lookup.
        assertEquals(0, product(backend, Integer.parseInt(before.getItemId())).get("newest").getAsInt());
    }

    @Test
    public void sendsNothingWithoutAChoiceAndChoosesEveryLoadedRowWithChooseAll() throws Exception {
        openFromNewProducts();
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.addas_newpro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the same object, so no progress dialog appeared and no
        // request was made.
        assertSame("no progress dialog: nothing sent", before, ShadowDialog.getLatestDialog());

        screen.findViewById(R.id.choose_all).performClick();
        screen.findViewById(R.id.addas_newpro).performClick();
        waitFor("the marks", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // With every loaded row chosen, no stored product is left with newest 0.
        assertTrue(backend.store().findAll("products", "newest", 0).isEmpty());
    }
}
