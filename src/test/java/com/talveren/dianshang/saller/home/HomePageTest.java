/*
 * Tests of the home screen after logIn. They cover the periodic session refresh, the
 * unread-message red dots, the more-menu popup and its permission check, and the bottom tabs that
 * switch fragments. Each test changes a back-end route or stored record before or after logging in
 * to drive its case. The idle helper advances the main looper's clock so timed work runs.
 */
package com.talveren.dianshang.saller.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.fragment.DataFragment;
import com.talveren.dianshang.saller.home.fragment.MessageFragment;
import com.talveren.dianshang.saller.home.fragment.PanelFragment;
import com.talveren.dianshang.saller.menu.DianPuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: token refresh, unread dot, the menu popup and the tabs. */
public class HomePageTest extends HomeTesting {

    @Test
    public void theSessionIsRefreshedEveryHalfHour() throws Exception {
        AtomicInteger refreshes = new AtomicInteger();
        // Counts calls to the token route; the handler returns null as the reply.
        backend.route("extendToken", r -> {
            refreshes.incrementAndGet();
            return null;
        });
        HomePage home = logIn();
        // Each poll moves the clock on by half an hour and stops once three refresh calls have
        // been counted.
        waitFor("two more refreshes", () -> {
            idle(Duration.ofMinutes(30));
            return refreshes.get() >= 3;
        });
        // The repeated refreshes leave the home screen open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theRedDotShowsWhileMessagesAreUnread() throws Exception {
        HomePage home = logIn();
        View dot = home.findViewById(R.id.iv_redDot);
        waitFor("the red dot", () -> dot.getVisibility() == View.VISIBLE);
        click(home, R.id.rb_message);
        View tabDot = messageTab(home).findViewById(R.id.iv_redDot);
        waitFor("the message tab's red dot", () -> tabDot.getVisibility() == View.VISIBLE);

        // Every stored message gets wmRead 0, after which the test expects the red dot to
        // disappear.
        for (JsonElement news : backend.store().list("news")) news.getAsJsonObject().addProperty("wmRead", 0);
        // Switching away from the message tab and back again lets the dot be checked afresh.
        click(home, R.id.rb_panel);
        click(home, R.id.rb_message);
        waitFor("the red dot to go", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void theMoreMenuOffersWhatTheSellerMayOpen() throws Exception {
        HomePage home = logIn();
        // Dialogs from logging in are waited out first, so the tap reaches the more button.
        waitForDialogsToClose();
        click(home, R.id.popup_more);
        idle(Duration.ofMillis(200));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.rv_menu);
        // The menu's rows need time to appear after the popup opens.
        idle(Duration.ofSeconds(2));
        List<String> names = new ArrayList<>();
        View shop = null;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.menu_name)).getText().toString();
            names.add(name);
            if (name.equals("店铺管理")) shop = row;
        }
        // The full menu appears in this order when the seller's permissions are left as stored.
        assertEquals(Arrays.asList("待办事项", "商品管理", "订单中心", "档案设置", "售后管理", "会员管理", "分销管理", "店铺管理", "代客下单", "库存查询"), names);
        tap(menu, shop);
        // nextStarted checks that tapping the shop row started DianPuActivity.
        nextStarted(home, DianPuActivity.class);
    }

    @Test
    public void aSellerWithoutMenuPermissionsGetsNoMenu() throws Exception {
        // User 10001 is given an empty resources list, so the seller has no menu permissions and
        // gets a refusal toast instead of the popup.
        backend.store().find("authority", "userId", 10001).add("resources", new JsonArray());
        HomePage home = logIn();
        waitForDialogsToClose();
        click(home, R.id.popup_more);
        assertEquals("您暂时没有权限打开更多菜单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBottomTabsSwitchTheShownPart() throws Exception {
        HomePage home = logIn();
        click(home, R.id.rb_message);
        assertShown(home, MessageFragment.class);
        click(home, R.id.rb_data);
        assertShown(home, DataFragment.class);
        click(home, R.id.rb_panel);
        assertShown(home, PanelFragment.class);
    }

    /**
     * Finds the message tab's view among the fragment manager's fragments, failing the test if
     * none is a MessageFragment.
     */
    private static View messageTab(HomePage home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        throw new AssertionError("no message tab");
    }

    private static void assertShown(HomePage home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Each fragment must be visible exactly when it is of the expected class; the class
            // name labels a failing check.
            assertEquals(f.getClass().getSimpleName(), f.getClass() == type, f.isVisible());
        }
        // At least two fragments must exist, so the check compares the shown tab against a hidden
        // one.
        assertTrue(home.getSupportFragmentManager().getFragments().size() >= 2);
    }
}
