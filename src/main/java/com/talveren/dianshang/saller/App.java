package com.talveren.dianshang.saller;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.talveren.dianshang.saller.utils.ActivityCollector;
import com.talveren.dianshang.saller.utils.Density;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the file-server address, the screen size and the helpers every screen
 * shares (runtime permissions, soft keyboard, clipboard).
 */
public class App extends Application {

    /**
     * Runtime permissions the app asks for at start: the camera for scanning and photos, storage
     * for picking pictures and videos.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_PERMISSIONS = 1;

    private static App app;

    /**
     * Root address of the file server (login's ftpserverdir); relative picture and video paths
     * are joined to it.
     */
    public static String ftpDir;

    /**
     * Usable screen size in pixels (without the navigation bar).
     */
    public int heightPixels;
    public int widthPixels;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Density.setDefault, run by every screen, scales from the metrics recorded here.
        Density.setDensity(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        heightPixels = metrics.heightPixels;
        widthPixels = metrics.widthPixels;
    }

    public static App getApp() {
        return app;
    }

    public static void setFtpDir(String ftpDir) {
        App.ftpDir = ftpDir;
    }

    /**
     * Records the usable screen size as the activity's window reports it.
     */
    public void setHeightPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightPixels = metrics.heightPixels;
        widthPixels = metrics.widthPixels;
    }

    /**
     * Asks the screen in front for the permissions not granted yet. Without a screen nothing is
     * asked.
     */
    public void checkPermission() {
        Activity activity = ActivityCollector.getTopActivity();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * Hides the soft keyboard that the given view's window shows.
     */
    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Copies the text to the clipboard and shows the "copied" toast.
     */
    public void copyCorrectly(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast toast = new Toast(context);
        toast.setView(LayoutInflater.from(context).inflate(R.layout.copy_correct_toast, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
