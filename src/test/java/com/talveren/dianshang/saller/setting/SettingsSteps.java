package com.talveren.dianshang.saller.setting;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.testing.BackendTest;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the settings tests share: the settings screen reached from the panel, its entries, typing,
 * toasts, the passing of time, and the seller's account as the stand-in holds it.
 */
abstract class SettingsSteps extends BackendTest {

    /** Logs in and opens the settings from the panel's gear, as the seller does. */
    SystemSetActivity openSettings() throws Exception {
        HomePage home = logIn();
        click(home, R.id.iv_set);
        return launch(nextStarted(home, SystemSetActivity.class));
    }

    /** Taps an entry of a screen and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int entry, Class<T> screen) throws Exception {
        click(from, entry);
        return launch(nextStarted(from, screen));
    }

    /**
     * Taps the screen's "send code" link, waits for the screen's 发送成功, and returns the new code the
     * stand-in sent to target.
     */
    String sendCode(Activity screen, String target) {
        String before = backend.lastCode(target);
        int toasts = ShadowToast.shownToastCount();
        click(screen, R.id.tv_huoqu);
        waitFor("the code to be sent to " + target, () -> ShadowToast.shownToastCount() > toasts
                && "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend.lastCode(target);
        assertNotEquals(before, code);
        return code;
    }

    /** The seller's account record as the stand-in holds it. */
    JsonObject account() {
        return backend.store().find("users", "uid", 10001);
    }

    /**
     * Tries to log in on a fresh Login screen; returns the HomePage intent, or null when the stand-in
     * refuses the name and password.
     */
    static Intent logInWith(String user, String password) throws Exception {
        Login login = launch(Login.class);
        type(login, R.id.user_txt, user);
        type(login, R.id.password_txt, password);
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.login_button);
        Intent[] home = new Intent[1];
        waitFor("the login answer", () -> {
            // passes over intents that name no component (permission requests)
            for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(HomePage.class.getName())) home[0] = i;
            }
            return home[0] != null || ShadowToast.shownToastCount() > toasts
                    && "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
        });
        return home[0];
    }
}
