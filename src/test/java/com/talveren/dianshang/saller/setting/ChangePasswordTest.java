/*
 * Tests the password change screen in both of its uses, the login password and the payment
 * password. Each is opened from the settings and needs a code sent to the bound mobile. openFrom
 * waits until that mobile is shown, and change fills in the form and submits it. Each test then
 * reads the account record the back end keeps to see what changed. Refused forms are checked by
 * their toasts, and by the stored passwords staying as they were.
 */
package com.talveren.dianshang.saller.setting;

import android.view.View;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.user.login.Login;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the login password and the payment password. */
public class ChangePasswordTest extends SettingsSteps {

    /**
     * The mobile the seeded account is bound to: openFrom waits for it to appear, and sendCode
     * asks the back end for the code sent to it.
     */
    private static final String MOBILE = "13800138000";

    /** Opens the screen from its settings entry and waits for the bound mobile. */
    private ChangePasswordActivity openFrom(int entry) throws Exception {
        ChangePasswordActivity screen = open(openSettings(), entry, ChangePasswordActivity.class);
        // Waiting for the mobile means the screen's data has loaded before anything is typed.
        waitFor("the bound mobile", () -> text(screen, R.id.et_info4).equals(MOBILE));
        return screen;
    }

    /** Types old and new password, has the code sent and types it, then taps next. */
    private void change(ChangePasswordActivity screen, String old, String fresh) {
        type(screen, R.id.et_info1, old);
        type(screen, R.id.et_info2, fresh);
        type(screen, R.id.et_info3, fresh);
        // sendCode runs before the code box is filled, so the code typed is the newest one issued
        // for MOBILE.
        type(screen, R.id.et_yanzheng, sendCode(screen, MOBILE));
        click(screen, R.id.btn_next);
    }

    @Test
    public void theNewLoginPasswordIsTheOneTheAccountThenLogsInWith() throws Exception {
        ChangePasswordActivity screen = openFrom(R.id.tv_anquan1);
        assertEquals("修改登录密码", text(screen, R.id.tv_head_name));
        change(screen, "Seller@123", "Fresh@2025");
        View done = screen.findViewById(R.id.iv_submit);
        // The screen shows iv_submit once the back end has accepted the change.
        waitFor("the change to be saved", () -> done.getVisibility() == View.VISIBLE);
        // The idle lets the screen's delayed step run; after a login password change that step
        // starts Login.
        idle(Duration.ofMillis(1500));
        nextStarted(screen, Login.class);

        // The old password must now be refused and the new one must reach HomePage.
        assertNull(logInWith("seller01", "Seller@123"));
        assertNotNull(logInWith("seller01", "Fresh@2025"));
    }

    @Test
    public void theNewPaymentPasswordIsStored() throws Exception {
        ChangePasswordActivity screen = openFrom(R.id.tv_anquan2);
        assertEquals("修改支付密码", text(screen, R.id.tv_head_name));
        change(screen, "123456", "654321");
        waitFor("the change to be saved", () -> screen.findViewById(R.id.iv_submit).getVisibility() == View.VISIBLE);
        idle(Duration.ofMillis(1500));
        // A payment password change finishes the screen rather than starting Login, and leaves the
        // login password untouched.
        assertTrue(screen.isFinishing());
        assertEquals("654321", account().get("payPassword").getAsString());
        assertEquals("Seller@123", account().get("password").getAsString());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        ChangePasswordActivity screen = openFrom(R.id.tv_anquan1);
        // A code is sent once up front, so each case below is refused by the form's own checks
        // rather than for lack of a sent code.
        sendCode(screen, MOBILE);
        // Each row leaves one field wrong; every case retypes all four fields, so the rows do not
        // depend on each other. The last row's five-character password is below the six the length
        // check needs.
        String[][] cases = {
                // old, new, confirm, code -> toast
                {"", "Fresh@2025", "Fresh@2025", "1", "原密码不能为空"},
                {"Seller@123", "", "", "1", "新密码不能为空"},
                {"Seller@123", "Fresh@2025", "Fresh@2026", "1", "两次密码输入不一致"},
                {"Seller@123", "Seller@123", "Seller@123", "1", "新密码不能与旧密码相同"},
                {"Seller@123", "Fresh@2025", "Fresh@2025", "", "验证码不能为空"},
                {"Seller@123", "Fr@25", "Fr@25", "1", "密码长度不能低于6位"},
        };
        for (String[] c : cases) {
            type(screen, R.id.et_info1, c[0]);
            type(screen, R.id.et_info2, c[1]);
            type(screen, R.id.et_info3, c[2]);
            type(screen, R.id.et_yanzheng, c[3]);
            click(screen, R.id.btn_next);
            waitForToast(c[4]);
        }
        // None of the refused forms may reach the stored login password.
        assertEquals("Seller@123", account().get("password").getAsString());
    }

    @Test
    public void aWrongOldPasswordOrCodeChangesNothing() throws Exception {
        ChangePasswordActivity screen = openFrom(R.id.tv_anquan2);
        // 111111 is not the seeded payment password 123456, so the old password is refused.
        change(screen, "111111", "654321");
        waitForToast("请检查原密码输入是否正确");

        type(screen, R.id.et_info1, "123456");
        // Picks a six-digit code that differs from the one last sent: 000001 if the sent code
        // happens to be 000000, otherwise 000000.
        type(screen, R.id.et_yanzheng, "000000".equals(backend.lastCode(MOBILE)) ? "000001" : "000000");
        click(screen, R.id.btn_next);
        waitForToast("验证码错误");
        assertEquals("123456", account().get("payPassword").getAsString());
    }
}
