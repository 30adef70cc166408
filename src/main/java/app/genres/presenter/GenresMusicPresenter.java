/*
 * Loads pages of genre tracks for the genres list screen. search normalizes the genre text and, on
 * page 1 with an empty list, shows the loading dialog. It then enqueues a Retrofit request whose
 * listener fills dataList, points the adapter at it and finishes the refresh or load-more
 * animation. The view is cast to SoundGenresMusicListActivity throughout, so any other GenresView
 * fails at that cast.
 */
package app.genres.presenter;

import android.app.Dialog;
import android.util.Log;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresMusicListActivity;
import com.allevia.music.bean.Data;
import com.allevia.music.bean.Music;
import com.allevia.music.module.model.MainGenresMode;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtil;
import app.genres.callback.TopMusicsCallback;
import app.net.ApiClient;
import app.ui.music.MusicListAdapter;

public class GenresMusicPresenter {
    public GenresView view;
    public MainGenresMode model = new MainGenresMode();

    /**
     * Accumulated results; the adapter is pointed at this same list, so clearing or appending here
     * changes what it shows.
     */
    public List<Data> dataList = new ArrayList<>();
    /**
     * Page sent with each request, which also decides between replacing and appending; this class
     * reads it but never changes it.
     */
    public int page = 1;

    public GenresMusicPresenter(GenresView view) {
        this.view = view;
    }

    public void search(String temp) {
        if (page == 1) {
            SoundGenresMusicListActivity activity = (SoundGenresMusicListActivity) view;
            // only show the loading dialog while the list is still empty
            if (activity.adapter.getItemCount() == 0 && !activity.isFinishing()) {
                Dialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

        // Normalizes the query: for example "Pop Music" becomes "pop music", then "popmusic", then
        // "pop".
        temp = temp.toLowerCase();
        temp = temp.replace(" ", "");
        temp = temp.replace("music", "");

        ApiClient.ResultListener<MainGenresMode.TopMusicsResponse> listener = new ApiClient.ResultListener<MainGenresMode.TopMusicsResponse>() {
            @Override
            public void onSuccess(MainGenresMode.TopMusicsResponse response) {
                List<Music> tempList = response.items;
                // Read when the response arrives, and this single value drives both the
                // clear-or-append choice and which refresh animation is finished.
                int currentPage = page;

                if (currentPage == 1) {
                    dataList.clear();
                }
                dataList.addAll(tempList);

                SoundGenresMusicListActivity activity = (SoundGenresMusicListActivity) view;
                if (!activity.isFinishing()) {
                    activity.dismissDialog();
                    if (currentPage == 1) {
                        activity.binding.refreshLayout.finishRefresh();
                    } else {
                        activity.binding.refreshLayout.finishLoadMore();
                    }
                    MusicListAdapter adapter = activity.adapter;
                    adapter.musicList = dataList;
                    adapter.notifyDataSetChanged();
                }
                // A page shorter than the 10 items requested is taken as the last one, so auto
                // load-more is turned off; a full page keeps it on.
                if (tempList.size() < 10) {
                    ((SoundGenresMusicListActivity) view).binding.refreshLayout.setEnableAutoLoadMore(false);
                } else {
                    ((SoundGenresMusicListActivity) view).binding.refreshLayout.setEnableAutoLoadMore(true);
                }
            }

            @Override
            public void onError() {
                SoundGenresMusicListActivity activity = (SoundGenresMusicListActivity) view;
                if (!activity.isFinishing()) {
                    activity.dismissDialog();
                    // Both finish calls are made because the failed request may have been either a
                    // refresh or a load-more.
                    activity.binding.refreshLayout.finishRefresh();
                    activity.binding.refreshLayout.finishLoadMore();
                    AppUtil.showToast(activity.getString(R.string.load_error));
                }
            }
        };

        Log.e("temp", temp);
        // Stores the call on the model; the client comes from buildRetrofit, not from the cached
        // getInstance.
        model.call = ApiClient.buildRetrofit().create(MainGenresMode.GenresApi.class).fetchGenreTracks(temp, page, 10);
        model.call.enqueue(new TopMusicsCallback(model, listener));
    }
}
