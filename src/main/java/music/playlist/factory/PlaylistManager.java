package music.playlist.factory;

import android.content.Context;

public class PlaylistManager extends m.f.a.b.c.f.a {
    public PlaylistManager(Context context, Class mediaServiceClass, m.f.a.b.f.a playlist,
                           m.f.a.b.c.b.a imageProvider, m.f.a.b.c.e.a mediaSessionProvider,
                           m.f.a.b.c.d.a remoteViewProvider, m.f.a.b.c.c.a mediaPlayerProvider,
                           m.f.a.b.c.a.a audioFocusProvider,
                           m.f.a.b.c.f.a.a_2 configuration) {
        // The configuration argument is passed on to the superclass.
        super(context, mediaServiceClass, playlist, imageProvider, mediaSessionProvider, remoteViewProvider, mediaPlayerProvider, audioFocusProvider, configuration);
    }
}
