/*
 * Covers the goods screen a valet order opens. It shows a first page of ten on-sale SKUs and loads
 * the next page from the list's last row. It can be narrowed by keyword, by a three-level category
 * filter, and by product or SKU code, and it checks what is added. Some tests edit backend
 * products before the screen opens, to take a product off sale or empty a SKU's stock. Picked SKUs
 * go back to the order through finishInto, and SKUs picked on a later visit join the rows already
 * on the order.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ValetShopResponse.ResultBean.RecordsBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Goods for a valet order, picked from the on-sale SKUs by search and by category. */
public class ValetShopTest extends ValetScreens {

    @Test
    public void goodsFoundBySearchAndCategoryAreAddedToTheOrder() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        ValetShopActivity shop = open(valet, R.id.add_distribution, ValetShopActivity.class);
        waitFor("the first page of on-sale SKUs", () -> goods(shop).size() == 10);

        EditText search = shop.findViewById(R.id.keyword_search);
        search.setText("草莓");
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the strawberries on sale", () -> skus(shop).equals(Arrays.asList(70015L)));

        click(shop, R.id.shaixuan);
        // Categories are chosen level by level, because each choice loads the options of the next
        // level; pickCategory retries until the wanted name shows up.
        pickCategory(shop, R.id.first_class, "生鲜水果");
        pickCategory(shop, R.id.second_class, "柑橘橙柚");
        pickCategory(shop, R.id.third_class, "橙子");
        click(shop, R.id.confirm);
        waitFor("the oranges", () -> skus(shop).equals(Arrays.asList(70003L, 70004L, 70014L)));

        tick(shop, 70014);
        click(shop, R.id.addas_newpro);
        finishInto(valet, shop);
        assertEquals("四川耙耙柑", text(orderRow(valet, 0, R.id.product_name), R.id.product_name));
        assertEquals("合计:1件", valet.total.getText().toString());
    }

    @Test
    public void theListPagesAndTheFiltersAndChoicesAreChecked() throws Exception {
        // These edits are made before the screen opens, so its first requests already see them.
        backend.store().find("products", "itemId", 5006).addProperty("itemStatus", 4);
        backend.store().find("products", "itemId", 5013).getAsJsonArray("skus").get(0).getAsJsonObject()
                .addProperty("inventory", 0);
        ValetOrderActivity valet = openValetOrder();
        ValetShopActivity shop = open(valet, R.id.add_distribution, ValetShopActivity.class);
        waitFor("the first page", () -> goods(shop).size() == 10);
        ListView lv = shop.findViewById(R.id.lv);
        ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0).performClick();
        waitFor("the second page", () -> goods(shop).size() == 11 && skus(shop).contains(70008L));

        click(shop, R.id.addas_newpro);
        waitForToast("未添加任何商品！");
        // The tick is refused with a stock toast.
        tick(shop, 70015);
        waitForToast("库存不足，无法选择");
        // getChecks runs parallel to the rows, so the SKU's index in skus() gives its check flag,
        // which must stay false.
        assertFalse(goodsAdapter(shop).getChecks().get(skus(shop).indexOf(70015L)));

        click(shop, R.id.shaixuan);
        pickCategory(shop, R.id.first_class, "休闲食品");
        click(shop, R.id.confirm);
        // Confirming with only a first-level category is refused; the filter needs the third
        // level.
        waitForToast("请选择三级类目");
        // Reset clears the chosen category before the filter by product code.
        click(shop, R.id.reset);
        ((EditText) shop.findViewById(R.id.procode)).setText("5001");
        click(shop, R.id.confirm);
        waitFor("the mangoes of product 5001", () -> skus(shop).equals(Arrays.asList(70001L, 70002L)));
        click(shop, R.id.shaixuan);
        click(shop, R.id.reset);
        ((EditText) shop.findViewById(R.id.skucode)).setText("70005");
        click(shop, R.id.confirm);
        waitFor("SKU 70005", () -> skus(shop).equals(Arrays.asList(70005L)));
    }

    @Test
    public void aCodeTooLongForANumberIsRefused() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        ValetShopActivity shop = open(valet, R.id.add_distribution, ValetShopActivity.class);
        waitFor("the first page", () -> goods(shop).size() == 10);
        click(shop, R.id.shaixuan);
        ((EditText) shop.findViewById(R.id.procode)).setText("50015001500");
        click(shop, R.id.confirm);
        waitForToast("编号格式不正确");
        assertEquals(10, goods(shop).size());
    }

    @Test
    public void goodsPickedLaterJoinTheGoodsAlreadyInTheOrder() throws Exception {
        backend.store().find("products", "itemId", 5006).addProperty("itemStatus", 4);
        ValetOrderActivity valet = openValetOrder();
        // SKU 70001 is picked on a first visit and 70008 from page two on a second. The order ends
        // with two items, so the later pick is added to the first instead of replacing it.
        pickGoods(valet, 70001);
        ValetShopActivity shop = open(valet, R.id.add_distribution, ValetShopActivity.class);
        waitFor("the first page", () -> goods(shop).size() == 10);
        ListView lv = shop.findViewById(R.id.lv);
        ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0).performClick();
        waitFor("the second page", () -> goods(shop).size() == 11);
        tick(shop, 70008);
        click(shop, R.id.addas_newpro);
        finishInto(valet, shop);
        assertEquals("合计:2件", valet.total.getText().toString());
    }

    /**
     * Opens a category drop-down and picks a category by name, trying again (a second apart, the
     * screen ignores faster taps) until the categories have come.
     */
    private static void pickCategory(ValetShopActivity shop, int level, String name) {
        // waitFor repeats this lambda until it returns true. Each try first moves the clock 1100
        // ms, past the one-second window in which the screen ignores repeat taps. It then opens
        // the drop-down and scans its rows.
        waitFor(name + " in the categories", () -> {
            idle(Duration.ofMillis(1100));
            click(shop, level);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                    // The item is clicked with a null view, and i is passed as both position and
                    // id.
                    list.performItemClick(null, i, i);
                    idle();
                    return true;
                }
            }
            // If the name is not there yet, the popup is dismissed so the next try opens a fresh
            // one.
            popup.dismiss();
            return false;
        });
    }

    /**
     * The SKU ids of the goods list, in row order.
     */
    private static List<Long> skus(ValetShopActivity shop) {
        List<Long> out = new ArrayList<>();
        for (RecordsBean r : goods(shop)) out.add(r.getSkuId());
        return out;
    }
}
