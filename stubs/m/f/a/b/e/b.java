// Stand-in for PlaylistCore's PlaylistListener (library not served; the code names it m.f.a.b.e.b).
package m.f.a.b.e;

import com.devbrackets.android.playlistcore.data.PlaybackState;

public interface b {
    /** onPlaybackStateChanged: true when handled, which ends the dispatch. */
    boolean b(PlaybackState playbackState);
}
