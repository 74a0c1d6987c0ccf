/*
 * Drives the shop's own category screen, an expandable list of first-level categories with
 * second-level ones beneath them, against the backend's shopCategories table. Names are entered
 * through type, which plays the keyboard opening and closing around the text; the tests then wait
 * for the stored record before going on. Rows are found by the names they show, and deletions are
 * confirmed through the message dialog. The second test checks two refusals: an empty name, and
 * deleting a category that still holds products.
 */
package com.talveren.dianshang.saller.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import static com.talveren.dianshang.saller.product.Products.answer;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopCategoryTest extends BackendTest {

    /**
     * Set by openScreen; list() and the helpers read their views from it.
     */
    private ShopCategoryActivity screen;

    private ExpandableListView list() {
        return (ExpandableListView) screen.findViewById(R.id.childList);
    }

    private JsonObject category(int cid) {
        // Returns null once the record is gone, and the deletion waits rely on that.
        return backend.store().find("shopCategories", "cid", cid);
    }

    private JsonObject category(String name) {
        return backend.store().find("shopCategories", "cname", name);
    }

    /**
     * Types a name into a row's name box as a user does: the box takes focus and the keyboard
     * opens (the visible display shrinks), the text goes in, the box loses focus and the keyboard
     * closes.
     */
    private void type(EditText box, String name) {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        box.requestFocus();
        // Shrinks the display by 300 pixels and dispatches a global layout, as an opening keyboard
        // would; the height is put back after the text goes in.
        display.setHeight(height - 300);
        screen.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // The text goes in while the box still has focus, and focus is cleared only afterwards.
        box.setText(name);
        box.clearFocus();
        display.setHeight(height);
        screen.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private void openScreen() throws Exception {
        screen = open(R.id.tv_shangpin3, ShopCategoryActivity.class);
        // The screen starts with three first-level categories.
        waitFor("the categories", () -> list().getExpandableListAdapter().getGroupCount() == 3);
    }

    /** The shown name box (name_edit of a first-level row, child_name_edit of a second-level one). */
    private EditText nameBox(int id) {
        // A one-element array lets the lambda hand the box out, because a lambda cannot assign a
        // local variable.
        final EditText[] box = new EditText[1];
        waitFor("a name box", () -> {
            for (int i = 0; i < list().getChildCount(); i++) {
                View v = list().getChildAt(i).findViewById(id);
                // The last matching child is kept, so when several rows hold a shown box, the
                // lowest one on screen wins.
                if (v != null && v.getVisibility() == View.VISIBLE && v.isShown()) box[0] = (EditText) v;
            }
            return box[0] != null;
        });
        return box[0];
    }

    /** The shown "add a second-level category" row. */
    private View addRow() {
        for (int i = 0; i < list().getChildCount(); i++) {
            View add = list().getChildAt(i).findViewById(R.id.child_ll_add);
            if (add != null && add.getVisibility() == View.VISIBLE) return add;
        }
        // Fails the test when no add row is shown, for example when no group is expanded.
        throw new AssertionError("no add row shown");
    }

    @Test
    public void addsRenamesHidesAndDeletesCategories() throws Exception {
        openScreen();

        screen.findViewById(R.id.iv_add).performClick();
        type(nameBox(R.id.name_edit), "特价专区");
        waitFor("the added category", () -> category("特价专区") != null);
        // A parentCid of 0 marks a first-level category.
        assertEquals(0, category("特价专区").get("parentCid").getAsInt());
        waitFor("添加成功", () -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitForRequests();

        row(list(), "当季鲜果").findViewById(R.id.iv_edit).performClick();
        type(nameBox(R.id.name_edit), "应季鲜果");
        // The stored name of category 6001 has to change once the box loses focus.
        waitFor("the new name", () -> "应季鲜果".equals(category(6001).get("cname").getAsString()));
        waitForRequests();
        row(list(), "应季鲜果");

        row(list(), "坚果零食").findViewById(R.id.switch_use).performClick();
        // Tapping the switch is expected to store homeShow as 2.
        waitFor("the hidden category", () -> category(6002).get("homeShow").getAsInt() == 2);
        waitForRequests();

        row(list(), "节日礼盒").findViewById(R.id.iv_off_pan).performClick();
        // Group 3 must be expanded before its second-level rows can be found.
        waitFor("the second level", () -> list().isGroupExpanded(3));
        row(list(), "企业团购").findViewById(R.id.child_ll_right).performClick();
        answer(R.id.msg_dialog_yes);
        waitFor("the deletion", () -> category(6032) == null);
        waitFor("删除成功", () -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After cid 6032 is deleted, the child count of group 3 minus one equals 1.
        assertEquals(1, list().getExpandableListAdapter().getChildrenCount(3) - 1);
    }

    @Test
    public void refusesAnEmptyNameAddsASecondLevelCategoryAndKeepsOneHoldingProducts() throws Exception {
        openScreen();
        // Remembered so that the check can show the refused empty name added no record.
        int stored = backend.store().list("shopCategories").size();
        screen.findViewById(R.id.iv_add).performClick();
        type(nameBox(R.id.name_edit), "");
        assertEquals("名称不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, backend.store().list("shopCategories").size());

        row(list(), "坚果零食").findViewById(R.id.iv_off_pan).performClick();
        waitFor("the second level", () -> list().isGroupExpanded(2));
        addRow().performClick();
        type(nameBox(R.id.child_name_edit), "进口坚果");
        waitFor("the added child", () -> category("进口坚果") != null);
        waitForRequests();
        // The new child's parent is 6002, the same category whose switch the first test taps.
        assertEquals(6002, category("进口坚果").get("parentCid").getAsInt());

        row(list(), "坚果炒货").findViewById(R.id.child_ll_right).performClick();
        answer(R.id.msg_dialog_yes);
        waitFor("the refusal", () -> "该分类下还有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // The refused deletion leaves category 6021 stored under its name, and its row is still
        // shown.
        assertEquals("坚果炒货", category(6021).get("cname").getAsString());
        row(list(), "坚果炒货");
    }
}
