/*
 * Exercises the shop notice screen from the shop menu: a first page of ten notices, a footer that
 * loads a second page, and pull-to-refresh. It covers the swipe menu's publish, take-down and
 * delete actions behind popup confirmations, drag-to-reorder, and the editor that creates or edits
 * a notice stored as HTML. The list is a swipe recycler view whose adapter wraps the screen's own
 * adapter, so helpers reach the inner adapter by reflection to read titles. Rows are scrolled into
 * place before their views are read. Each check compares what the screen shows with the notice
 * records in the backend store.
 */
package com.talveren.dianshang.saller.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.GongGaoAdapter;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.server.response.GongGaoItem;
import com.talveren.testing.BackendTest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.talveren.dianshang.saller.store.SettingsScreens.openFromMenu;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.type;
import static com.talveren.testing.BackendTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop notices (DianPuActivity ▸ 公告设置): the paged list (notice/queryList), the swipe menu
 * (publish or take down, edit, delete), reordering by drag, and adding or editing a notice in
 * GongGaoEditActivity (notice/save).
 */
public class NoticeTest extends BackendTest {

    /**
     * Waits for ten titles, the first page, before any test touches rows.
     */
    private GongGaoSetActivity openNotices() throws Exception {
        GongGaoSetActivity screen = openFromMenu("店铺管理", DianPuActivity.class, R.id.tv_dianpu4, GongGaoSetActivity.class);
        waitFor("the first page", () -> titles(screen).size() == 10);
        return screen;
    }

    private static SwipeRecyclerView list(Activity screen) {
        return (SwipeRecyclerView) screen.findViewById(R.id.srv_gonggao);
    }

    /** The screen's adapter, inside the wrapper that adds the swipe menus. */
    private static GongGaoAdapter adapter(Activity screen) {
        try {
            RecyclerView.Adapter wrapper = list(screen).getAdapter();
            // getOriginAdapter is looked up by name at runtime; any reflective failure is rethrown
            // as an AssertionError so the test fails with its cause.
            java.lang.reflect.Method origin = wrapper.getClass().getMethod("getOriginAdapter");
            origin.setAccessible(true);
            return (GongGaoAdapter) origin.invoke(wrapper);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data rather than from bound views, so notices scrolled
        // off screen still count.
        for (GongGaoItem.ResultBean.RecordsBean notice : adapter(screen).getData()) titles.add(notice.getTitle());
        return titles;
    }

    private static RecyclerView.ViewHolder row(Activity screen, int position) {
        // Scrolls first because the recycler view only holds view holders for laid-out positions;
        // without this a far position such as the footer at 10 could give null.
        list(screen).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(screen).findViewHolderForAdapterPosition(position);
    }

    /** Whether a row shows as published. */
    private static boolean published(Activity screen, int position) {
        // A published row shows the first status label; any other visibility counts as
        // unpublished.
        return row(screen, position).itemView.findViewById(R.id.tv_status1).getVisibility() == View.VISIBLE;
    }

    /** Swipes a row's menu open and taps its item in the given slot. */
    private static void menu(Activity screen, int position, int slot) {
        View row = row(screen, position).itemView;
        // Opens the right menu and idles 500 ms for its animation, so the menu items are laid out
        // when clicked.
        list(screen).smoothOpenRightMenu(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(slot).performClick();
        // Idles so whatever the tap started, such as a popup, is in place when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(String title) {
        // The title is checked before confirming, so tapping the wrong menu slot fails here
        // instead of confirming another action.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(title, ((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    private int storedStatus(int id) {
        // Per the assertions below, publishing stores status 1 and taking down stores 2.
        return backend.store().find("shopNotices", "id", id).get("status").getAsInt();
    }

    @Test
    public void noticesArePagedAndRefreshed() throws Exception {
        GongGaoSetActivity screen = openNotices();
        assertEquals("春节期间发货安排", titles(screen).get(0));
        // Row 0 starts published and row 3 unpublished; the publish and take-down test relies on
        // the same two rows.
        assertTrue(published(screen, 0));
        assertFalse(published(screen, 3));
        // a notice starting with a picture shows as one
        assertEquals("[图片]", ((TextView) row(screen, 8).itemView.findViewById(R.id.tv_info)).getText().toString());

        // after a full page the footer loads the next one when tapped
        ViewGroup footer = (ViewGroup) row(screen, 10).itemView.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_content);
        // The footer sits at position 10, right after a full page, inside the swipe wrapper's
        // content view; its first child is the load-more control.
        footer.getChildAt(0).performClick();
        // Twelve titles means two notices were appended after the first ten.
        waitFor("the second page", () -> titles(screen).size() == 12);
        assertEquals("中秋礼盒售罄", titles(screen).get(11));

        // pulling down reloads the first page
        backend.store().find("shopNotices", "id", 801).addProperty("title", "春节发货安排（更新）");
        // Calls the refresh listener directly, as a pull-down would; the count back at ten
        // together with the changed title shows the first page was reloaded, not appended.
        screen.onRefresh();
        waitFor("the reloaded page", () -> titles(screen).size() == 10 && "春节发货安排（更新）".equals(titles(screen).get(0)));
    }

    @Test
    public void aNoticeIsTakenDownAndPublished() throws Exception {
        GongGaoSetActivity screen = openNotices();
        // Menu slot 0 toggles publishing; on a published row it takes the notice down.
        menu(screen, 0, 0);
        confirm("确定下架吗？");
        waitForToast("下架成功");
        assertEquals(2, storedStatus(801));
        // The list reloads after the change, so the row is re-read until its published label
        // hides.
        waitFor("the reloaded list", () -> !published(screen, 0));

        menu(screen, 3, 0);
        confirm("确定发布吗？");
        waitForToast("发布成功");
        assertEquals(1, storedStatus(804));
        waitFor("the reloaded list", () -> published(screen, 3));
    }

    @Test
    public void anUnpublishedNoticeIsDeleted() throws Exception {
        GongGaoSetActivity screen = openNotices();
        // Menu slot 2 is delete.
        menu(screen, 3, 2);
        confirm("确定删除吗？");
        waitForToast("删除成功");
        assertFalse(titles(screen).contains("双十二预售说明"));
        // The record is removed from the store, not merely hidden from the list.
        assertNull(backend.store().find("shopNotices", "id", 804));
    }

    @Test
    public void noticesAreReorderedByDragging() throws Exception {
        GongGaoSetActivity screen = openNotices();
        SwipeRecyclerView list = list(screen);
        View first = row(screen, 0).itemView;
        // The touch point is the centre of the first row, in the list's coordinates.
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the press past the long-press timeout so a drag starts instead of a scroll or
        // swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // hold and move the row down past the second one
        for (int step = 1; step <= 15; step++) {
            // Fifteen moves of a tenth of a row height carry the finger 1.5 rows down, past the
            // second row's middle, which swaps the first two rows.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + step * first.getHeight() / 10f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // the screen confirms the drop only once the sort's answer is in
        waitForRequests();
        // The finger is lifted only after the sort request has completed, at the same 1.5-row
        // offset.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + 1.5f * first.getHeight(), 0));
        waitFor("the drop", () -> {
            // Advances the clock in 100 ms steps inside the wait, so a delayed toast gets a chance
            // to appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "排序成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertEquals(List.of("智利车厘子到货", "春节期间发货安排"), titles(screen).subList(0, 2));
        // The swap is persisted as sort numbers: the notice moved up gets 1 and the former first
        // gets 2.
        assertEquals(1, backend.store().find("shopNotices", "id", 802).get("sortNum").getAsInt());
        assertEquals(2, backend.store().find("shopNotices", "id", 801).get("sortNum").getAsInt());
    }

    @Test
    public void aNoticeIsAddedAndEdited() throws Exception {
        // a notice's HTML shows rendered and is saved back as HTML, its picture kept
        backend.store().find("shopNotices", "id", 804).addProperty("content", "<p>双十二预售商品12月13日起发货。</p><img src=\"seed-cherry.png\">");
        GongGaoSetActivity screen = openNotices();
        click(screen, R.id.iv_add);
        Intent add = nextStarted(screen, GongGaoEditActivity.class);
        GongGaoEditActivity editor = launch(add);
        // Saving with an empty title is refused with a toast.
        type(editor, R.id.et_title, "");
        click(editor, R.id.tv_save);
        waitForToast("请输入公告标题");
        type(editor, R.id.et_title, "元旦满减活动");
        type(editor, R.id.et_content, "1月1日全场满99减10。");
        click(editor, R.id.tv_save);
        // The editor finishes after a successful save; its result code is then handed back to the
        // list screen by hand, which makes the list reload.
        waitFor("the save", editor::isFinishing);
        shadowOf(screen).receiveResult(add, shadowOf(editor).getResultCode(), null);
        waitFor("the new notice", () -> "元旦满减活动".equals(titles(screen).get(0)));
        assertFalse(published(screen, 0));
        // Plain typed text is stored as an HTML paragraph with a direction attribute and a
        // trailing newline.
        assertEquals("<p dir=\"ltr\">1月1日全场满99减10。</p>\n", backend.store().find("shopNotices", "title", "元旦满减活动").get("content").getAsString());
        assertEquals("1月1日全场满99减10。", ((TextView) row(screen, 0).itemView.findViewById(R.id.tv_info)).getText().toString().trim());

        // a tap on an unpublished notice opens it for editing
        row(screen, 4).itemView.performClick();
        Intent edit = nextStarted(screen, GongGaoEditActivity.class);
        GongGaoEditActivity second = launch(edit);
        assertEquals("双十二预售说明", text(second, R.id.et_title));
        // the picture shows as one placeholder character
        assertEquals("双十二预售商品12月13日起发货。\n\n\uFFFC", text(second, R.id.et_content).trim());
        type(second, R.id.et_title, "双十二预售发货说明");
        click(second, R.id.tv_save);
        waitFor("the save", second::isFinishing);
        shadowOf(screen).receiveResult(edit, shadowOf(second).getResultCode(), null);
        waitFor("the edited notice", () -> "双十二预售发货说明".equals(titles(screen).get(4)));
        assertEquals("双十二预售发货说明", backend.store().find("shopNotices", "id", 804).get("title").getAsString());
        // Re-saving keeps the image's src but wraps it in its own paragraph.
        assertEquals("<p dir=\"ltr\">双十二预售商品12月13日起发货。</p>\n<p dir=\"ltr\"><img src=\"seed-cherry.png\"></p>\n",
                backend.store().find("shopNotices", "id", 804).get("content").getAsString());
    }
}
