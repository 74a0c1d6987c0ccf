package com.talveren.dianshang.saller.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talveren.testing.BackendTest;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.SellerBackend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the archive and shop-settings tests do on the screens: reach a screen from its sub-menu
 * after logging in, type, pick a picture or a region, and read what is shown.
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    /**
     * Logs in, opens the archive (or shop) sub-menu from the home popup's tile, taps the entry and
     * returns the screen it starts.
     */
    public static <T extends Activity> T openFromMenu(String tile, Class<? extends Activity> menu, int entry, Class<T> screen) throws Exception {
        Activity opened = BackendTest.openModule(tile, menu);
        BackendTest.click(opened, entry);
        return BackendTest.launch(BackendTest.nextStarted(opened, screen));
    }

    /** A small PNG file on disk, as a gallery would hand it back. */
    public static Uri pictureFile(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, 0x33AA55 + x * y);
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Answers the picture chooser the last tap opened with the given picture. */
    public static void answerChooser(Activity a, Uri picture) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull("no picture chooser", chooser);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes the stand-in serves for an uploaded file path. */
    public static byte[] served(SellerBackend backend, String path) throws Exception {
        return new java.net.URL(backend.baseUrl() + "/files/" + path).openStream().readAllBytes();
    }

    /** Sets the wheels of the picker dialog on screen to the given rows and confirms. */
    public static void pickInLatestPicker(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < rows.length; i++) wheels.get(i).setValue(rows[i]);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    /** Taps the view showing exactly this text under root (the tap reaches the nearest clickable view). */
    public static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            if (text.equals(v.getText().toString())) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    private static <V> void collect(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
