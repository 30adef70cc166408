// Stands in for Firebase Remote Config's activate step (not served): the fetched values become
// the active ones; true when they were newer.
package m.i.c.x;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class d implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public d(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigContainer fetched = config.d.container;
        ConfigContainer active = config.e.container;
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        config.e.c(fetched);
        return Tasks.forResult(true);
    }
}
