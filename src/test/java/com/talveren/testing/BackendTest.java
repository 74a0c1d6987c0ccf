package com.talveren.testing;

import android.os.Looper;

import com.talveren.server.BaseAction;
import com.talveren.server.utils.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.SellerBackend;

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
}
