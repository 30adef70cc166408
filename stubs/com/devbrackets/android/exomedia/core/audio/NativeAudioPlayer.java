// Stand-in for ExoMedia's NativeAudioPlayer (library not served): the platform MediaPlayer,
// reporting to the listeners of its ListenerMux.
package com.devbrackets.android.exomedia.core.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.devbrackets.android.exomedia.core.ListenerMux;

import java.io.IOException;

public class NativeAudioPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;
    private boolean prepared;

    public NativeAudioPlayer(Context context, ListenerMux listeners) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listeners.preparedListener != null) listeners.preparedListener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listeners.completionListener != null) listeners.completionListener.onCompletion();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (listeners.bufferUpdateListener != null) listeners.bufferUpdateListener.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listeners.seekCompletionListener != null) listeners.seekCompletionListener.onSeekComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                listeners.errorListener != null && listeners.errorListener.onError(new Exception("MediaPlayer error " + what + "/" + extra)));
    }

    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    /** A null uri only clears the current source. */
    public void setDataSource(Uri uri) {
        reset();
        try {
            if (uri != null) mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** As the player's reset calls it. */
    public void setDataSource(Uri uri, Object mediaSource) {
        setDataSource(uri);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        if (prepared) mediaPlayer.pause();
    }

    public void seekTo(int position) {
        if (prepared) mediaPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }
}
