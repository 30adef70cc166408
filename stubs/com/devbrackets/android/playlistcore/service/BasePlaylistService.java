// Stand-in for PlaylistCore's BasePlaylistService (library not served): the service that plays the
// playlist manager's current item through its playlist handler, which c() returns.
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.devbrackets.android.playlistcore.data.RemoteActions;

public abstract class BasePlaylistService extends Service {
    private m.f.a.b.c.f.a playlistHandler;

    public abstract m.f.a.b.f.a getPlaylistManager();

    protected abstract m.f.a.b.c.f.a newPlaylistHandler();

    public m.f.a.b.c.f.a c() {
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
        String action = intent == null ? null : intent.getAction();
        if (RemoteActions.ACTION_START_SERVICE.equals(action)) {
            c().startItemPlayback(intent.getLongExtra(RemoteActions.EXTRA_SEEK_POSITION, 0),
                    intent.getBooleanExtra(RemoteActions.EXTRA_START_PAUSED, false));
        } else if (RemoteActions.ACTION_PLAY_PAUSE.equals(action)) {
            c().togglePlayback();
        } else if (RemoteActions.ACTION_STOP.equals(action)) {
            c().stop();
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
