// Stand-in for PlaylistCore's BasePlaylistManager (library not served; the code names it
// m.f.a.b.f.a): holds the play list and sends play/stop commands to the playlist service.
// e: weakly held listeners, g: their lock, b(): state dispatch, f(): item count, h(): current item.
package m.f.a.b.f;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.RemoteActions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class a {
    public final Application context;
    public final Class<? extends Service> serviceClass;
    public final List<WeakReference<m.f.a.b.e.b>> e = new ArrayList<>();
    public final ReentrantLock g = new ReentrantLock();
    /** Index of the current item in the list, -1 for none. */
    public int currentIndex = -1;

    public a(Application application, Class<? extends Service> mediaServiceClass) {
        this.context = application;
        this.serviceClass = mediaServiceClass;
    }

    public abstract boolean b(PlaybackState playbackState);

    public abstract int f();

    public abstract m.f.a.b.b.b h();

    public int getSongCount() {
        return f();
    }

    public m.f.a.b.b.b getCurrentSong() {
        return h();
    }

    /** Moves the current index to position, kept inside the list. */
    public void prepare(int position) {
        currentIndex = Math.min(position, f() - 1);
    }

    public void registerPlaylistListener(m.f.a.b.e.b listener) {
        g.lock();
        e.add(new WeakReference<>(listener));
        g.unlock();
    }

    public void stop() {
        context.startService(new Intent(context, serviceClass).setAction(RemoteActions.ACTION_STOP));
    }

    /** Ends the playlist service, which releases its players. */
    public void release() {
        context.stopService(new Intent(context, serviceClass));
    }
}
