package com.talveren.dianshang.saller;

import android.support.v4.app.Fragment;

import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.fragment.PanelFragment;
import com.talveren.dianshang.saller.user.login.LauncherActivity;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class StartTest extends BackendTest {

    @Test
    public void theLauncherOpensLoginWhichLogsIntoTheHomePanel() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        LauncherActivity launcher = launch(LauncherActivity.class);
        Login login = launch(nextStarted(launcher, Login.class));
        assertTrue(login.findViewById(R.id.login_button).isShown());

        HomePage home = logIn();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_home);
        assertTrue(String.valueOf(shown), shown instanceof PanelFragment && shown.isVisible());
    }
}
