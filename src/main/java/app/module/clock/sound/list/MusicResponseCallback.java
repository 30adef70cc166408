/*
 * Handles the result of a remote ringtone page request started by MusicListLoader. A response with
 * tracks is added to the loader's dataList, which is reset first when page is 1. The whole list is
 * then passed to the fragment together with the page number, and a failed request shows the empty
 * view.
 */
package app.module.clock.sound.list;

import com.allevia.clock.todo.module.clock.sound.list.SoundMusicListFragment;
import com.allevia.music.bean.Data;
import com.allevia.music.bean.Music;
import com.allevia.music.module.model.RingtoneMusicModel;

import java.util.List;
import java.util.Objects;

import search.SearchCallback;
import app.net.ApiClient;

public class MusicResponseCallback implements ApiClient.ResultListener {
    public final MusicListLoader loader;

    public MusicResponseCallback(MusicListLoader musicListLoader) {
        this.loader = musicListLoader;
    }

    @Override // app.net.ApiClient.ResultListener
    public void onError() {
        ((SoundMusicListFragment) this.loader.fragment).showEmptyView();
    }

    @Override // app.net.ApiClient.ResultListener
    public void onSuccess(Object obj) {
        RingtoneMusicModel.MusicResponse musicResponse2 = (RingtoneMusicModel.MusicResponse) obj;
        // A null response, a null track list or an empty one changes nothing in dataList or the
        // view.
        if (musicResponse2 == null || musicResponse2.tracks == null || musicResponse2.tracks.size() <= 0) {
            Objects.requireNonNull((SoundMusicListFragment) this.loader.fragment);
            return;
        }
        MusicListLoader musicListLoader = this.loader;
        List<Music> list = musicResponse2.tracks;
        // The page number is read but not advanced here; for example, with page 2 and 10 earlier
        // items, 10 new tracks make dataList 20 long.
        int i = musicListLoader.page;
        if (i == 1) {
            musicListLoader.dataList.clear();
        }
        musicListLoader.dataList.addAll(list);
        SearchCallback searchCallback = musicListLoader.fragment;
        List<Data> list2 = musicListLoader.dataList;
        ((SoundMusicListFragment) searchCallback).showMusicList(list2, i);
        if (list.size() < 10) {
            Objects.requireNonNull((SoundMusicListFragment) musicListLoader.fragment);
        } else {
            Objects.requireNonNull((SoundMusicListFragment) musicListLoader.fragment);
        }
    }
}
