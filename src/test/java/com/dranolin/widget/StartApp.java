package com.dranolin.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.xiu.widget.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.server.AppServer;

/**
 * The start command (mvn -Dtest=StartApp test): starts the servers' stand-in (stubs/standin/server)
 * on a free loopback port and points the app's ldx_url and ring_url settings at it, launches the
 * app as Android does under Robolectric, follows it to the main screen, lets it run 30 s of its
 * clock there, prints which activity shows and writes a PNG of its window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppServer server = new AppServer()) {
            System.out.println("Server: " + server.url());
            LocalApi.point(server.url());
            Activity shown = StartFlow.launch(MainActivity.class, Duration.ofSeconds(30));
            // The app runs on for 30 s of its clock past the main screen, its background threads with it.
            for (int step = 0; step < 150; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            show(shown);
        }
    }

    private static void show(Activity shown) throws Exception {
        System.out.println("Showing: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            Screen.layOut(decor);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
