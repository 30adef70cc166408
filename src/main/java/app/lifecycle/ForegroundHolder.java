/*
 * Same lazily created shared instance as ActivityHolder, with its own separate WeakReference slot,
 * so the two can hold different activities.
 */
package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ForegroundHolder {

    public WeakReference<Activity> activityRef;
    public static ForegroundHolder instance;

    public static ForegroundHolder getInstance() {
        if (instance == null) {
            instance = new ForegroundHolder();
        }

        return instance;
    }
}
