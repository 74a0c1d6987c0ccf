/*
 * Drives the clerk list screen, reached from the shop menu, against the in-process backend. The
 * tests check that it shows ten accounts per page, appends two more from the footer, narrows the
 * list by a search term, and deletes a clerk after a popup confirmation. They also check that it
 * edits one clerk's permission switches and password. Helpers idle the main looper before reading
 * the screen, so posted callbacks have run. openClerks waits for the first page before returning,
 * and openPermissions builds on it by tapping a row and launching the screen it started. The
 * backend store is read directly to check what each action persisted.
 */
package com.talveren.dianshang.saller.store;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.response.DianYuanItem;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.talveren.dianshang.saller.store.SettingsScreens.clickText;
import static com.talveren.dianshang.saller.store.SettingsScreens.openFromMenu;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clerks (DianPuActivity ▸ 店员设置): the paged, searchable list (authority/queryList), deleting a
 * clerk, and one clerk's permissions and password (QuanXianSetActivity).
 */
public class ClerkTest extends BackendTest {

    /**
     * Opens the screen through the shop-management tile and its clerk entry, then blocks until ten
     * clerk rows are present, so every test starts from a loaded first page rather than an empty
     * adapter.
     */
    private DianYuanSetActivity openClerks() throws Exception {
        DianYuanSetActivity screen = openFromMenu("店铺管理", DianPuActivity.class, R.id.tv_dianpu2, DianYuanSetActivity.class);
        waitFor("the first page", () -> rows(screen).size() == 10);
        return screen;
    }

    private static RefreshListView list(DianYuanSetActivity screen) {
        return (RefreshListView) screen.findViewById(R.id.lv_dianyuan);
    }

    /** The accounts the list shows. */
    private static List<String> rows(DianYuanSetActivity screen) {
        // Idles the main looper first so callbacks that refill the adapter have been delivered
        // before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter adapter = list(screen).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Only clerk records are kept; other adapter items such as the load-more footer are of
            // another type and do not count toward the ten or twelve rows the tests expect.
            if (item instanceof DianYuanItem.ResultBean.RecordsBean) rows.add(((DianYuanItem.ResultBean.RecordsBean) item).getUsername());
        }
        return rows;
    }

    private static View row(DianYuanSetActivity screen, int index) {
        RefreshListView list = list(screen);
        // Adapter positions include the list's header views, so the record index is shifted by the
        // header count; with one header, record 1 would be position 2.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    private static PopupWindow popup() {
        // The latest popup in the application is the confirmation the preceding tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private List<String> storedResources(String userId) {
        List<String> ids = new ArrayList<>();
        // Keeps the stored resource ids as strings in stored order, so permission checks compare
        // both the ids and their sequence.
        for (JsonElement e : backend.store().find("clerks", "userId", userId).getAsJsonArray("resources")) ids.add(e.getAsString());
        return ids;
    }

    @Test
    public void clerksArePagedAndSearched() throws Exception {
        DianYuanSetActivity screen = openClerks();
        assertEquals("xgyx_zhangli", rows(screen).get(0));

        // the footer loads the next page
        RefreshListView list = list(screen);
        // The last adapter item is the footer; tapping its load-more text requests page two.
        clickText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "上拉加载更多");
        // Twelve means the two remaining clerks were appended to the first ten rather than
        // replacing them.
        waitFor("the second page", () -> rows(screen).size() == 12);
        assertEquals("xgyx_zhuqian", rows(screen).get(11));

        EditText search = (EditText) screen.findViewById(R.id.et_search);
        search.setText("王");
        // The search runs from the editor action, as the keyboard's search key would trigger it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> rows(screen).size() == 1);
        assertEquals("xgyx_wangqiang", rows(screen).get(0));

        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term matching nobody must leave no clerk rows, not the previous result.
        waitFor("the empty result", () -> rows(screen).isEmpty());
    }

    @Test
    public void aClerkIsDeletedAfterConfirming() throws Exception {
        DianYuanSetActivity screen = openClerks();
        // Taps the delete control inside the second record's row view.
        row(screen, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals("确定删除吗？", ((TextView) popup().getContentView().findViewById(R.id.tv_title)).getText().toString());
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        assertFalse(rows(screen).contains("xgyx_wangqiang"));
        // Checks the store as well as the list: the record with this user id is gone and the shop
        // keeps eleven of its twelve clerks.
        assertNull(backend.store().find("clerks", "userId", "10022"));
        assertEquals(11, backend.store().findAll("clerks", "shopId", 2001).size());
    }

    private QuanXianSetActivity openPermissions(int index) throws Exception {
        DianYuanSetActivity clerks = openClerks();
        RefreshListView list = list(clerks);
        int position = index + list.getHeaderViewsCount();
        // The item click uses the header-shifted position and that position's item id, matching
        // what the list would dispatch for a real tap on the row.
        list.performItemClick(row(clerks, index), position, list.getAdapter().getItemId(position));
        Intent intent = nextStarted(clerks, QuanXianSetActivity.class);
        QuanXianSetActivity screen = launch(intent);
        // Waits until all eight permission switches exist, because the permission rows are added
        // only after the screen's request returns.
        waitFor("the permissions", () -> switches(screen).size() == 8);
        return screen;
    }

    /** Permission name -> its switch, in screen order. */
    private static List<Switch> switches(QuanXianSetActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup layout = (ViewGroup) screen.findViewById(R.id.my_layout);
        List<Switch> out = new ArrayList<>();
        // Each child of the layout is one permission row, and its switch is collected in child
        // order, so index i is the i-th permission shown.
        for (int i = 0; i < layout.getChildCount(); i++) out.add((Switch) layout.getChildAt(i).findViewById(R.id.switch_gaoji1));
        return out;
    }

    private static String name(Switch s) {
        // Reads the label from the switch's parent row, which pairs each switch with its
        // permission name.
        return ((TextView) ((View) s.getParent()).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aClerksPermissionsAreShownAndToggled() throws Exception {
        QuanXianSetActivity screen = openPermissions(0);
        assertEquals("xgyx_zhangli", text(screen, R.id.tv_zhanghao));
        assertEquals("张丽", text(screen, R.id.tv_name));
        List<String> on = new ArrayList<>();
        for (Switch s : switches(screen)) if (s.isChecked()) on.add(name(s));
        // Only these three permissions start switched on for the first clerk.
        assertEquals(List.of("待办事项", "订单中心", "售后管理"), on);

        // 商品管理 (id 1) on, 售后管理 (id 5) off: saved together after the pause
        Switch goods = switches(screen).get(1);
        Switch afterSale = switches(screen).get(4);
        goods.setChecked(true);
        afterSale.setChecked(false);
        // Advancing the clock 600 ms lets the pending save run once for both toggles; the stored
        // list then keeps the ids that stayed on and ends with the newly enabled 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitForToast("修改成功");
        assertEquals(List.of("94", "3", "1"), storedResources("10021"));
    }

    @Test
    public void atLeastOnePermissionStaysOn() throws Exception {
        QuanXianSetActivity screen = openPermissions(2);
        Switch orders = switches(screen).get(2);
        assertTrue(orders.isChecked());
        // This clerk has only this switch on, so turning it off is refused with a toast and the
        // switch is checked again.
        orders.setChecked(false);
        waitForToast("权限至少选择一样");
        assertTrue(orders.isChecked());
        // Lets any pending save window pass; the stored permissions must still be id 3 alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("3"), storedResources("10023"));
    }

    @Test
    public void aClerksPasswordIsReset() throws Exception {
        QuanXianSetActivity screen = openPermissions(3);
        // Reset opens a confirmation popup; confirming it stores 123456 as the clerk's password.
        click(screen, R.id.tv_reset);
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitForToast("修改成功");
        assertEquals("123456", backend.store().find("clerks", "userId", "10024").get("password").getAsString());
    }
}
