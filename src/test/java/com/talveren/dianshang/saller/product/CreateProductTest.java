/*
 * Drives new-product creation in the seller app against the test backend, from the product list
 * through the master-data picker to CreatePageActivity, and then checks what the backend store
 * holds. Each test fills the form with the ProductForm steps and taps save. The first test also
 * passes the activity results back up the chain (page to picker, picker to list) so that the list
 * reloads and shows the product. The second test checks the main-picture upload and the SKUs built
 * from tapped values. The third walks the page's checks in order and ends on a refusal from the
 * back end.
 */
package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.GoodsInfo;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static com.talveren.dianshang.saller.product.ProductForm.answerChooser;
import static com.talveren.dianshang.saller.product.ProductForm.openPicker;
import static com.talveren.dianshang.saller.product.ProductForm.pick;
import static com.talveren.dianshang.saller.product.ProductForm.picture;
import static com.talveren.dianshang.saller.product.ProductForm.row;
import static com.talveren.dianshang.saller.product.ProductForm.rows;
import static com.talveren.dianshang.saller.product.ProductForm.sku;
import static com.talveren.dianshang.saller.product.ProductForm.tapTag;
import static com.talveren.dianshang.saller.product.ProductForm.use;
import static com.talveren.dianshang.saller.product.Products.open;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new product is filled in on CreatePageActivity and saved, and the product list shows it. */
public class CreateProductTest extends BackendTest {

    /** Adds a value to a sale attribute in the dialog its "add" tag opens. */
    private static void addValue(Activity page, int attribute, String value) {
        // The attribute is an adapter position in rv_shuxing, and row() fails if no holder is laid
        // out there; the new tag appears later, so callers wait for it themselves.
        row(page, R.id.rv_shuxing, attribute).findViewById(R.id.tv_add).performClick();
        answerDialog(value);
    }

    /** Adds a sale attribute with its first value and waits for its row. */
    private static void addAttribute(Activity page, String name, String firstValue) {
        // Counting the rows first lets the wait detect exactly one new row, whatever the page
        // already shows; the second test calls this twice, going from 0 to 1 and then from 1 to 2.
        int before = rows(page, R.id.rv_shuxing);
        click(page, R.id.ll_saleattr_add);
        type(page, R.id.et_newItem_name, name);
        click(page, R.id.tv_newItem_confirm);
        // Confirming the name opens a second dialog, which asks for the attribute's first value.
        answerDialog(firstValue);
        waitFor("the sale attribute " + name, () -> rows(page, R.id.rv_shuxing) == before + 1);
    }

    @Test
    public void fillsInANewProductFromMasterDataAndSavesIt() throws Exception {
        ProductListActivity list = open(R.id.tv_shangpin1, ProductListActivity.class);
        AddproductUsemainActivity picker = openPicker(list);
        // The picker's start intent is kept so that the list's receiveResult further down can be
        // matched to that request.
        Intent toPicker = shadowOf(list).getNextStartedActivityForResult().intent;
        use(picker, "金煌", "海南金煌芒");
        // The picker's "use" starts CreatePageActivity; launching it from that intent gives the
        // page whatever the picker put in it.
        Intent toPage = nextStarted(picker, CreatePageActivity.class);
        CreatePageActivity page = launch(toPage);
        // The master data arrives asynchronously; the filled-in name signals its arrival, after
        // which the category path and brand are checked.
        waitFor("the master data", () -> "海南金煌芒".equals(text(page, R.id.product_name)));
        assertEquals("生鲜水果>热带水果>芒果", text(page, R.id.allcatename));
        assertEquals("南国果园", text(page, R.id.grand_txt));

        // pick keeps retrying until each choice dialog can open, so these steps do not depend on
        // when the choice lists finish loading.
        pick(page, R.id.first_class, "当季鲜果");
        pick(page, R.id.second_class, "热带鲜果");
        pick(page, R.id.template_txt, "满99元包邮");
        type(page, R.id.product_name, "海南金煌芒（树上熟）");
        type(page, R.id.advertisement, "树上熟，现摘现发");
        type(page, R.id.sale_price, "59.9");
        type(page, R.id.market_direct_price, "79");
        type(page, R.id.price_describe, "划线价为建议零售价");
        type(page, R.id.cost_price, "35");
        type(page, R.id.origin_place, "海南三亚");

        addAttribute(page, "规格", "5斤装");
        addValue(page, 0, "8斤装");
        waitFor("the new value", () -> ProductForm.textView(row(page, R.id.rv_shuxing, 0), "8斤装") != null);
        // Both values of the one attribute are tapped, so the page builds one SKU row per value,
        // which gives the two rows waited for.
        tapTag(page, 0, "5斤装");
        tapTag(page, 0, "8斤装");
        waitFor("the SKU rows", () -> rows(page, R.id.rv_saleAttrGroup) == 2);
        sku(page, 0, "59.9", "JH-TS-5J", "200");
        sku(page, 1, "89.9", "JH-TS-8J", "80");
        // The page sums the SKU stocks itself: 200 + 80 = 280.
        assertEquals("280", text(page, R.id.stocks));
        // Each SKU needs a picture before a save passes; a tap opens a chooser, which is answered
        // with a generated PNG.
        for (int i = 0; i < 2; i++) {
            row(page, R.id.rv_skuPicture_setting, i).findViewById(R.id.rl_set_image_1).performClick();
            answerChooser(page, picture("sku" + i));
        }

        click(page, R.id.add_new_product);
        // A successful save finishes the page with RESULT_OK, the result the picker and the list
        // are later handed.
        waitFor("the save", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The saved record is looked up by the name typed in; the ids asserted next come from the
        // master data and the choices picked, and 9002 follows 满99元包邮 here as it does in the edit
        // test.
        JsonObject saved = backend.store().find("products", "itemName", "海南金煌芒（树上熟）");
        assertNotNull(saved);
        assertEquals(1101, saved.get("cid").getAsInt());
        assertEquals(6011, saved.get("shopCid").getAsInt());
        assertEquals(802, saved.get("brand").getAsInt());
        assertEquals(9002, saved.get("freightTemplateId").getAsInt());
        assertEquals("海南三亚", saved.get("origin").getAsString());
        assertEquals(79.0, saved.get("marketPrice").getAsDouble(), 0);
        // No main picture was uploaded here, so the first picture is the path the record already
        // carried.
        assertEquals("master/300101.png", saved.getAsJsonArray("pictures").get(0).getAsString());
        // Three id:value pairs are expected, each closed by a semicolon, although the test typed
        // none of them.
        assertEquals("101:1011;102:1022;103:1031;", saved.get("attributesStr").getAsString());
        // SKU 1 is the second tapped value, 8斤装, whose row got 89.9 and a stock of 80.
        JsonObject big = Store.all(saved.getAsJsonArray("skus")).get(1);
        assertEquals("8斤装", big.get("spec").getAsString());
        assertEquals(89.9, big.get("price").getAsDouble(), 0);
        assertEquals(80, big.get("inventory").getAsInt());
        assertEquals(1, big.getAsJsonArray("pictures").size());

        // Robolectric does not pass results back by itself, so the page's result is delivered to
        // the picker, which then finishes with RESULT_OK, and the picker's result is delivered to
        // the list, which reloads.
        shadowOf(picker).receiveResult(toPage, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(list).receiveResult(toPicker, Activity.RESULT_OK, null);
        ListView products = (ListView) list.findViewById(R.id.product_lv);
        // Position 0 and the last position hold no product (the list's rows are counted past two
        // extra entries), so more than 2 means at least one product, and the new one is expected
        // first.
        waitFor("the new product in the list", () -> products.getAdapter().getCount() > 2
                && "海南金煌芒（树上熟）".equals(((GoodsInfo) products.getItemAtPosition(1)).getItemName()));
        View row = Products.row(products, "海南金煌芒（树上熟）");
        // A newly created product shows as unpublished, at the sale price typed in, not at a SKU
        // price.
        assertEquals("未发布", text(row, R.id.onsale));
        assertEquals("59.9", text(row, R.id.price_text));
    }

    /** Opens the product page on a master-data record, as the list and the picker do. */
    private CreatePageActivity pageFor(String search, String name) throws Exception {
        // Follows the same path as the first test, but keeps no intents, because the callers never
        // hand results back.
        AddproductUsemainActivity picker = openPicker(open(R.id.tv_shangpin1, ProductListActivity.class));
        use(picker, search, name);
        CreatePageActivity page = launch(nextStarted(picker, CreatePageActivity.class));
        waitFor("the master data", () -> name.equals(text(page, R.id.product_name)));
        return page;
    }

    @Test
    public void aPickedMainPictureIsUploadedAndEachSkuGetsItsCombinationOfValues() throws Exception {
        CreatePageActivity page = pageFor("芒果干", "手工芒果干");
        pick(page, R.id.first_class, "坚果零食");
        pick(page, R.id.second_class, "果干蜜饯");
        pick(page, R.id.template_txt, "全国包邮");
        type(page, R.id.advertisement, "低温烘干，无添加蔗糖");
        type(page, R.id.sale_price, "25.8");
        type(page, R.id.cost_price, "15");
        // The main picture picked through the chooser is uploaded, so the saved first picture
        // becomes a file name on the back end.
        click(page, R.id.upload_main_image);
        answerChooser(page, picture("main"));

        // 规格 gets one value and 包装 gets two; tapping 250g with both packages gives 1 × 2 = 2 SKUs,
        // whose spec joins the values with a space in attribute order.
        addAttribute(page, "规格", "250g");
        addAttribute(page, "包装", "礼盒装");
        addValue(page, 1, "简装");
        waitFor("the new value", () -> ProductForm.textView(row(page, R.id.rv_shuxing, 1), "简装") != null);
        tapTag(page, 0, "250g");
        tapTag(page, 1, "礼盒装");
        tapTag(page, 1, "简装");
        waitFor("the SKU rows", () -> rows(page, R.id.rv_saleAttrGroup) == 2);
        sku(page, 0, "35.8", "MGG-250-LH", "50");
        sku(page, 1, "25.8", "MGG-250-JZ", "120");
        for (int i = 0; i < 2; i++) {
            row(page, R.id.rv_skuPicture_setting, i).findViewById(R.id.rl_set_image_1).performClick();
            answerChooser(page, picture("sku" + i));
        }

        click(page, R.id.add_new_product);
        waitFor("the save", page::isFinishing);
        // Several stored products may carry this name, and the test takes the last match as the
        // one just saved.
        List<JsonObject> named = backend.store().findAll("products", "itemName", "手工芒果干");
        JsonObject saved = named.get(named.size() - 1);
        assertEquals(5015, saved.get("itemId").getAsInt());
        String mainPicture = saved.getAsJsonArray("pictures").get(0).getAsString();
        assertTrue(mainPicture.endsWith(".png"));
        // openStream throws if the back end does not serve the file, so reaching the assert shows
        // the upload landed under /files/.
        assertNotNull(new java.net.URL(backend.baseUrl() + "/files/" + mainPicture).openStream().readAllBytes());
        List<JsonObject> skus = Store.all(saved.getAsJsonArray("skus"));
        assertEquals("250g 礼盒装", skus.get(0).get("spec").getAsString());
        assertEquals("250g 简装", skus.get(1).get("spec").getAsString());
        // An empty origin field is saved as an empty string, and marketPrice2 carries the 15 typed
        // as the cost price.
        assertEquals("", saved.get("origin").getAsString());
        assertEquals(15.0, saved.get("marketPrice2").getAsDouble(), 0);
        assertEquals("104:1041;105:1051;", saved.get("attributesStr").getAsString());
    }

    /** Taps save and waits for the message the page then shows. */
    private static void saveExpecting(Activity page, String message) {
        // Clearing the toasts keeps an identical message from an earlier save from satisfying the
        // wait too early.
        ShadowToast.reset();
        click(page, R.id.add_new_product);
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePagesChecksAndARefusalKeepItOpenWithTheReason() throws Exception {
        CreatePageActivity page = pageFor("金煌", "海南金煌芒");
        // The checks run in a fixed order, and a save shows only the first one that fails, so each
        // step fixes one field and expects the next message.
        saveExpecting(page, "请选择一级分类");
        pick(page, R.id.first_class, "当季鲜果");
        saveExpecting(page, "请选择二级分类");
        pick(page, R.id.second_class, "热带鲜果");
        saveExpecting(page, "请填写广告语");
        type(page, R.id.advertisement, "树上熟，现摘现发");
        saveExpecting(page, "请选择运费模板");
        pick(page, R.id.template_txt, "全国包邮");
        saveExpecting(page, "请填写销售价");
        type(page, R.id.sale_price, "99");
        type(page, R.id.market_direct_price, "79");
        // 99 is above the 79 typed as the suggested retail price, so the save is refused; 129 then
        // passes this check.
        saveExpecting(page, "销售价不能大于建议零售价!");
        type(page, R.id.market_direct_price, "129");
        saveExpecting(page, "请填写价格描述");
        type(page, R.id.price_describe, "划线价为建议零售价");
        saveExpecting(page, "请添加销售属性");

        addAttribute(page, "规格", "5斤装");
        // An attribute exists, but none of its values is tapped yet, so no SKU has been built.
        saveExpecting(page, "商品销售属性不能为空(至少选择1个)");
        tapTag(page, 0, "5斤装");
        waitFor("the SKU row", () -> rows(page, R.id.rv_saleAttrGroup) == 1);
        saveExpecting(page, "SKU的销售价不能为空!");
        // The code and the stock are left empty on purpose, to reach the next two checks one at a
        // time.
        sku(page, 0, "99", "", "");
        saveExpecting(page, "商家SKU编码不能为空!");
        sku(page, 0, "99", "MG-TN-5J", "");
        saveExpecting(page, "商家SKU库存不能为空!");
        sku(page, 0, "99", "MG-TN-5J", "100");
        saveExpecting(page, "SKU图片请上传完整!");
        row(page, R.id.rv_skuPicture_setting, 0).findViewById(R.id.rl_set_image_1).performClick();
        answerChooser(page, picture("sku"));

        // The code is taken by 台农一号芒果's 5斤装: the back end refuses and the page stays.
        saveExpecting(page, "商家SKU编码MG-TN-5J已存在");
        // The refused save leaves the page open and stores nothing under the master-data name.
        assertFalse(page.isFinishing());
        assertTrue(backend.store().findAll("products", "itemName", "海南金煌芒").isEmpty());
    }
}
