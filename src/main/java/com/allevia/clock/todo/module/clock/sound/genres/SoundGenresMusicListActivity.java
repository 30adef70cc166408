/*
 * Lists songs for the genre named by the "genresName" extra, paging through GenresMusicPresenter.
 * Picking a song that has a file path, or a MusicEvent carrying a song, returns that Music as the
 * "music" result and finishes; a song with no path is downloaded by the adapter instead. The
 * activity listens on EventBus from initView until onDestroy, where the adapter is also released.
 */
package com.allevia.clock.todo.module.clock.sound.genres;

import android.content.Intent;
import android.text.TextUtils;

import app.common.AppUtil;
import app.databinding.AbstractRefreshListBinding;
import app.event.message.MusicEvent;
import app.genres.presenter.GenresMusicPresenter;
import app.genres.presenter.GenresView;
import app.ui.music.MusicListAdapter;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.music.bean.Music;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流派音乐列表
 */
public class SoundGenresMusicListActivity extends BaseActivity<AbstractRefreshListBinding> implements GenresView {
    public MusicListAdapter adapter;
    public GenresMusicPresenter presenter;
    public String genresName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_genres_music_list;
    }

    @Override
    public void initView() {
        genresName = getIntent().getStringExtra("genresName");
        adapter = new MusicListAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        presenter = new GenresMusicPresenter(this);
        // With an empty name, no title is set and no first page is requested.
        if (!TextUtils.isEmpty(genresName)) {
            binding.topView.setTvStart(genresName);
            presenter.page = 1;
            presenter.search(genresName);
        }
        AppUtil.registerEventBus(this);
    }


    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {});
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the search, so the first load-more asks for page 2.
                presenter.page++;
                presenter.search(genresName);
            }
        });

        adapter.listener = new MusicListAdapter.OnMusicActionListener() {
            @Override
            public void onMusicSelect(Music music) {
                // Only a song that already has a local file is returned directly; others start a
                // download.
                if (TextUtils.isEmpty(music.filePath)) {
                    adapter.startDownload(music);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("music", music);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onMusicPlay(Music music) {
                AppUtils.reportPlaySong("musicCategory");
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicEvent event) {
        // A null event, or one without a song, leaves the screen open.
        if (event == null) return;
        Music music = event.music;
        if (music != null) {
            Intent intent = new Intent();
            intent.putExtra("music", music);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the adapter.
        if (adapter != null) {
            adapter.release();
            AppUtil.unregisterEventBus(adapter);
        }
        AppUtil.unregisterEventBus(this);
    }
}
