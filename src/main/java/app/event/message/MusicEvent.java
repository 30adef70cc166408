/*
 * Holds one Music in a public, reassignable field set by the constructor.
 */
package app.event.message;

import app.base.BaseItem;
import com.allevia.music.bean.Music;

public class MusicEvent extends BaseItem {
    public Music music;

    public MusicEvent(Music music) {
        this.music = music;
    }
}
