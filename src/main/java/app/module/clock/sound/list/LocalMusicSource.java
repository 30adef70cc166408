/*
 * Reads audio entries from the device MediaStore when subscribed and emits them as one list of
 * Music items. A row is kept only if its file exists, is readable and is not empty, and its
 * display name ends in a listed extension; kept rows become Music objects with album-art URIs. The
 * list is emitted once and then completion follows. If the query returned no cursor or no rows, or
 * threw, an error is emitted instead.
 */
package app.module.clock.sound.list;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.allevia.music.bean.Music;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import music.MusicLib;

public class LocalMusicSource implements ObservableOnSubscribe<List<Music>> {
    /**
     * The loader argument is not kept; the source reads only MusicLib.appContext.
     */
    public LocalMusicSource(MusicListLoader musicListLoader) {
    }

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<List<Music>> emitter) throws Throwable {
        String[] projection = {"_id", "title", "_display_name", "artist", "album_id", "_data"};
        Cursor cursor = null;
        List<Music> result = null;
        try {
            cursor = MusicLib.appContext.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "is_music DESC");
            if (cursor != null && cursor.moveToFirst()) {
                ArrayList<Music> musics = new ArrayList<>();
                do {
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // Rows whose file is missing, unreadable or zero bytes long are skipped.
                        if (file.exists() && file.canRead() && file.length() > 0L) {
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            // only aac, mp3, mp4 and m4a files are listed
                            boolean supported = false;
                            if (!TextUtils.isEmpty(displayName)) {
                                int lastIndexOf = displayName.lastIndexOf(".");
                                // lastIndexOf > 0 requires a dot after the first character, so a
                                // name with no dot, or one like ".mp3", is rejected. For
                                // "song.MP3" the substring from index 4 is ".MP3", lowercased to
                                // ".mp3".
                                if (lastIndexOf > 0) {
                                    int length = displayName.length();
                                    if (lastIndexOf <= length) {
                                        String extension = displayName.substring(lastIndexOf, length).toLowerCase();
                                        if (!TextUtils.isEmpty(extension) && (extension.endsWith(".aac")
                                                || extension.equals(".mp3") || extension.equals(".mp4")
                                                || extension.equals(".m4a"))) {
                                            supported = true;
                                        }
                                    }
                                }
                            }
                            if (supported) {
                                Music music = new Music();
                                music.id = cursor.getString(cursor.getColumnIndex("_id"));
                                music.name = cursor.getString(cursor.getColumnIndex("title"));
                                music.artistName = cursor.getString(cursor.getColumnIndex("artist"));
                                long albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
                                // The album id is appended to the albumart content URI; for
                                // example, album id 12 gives a URI ending in /12.
                                music.preview = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"),
                                        albumId).toString();
                                music.filePath = path;
                                musics.add(music);
                            }
                        }
                    }
                } while (cursor.moveToNext());
                result = musics;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // A null result, from a missing cursor, an empty query or a caught exception, becomes an
        // error. A list left empty by filtering is still emitted through onNext.
        if (result == null) {
            emitter.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
        } else if (!emitter.isDisposed()) {
            emitter.onNext(result);
        }
        // Skipped once onError has disposed the emitter; onComplete disposes it.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
        MusicLib.log("subscribe");
    }
}
