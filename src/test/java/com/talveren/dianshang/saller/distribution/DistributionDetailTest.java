/*
 * Tests of the distribution detail screen. Tapping a list row starts
 * DistributionSaleDetailActivity, which the tests launch from the started intent. They check the
 * fields, the SKU copy button, which record is shown when one product has several distributions,
 * and that a failed load closes the progress dialog. The last test shows the detail loads through
 * the "distribution/list" route, since making that route fail produces the detail's error toast.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.talveren.dianshang.saller.R;

import backend.SellerBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A distribution item's detail. */
public class DistributionDetailTest extends DistributionScreens {

    @Test
    public void aTappedRowOpensItsDetail() throws Exception {
        DistributeSaleActivity list = openList();
        row(list, 5).performClick();
        // Robolectric does not start the next activity on its own, so the intent the list started
        // is taken and launched here.
        DistributionSaleDetailActivity detail = launch(nextStarted(list, DistributionSaleDetailActivity.class));
        // The detail loads from the back end, so the test polls until the name is filled in.
        waitFor("the detail", () -> !text(detail, R.id.proname).isEmpty());
        assertEquals("盐焗碧根果", text(detail, R.id.proname));
        assertEquals("碧根果", text(detail, R.id.pro_category));
        assertEquals("5014", text(detail, R.id.procode));
        assertEquals("70016", text(detail, R.id.sku_code));
        // The product price (65.0) and the SKU price (49.9) differ, and both are shown as "¥ "
        // with a space.
        assertEquals("¥ 65.0", text(detail, R.id.per_price));
        assertEquals("¥ 49.9", text(detail, R.id.sku_perprice));
        assertEquals("8.0 %", text(detail, R.id.permission_ratio));
        assertEquals("2025-01-10 00:00:00", text(detail, R.id.start_date));
        assertEquals("2025-02-28 23:59:59", text(detail, R.id.end_date));
        assertEquals("已结束", text(detail, R.id.distribute_status));

        click(detail, R.id.sku_copy);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the SKU id on the system clipboard.
        assertEquals("70016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theDetailIsTheTappedRowsAmongTheProductsOtherDistributions() throws Exception {
        DistributeSaleActivity list = openList();
        // Adds a second distribution of the mango product, under SKU 70002.
        CreateDistibutionActivity create = newDistribution(list, 70002);
        ((EditText) chosenRow(create, 0).findViewById(R.id.commission)).setText("15");
        click(create, R.id.save_new_distribution);
        waitFor("the screen to close", create::isFinishing);
        listScreen.resume();
        waitFor("the list with the new item", () -> rows(list).contains("台农一号芒果/70002"));

        // The original 70001 row is tapped by its position, found by name and SKU rather than by a
        // fixed index.
        row(list, rows(list).indexOf("台农一号芒果/70001")).performClick();
        DistributionSaleDetailActivity detail = launch(nextStarted(list, DistributionSaleDetailActivity.class));
        waitFor("the detail", () -> !text(detail, R.id.proname).isEmpty());
        // The detail shows the tapped SKU's data, not that of the product's other distribution.
        assertEquals("70001", text(detail, R.id.sku_code));
        assertEquals("¥ 49.9", text(detail, R.id.sku_perprice));
        assertEquals("8.0 %", text(detail, R.id.permission_ratio));
    }

    @Test
    public void aRefusedDetailClosesItsProgressDialog() throws Exception {
        DistributeSaleActivity list = openList();
        // The route is replaced only after the list has loaded, so only the detail's request
        // fails.
        backend.route("distribution/list", r -> {
            throw new SellerBackend.ApiError(500, "服务繁忙");
        });
        row(list, 5).performClick();
        launch(nextStarted(list, DistributionSaleDetailActivity.class));
        waitForToast("服务繁忙");
        // The latest dialog is the detail's progress dialog, and it must be dismissed after the
        // error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
