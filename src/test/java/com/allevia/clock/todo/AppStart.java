package com.allevia.clock.todo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubs.server.ApiServer;

/**
 * The start: Robolectric hosts the app. It builds AlarmClockApplication from the manifest, opens
 * the launcher activity and saves what the screen shows to target/home.png. The app's API server
 * stand-in runs on 127.0.0.1 for the run. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("api.baseUrl", ApiServer.start(0).baseUrl());
    }

    @Test
    public void start() throws Exception {
        // The weather card's loading animation never ends: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
