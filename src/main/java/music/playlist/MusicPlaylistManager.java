/*
 * Playlist manager bound to MediaService that stores the application context in MusicLib at
 * construction. It sends playback state changes to weakly held listeners under the inherited
 * listener lock. It reports the item count and the current item from two separate lists.
 */
package music.playlist;

import android.app.Application;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.allevia.music.player.server.MediaService;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.music.item.MusicItem;
import music.MusicLib;

public class MusicPlaylistManager extends BasePlaylistManager {

    /**
     * Raw list; getItemCount() reports its size, or 0 while it is null.
     */
    public List playlist; // 播放列表，原始数组

    /**
     * getCurrentItem() treats the first element as the current song and returns null when the list is empty.
     */
    public List<MusicItem> items = new LinkedList<>();

    public MusicPlaylistManager(Application app) {
        super(app, MediaService.class);
        MusicLib.appContext = app;
    }

    /**
     * 把播放状态分发给仍存活的监听者，任一监听者处理后即返回
     */
    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        ReentrantLock lock = listenerLock;
        List listeners = playlistListeners;
        // The inherited listenerLock is held for the whole walk, and references whose listener has
        // been collected are removed along the way.
        lock.lock();
        for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
            WeakReference<PlaylistListener> ref = (WeakReference)iter.next();
            PlaylistListener listener = ref.get();

            if (listener == null) {
                iter.remove();
            }
            else if (listener.onPlaybackStateChanged(playbackState)) {
                lock.unlock();
                return true;
            }
        }

        lock.unlock();
        return false;
    }

    @Override
    public int getItemCount() {
        return playlist == null ? 0 : playlist.size();
    }

    /**
     * 获取当前播放歌曲
     */
    @Override
    public PlaylistItem getCurrentItem() {
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }
}
