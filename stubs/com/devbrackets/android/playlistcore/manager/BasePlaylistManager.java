// Stand-in for PlaylistCore's BasePlaylistManager (library not served): holds the play list and
// sends play/stop commands to the playlist service.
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

public abstract class BasePlaylistManager {
    public final Application context;
    public final Class<? extends Service> serviceClass;
    public final List<WeakReference<PlaylistListener>> playlistListeners = new ArrayList<>();
    public final ReentrantLock listenerLock = new ReentrantLock();
    /** Index of the current item in the list, -1 for none. */
    public int currentIndex = -1;

    public BasePlaylistManager(Application application, Class<? extends Service> mediaServiceClass) {
        this.context = application;
        this.serviceClass = mediaServiceClass;
    }

    public abstract boolean onPlaybackStateChanged(PlaybackState playbackState);

    public abstract int getItemCount();

    public abstract PlaylistItem getCurrentItem();

    public int getSongCount() {
        return getItemCount();
    }

    public PlaylistItem getCurrentSong() {
        return getCurrentItem();
    }

    /** Moves the current index to position, kept inside the list. */
    public void prepare(int position) {
        currentIndex = Math.min(position, getItemCount() - 1);
    }

    public void registerPlaylistListener(PlaylistListener listener) {
        listenerLock.lock();
        playlistListeners.add(new WeakReference<>(listener));
        listenerLock.unlock();
    }

    public void stop() {
        context.startService(new Intent(context, serviceClass).setAction(RemoteActions.ACTION_STOP));
    }

    /** Ends the playlist service, which releases its players. */
    public void release() {
        context.stopService(new Intent(context, serviceClass));
    }
}
