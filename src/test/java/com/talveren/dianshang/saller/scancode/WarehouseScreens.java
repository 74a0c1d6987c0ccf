package com.talveren.dianshang.saller.scancode;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.ScanActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.testing.BackendTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the warehouse screens' tests share: the way in from the panel's scan popup, taps on list
 * rows, the date picker and the status drop-down of the filter drawers, the scanner's answer, and
 * a look at the stand-in's stock.
 */
abstract class WarehouseScreens extends BackendTest {

    /**
     * ButtonUtils keeps the last tap in static fields, which outlive a test while the clock starts
     * over: without this a test's first tap on a button an earlier test tapped is taken for a
     * double tap.
     */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.set(null, -1);
    }

    /** Logs in, taps the panel's scan icon and then one button of the popup; returns what it starts. */
    static Intent fromScanPopup(int button, Class<? extends Activity> expected) throws Exception {
        HomePage home = logIn();
        click(home, R.id.iv_scan);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        return nextStarted(home, expected);
    }

    /** A view of the row at an adapter position, once laid out. */
    static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView.findViewById(id);
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** A finger's tap on the row at an adapter position (rows that listen to touches, not clicks). */
    static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a field and presses the keyboard's action key. */
    static void typeAndPress(EditText field, String text, int action) {
        field.setText(text);
        field.onEditorAction(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field of a drawer and turns the picker's wheels to the time given. */
    static void pickTime(Activity activity, int field, int... yearToSecond) {
        click(activity, field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        for (int i = 0; i < yearToSecond.length; i++) wheels.get(i).setValue(yearToSecond[i]);
        List<TextView> texts = new ArrayList<>();
        collect(picker, TextView.class, texts);
        for (TextView t : texts) if ("确定".contentEquals(t.getText())) t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the status field of a drawer and chooses the entry at position in its drop-down. */
    static void chooseStatus(Activity activity, int position) {
        click(activity, R.id.tv_state);
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        entries.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the scan icon and hands back what the scanner read, as the host does with its result. */
    static void scan(Activity screen, String barcode) {
        click(screen, R.id.iv_scan);
        Intent request = nextStarted(screen, ScanActivity.class);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, barcode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the delete popup shown by a row's delete button. */
    static void confirmDelete() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The index in an adapter's data of the first item that matches. */
    @SuppressWarnings("unchecked")
    static <T> int indexOf(RecyclerView list, Class<T> type, Predicate<T> match) {
        List<Object> data = ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (type.isInstance(data.get(i)) && match.test(type.cast(data.get(i)))) return i;
        }
        throw new AssertionError("no such row");
    }

    /** The load-more footer under a list's rows. */
    static View footer(RecyclerView list) {
        return (View) row(list, adapterSize(list), R.id.my_load_more_end).getParent();
    }

    static int adapterSize(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The stand-in's stock of an item in a warehouse. */
    int stock(String itemCode, String wareCode) {
        for (JsonObject row : backend.store().findAll("inventory", "itemCode", itemCode)) {
            if (wareCode.equals(row.get("wareCode").getAsString())) return row.get("actualQuantity").getAsInt();
        }
        throw new AssertionError("no stock row");
    }

    /** The stand-in's last stock log line. */
    JsonObject lastLog() {
        List<JsonObject> logs = backend.store().findAll("inventoryLogs", "wareCode", "w931");
        return logs.get(logs.size() - 1);
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
