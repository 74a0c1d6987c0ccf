/*
 * Registers a new member from the member list of a valet order, along two paths. A phone unknown
 * to the platform goes on to an info form. A phone that already belongs to a platform buyer is
 * bound on the first screen with an SMS code. While the add screens run, the member list is paused
 * and stopped, then restarted and resumed, as Android does with a covered screen. This lets the
 * tests check that the list survives, reloads and can still return a member to the order. Each
 * outcome is checked both on screen and in the backend's stored records.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.ReasonDialog;
import com.talveren.dianshang.saller.utils.AddressInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A new member registered from the member list of a valet order. */
public class NewMemberTest extends ValetScreens {

    @Test
    public void aMemberRegisteredWithTheInfoFormIsChosenForTheOrder() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        VipSelectActivity select = open(valet, R.id.llyout, VipSelectActivity.class);
        waitFor("the members", () -> members(select).size() == 6);
        AddNewMemberActivity add = open(select, R.id.tv_add, AddNewMemberActivity.class);
        // Stopping the list mirrors it going to the background under the add screen; the restart
        // and resume before the member is tapped bring it back.
        controllers.get(select).pause().stop();
        type(add, R.id.et_vip_phone, "13912340088");
        click(add, R.id.next_btn);

        // The phone typed on the first screen is carried over into the info form.
        AddNewMemberInfoActivity info = started(add, AddNewMemberInfoActivity.class);
        assertEquals("13912340088", text(info, R.id.et_phone));
        pickFirstRegion(info);
        assertEquals("北京市 东城区", text(info, R.id.tv_country));
        type(info, R.id.et_email, "zhoujie@163.com");
        type(info, R.id.et_name, "周杰");
        click(info, R.id.btn_save);
        // Saving is asynchronous, so the test waits until the latest dialog is the welcome dialog
        // before reading its message.
        waitFor("the welcome", () -> ShadowDialog.getLatestDialog() instanceof ReasonDialog);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("会员周杰添加成功", text(welcome.findViewById(R.id.msg_dialog_message), R.id.msg_dialog_message));
        welcome.findViewById(R.id.msg_dialog_yes).performClick();
        idle();
        // Confirming the welcome closes both add screens but not the list, which still owes its
        // result to the valet order.
        assertTrue(add.isFinishing());
        assertTrue(info.isFinishing());
        assertFalse("the member list waiting for a choice stays", select.isFinishing());

        controllers.get(select).restart().resume();
        tapMember(select, "周杰");
        finishInto(valet, select);
        assertEquals("周杰", valet.text_name.getText().toString());
        assertEquals(2001, backend.store().find("members", "phone", "13912340088").get("shopId").getAsInt());
        // The email and county code go to the platform user record, kept apart from the shop's
        // member record checked just above; the county code is the one of the first region the
        // picker offers.
        JsonObject buyer = backend.store().find("platformUsers", "phone", "13912340088");
        assertEquals("zhoujie@163.com", buyer.get("email").getAsString());
        assertEquals("110101", buyer.get("countyCode").getAsString());
    }

    @Test
    public void aBuyerOfThePlatformIsBoundWithTheCodeSentToTheirPhone() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        VipSelectActivity select = open(valet, R.id.llyout, VipSelectActivity.class);
        AddNewMemberActivity add = open(select, R.id.tv_add, AddNewMemberActivity.class);
        controllers.get(select).pause().stop();
        // A seven-digit number is refused before any check against the shop; a phone that is
        // already a member of this shop is refused next.
        type(add, R.id.et_vip_phone, "1391234");
        click(add, R.id.next_btn);
        waitForToast("请输入正确的手机号码");
        type(add, R.id.et_vip_phone, "13912340001");
        click(add, R.id.next_btn);
        waitForToast("该手机号已是本店会员");

        // This phone belongs to a platform buyer who is not yet a member, so the same screen shows
        // the code row and locks the phone field instead of moving on to the info form.
        type(add, R.id.et_vip_phone, "13912340101");
        click(add, R.id.next_btn);
        waitFor("the code row", () -> add.ll_exist_check.getVisibility() == View.VISIBLE);
        assertFalse(add.et_vip_phone.isEnabled());
        // Submitting with the code field empty gives the combined phone-or-code message.
        click(add, R.id.next_btn);
        waitForToast("请输入正确的手机号或验证码");
        // The "x" prefix makes the typed code certain to differ from the one the backend sent.
        type(add, R.id.et_message_check, "x" + backend.lastCode("13912340101"));
        click(add, R.id.next_btn);
        waitForToast("验证码错误");
        type(add, R.id.et_message_check, backend.lastCode("13912340101"));
        click(add, R.id.next_btn);
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());

        controllers.get(select).restart().resume();
        waitFor("孙丽 in the member list", () -> members(select).contains("孙丽"));
        // The bound member keeps the buyer's existing user id rather than getting a new one.
        assertEquals(30101, backend.store().find("members", "phone", "13912340101").get("userId").getAsInt());
    }

    @Test
    public void theInfoFormIsCheckedBeforeItIsSent() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        VipSelectActivity select = open(valet, R.id.llyout, VipSelectActivity.class);
        AddNewMemberActivity add = open(select, R.id.tv_add, AddNewMemberActivity.class);
        type(add, R.id.et_vip_phone, "13912340077");
        click(add, R.id.next_btn);
        AddNewMemberInfoActivity info = started(add, AddNewMemberInfoActivity.class);
        click(info, R.id.btn_save);
        waitForToast("会员所在地区不能为空");
        pickFirstRegion(info);
        click(info, R.id.btn_save);
        waitForToast("邮箱不能为空");
        type(info, R.id.et_email, "zhoujie163.com");
        click(info, R.id.btn_save);
        waitForToast("邮箱格式错误");
        type(info, R.id.et_email, "zhoujie@163.com");
        click(info, R.id.btn_save);
        waitForToast("姓名不能为空");
        assertNull(backend.store().find("members", "phone", "13912340077"));
    }

    /** Opens the region picker and confirms its first choice (北京市 北京市 东城区). */
    private static void pickFirstRegion(AddNewMemberInfoActivity info) {
        // Picking is only possible once the region singleton holds its three county entries, since
        // the dialog shows what that data holds.
        waitFor("the region data", () -> AddressInfo.getInstance().getCountyList().size() == 3);
        click(info, R.id.ll_country);
        // The dialog's confirm button is found by its 确定 text, searched from the window's decor
        // view.
        View confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        idle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text, or null. contentEquals compares against any CharSequence, so styled text matches
     * as well as a plain String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
