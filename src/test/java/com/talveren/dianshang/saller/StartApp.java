package com.talveren.dianshang.saller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talveren.dianshang.saller.user.login.LauncherActivity;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: Robolectric plays the Android host. With the back-end stand-in running,
 * the manifest's Application is created, LauncherActivity is launched as the launcher would, and
 * the screen it moves on to is reported and drawn to target/start-screen.png. Run it with the
 * README's start command; the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = launch(LauncherActivity.class);
        Activity shown = launch(nextStarted(launcher, Login.class));
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + App.class.getName() + ", then " + LauncherActivity.class.getSimpleName()
                + "; the screen shown is " + shown.getClass().getName() + ", drawn to " + png.getAbsolutePath());
    }
}
