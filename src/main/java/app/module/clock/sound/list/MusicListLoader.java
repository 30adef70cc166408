/*
 * Loads the track list for SoundMusicListFragment in one of two modes. Mode 0 first checks storage
 * permission, then reads local audio through LocalMusicSource on the io scheduler and delivers it
 * on the main thread to MusicListObserver. Any other mode fetches a page of ten ringtone tracks
 * over Retrofit and hands the response to MusicResponseCallback. Both paths use the shared
 * dataList, which those callbacks clear or append to before passing it to the fragment.
 */
package app.module.clock.sound.list;

import android.content.Context;

import com.allevia.clock.todo.module.clock.sound.list.SoundMusicListFragment;
import com.allevia.music.bean.Data;
import com.allevia.music.module.model.RingtoneMusicModel;

import app.AlarmPreferences;
import app.permission.check.StoragePermission;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.genres.callback.MusicCallback;
import search.SearchCallback;
import app.net.ApiClient;

public class MusicListLoader {
    /**
     * Declared as SearchCallback but always cast to SoundMusicListFragment, so the constructor
     * needs that fragment type.
     */
    public SearchCallback fragment;
    public StoragePermission netHelper;
    public List<Data> dataList = new ArrayList();
    public RingtoneMusicModel model = new RingtoneMusicModel();
    /**
     * One-based page number sent to the remote API; MusicResponseCallback clears dataList only
     * when it is 1.
     */
    public int page = 1;
    /**
     * 0 selects local storage loading; any other value selects the remote ringtone API.
     */
    public int mode = 0;

    public MusicListLoader(SearchCallback soundMusicListFragment, int i) {
        this.fragment = soundMusicListFragment;
        this.mode = i;
        this.netHelper = new StoragePermission();
    }

    public void loadTracks() {
        if (this.mode == 0) {
            if (this.netHelper.hasStoragePermission()) {
                ((SoundMusicListFragment) this.fragment).setLoadingState(true, false);
                // Cleared up front because MusicListObserver leaves dataList untouched when the
                // scan returns an empty list, so stale results would otherwise remain.
                this.dataList.clear();
                ObservableCreate observableCreate = new ObservableCreate(new LocalMusicSource(this));
                Scheduler subscribeScheduler = Schedulers.io();
                Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn(observableCreate, subscribeScheduler);
                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(observeScheduler, "scheduler == null");
                // The buffer size is the queue capacity ObservableObserveOn uses for items handed
                // to the main thread.
                int i = Flowable.bufferSize();
                if (i <= 0) {
                    throw new IllegalArgumentException("bufferSize > 0 required but it was " + i);
                }
                MusicListObserver musicListObserver = new MusicListObserver(this);
                try {
                    // A trampoline scheduler runs work on the current thread, so the observeOn hop
                    // is skipped and the observer subscribes directly.
                    if (observeScheduler instanceof TrampolineScheduler) {
                        subscribeOn.subscribe(musicListObserver);
                    } else {
                        new ObservableObserveOn(subscribeOn, observeScheduler, false, i).subscribe(musicListObserver);
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
                return;
            }
            Context context = ((SoundMusicListFragment) this.fragment).getActivity();
            // Without permission, a stored do-not-ask-again choice turns the fragment's loading
            // state off; otherwise the permission is requested again.
            if (((Boolean) new AlarmPreferences(context).getDoNotAskStoragePermissionAgain().get()).booleanValue()) {
                ((SoundMusicListFragment) this.fragment).setLoadingState(false, false);
                return;
            } else {
                this.netHelper.requestStoragePermission(((SoundMusicListFragment) this.fragment).getActivity());
                return;
            }
        }
        RingtoneMusicModel ringtoneMusicModel = this.model;
        int i2 = this.page;
        MusicResponseCallback musicResponseCallback = new MusicResponseCallback(this);
        Objects.requireNonNull(ringtoneMusicModel);
        RingtoneMusicModel.RingtoneApi ringtoneApi = (RingtoneMusicModel.RingtoneApi) ApiClient.buildRetrofit().create(RingtoneMusicModel.RingtoneApi.class);
        // Requests this.page with 10 tracks per page and stores the call on the model.
        ringtoneMusicModel.call = ringtoneApi.fetchRingtoneTracks(i2, 10);
        ringtoneMusicModel.call.enqueue(new MusicCallback(ringtoneMusicModel, musicResponseCallback));
    }
}
