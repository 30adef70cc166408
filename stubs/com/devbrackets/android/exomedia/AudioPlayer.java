// Stand-in for ExoMedia's AudioPlayer (library not served; the code reaches its parts as fields):
// overriddenDuration is a duration set by the caller (below 0: the media's own).
package com.devbrackets.android.exomedia;

import android.content.Context;

import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.audio.NativeAudioPlayer;

public class AudioPlayer {
    public final ListenerMux listenerMux = new ListenerMux();
    public final NativeAudioPlayer audioPlayerImpl;
    public long overriddenDuration = -1L;

    public AudioPlayer(Context context) {
        audioPlayerImpl = new NativeAudioPlayer(context, listenerMux);
    }
}
