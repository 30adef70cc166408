package com.allevia.clock.todo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubs.server.ApiServer;

/**
 * The start: Robolectric hosts the app. It builds AlarmClockApplication from the manifest, opens
 * the launcher activity, allows location when the app asks, as a user would, and saves what the
 * screen shows to target/home.png. The app's API server stand-in runs on 127.0.0.1 for the run.
 * This host has no Play services, so the app runs as a debuggable build: the branch its weather
 * card keeps for such hosts. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        String server = ApiServer.start(0).baseUrl();
        System.setProperty("api.baseUrl", server);
        System.setProperty("geolocate.url", server + "geolocation/v1/geolocate?key=");
    }

    @Test
    public void start() throws Exception {
        // The weather card's loading animation never ends: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        // The system's permission dialog covers the screen while the user answers "Allow".
        Await.await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        shadowOf(app).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        home.pause().resume();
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
