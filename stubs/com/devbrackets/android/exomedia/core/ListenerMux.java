// Stand-in for ExoMedia's ListenerMux (library not served): the listeners the audio player reports
// to, set field by field.
package com.devbrackets.android.exomedia.core;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

public class ListenerMux {
    public OnPreparedListener preparedListener;
    public OnCompletionListener completionListener;
    public OnBufferUpdateListener bufferUpdateListener;
    public OnSeekCompletionListener seekCompletionListener;
    public OnErrorListener errorListener;
}
