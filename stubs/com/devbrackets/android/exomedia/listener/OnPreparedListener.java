// Stand-in for ExoMedia's OnPreparedListener (library not served).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
