// Stand-in for EasyFloat's LifecycleUtils (com.lzf.easyfloat, not served; obfuscated m.n.a.f.c):
// the real one shows and hides foreground/background-only windows as the app comes and goes; the
// app shows only ALL_TIME windows, which stay as they are.
package m.n.a.f;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class c implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
