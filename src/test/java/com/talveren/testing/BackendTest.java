package com.talveren.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.dianshang.saller.utils.ButtonUtils;

import com.talveren.server.BaseAction;
import com.talveren.server.network.async.AsyncTaskManager;
import com.talveren.server.utils.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.SellerBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh back-end stand-in on a free port for each test, with the app's
 * BaseAction.DOMAIN and WALLET pointed at it, and the app's static database handle reset so each
 * test's application opens its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected SellerBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new SellerBackend(new File("stubs/server/seed"));
        backend.start(0);
        BaseAction.DOMAIN = backend.baseUrl() + SellerBackend.PREFIX.substring(0, SellerBackend.PREFIX.length() - 1);
        BaseAction.WALLET = backend.baseUrl() + "/wallet?";
        Field db = DbHelper.class.getDeclaredField("db");
        db.setAccessible(true);
        db.set(null, null);
        // ButtonUtils keeps the last tap in statics, which outlive a test while each test's clock
        // starts anew: forget it, so a test's first tap is not taken for a double tap.
        Field lastButton = ButtonUtils.class.getDeclaredField("lastButtonId");
        lastButton.setAccessible(true);
        lastButton.set(null, -1);
        // requests of an earlier test that never reported back (its main looper was reset)
        runningRequests().clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The requests the app has started that have not reported back yet. */
    private static List<?> runningRequests() {
        try {
            Field running = AsyncTaskManager.class.getDeclaredField("running");
            running.setAccessible(true);
            return (List<?>) running.get(AsyncTaskManager.getInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every request the app has started has reported back. */
    public static void waitForRequests() {
        List<?> running = runningRequests();
        waitFor("the app's requests", () -> {
            synchronized (running) {
                return running.isEmpty();
            }
        });
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Waits for the next activity the given one starts (passing over intents that name no
     * component, such as permission requests), and checks it is the expected one.
     */
    public static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        final Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in on the Login screen with the seeded account, and returns the HomePage it opens. */
    public static HomePage logIn() throws ClassNotFoundException {
        Login login = launch(Login.class);
        ((EditText) login.findViewById(R.id.user_txt)).setText("seller01");
        ((EditText) login.findViewById(R.id.password_txt)).setText("Seller@123");
        click(login, R.id.login_button);
        return launch(nextStarted(login, HomePage.class));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Waits until no dialog is showing (the home page closes its own a second after its data came). */
    public static void waitForDialogsToClose() {
        waitFor("the waiting dialogs to close", () -> {
            idle(Duration.ofMillis(500));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) return false;
            }
            return true;
        });
    }

    /** Taps a RecyclerView row as a finger would: down and up on its middle. */
    public static void tap(RecyclerView rv, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The way the program reaches a module: logs in, opens the home page's "more" menu, taps the
     * tile with this name and returns the intent of the screen it starts.
     */
    public static Intent openModuleIntent(String tile, Class<? extends Activity> expected) throws ClassNotFoundException {
        HomePage home = logIn();
        waitForDialogsToClose();
        click(home, R.id.popup_more);
        idle(Duration.ofSeconds(2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.rv_menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (tile.equals(((TextView) row.findViewById(R.id.menu_name)).getText().toString())) {
                tap(menu, row);
                return nextStarted(home, expected);
            }
        }
        throw new AssertionError("no menu tile " + tile);
    }

    /** As openModuleIntent, and launches the screen. */
    public static <T extends Activity> T openModule(String tile, Class<T> expected) throws ClassNotFoundException {
        return launch(openModuleIntent(tile, expected));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Waits until the latest toast reads expected. */
    public static void waitForToast(String expected) {
        waitFor("toast \"" + expected + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the input dialog shown last (a reason, a pay password, a value) and presses its OK. */
    public static void answerDialog(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.my_dialog_message)).setText(input);
        dialog.findViewById(R.id.my_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
