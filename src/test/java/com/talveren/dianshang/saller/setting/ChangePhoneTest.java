/*
 * Tests the two-step change of the bound phone or email. ChangePhoneActivity checks a code sent to
 * the current target, and ChangePhone2Activity then checks a code sent to the new one and saves
 * it. verifyOld and verifyNew carry each step through sendCode. Each test then reads the account
 * record to see that only the chosen field changed. Both uses share the same screens; the settings
 * entry tapped decides between them, which shows in the checked radio button and in the label on
 * the second screen.
 */
package com.talveren.dianshang.saller.setting;

import android.view.View;
import android.widget.RadioButton;

import com.talveren.dianshang.saller.R;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing the bound phone and email: the old one verified, then the new one. */
public class ChangePhoneTest extends SettingsSteps {

    /** Has a code sent to the shown target, types it and moves on to the second screen. */
    private ChangePhone2Activity verifyOld(ChangePhoneActivity screen, String old) throws Exception {
        // The code is sent to the shown target and typed before next is tapped, so the first
        // screen moves on to the second.
        type(screen, R.id.et_yanzheng, sendCode(screen, old));
        click(screen, R.id.btn_next);
        return launch(nextStarted(screen, ChangePhone2Activity.class));
    }

    /** Types the new target, has a code sent to it, types that, leaves this text in the target's box and submits. */
    private void verifyNew(ChangePhone2Activity screen, String fresh, String boxAtSubmit) throws Exception {
        type(screen, R.id.et_new_info, fresh);
        type(screen, R.id.et_yanzheng, sendCode(screen, fresh));
        // Retyping the box after the code has gone out tests which value is saved: the tests
        // expect the target the code was sent to, not the text in the box at submit.
        type(screen, R.id.et_new_info, boxAtSubmit);
        click(screen, R.id.btn_next);
        waitFor("the change to be saved", () -> screen.findViewById(R.id.iv_submit).getVisibility() == View.VISIBLE);
        idle(Duration.ofMillis(1500));
        // After a successful save the second screen returns to the settings.
        nextStarted(screen, SystemSetActivity.class);
    }

    @Test
    public void theBoundPhoneIsChangedAfterBothPhonesAreVerified() throws Exception {
        ChangePhoneActivity screen = open(openSettings(), R.id.tv_anquan3, ChangePhoneActivity.class);
        waitFor("the bound phone", () -> text(screen, R.id.tv_phone).equals("13800138000"));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_phone)).isChecked());
        assertEquals("鲜果优选", text(screen, R.id.tv_user_name));

        ChangePhone2Activity second = verifyOld(screen, "13800138000");
        assertEquals("新手机号", text(second, R.id.tv_new_name));
        assertEquals("鲜果优选", text(second, R.id.tv_user_name));
        // the number changed after its code was sent is not the one bound
        verifyNew(second, "13911112222", "13911113333");
        // Only the phone changed, so the email must be as it was.
        assertEquals("13911112222", account().get("umobile").getAsString());
        assertEquals("seller01@example.com", account().get("uemail").getAsString());
    }

    @Test
    public void theBoundEmailIsChangedAfterBothAddressesAreVerified() throws Exception {
        ChangePhoneActivity screen = open(openSettings(), R.id.tv_anquan4, ChangePhoneActivity.class);
        waitFor("the bound email", () -> text(screen, R.id.tv_email).equals("seller01@example.com"));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_email)).isChecked());

        ChangePhone2Activity second = verifyOld(screen, "seller01@example.com");
        assertEquals("新邮箱", text(second, R.id.tv_new_name));
        // Here the box keeps the same address at submit, so the target the code went to and the
        // text in the box match.
        verifyNew(second, "zhouming@xianguo.example", "zhouming@xianguo.example");
        assertEquals("zhouming@xianguo.example", account().get("uemail").getAsString());
        assertEquals("13800138000", account().get("umobile").getAsString());
    }

    @Test
    public void thePasswordScreenLeadsToThePhoneChangeToo() throws Exception {
        ChangePasswordActivity password = open(openSettings(), R.id.tv_anquan1, ChangePasswordActivity.class);
        click(password, R.id.tv_changePhone);
        // The password screen starts ChangePhoneActivity with the same name extra that the
        // settings' tv_anquan3 entry passes.
        assertEquals("修改手机号", nextStarted(password, ChangePhoneActivity.class).getStringExtra("name"));
    }

    @Test
    public void wrongCodesAndMalformedTargetsAreRefused() throws Exception {
        ChangePhoneActivity screen = open(openSettings(), R.id.tv_anquan3, ChangePhoneActivity.class);
        waitFor("the bound phone", () -> text(screen, R.id.tv_phone).equals("13800138000"));
        // A code is sent first, so the empty and wrong codes are refused for the code itself and
        // not for lacking a sent one.
        String sent = sendCode(screen, "13800138000");
        click(screen, R.id.btn_next);
        waitForToast("验证码不能为空");
        // A second passes so the next tap on btn_next does not fall within a second of the last
        // one.
        idle(Duration.ofSeconds(1));
        // Chooses a code that cannot equal the one just sent.
        type(screen, R.id.et_yanzheng, "000000".equals(sent) ? "000001" : "000000");
        click(screen, R.id.btn_next);
        waitForToast("验证码错误");
        idle(Duration.ofSeconds(1));

        ChangePhone2Activity second = verifyOld(screen, "13800138000");
        // Asking for a code while the new target is empty is refused before anything is sent.
        click(second, R.id.tv_huoqu);
        waitForToast("新手机号或邮箱不能为空");
        // Ten digits, one fewer than the eleven in the bound numbers, so the number check refuses
        // it.
        type(second, R.id.et_new_info, "1391111222");
        click(second, R.id.tv_huoqu);
        waitForToast("请验证手机号是否正确");
        assertEquals("13800138000", account().get("umobile").getAsString());
    }
}
