/*
 * Edits the stored product 5001 through ProductForm.edit, which finds the product in the list,
 * opens its edit bar, launches CreatePageActivity and waits for its loads. The first test changes
 * the name, the freight template and a SKU price, saves, checks the store, passes the page's
 * result back to the list and reopens the product to see the changes. The second sets the stored
 * market price to 0 and checks that the page still saves. The third renames and deletes
 * sale-attribute values and deletes a whole attribute, checking the store after each step.
 */
package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static com.talveren.dianshang.saller.product.ProductForm.edit;
import static com.talveren.dianshang.saller.product.ProductForm.pick;
import static com.talveren.dianshang.saller.product.ProductForm.row;
import static com.talveren.dianshang.saller.product.ProductForm.rows;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.dianshang.saller.product.Products.product;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An existing product is opened from its list row's edit button, changed and saved. */
public class EditProductTest extends BackendTest {

    /**
     * SKU rows reuse one field id, so the price is read through the row; it shows a double's text,
     * hence "85.0".
     */
    private static String skuPrice(Activity page, int position) {
        return ((EditText) row(page, R.id.rv_saleAttrGroup, position).findViewById(R.id.et_price)).getText().toString();
    }

    @Test
    public void changesAProductAndShowsTheChangesWhenOpenedAgain() throws Exception {
        ProductListActivity list = open(R.id.tv_shangpin1, ProductListActivity.class);
        CreatePageActivity page = edit(list, "台农", "台农一号芒果");
        assertEquals("编辑商品", text(page, R.id.page_title));
        assertEquals("当季鲜果", text(page, R.id.first_class));
        assertEquals("热带鲜果", text(page, R.id.second_class));
        assertEquals("全国包邮", text(page, R.id.template_txt));
        assertEquals("49.9", text(page, R.id.sale_price));
        assertEquals("广西百色", text(page, R.id.origin_place));
        assertEquals(2, rows(page, R.id.rv_saleAttrGroup));
        assertEquals("85.0", skuPrice(page, 1));

        type(page, R.id.product_name, "台农一号芒果（精选）");
        pick(page, R.id.template_txt, "满99元包邮");
        ((EditText) row(page, R.id.rv_saleAttrGroup, 1).findViewById(R.id.et_price)).setText("88");
        click(page, R.id.add_new_product);
        waitFor("the save", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The second SKU keeps skuId 70002, so the edit updated the existing SKU rather than
        // adding a new one.
        JsonObject saved = product(backend, 5001);
        assertEquals("台农一号芒果（精选）", saved.get("itemName").getAsString());
        assertEquals(9002, saved.get("freightTemplateId").getAsInt());
        List<JsonObject> skus = Store.all(saved.getAsJsonArray("skus"));
        assertEquals(70002, skus.get(1).get("skuId").getAsInt());
        assertEquals(88.0, skus.get(1).get("price").getAsDouble(), 0);
        assertEquals("9斤装", skus.get(1).get("spec").getAsString());

        // The result is handed back so the list reloads; edit() waits for pending requests before
        // it searches, so the search does not race that reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        CreatePageActivity again = edit(list, "台农", "台农一号芒果（精选）");
        assertEquals("满99元包邮", text(again, R.id.template_txt));
        assertEquals("88.0", skuPrice(again, 1));
    }

    @Test
    public void savesAProductThatHasNoSuggestedRetailPrice() throws Exception {
        // The stored record is changed before the page opens, so the form loads with no suggested
        // retail price and shows the field empty.
        product(backend, 5001).addProperty("marketPrice", 0);
        CreatePageActivity page = edit(open(R.id.tv_shangpin1, ProductListActivity.class), "台农", "台农一号芒果");
        assertEquals("", text(page, R.id.market_direct_price));
        click(page, R.id.add_new_product);
        waitFor("the save", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** The delete mark of a value tag in a sale attribute's row. */
    private static View deleteMark(Activity page, int attribute, String value) {
        // The tag's text view and its delete mark share a parent; if the value is not shown,
        // textView returns null and this line throws.
        return ((View) ProductForm.textView(row(page, R.id.rv_shuxing, attribute), value).getParent()).findViewById(R.id.iv_delete);
    }

    private static boolean shows(Activity page, int attribute, String value) {
        return ProductForm.textView(row(page, R.id.rv_shuxing, attribute), value) != null;
    }

    @Test
    public void renamesAndDeletesTheShopsSaleAttributeValuesButKeepsThoseInUse() throws Exception {
        CreatePageActivity page = edit(open(R.id.tv_shangpin1, ProductListActivity.class), "台农", "台农一号芒果");
        assertEquals(2, rows(page, R.id.rv_shuxing));

        // A long click on a value opens a rename dialog, whose input comes prefilled with the
        // current name.
        ProductForm.textView(row(page, R.id.rv_shuxing, 0), "9斤装").performLongClick();
        MyDialog rename = (MyDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) rename.findViewById(R.id.my_dialog_message);
        assertEquals("9斤装", input.getText().toString());
        input.setText("9斤精选装");
        rename.findViewById(R.id.my_dialog_yes).performClick();
        waitFor("the new name", () -> shows(page, 0, "9斤精选装"));
        // The renamed value is also the spec of the product's second SKU in the store.
        assertEquals("9斤精选装", Store.all(product(backend, 5001).getAsJsonArray("skus")).get(1).get("spec").getAsString());

        // 5斤装 is used by a product, so the delete is refused with a toast and the tag stays.
        deleteMark(page, 0, "5斤装").performClick();
        waitFor("the refusal", () -> "“5斤装”已被商品使用，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(page, 0, "5斤装"));

        // 简装 is in no SKU, so it goes, and attribute 202 keeps a single value.
        deleteMark(page, 1, "简装").performClick();
        waitFor("the value to go", () -> !shows(page, 1, "简装"));
        assertEquals(1, backend.store().find("saleAttributes", "id", 202).getAsJsonArray("values").size());

        // Deleting the whole attribute needs the confirm in a popup window; only then do the row
        // and the stored attribute go.
        row(page, R.id.rv_shuxing, 1).findViewById(R.id.iv_delete).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor("the attribute to go", () -> rows(page, R.id.rv_shuxing) == 1);
        assertNull(backend.store().find("saleAttributes", "id", 202));
    }
}
