package com.talveren.dianshang.saller.aftersale;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.ShouHouActivity;
import com.talveren.server.response.TradeReturnGoodsDTO;
import com.talveren.testing.BackendTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the after-sale tests share: reaching the refund list as the app does, tapping rows and
 * their buttons, answering the popups and dialogs, and reading a case as the stand-in holds it.
 */
abstract class AfterSaleSteps extends BackendTest {

    /** Logs in, opens the after-sale menu (Home ▸ more ▸ 售后管理) and its refund list, and waits for the first page. */
    RefundActivity openRefundList() throws Exception {
        ShouHouActivity menu = openModule("售后管理", ShouHouActivity.class);
        click(menu, R.id.tv_shouhou1);
        RefundActivity list = launch(nextStarted(menu, RefundActivity.class));
        waitFor("the first page", () -> rows(list.findViewById(R.id.rv_refund)).size() > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<TradeReturnGoodsDTO> rows(View recyclerView) {
        return ((BaseQuickAdapter<TradeReturnGoodsDTO, ?>) ((RecyclerView) recyclerView).getAdapter()).getData();
    }

    /** The on-screen row of a case. */
    static View rowOf(View recyclerView, int caseId) {
        RecyclerView rv = (RecyclerView) recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        List<TradeReturnGoodsDTO> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == caseId) return rv.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no row for case " + caseId);
    }

    /** Taps a row on its top line (not on a button), as a finger would. */
    static void tapRow(View recyclerView, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row until its bar shows, then one of the bar's buttons (or the row's details link). */
    static void tapRowButton(View recyclerView, int caseId, int buttonId) {
        View row = rowOf(recyclerView, caseId);
        if (buttonId != R.id.tv_details && !row.findViewById(R.id.ll_confirm).isShown()) {
            tapRow(recyclerView, row);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_confirm).getVisibility());
        }
        row.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup;
    }

    /** Presses a button of the popup shown last. */
    static void popupClick(int id) {
        latestPopup().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with this text was shown (a list refresh may show its own toast after it). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** A case's state as the stand-in holds it. */
    int stateOf(int caseId) {
        return backend.store().find("afterSaleCases", "id", caseId).get("state").getAsInt();
    }

    void waitForState(int caseId, int state) {
        waitFor("case " + caseId + " in state " + state, () -> stateOf(caseId) == state);
    }
}
