/*
 * Receives the local music list from LocalMusicSource on the main thread and updates
 * SoundMusicListFragment. A non-empty list replaces the loader's dataList and is shown as page 0.
 * An empty list shows the empty-state layout, and an error shows the fragment's empty view.
 */
package app.module.clock.sound.list;

import android.view.View;

import com.allevia.clock.todo.module.clock.sound.list.SoundMusicListFragment;
import com.allevia.music.bean.Data;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import app.databinding.PermissionEmptyBindingBase;

import search.SearchCallback;

public class MusicListObserver implements Observer {
    public final MusicListLoader loader;

    public MusicListObserver(MusicListLoader musicListLoader) {
        this.loader = musicListLoader;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onComplete() {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onSubscribe(Disposable disposable) {
        // The disposable is not kept, so the subscription cannot be cancelled from here; only the
        // fragment reference is checked.
        Objects.requireNonNull((SoundMusicListFragment) this.loader.fragment);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onError(Throwable e) {
        ((SoundMusicListFragment) this.loader.fragment).showEmptyView();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(Object obj) {
        List list = (List) obj;
        // On an empty list, dataList stays as loadTracks cleared it.
        if (list.size() > 0) {
            this.loader.dataList.clear();
            this.loader.dataList.addAll(list);
            MusicListLoader musicListLoader = this.loader;
            SearchCallback searchCallback = musicListLoader.fragment;
            List<Data> list2 = musicListLoader.dataList;
            ((SoundMusicListFragment) searchCallback).showMusicList(list2, 0);
            return;
        }
        SoundMusicListFragment soundMusicListFragment = (SoundMusicListFragment) this.loader.fragment;
        ((PermissionEmptyBindingBase) soundMusicListFragment.binding).llPrimary.setVisibility(View.VISIBLE);
        ((PermissionEmptyBindingBase) soundMusicListFragment.binding).recyclerView.setVisibility(View.GONE);
    }
}
