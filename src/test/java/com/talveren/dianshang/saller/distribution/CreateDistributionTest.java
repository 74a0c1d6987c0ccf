/*
 * Robolectric tests of the new-distribution screen, reached from the distribution list. The first
 * test uses the shared helper that opens the screen, sets a run window in 2030 and picks SKUs
 * through the product chooser. It then types rebates and a remark, saves, checks the records
 * written to the back end's store, and resumes the paused list to see the new rows. The second
 * test makes one save attempt per form check, in the order the screen reports them, and ends by
 * confirming that a refused save neither closes the screen nor adds records.
 */
package com.talveren.dianshang.saller.distribution;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Creating a distribution. */
public class CreateDistributionTest extends DistributionScreens {

    @Test
    public void aSavedDistributionIsStoredAndListed() throws Exception {
        DistributeSaleActivity list = openList();
        // newDistribution pauses listScreen, so the list only shows the new rows after the resume
        // further down.
        CreateDistibutionActivity create = newDistribution(list, 70014, 70004);
        // The chosen rows are read from the screen's adapter as "name/SKU", which shows both
        // ticked SKUs came back from the chooser.
        assertEquals(Arrays.asList("四川耙耙柑/70014", "赣南脐橙/70004"), chosen(create));
        ((EditText) chosenRow(create, 0).findViewById(R.id.commission)).setText("12.5");
        ((EditText) chosenRow(create, 1).findViewById(R.id.commission)).setText("20");
        ((EditText) create.findViewById(R.id.beizhu)).setText("春季柑橘分销");
        click(create, R.id.save_new_distribution);
        // The save goes through the back end, so the test polls for the screen to finish instead
        // of asserting right after the click.
        waitFor("the screen to close", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // itemId 5012 and cId 1201 are never typed on the form, so the screen must carry them over
        // from the chosen product.
        JsonObject saved = backend.store().find("distributionItems", "skuId", 70014);
        assertEquals(5012, saved.get("itemId").getAsInt());
        assertEquals(1201, saved.get("cId").getAsInt());
        assertEquals(12.5, saved.get("rebateProportion").getAsDouble(), 0);
        // The picked wheels are stored as text, so the end time 2030-05-31 23:59:59 arrives
        // exactly as it was picked.
        assertEquals("2030-03-01 00:00:00", saved.get("startTime").getAsString());
        assertEquals("2030-05-31 23:59:59", saved.get("endTime").getAsString());
        assertEquals("春季柑橘分销", saved.get("remark").getAsString());
        assertEquals(20.0, backend.store().find("distributionItems", "skuId", 70004).get("rebateProportion").getAsDouble(), 0);

        listScreen.resume();
        // The 8 records already in the store plus the two saved ones give 10 rows.
        waitFor("the list with the new items", () -> rows(list).size() == 10);
        assertEquals(Arrays.asList("赣南脐橙/70004", "四川耙耙柑/70014"), rows(list).subList(0, 2));
        // The run window starts in 2030, so the new row is labelled as not started.
        assertEquals("未开始", text(row(list, 0), R.id.distribute_status));
        // The "20" typed for the second product is stored as a double and shown with one decimal
        // and a percent sign.
        assertEquals("20.0%", text(row(list, 0), R.id.rebate_proportion));
    }

    @Test
    public void theFormIsCheckedBeforeSaving() throws Exception {
        CreateDistibutionActivity create = openCreate(openList());
        click(create, R.id.save_new_distribution);
        assertEquals("上架时间不能为空", ShadowToast.getTextOfLatestToast());

        click(create, R.id.putaway_date);
        // pickTime fills the picker's wheels in order, here year 2025, month 1, day 1, 0:00:00.
        pickTime(2025, 1, 1, 0, 0, 0);
        click(create, R.id.save_new_distribution);
        assertEquals("下架时间不能为空", ShadowToast.getTextOfLatestToast());

        click(create, R.id.soldout_date);
        pickTime(2030, 5, 1, 0, 0, 0);
        click(create, R.id.save_new_distribution);
        // The start in 2025 lies in the past, but this check is only reached once both times are
        // set.
        assertEquals("上架时间必须大于当前时间", ShadowToast.getTextOfLatestToast());

        click(create, R.id.putaway_date);
        pickTime(2030, 6, 1, 0, 0, 0);
        click(create, R.id.save_new_distribution);
        // A start of 2030-06-01 lies after the end of 2030-05-01.
        assertEquals("上架时间不能大于下架时间", ShadowToast.getTextOfLatestToast());

        click(create, R.id.putaway_date);
        pickTime(2030, 3, 1, 0, 0, 0);
        click(create, R.id.save_new_distribution);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        addProducts(create, 70014);
        click(create, R.id.save_new_distribution);
        // A freshly added row has no rebate yet, so it fails the 1 to 100 rule.
        assertEquals("返佣比例只能是1到100之间的数字", ShadowToast.getTextOfLatestToast());

        // The rebate field keeps to 1..100.
        EditText rebate = (EditText) chosenRow(create, 0).findViewById(R.id.commission);
        rebate.setText("250");
        // The field does not accept 250 as typed: the text ends up as "25", which lies within 100.
        assertEquals("25", rebate.getText().toString());
        rebate.setText("0");
        // Zero is refused entirely and the field is left empty.
        assertEquals("", rebate.getText().toString());

        // With its only row deleted, the save is stopped before it reaches the back end.
        chosenRow(create, 0).findViewById(R.id.delete_btn).performClick();
        click(create, R.id.save_new_distribution);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // The store still holds only its 8 original records.
        assertEquals(8, backend.store().list("distributionItems").size());
    }
}
