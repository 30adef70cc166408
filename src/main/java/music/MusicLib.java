package music;

import android.content.Context;
import android.util.Log;

/**
 * The music library's application context (set by MusicPlaylistManager) and its debug log.
 */
public class MusicLib {
    public static Context appContext;

    public static void log(String message) {
        Log.d("MusicLib", message);
    }
}
