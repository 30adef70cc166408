// Stand-in for PlaylistCore's DefaultAudioFocusProvider (library not served): music-stream focus
// through AudioManager.
package com.devbrackets.android.playlistcore.components.audiofocus;

import android.content.Context;
import android.media.AudioManager;

/**
 * Focus changes are ignored in this stub, while PlaylistCore's provider pauses or ducks playback
 * when focus is lost.
 */
public class DefaultAudioFocusProvider implements AudioFocusProvider, AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;

    public DefaultAudioFocusProvider(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean requestFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public boolean abandonFocus() {
        return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
