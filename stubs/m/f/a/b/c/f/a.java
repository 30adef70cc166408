// Stand-in for PlaylistCore's DefaultPlaylistHandler (library not served; the code names it
// m.f.a.b.c.f.a): plays the manager's current item on the first media player that handles it, and
// keeps the notification, media session and audio focus in step with the playback state.
// r() updates the media controls; a_2 is its listener type (no member is called).
package m.f.a.b.c.f;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.devbrackets.android.playlistcore.data.PlaybackState;

import java.util.ArrayList;
import java.util.List;

import m.f.a.b.b.b;

public class a implements m.f.a.b.e.a {
    public interface a_2 {
    }

    public static final int NOTIFICATION_ID = 1564;

    protected final Context context;
    protected final Class<? extends Service> serviceClass;
    protected final m.f.a.b.f.a playlistManager;
    protected final m.f.a.b.c.b.a imageProvider;
    protected final m.f.a.b.c.e.a mediaSessionProvider;
    protected final m.f.a.b.c.d.a notificationProvider;
    protected final m.f.a.b.c.c.a mediaControlsProvider;
    protected final m.f.a.b.c.a.a audioFocusProvider;
    protected final a_2 listener;
    /** The players to choose from, in order. */
    public final List<m.f.a.b.b.a> mediaPlayers = new ArrayList<>();
    protected Service service;
    protected m.f.a.b.b.a currentMediaPlayer;
    public PlaybackState currentState = PlaybackState.STOPPED;
    private long seekPosition;
    private boolean startPaused;

    public a(Context context, Class<? extends Service> serviceClass, m.f.a.b.f.a playlistManager,
             m.f.a.b.c.b.a imageProvider, m.f.a.b.c.e.a mediaSessionProvider, m.f.a.b.c.d.a notificationProvider,
             m.f.a.b.c.c.a mediaControlsProvider, m.f.a.b.c.a.a audioFocusProvider, a_2 listener) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.playlistManager = playlistManager;
        this.imageProvider = imageProvider;
        this.mediaSessionProvider = mediaSessionProvider;
        this.notificationProvider = notificationProvider;
        this.mediaControlsProvider = mediaControlsProvider;
        this.audioFocusProvider = audioFocusProvider;
        this.listener = listener;
    }

    public void setup(Service service) {
        this.service = service;
    }

    /** Starts the manager's current item; it begins once its player reports it prepared. */
    public void startItemPlayback(long position, boolean paused) {
        b item = playlistManager.h();
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
        }
        currentMediaPlayer = null;
        for (m.f.a.b.b.a player : mediaPlayers) {
            if (item != null && player.k(item)) {
                currentMediaPlayer = player;
                break;
            }
        }
        if (currentMediaPlayer == null) {
            setState(PlaybackState.ERROR);
            return;
        }
        seekPosition = position;
        startPaused = paused;
        currentMediaPlayer.h(this);
        setState(PlaybackState.PREPARING);
        currentMediaPlayer.l(item);
    }

    public void play() {
        if (currentMediaPlayer == null) return;
        if (!currentMediaPlayer.j()) audioFocusProvider.requestFocus();
        currentMediaPlayer.f();
        setState(PlaybackState.PLAYING);
    }

    public void pause() {
        if (currentMediaPlayer == null) return;
        currentMediaPlayer.a();
        audioFocusProvider.abandonFocus();
        setState(PlaybackState.PAUSED);
    }

    public void togglePlayback() {
        if (currentMediaPlayer != null && currentMediaPlayer.c()) {
            pause();
        } else {
            play();
        }
    }

    public void stop() {
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
        }
        audioFocusProvider.abandonFocus();
        setState(PlaybackState.STOPPED);
    }

    public void tearDown() {
        stop();
        for (m.f.a.b.b.a player : mediaPlayers) {
            player.release();
        }
        mediaPlayers.clear();
        currentMediaPlayer = null;
        mediaSessionProvider.i().release();
    }

    /** updateMediaControls: the current item and state in the media session and the notification. */
    public void r() {
        b item = playlistManager.h();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (item == null || currentState == PlaybackState.STOPPED || currentState == PlaybackState.ERROR) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        m.f.a.b.d.a info = new m.f.a.b.d.a(item.getTitle(), item.j(), item.i(),
                context.getApplicationInfo().icon, currentState == PlaybackState.PLAYING);
        mediaSessionProvider.k(info);
        mediaControlsProvider.update(info, mediaSessionProvider.i());
        manager.notify(NOTIFICATION_ID, notificationProvider.a(info, mediaSessionProvider.i(), serviceClass));
    }

    protected void setState(PlaybackState state) {
        currentState = state;
        playlistManager.b(state);
        r();
    }

    @Override
    public void onPrepared(m.f.a.b.b.a player) {
        if (seekPosition > 0) {
            player.b(seekPosition);
        }
        if (startPaused) {
            setState(PlaybackState.PAUSED);
        } else {
            play();
        }
    }

    @Override
    public void e(m.f.a.b.b.a player, int percent) {
    }

    @Override
    public void f(m.f.a.b.b.a player) {
    }

    @Override
    public void onCompletion(m.f.a.b.b.a player) {
        stop();
    }

    @Override
    public boolean a(m.f.a.b.b.a player) {
        stop();
        setState(PlaybackState.ERROR);
        return true;
    }
}
