/*
 * Plays audio from the string source (a path or URI) with its own MediaPlayer, prepared
 * asynchronously. play releases any earlier player and focus, requests transient focus, and sets
 * the data source and listeners. It then calls prepareAsync, and onPrepared starts playback and
 * calls onStart. Setup failures give onError(-1), while MediaPlayer errors pass their what code to
 * onError. Unlike AlarmSoundPlayer, each instance fetches its own AudioManager in the constructor.
 */
package app.alarm.feature.dismiss.effects;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.allevia.clock.todo.AlarmClockApplication;

public class UriSoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public String source;
    public UriPlaybackCallback callback;


    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
        }
    };

    public UriSoundPlayer() {
        audioManager = (AudioManager) AlarmClockApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public interface UriPlaybackCallback {

        void onStart();

        void onComplete();

        void onError(int errorCode);
    }

    public void play() {
        // A null or empty source returns without playing and without calling the callback.
        if (TextUtils.isEmpty(source)) {
            new RuntimeException();
            return;
        }
        try {
            release();
            try {
                // A failed focus request is ignored, so playback still goes ahead.
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch (Exception e) {
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // prepareAsync returns at once. Playback begins only in onPrepared, so isPlaying stays
            // false while preparation runs.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // An invalid source or player state lands here. The partly built player is released
            // before -1 is reported.
            release();
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    public void release() {
        try {
            audioManager.abandonAudioFocus(focusListener);
        } catch (Exception e) {
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    public void restart() {
        try {
            // While preparation is still running, isPlaying is false, so restart falls through to
            // play, which discards the preparing player and starts again.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
                return;
            }
        } catch (Exception e) {
        }
        play();
    }

    /**
     * Sets playback volume
     */
    public void setVolume(float volume) {
        try {
            // Unlike AlarmSoundPlayer, this does not require playback to be running. Any exception
            // is swallowed.
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (callback != null) {
            callback.onError(i);
        }
        // Returning false makes MediaPlayer also call onCompletion after this error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Any exception from starting playback is swallowed, and onStart is then not called.
            mediaPlayer.start();
            if (callback != null) {
                callback.onStart();
            }
        } catch (Exception e) {

        }
    }
}
