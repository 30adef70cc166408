// Stand-in for PlaylistCore's manager.BasePlaylistManager (library not served): holds the play list
// and sends play/stop commands to the playlist service.
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.RemoteActions;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BasePlaylistManager<I extends PlaylistItem> {
    public final Application context;
    public final Class<? extends Service> serviceClass;
    /** Listeners are held weakly; the lock guards the list. */
    protected final List<WeakReference<PlaylistListener<I>>> playlistListeners = new ArrayList<>();
    protected final ReentrantLock listenersLock = new ReentrantLock();
    /** Index of the current item in the list, -1 for none. */
    public int currentIndex = -1;

    public BasePlaylistManager(Application application, Class<? extends Service> mediaServiceClass) {
        this.context = application;
        this.serviceClass = mediaServiceClass;
    }

    public abstract int getSongCount();

    public abstract I getCurrentSong();

    /** Called by the playlist service on each state change. */
    public abstract boolean onPlaybackStateChanged(PlaybackState playbackState);

    /** Moves the current index to position, kept inside the list. */
    public void prepare(int position) {
        currentIndex = Math.min(position, getSongCount() - 1);
    }

    public void registerPlaylistListener(PlaylistListener<I> listener) {
        listenersLock.lock();
        playlistListeners.add(new WeakReference<>(listener));
        listenersLock.unlock();
    }

    public void stop() {
        context.startService(new Intent(context, serviceClass).setAction(RemoteActions.ACTION_STOP));
    }

    /** Ends the playlist service, which releases its players. */
    public void release() {
        context.stopService(new Intent(context, serviceClass));
    }
}
