// Stand-in for ExoMedia's OnCompletionListener (library not served).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
