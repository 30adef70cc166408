/*
 * Describes one track from the music API, with its links and its playback and download state. It
 * extends Data, so it can be carried as an HttpResponse payload.
 */
package com.allevia.music.bean;

import java.util.Objects;

public class Music extends Data implements Cloneable {
    public String id;
    public String preview;
    public String name;
    public String artistName;
    public String source;
    /**
     * for hls .m3u8
     */
    public String m3u8;
    public String downloadUrl;
    public String media;

    public String filePath = "";
    public boolean playing;
    public boolean isDownloading;
    public int playStatus;

    /**
     * Object.clone makes a field-by-field shallow copy.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only id, so copies that differ in playing or download state
        // still count as the same track.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Music music = (Music) o;
        return Objects.equals(id, music.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out filePath and the playback and download state fields.
        return "id='" + id + '\'' +
                ",\n preview='" + preview + '\'' +
                ",\n name='" + name + '\'' +
                ",\n artistName='" + artistName + '\'' +
                ",\n source='" + source + '\'' +
                "\n, m3u8='" + m3u8 + '\'' +
                "\n, downloadUrl='" + downloadUrl + '\'' +
                "\n, media='" + media + '\'';
    }
}
