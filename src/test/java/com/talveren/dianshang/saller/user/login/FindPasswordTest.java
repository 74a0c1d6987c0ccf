/*
 * Walks the three-step password recovery flow from the login screen against the backend. Step one
 * takes an account and the image captcha, step two sends a code to the bound phone or mailbox and
 * checks it, and step three stores a new password; logging in with it then reaches the home page.
 * Each step is launched from the intent the previous step started. The other tests launch steps
 * two and three directly with hand-built intents to cover validation messages and a failed send.
 * Codes are never guessed: the tests read the last code the backend issued for a captcha key,
 * phone or mailbox.
 */
package com.talveren.dianshang.saller.user.login;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.utils.CommonUtils;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** Password recovery: image captcha, code to the phone or mailbox, new password. */
public class FindPasswordTest extends BackendTest {

    /** The key the screen drew its captcha under, once the image has been fetched and shown. */
    private String shownCaptcha(FindBackPassword1 step1) throws Exception {
        // The captcha key is read from the screen's private field by reflection, because the
        // backend issues codes per key.
        Field field = FindBackPassword1.class.getDeclaredField("autoKey");
        field.setAccessible(true);
        String key = (String) field.get(step1);
        ImageView image = step1.findViewById(R.id.codeImg);
        // Waits until the backend has issued a code for that key and the image view has a
        // drawable, so the typed code matches the picture shown.
        waitFor("the captcha image", () -> backend.lastCode(key) != null && image.getDrawable() != null);
        return key;
    }

    private static void expectToast(String text) {
        // Polls because the toast follows an asynchronous response; asserting at once could see an
        // older toast.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheImageCodeAndAnSmsCode() throws Exception {
        Login login = launch(Login.class);
        click(login, R.id.forgetpsw_btn);

        // Account (here the bound phone) and the image captcha
        FindBackPassword1 step1 = launch(nextStarted(login, FindBackPassword1.class));
        String key = shownCaptcha(step1);
        type(step1, R.id.username_txt, "13800138000");
        // The backend's last code for this key is the correct answer.
        type(step1, R.id.code_txt, backend.lastCode(key));
        click(step1, R.id.next_btn);

        // The code goes to the bound phone and is checked
        FindBackPassword2 step2 = launch(nextStarted(step1, FindBackPassword2.class));
        assertEquals("seller01", ((TextView) step2.findViewById(R.id.nickname_txt)).getText().toString());
        click(step2, R.id.get_code);
        // The toast shows the phone with its middle four digits masked.
        expectToast("验证码已发送至手机 138****8000");
        type(step2, R.id.verifycode_txt, backend.lastCode("13800138000"));
        click(step2, R.id.next_btn);

        // The new password is stored, and the account logs in with it
        FindBackPassword3 step3 = launch(nextStarted(step2, FindBackPassword3.class));
        type(step3, R.id.password_txt, "Fresh@2025");
        type(step3, R.id.confirm_txt, "Fresh@2025");
        click(step3, R.id.next_btn);
        Login again = launch(nextStarted(step3, Login.class));
        // Read directly without waiting, since the login screen has already been started.
        assertEquals("密码修改成功，请输入新密码登录!", ShadowToast.getTextOfLatestToast());
        type(again, R.id.user_txt, "seller01");
        type(again, R.id.password_txt, "Fresh@2025");
        click(again, R.id.login_button);
        // Login only succeeds if the new password was stored, and nextStarted confirms that the
        // home page was started.
        nextStarted(again, HomePage.class);
    }

    @Test
    public void stepOneChecksItsFieldsTheImageCodeAndTheAccount() throws Exception {
        FindBackPassword1 step1 = launch(FindBackPassword1.class);
        // The first two field checks happen before any request, so the latest toast is asserted at
        // once.
        click(step1, R.id.next_btn);
        assertEquals("请输入用户名/手机号/邮箱", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.username_txt, "seller01");
        click(step1, R.id.next_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String key = shownCaptcha(step1);
        // Picks a code that cannot be the real one: 0000, or 1111 when the real code is 0000.
        String wrong = backend.lastCode(key).equals("0000") ? "1111" : "0000";
        type(step1, R.id.code_txt, wrong);
        click(step1, R.id.next_btn);
        expectToast("验证码错误，请重新输入");
        // A wrong code makes the screen fetch a new captcha under a new key.
        String newKey = shownCaptcha(step1);
        assertNotEquals(key, newKey);

        type(step1, R.id.username_txt, "nobody");
        type(step1, R.id.code_txt, backend.lastCode(newKey));
        // With a correct code, an unknown account is rejected by the backend.
        click(step1, R.id.next_btn);
        expectToast("该账号不存在");
    }

    @Test
    public void stepTwoSendsToTheMailboxWhenChosenAndRefusesAWrongCode() throws Exception {
        // Builds the intent step one would pass: the account plus mailbox and mobile extras.
        Intent intent = CommonUtils.getIntent(IntentKV.set("seller01"),
                IntentKV.key("uemail").setValue("seller01@example.com"), IntentKV.key("umobile").setValue("13800138000"));
        intent.setClass(app(), FindBackPassword2.class);
        FindBackPassword2 step2 = launch(intent);
        type(step2, R.id.verifycode_txt, "123456");
        click(step2, R.id.next_btn);
        // Submitting before a code was requested is refused.
        assertEquals("请先点击获取验证码", ShadowToast.getTextOfLatestToast());

        // Switches delivery to the mailbox before requesting the code.
        click(step2, R.id.mail_btn);
        click(step2, R.id.get_code);
        expectToast("验证码已发送至邮箱 s***@example.com");
        String code = backend.lastCode("seller01@example.com");
        assertNotNull(code);
        // Types six digits that cannot equal the issued code.
        type(step2, R.id.verifycode_txt, code.equals("000000") ? "111111" : "000000");
        click(step2, R.id.next_btn);
        expectToast("验证码错误");
    }

    @Test
    public void aCodeThatCouldNotBeSentCanBeAskedForAgainAtOnce() throws Exception {
        // Makes the send endpoint throw, so the request fails.
        backend.open("findPwd/sendCaptcha", r -> {
            throw new IllegalStateException("the SMS gateway is down");
        });
        Intent intent = CommonUtils.getIntent(IntentKV.set("seller01"), IntentKV.key("umobile").setValue("13800138000"));
        intent.setClass(app(), FindBackPassword2.class);
        FindBackPassword2 step2 = launch(intent);
        click(step2, R.id.get_code);
        expectToast("服务器故障，很抱歉未能成功发送验证码，请重试!");
        // After the failure the button reads get-code again instead of counting down, so it can be
        // tapped at once.
        assertEquals("获取验证码", text(step2, R.id.get_code));
    }

    @Test
    public void stepThreeHoldsTheNewPasswordToTheRules() throws Exception {
        Intent intent = CommonUtils.getIntent(IntentKV.set("123456"), IntentKV.key("codekey").setValue("k"),
                IntentKV.key("logname").setValue("seller01"));
        intent.setClass(app(), FindBackPassword3.class);
        FindBackPassword3 step3 = launch(intent);
        // Each case is password, confirmation and expected toast, ordered through the screen's
        // checks: empty, shorter than six, digits only, empty confirmation, mismatch.
        String[][] cases = {
                {"", "", "请输入新密码"},
                {"a1@b", "a1@b", "密码长度不能小于于6位"},
                {"123456789", "123456789", "密码至少包含字母和数字或特殊符号"},
                {"Fresh@2025", "", "请输入确认密码"},
                {"Fresh@2025", "Fresh@2024", "两次输入的密码不一致，请重新输入!"},
        };
        for (String[] c : cases) {
            type(step3, R.id.password_txt, c[0]);
            type(step3, R.id.confirm_txt, c[1]);
            click(step3, R.id.next_btn);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
