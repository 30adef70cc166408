// Stand-in for ExoMedia's listener.OnSeekCompletionListener (library not served): called by AudioPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnSeekCompletionListener {
    void onSeekComplete();
}
