/*
 * Static helpers shared across the app: pixel conversion using the density of appContext, a
 * download folder created on demand, EventBus posting and registration, search-result analytics
 * and long toasts. appContext and playerManager are static fields that these helpers and the music
 * list code read directly. Both must be assigned before any of that code runs, or a
 * NullPointerException follows.
 */
package app.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.allevia.clock.todo.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import music.playlist.MusicPlaylistManager;
import app.analytics.AnalyticsTracker;

public final class AppUtil {
    /**
     * Must be set before dpToPx, getDownloadDir or showToast runs, since each one dereferences it
     * without a null check.
     */
    public static Context appContext;
    public static MusicPlaylistManager playerManager;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. Density 1.5 with 3 dp gives 4.5
     * + 0.5 = 5.0, so 5 px; density 2.0 with 10 dp gives 20.5, which truncates to 20.
     */
    public static int dpToPx(int dp) {
        return (int)(appContext.getResources().getDisplayMetrics().density * (float)dp + 0.5f);
    }

    public static String getDownloadDir() {
        StringBuilder stringBuilder = new StringBuilder();
        // The fallback order is the app-specific music folder, then a subfolder named after the
        // app inside the shared music folder, then internal files storage.
        File file = appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (file == null) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            if (file == null) {
                file = appContext.getFilesDir();
            } else {
                file = new File(file, appContext.getString(R.string.app_name));
            }
        }
        // The result of mkdirs is not checked, so the returned path may not exist if creating the
        // folder fails.
        String absolutePath = file.getAbsolutePath();
        if (!(file = new File(absolutePath)).exists()) {
            file.mkdirs();
        }
        // The base ".../Music" becomes ".../Music/Download".
        String downloadPath = stringBuilder.append(absolutePath).append("/Download").toString();
        file = new File(downloadPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return downloadPath;
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerEventBus(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * The error and errorMsg pair is added only when error is non-empty. A failed put is only
     * logged, and the event is still sent with whatever was added.
     */
    public static void reportSearchResult(boolean target, String error, String errorMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("target", target);
            if (!TextUtils.isEmpty(error)) {
                jsonObject.put("error", error);
                jsonObject.put("errorMsg", errorMessage);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.getInstance().track("SearchResult", jsonObject);
    }

    public static void showToast(int resId) {
        try {
            // 1 is Toast.LENGTH_LONG; any exception while showing the toast is printed and
            // otherwise ignored.
            Toast.makeText(appContext, resId, 1).show();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void showToast(String text) {
        try {
            Toast.makeText(appContext, text, 1).show();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
