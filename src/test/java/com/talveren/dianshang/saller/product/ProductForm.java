package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.server.response.GoodMasterDataQueryOutDTO;
import com.talveren.server.response.GoodsInfo;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.talveren.testing.BackendTest.launch;
import static com.talveren.testing.BackendTest.nextStarted;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.waitFor;
import static com.talveren.testing.BackendTest.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the product create and edit tests: the master-data picker, the pickers and inputs of
 * the product page, the rows of its lists, and a picture or video handed back by the device.
 */
final class ProductForm {
    private ProductForm() {
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the product list, opens the master-data picker and waits for its first page. */
    static AddproductUsemainActivity openPicker(ProductListActivity list) throws ClassNotFoundException {
        list.findViewById(R.id.add_new_product).performClick();
        AddproductUsemainActivity picker = launch(nextStarted(list, AddproductUsemainActivity.class));
        waitFor("the master data", () -> masterRows(picker) == 10);
        return picker;
    }

    /** The master-data records the picker lists (header and footer left out). */
    static int masterRows(AddproductUsemainActivity picker) {
        return ((ListView) picker.findViewById(R.id.mainproduct_lv)).getAdapter().getCount() - 2;
    }

    static GoodMasterDataQueryOutDTO masterRow(AddproductUsemainActivity picker, int i) {
        return (GoodMasterDataQueryOutDTO) ((ListView) picker.findViewById(R.id.mainproduct_lv)).getItemAtPosition(i + 1);
    }

    /** Searches the picker until it lists just the named record, opens its row and taps "use". */
    static void use(AddproductUsemainActivity picker, String search, String name) {
        ((EditText) picker.findViewById(R.id.keyword_search)).setText(search);
        waitFor(name, () -> masterRows(picker) == 1 && name.equals(masterRow(picker, 0).getMasterDataName()));
        ListView rows = (ListView) picker.findViewById(R.id.mainproduct_lv);
        rows.performItemClick(Products.row(rows, name), 1, 1);
        settle();
        Products.row(rows, name).findViewById(R.id.use_image).performClick();
    }

    /** Searches the product list, opens the product's edit bar and taps edit; the page as loaded. */
    static CreatePageActivity edit(ProductListActivity list, String search, String name) throws ClassNotFoundException {
        ListView products = (ListView) list.findViewById(R.id.product_lv);
        // the search must not race a reload still on its way: the later reply would win
        waitForRequests();
        ((EditText) list.findViewById(R.id.keyword_search)).setText(search);
        waitFor(name, () -> products.getAdapter().getCount() == 3
                && name.equals(((GoodsInfo) products.getItemAtPosition(1)).getItemName()));
        // A reload still on its way (e.g. the one after an earlier edit) draws the row closed again.
        waitFor("the edit bar", () -> {
            if (Products.row(products, name).findViewById(R.id.edit_bar).getVisibility() == View.VISIBLE) return true;
            products.performItemClick(Products.row(products, name), 1, 1);
            return false;
        });
        Products.row(products, name).findViewById(R.id.edit_button).performClick();
        CreatePageActivity page = launch(nextStarted(list, CreatePageActivity.class));
        waitFor("the product", () -> name.equals(text(page, R.id.product_name)) && rows(page, R.id.rv_saleAttrGroup) > 0
                && !text(page, R.id.template_txt).isEmpty());
        // the form's other loads (attributes among them) run alongside; a save before they are in is refused
        waitForRequests();
        return page;
    }

    /** Waits until the field's picker can open, then taps the named choice. */
    static void pick(Activity page, int field, String choice) {
        waitFor("the choices of " + page.getResources().getResourceEntryName(field), () -> {
            page.findViewById(field).performClick();
            settle();
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ChooseLogisticsDialog && d.isShowing();
        });
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.logistics_list);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choice.equals(((DialogItemAdapter.ItemData) choices.getAdapter().getItem(i)).value)) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
                settle();
                assertEquals(choice, ((TextView) page.findViewById(field)).getText().toString());
                return;
            }
        }
        fail("no " + choice + " to choose");
    }

    /** The view of a list's row at the adapter position, after a layout pass. */
    static View row(Activity page, int list, int position) {
        RecyclerView rv = page.findViewById(list);
        settle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int rows(Activity page, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) page.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps the value tag with the text in the sale attribute's row. */
    static void tapTag(Activity page, int attribute, String value) {
        TextView tag = textView(row(page, R.id.rv_shuxing, attribute), value);
        assertNotNull("no tag " + value, tag);
        tag.performClick();
        settle();
    }

    /** The text view under the view showing exactly the text, or null. */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Enters a SKU row's price, code and stock. */
    static void sku(Activity page, int position, String price, String code, String stock) {
        View row = row(page, R.id.rv_saleAttrGroup, position);
        ((EditText) row.findViewById(R.id.et_price)).setText(price);
        ((EditText) row.findViewById(R.id.et_code)).setText(code);
        ((EditText) row.findViewById(R.id.et_stock)).setText(stock);
    }

    /** A small PNG file on the device, as a gallery hands it back. */
    static Uri picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 24; y++) image.setRGB(x, y, 0x2299CC + x * y);
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Answers the chooser the last tap opened with the picked file. */
    static void answerChooser(Activity page, Uri picked) {
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertNotNull("no chooser", chooser);
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
    }
}
