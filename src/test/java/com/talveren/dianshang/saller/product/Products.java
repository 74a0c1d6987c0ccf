package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.menu.ShangPinActivity;

import org.robolectric.shadows.ShadowDialog;

import backend.SellerBackend;

import static com.talveren.testing.BackendTest.click;
import static com.talveren.testing.BackendTest.launch;
import static com.talveren.testing.BackendTest.nextStarted;
import static com.talveren.testing.BackendTest.openModule;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the product tests share: opening a screen from the products menu, finding a list row by
 * the text it shows, answering a confirm dialog, reading a stored product.
 */
final class Products {
    private Products() {
    }

    /** Logs in, opens the products menu and taps the entry that starts the given screen. */
    static <T extends Activity> T open(int entry, Class<T> screen) throws ClassNotFoundException {
        ShangPinActivity menu = openModule("商品管理", ShangPinActivity.class);
        click(menu, entry);
        return launch(nextStarted(menu, screen));
    }

    /** The shown row of a list (or any view group) holding a text view with this text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (holds(child, text)) return child;
        }
        fail("no row showing " + text);
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The next screen the activity started, passing over intents that name none; null if none. */
    static Intent startedScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** Taps a button of the dialog shown last. */
    static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    static JsonObject product(SellerBackend backend, int itemId) {
        return backend.store().find("products", "itemId", itemId);
    }

}
