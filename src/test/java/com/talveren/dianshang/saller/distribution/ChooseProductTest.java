/*
 * Checks the product chooser that a new distribution opens, and what the chooser hands back. The
 * chooser lists name/SKU rows, marks each one 已分销 or 未分销, and narrows the list by keyword, by a
 * three-level category, or by product and SKU codes in the filter panel. Chosen rows are added
 * with addas_newpro, which hides their choose buttons, and going back passes the chosen products
 * to the creation screen. A second chooser starts unfiltered and won't let already added products
 * be chosen again.
 */
package com.talveren.dianshang.saller.distribution;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Choosing products for a distribution. */
public class ChooseProductTest extends DistributionScreens {

    @Test
    public void searchesFiltersAndHandsBackTheChosenProducts() throws Exception {
        CreateDistibutionActivity create = openCreate(openList());
        ChooseProductActivity chooser = openChooser(create);
        // Each row reads as name/SKU id, so a product with two SKUs, such as the mango, gives two
        // rows.
        assertEquals(Arrays.asList("盐焗碧根果/70016", "山东奶油草莓/70015", "四川耙耙柑/70014", "每日坚果混合装/70009",
                "云南高原蓝莓/70006", "琯溪红心蜜柚/70005", "赣南脐橙/70003", "赣南脐橙/70004", "台农一号芒果/70001",
                "台农一号芒果/70002"), products(chooser));
        View mango = productRow(chooser, 70001);
        assertEquals("已分销", text(mango, R.id.product_status));
        assertEquals("芒果", text(mango, R.id.pro_category));
        // Price is shown after ¥ and a space, and stock after 库存.
        assertEquals("¥ 49.9", text(mango, R.id.pro_price));
        assertEquals("库存320", text(mango, R.id.store_count));
        assertEquals("未分销", text(productRow(chooser, 70002), R.id.product_status));

        EditText search = (EditText) chooser.findViewById(R.id.keyword_search);
        search.setText("芒果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword 芒果 leaves the two mango SKUs.
        waitFor("the search result", () -> products(chooser).equals(Arrays.asList("台农一号芒果/70001", "台农一号芒果/70002")));

        click(chooser, R.id.shaixuan);
        // Picking all three category levels and confirming replaces the keyword result with the
        // three SKUs under 橙子.
        choose(chooser, R.id.first_class, "生鲜水果");
        choose(chooser, R.id.second_class, "柑橘橙柚");
        choose(chooser, R.id.third_class, "橙子");
        click(chooser, R.id.confirm);
        waitFor("the oranges", () -> products(chooser).equals(Arrays.asList("四川耙耙柑/70014", "赣南脐橙/70003", "赣南脐橙/70004")));

        productRow(chooser, 70014).findViewById(R.id.choosebtn).performClick();
        // Choosing a row shows the select-all bar; adding toasts 添加成功 and hides that row's button,
        // so the same SKU can't be added twice.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.select_all_group).getVisibility());
        click(chooser, R.id.addas_newpro);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, productRow(chooser, 70014).findViewById(R.id.choosebtn).getVisibility());

        click(chooser, R.id.shaixuan);
        ((EditText) chooser.findViewById(R.id.procode)).setText("5002");
        ((EditText) chooser.findViewById(R.id.skucode)).setText("70004");
        // Product code 5002 with SKU code 70004 leaves just that SKU, while the earlier choice of
        // 70014 survives the new filter and reaches the creation screen.
        click(chooser, R.id.confirm);
        waitFor("SKU 70004 of product 5002", () -> products(chooser).equals(Arrays.asList("赣南脐橙/70004")));

        back(chooser, create);
        assertEquals(Arrays.asList("四川耙耙柑/70014"), chosen(create));
    }

    @Test
    public void aChooserStartsUnfilteredAndListedProductsCannotBeChosenAgain() throws Exception {
        CreateDistibutionActivity create = openCreate(openList());
        ChooseProductActivity first = openChooser(create);
        click(first, R.id.shaixuan);
        ((EditText) first.findViewById(R.id.procode)).setText("5012");
        click(first, R.id.confirm);
        // Product code 5012 alone leaves the single SKU 70014.
        waitFor("product 5012", () -> products(first).equals(Arrays.asList("四川耙耙柑/70014")));
        productRow(first, 70014).findViewById(R.id.choosebtn).performClick();
        click(first, R.id.addas_newpro);
        back(first, create);

        // The second chooser shows all ten rows again, but 70014, already added, has no choose
        // button.
        ChooseProductActivity chooser = openChooser(create);
        assertEquals(10, products(chooser).size());
        assertEquals(View.GONE, productRow(chooser, 70014).findViewById(R.id.choosebtn).getVisibility());
        click(chooser, R.id.shaixuan);
        choose(chooser, R.id.first_class, "休闲食品");
        click(chooser, R.id.confirm);
        // A category filter with only the first level picked is refused with 请选择三级类目.
        assertEquals("请选择三级类目", ShadowToast.getTextOfLatestToast());

        // Choosing all leaves out the product already listed.
        productRow(chooser, 70016).findViewById(R.id.choosebtn).performClick();
        ((CompoundButton) chooser.findViewById(R.id.choose_all)).setChecked(true);
        // Choose-all after one manual choice adds every choosable row; the creation screen ends up
        // with ten products, 70014 first from the earlier add and not repeated.
        click(chooser, R.id.addas_newpro);
        back(chooser, create);
        assertEquals(10, chosen(create).size());
        assertEquals("四川耙耙柑/70014", chosen(create).get(0));
        assertFalse(chosen(create).subList(1, 10).contains("四川耙耙柑/70014"));
    }

    @Test
    public void aProductWithoutPicturesIsListedAndChosen() throws Exception {
        // The product's pictures are replaced with an empty array, yet it can still be listed,
        // chosen and shown with its code 5012.
        backend.store().find("products", "itemId", 5012).add("pictures", new JsonArray());
        CreateDistibutionActivity create = openCreate(openList());
        addProducts(create, 70014);
        assertEquals(Arrays.asList("四川耙耙柑/70014"), chosen(create));
        assertEquals("5012", text(chosenRow(create, 0), R.id.product_code));
    }

    @Test
    public void aCodeTooLongForTheFilterIsRefused() throws Exception {
        ChooseProductActivity chooser = openChooser(openCreate(openList()));
        click(chooser, R.id.shaixuan);
        ((EditText) chooser.findViewById(R.id.procode)).setText("50120000000");
        // An eleven-digit product code is refused with 请输入正确的编码, and the list keeps its ten rows.
        click(chooser, R.id.confirm);
        assertEquals("请输入正确的编码", ShadowToast.getTextOfLatestToast());
        assertEquals(10, products(chooser).size());
    }
}
