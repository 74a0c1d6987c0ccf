/*
 * Tests of deleting from the distribution list. A row's delete button opens a
 * DeleteDistributeSaleDialog: cancelling it leaves the store untouched, and confirming it removes
 * the record and reloads the list. The second test removes the record from the store before the
 * user confirms. The back end then refuses, and the list keeps its rows.
 */
package com.talveren.dianshang.saller.distribution;

import android.app.Dialog;

import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deleting a distribution item. */
public class DeleteDistributionTest extends DistributionScreens {

    @Test
    public void aConfirmedDeleteRemovesTheItem() throws Exception {
        DistributeSaleActivity list = openList();
        // In the starting order, row 4 is the mango with SKU 70001, stored as distributionItemId
        // 9004 (as checked at the end of this test).
        row(list, 4).findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteDistributeSaleDialog);
        dialog.findViewById(R.id.cancel_delete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(8, backend.store().list("distributionItems").size());

        row(list, 4).findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_delete).performClick();
        // Confirming drops the list from 8 rows to 7.
        waitFor("the list without the mango", () -> rows(list).size() == 7);
        assertFalse(rows(list).contains("台农一号芒果/70001"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().find("distributionItems", "distributionItemId", 9004));
    }

    @Test
    public void anItemGoneMeanwhileShowsTheRefusal() throws Exception {
        DistributeSaleActivity list = openList();
        // Item 9008 is deleted directly in the store while the list still shows it as row 0, so
        // the screen's delete request targets a record that is gone.
        backend.store().remove("distributionItems", backend.store().find("distributionItems", "distributionItemId", 9008));
        row(list, 0).findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_delete).performClick();
        waitFor("the refusal", () -> "分销商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the first two rows are unchanged, so a failed delete removes nothing
        // from the list.
        assertEquals(Arrays.asList("山东奶油草莓/70015", "云南高原蓝莓/70006"), rows(list).subList(0, 2));
    }
}
