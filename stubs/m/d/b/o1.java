// Stands in for the DataRangers analytics SDK's activity tracker (not served): remembers the
// resumed activity, which events are reported on.
package m.d.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class o1 implements Application.ActivityLifecycleCallbacks {
    public String current;

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
