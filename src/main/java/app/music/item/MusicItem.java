package app.music.item;

import android.text.TextUtils;

import com.allevia.music.bean.Music;

import m.f.a.b.b.b;

/**
 * Wraps a Music bean for the b interface, reading its fields each call.
 */
public class MusicItem implements b {
    public Music music;

    public MusicItem(Music music) {
        this.music = music;
    }

    @Override
    public long getId() {
        // Always -1, so every MusicItem reports the same id.
        return -1;
    }

    @Override
    public String getTitle() {
        return music.name;
    }

    @Override
    public String i() {
        return music.artistName;
    }

    @Override
    public boolean h() {
        // True only when filePath is neither null nor empty.
        return !TextUtils.isEmpty(music.filePath);
    }

    @Override
    public String j() {
        return "";
    }
}
