/*
 * Plays a bundled sound resource through one shared MediaPlayer and holds transient audio focus
 * while it plays. Callers set soundResId and callback, then call play. play always calls stop
 * first, then creates the player, attaches this object as its completion and error listener,
 * starts playback, calls onStart and posts a Signal event. Setup failures are swallowed, and the
 * callback gets onError(-1). restart and setVolume reuse the current player when it is playing and
 * otherwise fall back to play.
 */
package app.alarm.feature.dismiss.effects;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.allevia.clock.todo.AlarmClockApplication;

import app.common.AppUtil;
import app.event.signal.Signal;

public class AlarmSoundPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public MediaPlayer mediaPlayer;
    public int soundResId;
    public PlaybackCallback callback;

    /**
     * Static and filled only by getInstance. If it is still null, the focus calls in play and stop
     * throw, and those exceptions are swallowed.
     */
    public static AudioManager audioManager;

    public static final AlarmSoundPlayer INSTANCE = new AlarmSoundPlayer();

    /**
     * Going through this method rather than reading INSTANCE directly is what looks up the
     * AudioManager on first use.
     */
    public static AlarmSoundPlayer getInstance() {
        if (audioManager == null) {
            audioManager = (AudioManager) AlarmClockApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return INSTANCE;
    }

    /**
     * Ignores focus changes. It serves as the token passed both when focus is requested and when
     * it is abandoned, so the same focus request is released.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
        }
    };

    public interface PlaybackCallback {

        void onStart();

        void onComplete();

        void onError(int errorCode);

    }

    public void play() {
        try {
            // Releasing any earlier player and focus first keeps two players from sounding at
            // once.
            stop();
            try {
                // A failed focus request is ignored, so the sound still plays.
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch (Exception e) {

            }
            // MediaPlayer.create returns an already prepared player, or null on failure. A null
            // player throws on the next line, and the outer catch reports onError(-1).
            mediaPlayer = MediaPlayer.create(AlarmClockApplication.getAppContext(), soundResId);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.start();
            if (callback != null) {
                callback.onStart();
            }
            AppUtil.postEvent(new Signal());
        } catch (Exception e) {
            // Releases a player that was only partly set up before reporting the error.
            stop();
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    public void stop() {
        try{
            audioManager.abandonAudioFocus(focusListener);
        }catch (Exception e){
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
            // A player that is already playing is rewound to the start instead of being rebuilt.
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
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException means the player is in an unusable state. restart rebuilds
            // it through play, and the volume is then tried once more; an exception during that
            // retry propagates.
            restart();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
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
        // Returning false makes MediaPlayer also call onCompletion, so the callback gets onError
        // and then onComplete.
        return false;
    }
}
