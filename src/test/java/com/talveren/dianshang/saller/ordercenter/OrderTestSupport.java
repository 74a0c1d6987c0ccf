package com.talveren.dianshang.saller.ordercenter;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.bean.FooterData;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.server.response.ItemInfoDTO;
import com.talveren.testing.BackendTest;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the order tests share: the order center opened after logging in, its tabs and lists, rows
 * found by order id, taps on row buttons, dialogs and toasts, and the stand-in's order records.
 */
public abstract class OrderTestSupport extends BackendTest {
    /** Tab indexes of the order center (Constant.ORDER_TYPE). */
    static final int ALL = 0, TO_PAY = 1, TO_PAY_BALANCE = 2, TO_SHIP = 3, TO_RECEIVE = 4, FINANCE_REFUND = 11;

    /**
     * Logs in and opens the order center as the Home ▸ more ▸ 订单中心 tile does (no extras), and
     * waits for its first tab.
     */
    OrderCenterActivity openOrderCenter() throws Exception {
        OrderCenterActivity center = openModule("订单中心", OrderCenterActivity.class);
        waitFor("the first page of orders", () -> footers(list(center, ALL)).size() > 0);
        return center;
    }

    /** Selects a tab and waits for its first page. */
    ListView tab(OrderCenterActivity center, int index) {
        ((TabLayout) center.findViewById(R.id.tab)).getTabAt(index).select();
        idle();
        ListView lv = list(center, index);
        waitFor("tab " + index + " to load", () -> adapter(lv).hasFirstUpdate);
        return lv;
    }

    /** The order list of a tab's page. */
    static ListView list(OrderCenterActivity center, int index) {
        ViewPager pager = (ViewPager) center.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Integer.valueOf(index).equals(page.getTag())) return (ListView) page.findViewById(R.id.lv);
        }
        throw new AssertionError("no page " + index);
    }

    static OrderlistAdapter adapter(ListView lv) {
        return (OrderlistAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    static List<FooterData> footers(ListView lv) {
        List<FooterData> out = new ArrayList<>();
        OrderlistAdapter a = adapter(lv);
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getFootItem(i) != null) out.add(a.getFootItem(i));
        }
        return out;
    }

    static List<String> orderIds(ListView lv) {
        List<String> out = new ArrayList<>();
        for (FooterData f : footers(lv)) out.add(f.getOrderId());
        return out;
    }

    /** Adapter position of an order's footer row. */
    static int footerOf(ListView lv, String orderId) {
        OrderlistAdapter a = adapter(lv);
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getFootItem(i) != null && orderId.equals(a.getFootItem(i).getOrderId())) return i;
        }
        throw new AssertionError("no order " + orderId + " in the list");
    }

    /** Adapter position of an order's n-th item row. */
    static int itemOf(ListView lv, String orderId, int n) {
        OrderlistAdapter a = adapter(lv);
        for (int i = 0; i < a.getCount(); i++) {
            ItemInfoDTO item = a.getCenterItem(i);
            if (item != null && orderId.equals(item.getOrderId()) && n-- == 0) return i;
        }
        throw new AssertionError("no item " + n + " of order " + orderId);
    }

    /** The on-screen row of an adapter position, scrolled into view. */
    static View row(ListView lv, int position) {
        int listPosition = position + lv.getHeaderViewsCount();
        lv.setSelection(listPosition);
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        idle();
        View row = lv.getChildAt(listPosition - lv.getFirstVisiblePosition());
        if (row == null) fail("row " + position + " not laid out");
        return row;
    }

    /** Taps a view of an adapter row. */
    static void tap(ListView lv, int position, int id) {
        View view = row(lv, position).findViewById(id);
        if (!view.isShown()) fail(view.getResources().getResourceEntryName(id) + " is not shown");
        view.performClick();
        idle();
    }

    /** The list's end row: "上拉加载更多", or a message such as "没有更多了~". */
    static View endRow(ListView lv) {
        return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
    }

    /** Taps the list's end row, which loads the next page. */
    static void loadMore(ListView lv) {
        ((ViewGroup) endRow(lv)).getChildAt(0).performClick();
        idle();
    }

    static String endRowText(ListView lv) {
        ViewGroup content = (ViewGroup) ((ViewGroup) endRow(lv)).getChildAt(0);
        return ((TextView) content.getChildAt(1)).getText().toString();
    }

    /** Pulls the list down from its top and lets go, which refreshes it. */
    static void pullToRefresh(ListView lv) {
        row(lv, 0);
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 410; y += 50) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        idle();
    }

    /** The latest shown dialog of a type (the progress dialog may be shown after it). */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return (T) shown.get(i);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    JsonObject storedOrder(String orderId) {
        return backend.store().find("orders", "orderId", orderId);
    }

    JsonObject storedItem(String orderId, int n) {
        return storedOrder(orderId).getAsJsonArray("items").get(n).getAsJsonObject();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText input(MyDialog dialog) {
        return (EditText) dialog.findViewById(R.id.my_dialog_message);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a company in the courier picker. */
    static void pick(ChooseLogisticsDialog picker, String company) {
        ListView companies = (ListView) picker.findViewById(R.id.logistics_list);
        for (int i = 0; i < companies.getAdapter().getCount(); i++) {
            if (company.equals(((DialogItemAdapter.ItemData) companies.getAdapter().getItem(i)).value)) {
                companies.performItemClick(companies.getAdapter().getView(i, null, companies), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + company + " in the picker");
    }

    JsonObject shipmentOf(String orderId, int n) {
        return backend.store().find("shipments", "orderItemId", storedItem(orderId, n).get("orderItemId").getAsString());
    }

    static void setState(JsonObject order, int state) {
        order.addProperty("state", state);
        for (JsonElement item : order.getAsJsonArray("items")) item.getAsJsonObject().addProperty("state", state);
    }
}
