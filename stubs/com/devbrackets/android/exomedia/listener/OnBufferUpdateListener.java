// Stand-in for ExoMedia's listener.OnBufferUpdateListener (library not served): called by AudioPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
