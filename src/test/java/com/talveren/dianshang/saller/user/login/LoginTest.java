/*
 * Tests the launcher, the login screen and forced re-login against the test back end. A successful
 * login is checked through the values it writes to SharedPreferencesUtil: USERID, SHOPID, HASLOGIN
 * and WALLETID. Later tests reuse that state through logIn(). Sessions.expireAll then makes the
 * back end refuse the stored session, and the test checks that the seller is sent back to Login
 * with HASLOGIN reset to "FALSE". Toast texts are compared exactly, so changing any app string
 * breaks the matching assertion.
 */
package com.talveren.dianshang.saller.user.login;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.dianshang.saller.store.BackgroundSetActivity;
import com.talveren.server.utils.SharedPreferencesUtil;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and login, and the forced re-login (HomePage's own, and BaseActivity's for any screen). */
public class LoginTest extends BackendTest {

    /**
     * Sets both fields every time, so each check in a test starts from a known pair of values. For
     * example, an empty user name is followed by an empty password.
     */
    private static void type(Login login, String user, String password) {
        ((EditText) login.findViewById(R.id.user_txt)).setText(user);
        ((EditText) login.findViewById(R.id.password_txt)).setText(password);
    }

    @Test
    public void theSplashMovesOnToLogin() throws Exception {
        LauncherActivity launcher = launch(LauncherActivity.class);
        // The splash must start Login by itself, with no input from the test.
        nextStarted(launcher, Login.class);
        // Finishing can come after the start, so it is polled rather than asserted at once.
        waitFor("the splash to close", launcher::isFinishing);
    }

    @Test
    public void loggingInKeepsTheAccountAndOpensTheHomePage() throws Exception {
        Login login = launch(Login.class);
        type(login, "seller01", "Seller@123");
        click(login, R.id.login_button);
        nextStarted(login, HomePage.class);
        // Login removes itself once HomePage is started, so back does not return to it.
        assertTrue(login.isFinishing());
        // The default of 0 means an unset key fails here rather than matching by chance.
        assertEquals(10001, SharedPreferencesUtil.getData("USERID", 0));
        assertEquals(2001, SharedPreferencesUtil.getData("SHOPID", 0));
        assertEquals("TRUE", SharedPreferencesUtil.getData("HASLOGIN", "FALSE"));
        // WALLETID is read as a boolean with default false, so this passes only if login stored
        // true.
        assertEquals(true, SharedPreferencesUtil.getData("WALLETID", false));
    }

    @Test
    public void loginChecksTheFieldsAndShowsTheServersRefusal() throws Exception {
        Login login = launch(Login.class);
        // Both empty-field checks show their toast at once, before any request is made.
        type(login, "", "Seller@123");
        click(login, R.id.login_button);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, "seller01", "");
        click(login, R.id.login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, "seller01", "wrong-password");
        click(login, R.id.login_button);
        // The refusal comes from the server asynchronously, so it is awaited instead of asserted
        // at once.
        waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // HASLOGIN stays at its default, so a refused login leaves no logged-in state behind.
        assertEquals("FALSE", SharedPreferencesUtil.getData("HASLOGIN", "FALSE"));
    }

    @Test
    public void aLoggedInSellerSkipsTheLoginScreen() throws Exception {
        logIn();
        // With HASLOGIN already "TRUE" from logIn, Login forwards straight to HomePage.
        Login again = launch(Login.class);
        nextStarted(again, HomePage.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void backTwiceLeavesTheLoginScreen() {
        Login login = launch(Login.class);
        // The first back press only warns and keeps the screen. The second, sent with no clock
        // advance in between, finishes it.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheSellerBackToLogin() throws Exception {
        HomePage home = logIn();
        // the back end's sessions run out
        Sessions.expireAll(backend);

        // a token refresh (at the start and every 30 minutes) is answered with code 900
        waitFor("the refusal", () -> {
            // Each poll moves the main looper's clock 30 minutes, which fires the periodic token
            // refresh, until HomePage finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
            return home.isFinishing();
        });
        nextStarted(home, Login.class);
        assertEquals("由于您长时间未使用此APP，为保证安全，请您重新登录！", ShadowToast.getTextOfLatestToast());
        // The default here is "TRUE", so the assertion proves the re-login path wrote "FALSE".
        assertEquals("FALSE", SharedPreferencesUtil.getData("HASLOGIN", "TRUE"));
    }

    @Test
    public void aScreenWhoseCallIsAnswered900SendsTheSellerBackToLogin() throws Exception {
        logIn();
        Sessions.expireAll(backend);
        DianPuActivity shopMenu = launch(DianPuActivity.class);
        click(shopMenu, R.id.tv_dianpu3);
        // The background settings screen makes a call after the sessions expired, and the answer
        // 900 leads back to Login.
        BackgroundSetActivity background = launch(nextStarted(shopMenu, BackgroundSetActivity.class));

        nextStarted(background, Login.class);
        assertTrue(background.isFinishing());
        // This message differs from HomePage's, which shows that the generic path of other screens
        // handled this case.
        assertEquals("长时间未使用，为保证安全，请您重新登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("FALSE", SharedPreferencesUtil.getData("HASLOGIN", "TRUE"));
    }
}
