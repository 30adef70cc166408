// Stand-in for ExoMedia's listener.OnPreparedListener (library not served): called by AudioPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
