/*
 * Adapts a Music bean to the playlist library's item interface. Each getter reads the bean's
 * current field values, the id is fixed at -1 and the album is always empty.
 */
package app.music.item;

import android.text.TextUtils;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.allevia.music.bean.Music;

/**
 * Wraps a Music bean for the PlaylistItem interface, reading its fields each call.
 */
public class MusicItem implements PlaylistItem {
    public Music music;

    public MusicItem(Music music) {
        this.music = music;
    }

    @Override
    public long getId() {
        return -1;
    }

    @Override
    public String getTitle() {
        return music.name;
    }

    @Override
    public String getArtist() {
        return music.artistName;
    }

    @Override
    public boolean getDownloaded() {
        // An item counts as downloaded when filePath is neither null nor empty. The download tasks
        // set filePath when a download completes.
        return !TextUtils.isEmpty(music.filePath);
    }

    @Override
    public String getAlbum() {
        return "";
    }
}
