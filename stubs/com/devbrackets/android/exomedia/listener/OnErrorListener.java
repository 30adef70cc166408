// Stand-in for ExoMedia's listener.OnErrorListener (library not served): called by AudioPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
