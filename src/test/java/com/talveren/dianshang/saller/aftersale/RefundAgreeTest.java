/*
 * Drives the seller's refund list through agreeing to after-sale cases, then checks both the
 * screen and the backend store. Each test opens the list, taps the agree button on one case row
 * and confirms the popup. The case then takes one of several branches: a pay-password dialog, an
 * offline-refund warning for a settled order, a direct agreement for a plain return, or a refusal
 * from the server. Case states are read back from the backend, so each assertion pairs a stored
 * state number with the status text the refreshed row shows.
 */
package com.talveren.dianshang.saller.aftersale;

import android.view.View;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.PwdDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Agreeing to a refund or return, with the settlement and pay-password checks before it. */
public class RefundAgreeTest extends AfterSaleSteps {

    /** Waits for the pay-password dialog. */
    static void waitForPasswordDialog() {
        // Requiring isShowing as well as the type keeps a second wait in the same test from
        // passing on a password dialog that has already closed.
        waitFor("the pay-password dialog", () -> latestDialog() instanceof PwdDialog && latestDialog().isShowing());
    }

    @Test
    public void agreeingChecksTheSettlementThenThePayPasswordThenUpdatesTheCase() throws Exception {
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        // Case 9002 takes the password branch: after the confirmation popup the dialog appears,
        // and the right password moves the case to state 6, which the row shows as 退款成功.
        tapRowButton(list, 9002, R.id.tv_agree);
        assertEquals("确认同意退款吗？", text(latestPopup().getContentView(), R.id.tv_title));
        popupClick(R.id.tv_confirm);

        waitForPasswordDialog();
        answerDialog("123456");
        // The stored state is awaited first and the row text second, because the list reloads only
        // after the backend has changed the case.
        waitForState(9002, 6);
        waitFor("the refreshed row", () -> text(rowOf(list, 9002), R.id.tv_status).equals("退款成功"));
        assertTrue(toasted("同意退款/退货成功"));
    }

    @Test
    public void thePayPasswordMustBeTheStoredOne() throws Exception {
        // as if the settings screens had changed it
        backend.store().find("users", "uid", 10001).addProperty("payPassword", "888888");
        // The stored pay password was changed to 888888 above, so 123456, which agreed case 9002
        // in the first test, is now wrong here.
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        // a case waiting for the returned goods asks for the password without a settlement check
        tapRowButton(list, 9004, R.id.tv_agree);
        popupClick(R.id.tv_confirm);
        waitForPasswordDialog();

        // The empty answer and the five-digit answer are each refused with their own toast, and
        // the dialog stays open between them.
        answerDialog("");
        assertEquals("输入不能为空", toast());
        answerDialog("12345");
        assertEquals("请输入6-20位支付密码", toast());
        assertTrue(latestDialog().isShowing());

        // The server refuses the old password, so the case stays in state 4.
        answerDialog("123456");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(4, stateOf(9004));

        // After the refusal the flow starts again from the row button, so the dialog is reached
        // through the same confirmation popup before the stored password succeeds.
        tapRowButton(list, 9004, R.id.tv_agree);
        popupClick(R.id.tv_confirm);
        waitForPasswordDialog();
        answerDialog("888888");
        waitForState(9004, 6);
    }

    @Test
    public void aSettledOrderIsRefundedOfflineAndAPlainReturnNeedsNoPassword() throws Exception {
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        // Case 9003 has a settlement, so confirming the first popup brings a second one whose
        // title starts with 该订单已生成结算单; confirming that reaches state 6 without any password
        // dialog.
        tapRowButton(list, 9003, R.id.tv_agree);
        popupClick(R.id.tv_confirm);
        waitFor("the offline-refund warning",
                () -> latestPopup().isShowing() && text(latestPopup().getContentView(), R.id.tv_title).startsWith("该订单已生成结算单"));
        popupClick(R.id.tv_confirm);
        waitForState(9003, 6);

        // a return the shop handles itself is agreed at once and waits for the buyer's parcel
        waitFor("the refreshed list", () -> text(rowOf(list, 9003), R.id.tv_status).equals("退款成功"));
        // Case 9001 goes straight to state 3, shown as 等待买家退货, after the single confirmation and
        // with no password dialog.
        tapRowButton(list, 9001, R.id.tv_agree);
        assertEquals("确认同意退款吗？", text(latestPopup().getContentView(), R.id.tv_title));
        popupClick(R.id.tv_confirm);
        waitForState(9001, 3);
        waitFor("the refreshed row", () -> text(rowOf(list, 9001), R.id.tv_status).equals("等待买家退货"));
    }

    @Test
    public void aCaseChangedMeanwhileShowsTheServersMessage() throws Exception {
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        // the buyer withdraws the request while the list is open
        backend.store().find("afterSaleCases", "id", 9001).addProperty("state", 5);
        // The state was changed in the store after the list loaded, so the row still offers agree;
        // the server's message becomes the toast and the stored state 5 is left as it is.
        tapRowButton(list, 9001, R.id.tv_agree);
        popupClick(R.id.tv_confirm);
        waitFor("the message", () -> "该售后单状态已变更，请刷新后重试".equals(toast()));
        assertEquals(5, stateOf(9001));
    }
}
