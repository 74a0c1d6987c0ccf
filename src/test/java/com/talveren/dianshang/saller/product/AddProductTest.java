/*
 * Tests the master-data picker, reached from the product list, where a new product begins. The
 * first test checks the first record, searches by name, uses a record, and checks that
 * CreatePageActivity starts with that record's code under IntentKV.defaultKey and with no edit
 * extra. The second test loads the second page by clicking the list's footer. It then tries a
 * record whose category is closed and expects a refusal toast and no new screen.
 */
package com.talveren.dianshang.saller.product;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.bean.IntentKV;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.talveren.dianshang.saller.product.ProductForm.settle;
import static com.talveren.dianshang.saller.product.ProductForm.masterRow;
import static com.talveren.dianshang.saller.product.ProductForm.masterRows;
import static com.talveren.dianshang.saller.product.ProductForm.openPicker;
import static com.talveren.dianshang.saller.product.ProductForm.use;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A new product starts from a master-data record picked on AddproductUsemainActivity. */
public class AddProductTest extends BackendTest {

    @Test
    public void searchesTheMasterDataAndStartsAProductFromTheRecordUsed() throws Exception {
        AddproductUsemainActivity picker = openPicker(open(R.id.tv_shangpin1, ProductListActivity.class));
        assertEquals("海南金煌芒", masterRow(picker, 0).getMasterDataName());
        assertEquals("芒果", masterRow(picker, 0).getCategory());

        ((EditText) picker.findViewById(R.id.keyword_search)).setText("芒");
        // Typing the single character 芒 narrows the records to three whose names contain it.
        waitFor("the search by name", () -> masterRows(picker) == 3);
        assertEquals("手工芒果干", masterRow(picker, 2).getMasterDataName());

        use(picker, "300104", "赣南脐橙");
        Intent page = nextStarted(picker, CreatePageActivity.class);
        assertEquals("300104", page.getStringExtra(IntentKV.defaultKey));
        // No edit extra is passed when the page is started from a master-data record.
        assertNull(page.getExtras().get("edit"));
    }

    @Test
    public void aRecordInAClosedCategoryCannotBeUsedAndTheListLoadsItsNextPage() throws Exception {
        AddproductUsemainActivity picker = openPicker(open(R.id.tv_shangpin1, ProductListActivity.class));
        ListView rows = (ListView) picker.findViewById(R.id.mainproduct_lv);
        // Selecting the second-to-last position scrolls the list so its footer, the last adapter
        // position, comes into view.
        rows.setSelection(rows.getAdapter().getCount() - 2);
        waitFor("the footer", () -> rows.getLastVisiblePosition() == rows.getAdapter().getCount() - 1);
        ((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0).performClick();
        // After the second page the picker holds 12 records.
        waitFor("the second page", () -> masterRows(picker) == 12);

        use(picker, "中秋", "中秋鲜果礼篮");
        waitFor("the refusal", () -> "该主数据所属类目已关闭，不能发布商品".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Besides the toast, using a record from a closed category starts no screen.
        assertNull(startedScreen(picker));
    }
}
