/*
 * Tests the settings menu entries and logging out. The entry test taps every entry, checks which
 * screen each one starts, and for the four security entries checks the name extra passed. The
 * logout test takes the session cookie from the app's persisted cookie store and calls the back
 * end with it directly before and after the logout entry. It expects code 200 in the first answer
 * and 900 in the second.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.server.network.http.PersistentCookieStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The settings menu and logging out. */
public class SystemSetTest extends SettingsSteps {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        SystemSetActivity settings = openSettings();
        click(settings, R.id.tv_jichu1);
        nextStarted(settings, ChangeUserInfoActivity.class);
        click(settings, R.id.tv_jichu2);
        nextStarted(settings, ManageAddressActivity.class);
        String[] names = {"修改登录密码", "修改支付密码", "修改手机号", "修改绑定邮箱"};
        int[] entries = {R.id.tv_anquan1, R.id.tv_anquan2, R.id.tv_anquan3, R.id.tv_anquan4};
        for (int i = 0; i < entries.length; i++) {
            click(settings, entries[i]);
            // The first two security entries share ChangePasswordActivity and the last two share
            // ChangePhoneActivity; the name extra tells each screen which job it has.
            Intent opened = nextStarted(settings, i < 2 ? ChangePasswordActivity.class : ChangePhoneActivity.class);
            assertEquals(names[i], opened.getStringExtra("name"));
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndReturnsToLogin() throws Exception {
        SystemSetActivity settings = openSettings();
        String session = "";
        // If the store holds several cookies, the last one iterated is used; if it holds none,
        // session stays empty.
        for (HttpCookie c : new PersistentCookieStore(RuntimeEnvironment.getApplication()).getCookies()) {
            session = c.getName() + "=" + c.getValue();
        }
        assertTrue(answer(session).contains("\"code\":200"));

        click(settings, R.id.tv_xitong1);
        nextStarted(settings, Login.class);
        // After logout the same cookie gets code 900, so the back end no longer accepts that
        // session.
        assertTrue(answer(session).contains("\"code\":900"));
    }

    /** What the stand-in answers a call made with this session cookie. */
    private String answer(String cookie) throws Exception {
        // getTodoList serves as the probe of whether the cookie is accepted.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/mobile-seller/todo/getTodoList").openConnection();
        c.setRequestProperty("Cookie", cookie);
        // getInputStream throws on an error status, so both answers must come back with a success
        // status and carry their code in the body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
