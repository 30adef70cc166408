/*
 * Adapts ExoMedia player events to the playlistcore MediaStatusListener and records the
 * preparation and buffering state that subclasses read. Each callback passes this player to the
 * listener when one is set. Events arriving before setMediaStatusListener still update prepared
 * and bufferedPercent but reach no listener.
 */
package music.player;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.listener.MediaStatusListener;
import app.music.item.MusicItem;


public abstract class BaseMusicPlayer implements MediaPlayerApi<MusicItem>, OnCompletionListener, OnSeekCompletionListener, OnPreparedListener, OnErrorListener, OnBufferUpdateListener {

    /****** 播放器通知 ******/
    public MediaStatusListener<MusicItem> listener;

    /****** 媒体播放相关 ******/
    public boolean prepared;

    /**
     * Holds the last percentage from onBufferingUpdate and keeps it until a subclass resets it.
     */
    public int bufferedPercent;

    @Override
    public void setMediaStatusListener(MediaStatusListener<MusicItem> listener) {
        this.listener = listener;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        this.bufferedPercent = percent;
        if (listener != null) {
            listener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void onSeekComplete() {
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    @Override
    public void onPrepared() {
        // The flag is set before notifying, so a listener that queries position or duration during
        // onPrepared already sees the prepared state.
        prepared = true;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(Exception e) {
        notifyError();
        // Returning true reports the error to ExoMedia as handled, after the listener has been
        // told.
        return true;
    }

    public void notifyError() {
        if (listener != null) {
            listener.onError(this);
        }
    }
}
