// Stand-in for ExoMedia's listener.OnCompletionListener (library not served): called by AudioPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
