/*
 * Rejects case 9005 from the list through a text dialog titled 请输入拒绝原因. An empty reason is refused
 * with a toast while the dialog stays open. A real reason moves the case to state 2, stores the
 * text as auditRemark, and the refreshed row then reads 拒绝退款/退货.
 */
package com.talveren.dianshang.saller.aftersale;

import android.view.View;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.MyDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rejecting a refund or return with a reason. */
public class RefundRejectTest extends AfterSaleSteps {

    @Test
    public void rejectingAsksForAReasonAndStoresIt() throws Exception {
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        tapRowButton(list, 9005, R.id.tv_reject);
        assertTrue(latestDialog() instanceof MyDialog);
        assertEquals("请输入拒绝原因", ((TextView) latestDialog().findViewById(R.id.my_dialog_title)).getText().toString());

        answerDialog("");
        assertEquals("输入不能为空", toast());
        assertTrue(latestDialog().isShowing());
        // The stored state is still 4 here, so the empty answer left the case unchanged.
        assertEquals(4, stateOf(9005));

        answerDialog("退回的猕猴桃已经损坏，不符合退货条件");
        waitForState(9005, 2);
        assertEquals("退回的猕猴桃已经损坏，不符合退货条件",
                backend.store().find("afterSaleCases", "id", 9005).get("auditRemark").getAsString());
        waitFor("the refreshed row", () -> text(rowOf(list, 9005), R.id.tv_status).equals("拒绝退款/退货"));
        assertTrue(toasted("拒绝退款/退货成功"));
    }
}
