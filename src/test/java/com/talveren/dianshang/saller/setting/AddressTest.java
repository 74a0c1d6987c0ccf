/*
 * Drives the seller's address screens in Robolectric against the test back end. It covers the list
 * reached from the settings, the form for a new or an existing address with its cascading region
 * picker, and deletion from either screen. openAddresses keeps the list's ActivityController in
 * listScreen. openForm then pauses and stops the list before the form starts, and backToList
 * restarts and resumes it so it reloads; tests that call openForm must therefore call
 * openAddresses first. Assertions check both what the screens show and the records the back end
 * keeps under sellerAddresses.
 */
package com.talveren.dianshang.saller.setting;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receiving addresses and the address form with its region picker. */
public class AddressTest extends SettingsSteps {

    /** The address list screen, to leave and return to it as Android would. */
    private ActivityController<ManageAddressActivity> listScreen;

    /**
     * Reaches the list through the settings entry and returns once the adapter holds at least one
     * item. The final idle lets the RecyclerView lay out those items, so row() can find view
     * holders for them.
     */
    private ManageAddressActivity openAddresses() throws Exception {
        SystemSetActivity settings = openSettings();
        click(settings, R.id.tv_jichu2);
        listScreen = Robolectric.buildActivity(ManageAddressActivity.class, nextStarted(settings, ManageAddressActivity.class)).setup();
        ManageAddressActivity list = listScreen.get();
        waitFor("the addresses", () -> count(list) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Counts adapter items, not laid-out rows, so it can be non-zero before row() has any holder
     * to return.
     */
    private static int count(ManageAddressActivity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount();
    }

    /** Opens the form from the list, which stops until the form is done with. */
    private NewAddressActivity openForm(ManageAddressActivity list, View tapped) throws Exception {
        // Pausing and stopping the list first mirrors Android leaving it, so the restart in
        // backToList runs the list's path for coming back to the foreground.
        listScreen.pause().stop();
        tapped.performClick();
        return launch(nextStarted(list, NewAddressActivity.class));
    }

    /** Waits for the form to close and the list to reload, and checks it shows this many addresses. */
    private void backToList(NewAddressActivity form, ManageAddressActivity list, int addresses) {
        // The form finishes itself after a save or a delete; restarting the list before that would
        // reload it too early.
        waitFor("the form to close", form::isFinishing);
        listScreen.restart().resume();
        // After restart and resume, waitForRequests lets the list's reload request complete, and
        // the idle then applies the adapter update before the count is checked.
        waitForRequests();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(addresses, count(list));
    }

    private static void confirmDelete() {
        // The delete confirmation is a PopupWindow, not a dialog, so it is taken as the
        // application's latest popup; this must run after the tap that shows it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    private static View row(ManageAddressActivity list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers idle the main looper first; a null here ends in a NullPointerException.
        return ((RecyclerView) list.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the region with this name in the region picker on screen. */
    private static void pickRegion(String name) {
        // The picker is the latest Dialog, and the first ListView in a depth-first walk of its
        // decor view holds the level being chosen.
        ListView regions = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < regions.getAdapter().getCount(); i++) {
            // Each item view is built fresh from the adapter rather than taken from the screen, so
            // items scrolled out of sight still match; every item must be a TextView.
            View item = regions.getAdapter().getView(i, null, regions);
            if (name.equals(((TextView) item).getText().toString())) {
                // Uses i as both position and id; the next pickRegion call searches whatever list
                // the latest dialog shows after this click.
                regions.performItemClick(item, i, i);
                return;
            }
        }
        // Failing here keeps a renamed or missing region from leaving the form quietly unchanged.
        throw new AssertionError("no region " + name);
    }

    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ListView) return (ListView) v;
            // A nested group that holds a ListView is searched twice, once to test for it and once
            // to return it; null means no ListView anywhere below group.
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }

    @Test
    public void theSellersAddressesAreListedAndOpenForEditing() throws Exception {
        ManageAddressActivity list = openAddresses();
        // The back end is seeded with three addresses; the first is marked default and the second
        // is not.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("周明", rowText(first, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区西溪街道文三路259号3幢501室", rowText(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        View second = row(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.tv_default).getVisibility());

        // Tapping a row's ll_content opens the form in edit mode, filled from that row.
        second.findViewById(R.id.ll_content).performClick();
        NewAddressActivity edit = launch(nextStarted(list, NewAddressActivity.class));
        assertEquals("编辑收获地址", text(edit, R.id.tv_head_name));
        assertEquals("周敏", text(edit, R.id.et_name));
        assertEquals("13958120467", text(edit, R.id.et_phone));
        assertFalse(((Switch) edit.findViewById(R.id.switch_default)).isChecked());
    }

    @Test
    public void theNewAddressFormNamesThePickedRegion() throws Exception {
        ManageAddressActivity list = openAddresses();
        NewAddressActivity form = open(list, R.id.btn_next, NewAddressActivity.class);
        assertEquals("新建收获地址", text(form, R.id.tv_head_name));

        click(form, R.id.tv_address1);
        pickRegion("广东省");
        pickRegion("深圳市");
        pickRegion("南山区");
        // The picked names are joined with single spaces in tv_address1.
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_address1));

        // a municipality is its own city: the city level is left out
        click(form, R.id.tv_address1);
        pickRegion("北京市");
        pickRegion("北京市");
        pickRegion("海淀区");
        assertEquals("北京市 海淀区", text(form, R.id.tv_address1));
    }

    @Test
    public void anAddressIsAddedAndEditedFromTheSettings() throws Exception {
        ManageAddressActivity list = openAddresses();
        NewAddressActivity form = openForm(list, list.findViewById(R.id.btn_next));
        // the back end refuses a form without a name, and the screen says why (a tap within a
        // second of the list's 新建地址, the same button id, would be ignored)
        idle(Duration.ofSeconds(1));
        click(form, R.id.btn_next);
        waitForToast("收货人不能为空");
        idle(Duration.ofSeconds(1));
        type(form, R.id.et_name, "上官云");
        type(form, R.id.et_phone, "15900001111");
        click(form, R.id.tv_address1);
        pickRegion("广东省");
        pickRegion("广州市");
        pickRegion("天河区");
        type(form, R.id.et_address2, "石牌街道天河路385号");
        ((Switch) form.findViewById(R.id.switch_default)).setChecked(true);
        // Saving raises the count from 3 to 4, and the new address is the last row, at position 3.
        click(form, R.id.btn_next);
        backToList(form, list, 4);
        JsonObject saved = backend.store().find("sellerAddresses", "contactperson", "上官云");
        assertEquals("10001", saved.get("buyerid").getAsString());
        // The province, city and district codes are joined with slashes so the three can be
        // checked in one assertion; with three levels picked, no towncode is stored.
        assertEquals("440000/440100/440106", saved.get("provicecode").getAsString() + "/" + saved.get("citycode").getAsString()
                + "/" + saved.get("countrycode").getAsString());
        assertFalse(saved.has("towncode"));
        assertEquals(1, saved.get("isdefault").getAsInt());
        // The row's address is the region names without spaces, followed by the detail line.
        assertEquals("广东省广州市天河区石牌街道天河路385号", rowText(row(list, 3), R.id.tv_address));

        // Reopening the same row edits that address rather than adding one, so the count stays at
        // 4 after saving.
        NewAddressActivity edit = openForm(list, row(list, 3).findViewById(R.id.ll_content));
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_address1));
        assertEquals("石牌街道天河路385号", text(edit, R.id.et_address2));
        type(edit, R.id.et_phone, "15900002222");
        type(edit, R.id.et_address2, "石牌街道天河路387号");
        // As with the first form, a second passes before btn_next is tapped.
        idle(Duration.ofSeconds(1));
        click(edit, R.id.btn_next);
        backToList(edit, list, 4);
        assertEquals("15900002222", rowText(row(list, 3), R.id.tv_phone));
        assertEquals("广东省广州市天河区石牌街道天河路387号", saved.get("fulladdress").getAsString());
    }

    @Test
    public void anAddressIsDeletedFromTheListAndFromItsForm() throws Exception {
        ManageAddressActivity list = openAddresses();
        // Deleting from the row at position 1 first asks for confirmation in a popup.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        confirmDelete();
        // Idling the main looper on every check applies any posted adapter update before the items
        // are counted.
        waitFor("the reloaded list", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return count(list) == 2;
        });
        assertNull(backend.store().find("sellerAddresses", "id", "41002"));

        // The form opened from a row can also delete. Afterwards one address is left, and 41001
        // must still exist, which shows that only the chosen records went.
        NewAddressActivity form = openForm(list, row(list, 1).findViewById(R.id.ll_content));
        click(form, R.id.tv_delete);
        confirmDelete();
        backToList(form, list, 1);
        assertNull(backend.store().find("sellerAddresses", "id", "41003"));
        assertTrue(backend.store().find("sellerAddresses", "id", "41001") != null);
    }
}
