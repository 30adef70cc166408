// Stand-in for ExoMedia's native audio player (library not served; the code reaches it as
// m.f.a.a.a.b): the platform MediaPlayer, reporting to the listeners of its ListenerMux.
package m.f.a.a.e;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class a {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;
    private boolean prepared;

    public a(Context context, c listeners) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listeners.g != null) listeners.g.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listeners.c != null) listeners.c.onCompletion();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (listeners.d != null) listeners.d.i(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listeners.f != null) listeners.f.w();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                listeners.e != null && listeners.e.onError(new Exception("MediaPlayer error " + what + "/" + extra)));
    }

    /** setWakeMode */
    public void l(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    /** setAudioStreamType */
    public void m(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    /** setDataSource; a null uri only clears the current source. */
    public void n(Uri uri) {
        d();
        try {
            if (uri != null) mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** setDataSource(uri, mediaSource), as reset() calls it. */
    public void i(Uri uri, Object mediaSource) {
        n(uri);
    }

    /** prepareAsync */
    public void k() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    /** pause */
    public void a() {
        if (prepared) mediaPlayer.pause();
    }

    /** seekTo */
    public void b(int position) {
        if (prepared) mediaPlayer.seekTo(position);
    }

    /** isPlaying */
    public boolean c() {
        return prepared && mediaPlayer.isPlaying();
    }

    /** stopPlayback */
    public void j() {
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    /** reset */
    public void d() {
        prepared = false;
        mediaPlayer.reset();
    }

    /** setVolume */
    public void g(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }
}
