/*
 * Tests the shop header colour screen reached from the 店铺管理 menu: the tiles show which colour is
 * in use, and tapping another tile saves it. tile idles the main looper before every lookup so
 * that a laid-out holder exists for the position. tap sends a down and up touch pair to the
 * RecyclerView instead of calling performClick. It then idles again so the save request and the
 * adapter update can run before the assertions.
 */
package com.talveren.dianshang.saller.store;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.testing.BackendTest;

import org.junit.Test;

import static com.talveren.dianshang.saller.store.SettingsScreens.openFromMenu;
import static com.talveren.testing.BackendTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop header colour (DianPuActivity ▸ 背景设置): shopDecoration/queryShopHeadBgColor, and a
 * tapped tile saved with shopDecoration/updateMobileHeadBgColor.
 */
public class BackgroundTest extends BackendTest {

    private static View tile(RecyclerView tiles, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String use(RecyclerView tiles, int position) {
        return ((TextView) tile(tiles, position).findViewById(R.id.tv_use)).getText().toString();
    }

    /** A finger tap on the middle of a tile. */
    private static void tap(RecyclerView tiles, int position) {
        View tile = tile(tiles, position);
        // A child's left and top are in its parent's frame, so these coordinates are the ones the
        // RecyclerView's dispatchTouchEvent expects.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap.
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHeaderColourIsShownAndChanged() throws Exception {
        BackgroundSetActivity screen = openFromMenu("店铺管理", DianPuActivity.class, R.id.tv_dianpu3, BackgroundSetActivity.class);
        RecyclerView tiles = (RecyclerView) screen.findViewById(R.id.rv_background);
        waitFor("the colour in use", () -> "使用中".equals(use(tiles, 0)));
        TextView current = (TextView) tile(tiles, 0).findViewById(R.id.tv_color);
        // The in-use colour is read from the tile's background as an opaque ARGB int.
        assertEquals(0xFFD04925, ((ColorDrawable) current.getBackground()).getColor());

        tap(tiles, 3);
        waitForToast("修改成功");
        // Tile 3 holds #7E636B, which is saved for shop 2001; the in-use mark then moves from tile
        // 0 to tile 3.
        assertEquals("#7E636B", backend.store().find("shopSettings", "shopId", 2001).get("mobileHeadBgColor").getAsString());
        assertEquals("使用中", use(tiles, 3));
        assertEquals("使用", use(tiles, 0));
    }
}
