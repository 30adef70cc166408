// Stand-in for PlaylistCore's BasePlaylistService (library not served): the service that plays the
// playlist manager's current item through its playlist handler.
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.devbrackets.android.playlistcore.data.RemoteActions;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;

public abstract class BasePlaylistService extends Service {
    private DefaultPlaylistHandler playlistHandler;

    public abstract BasePlaylistManager getPlaylistManager();

    protected abstract DefaultPlaylistHandler newPlaylistHandler();

    public DefaultPlaylistHandler getPlaylistHandler() {
        if (playlistHandler == null) {
            playlistHandler = newPlaylistHandler();
            playlistHandler.setup(this);
        }
        return playlistHandler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only start, play/pause and stop actions are acted on; PlaylistCore's service also
        // handles next, previous and seek actions.
        String action = intent == null ? null : intent.getAction();
        if (RemoteActions.ACTION_START_SERVICE.equals(action)) {
            getPlaylistHandler().startItemPlayback(intent.getLongExtra(RemoteActions.EXTRA_SEEK_POSITION, 0),
                    intent.getBooleanExtra(RemoteActions.EXTRA_START_PAUSED, false));
        } else if (RemoteActions.ACTION_PLAY_PAUSE.equals(action)) {
            getPlaylistHandler().togglePlayback();
        } else if (RemoteActions.ACTION_STOP.equals(action)) {
            getPlaylistHandler().stop();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (playlistHandler != null) {
            playlistHandler.tearDown();
        }
        super.onDestroy();
    }
}
