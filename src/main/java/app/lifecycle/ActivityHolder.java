/*
 * Holds one process-wide ActivityHolder, created on the first getInstance call; its activityRef is
 * a WeakReference, so the stored Activity can still be garbage-collected.
 */
package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    public WeakReference<Activity> activityRef;
    public static ActivityHolder instance;

    public static ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }

        return instance;
    }
}
