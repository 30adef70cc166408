/*
 * Runs a music search from the fragment's "source" and "keyWord" arguments and hands a chosen
 * track back to the host activity. initView builds the presenter, starts the search only when both
 * arguments are non-empty, creates the two list adapters and registers for events. initData then
 * attaches one shared item listener to both adapters, so it has to run after initView. A track is
 * returned either by selecting an item that already has a file path or by a MusicEvent carrying a
 * track; both set RESULT_OK with a "music" extra and finish the activity. onDestroy cancels
 * pending search calls and undoes the registrations.
 */
package com.allevia.clock.todo.module.clock.sound.search.result.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.AppUtils;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import app.databinding.AbstractScrollListBinding;
import app.search.result.callback.SearchResultPresenter;
import app.common.AppUtil;
import app.ui.music.MusicListAdapter;
import com.allevia.music.bean.Music;
import app.event.message.MusicEvent;
import search.result.SearchResponseCallback;
import com.allevia.music.module.search.result.fragment.model.SearchRecModel;
import com.allevia.music.module.search.result.fragment.model.SearchResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SearchResultFragment extends BaseFragment<AbstractScrollListBinding> implements SearchResponseCallback {

  public static final int DEFAULT_CODE = 0;

  public SearchResultPresenter presenter;

  public String source;
  public String keyword;
  public MusicListAdapter musicAdapter;
  public MusicListAdapter recentAdapter;

  /**
   * 结果列表item事件监听
   */
  public MusicListAdapter.OnMusicActionListener itemListener = new MusicListAdapter.OnMusicActionListener() {
    @Override
    public void onMusicSelect(Music music) {
      // With no activity attached there is nothing to set a result on, so the selection is
      // dropped.
      if (getActivity() == null) {
        return;
      }
      if (TextUtils.isEmpty(music.filePath)) {
        musicAdapter.startDownload(music);
      } else {
        Intent result = new Intent();
        result.putExtra("music", music);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
      }
    }

    @Override
    public void onMusicPlay(Music music) {
      // Playing a track only reports it under "musicSearch" and does not return a result.
      AppUtils.reportPlaySong("musicSearch");
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search_result;
  }

  @Override
  public void initData() {
    musicAdapter.listener = itemListener;
    recentAdapter.listener = itemListener;
  }

  @Override
  public void initView() {
    presenter = new SearchResultPresenter(this);
    if (getArguments() != null) {
      source = getArguments().getString("source");
      keyword = getArguments().getString("keyWord");
      // A query needs both values; with either one empty no search request is sent.
      if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(keyword)) {
        presenter.search(source, keyword);
      }
    }
    musicAdapter = new MusicListAdapter(getActivity());
    binding.recyclerViewFirst.setAdapter(musicAdapter);

    recentAdapter = new MusicListAdapter(getActivity());
    binding.recyclerViewSecond.setAdapter(recentAdapter);
    AppUtil.registerEventBus(this);
  }

  /**
   * Hides the bottom area and shows the scroll view; skipped when the fragment is not added to an
   * activity.
   */
  public void showEmptyState() {
    if (!isAdded()) {
      return;
    }
    dismissDialog();
    binding.llBottom.setVisibility(View.GONE);
    binding.scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroy() {
    // Stops any search request still in flight before the fragment goes away; each model and call
    // is null-checked first.
    SearchResultPresenter presenter = this.presenter;
    if (presenter != null) {
      SearchResultModel resultModel = presenter.resultModel;
      if (resultModel != null) {
        Call<SearchResultModel.SearchResponse> resultCall = resultModel.call;
        if (resultCall != null && !resultCall.isCanceled()) {
          resultModel.call.cancel();
        }
      }
      SearchRecModel recModel = presenter.recModel;
      if (recModel != null) {
        Call<SearchRecModel.SearchResponse> recCall = recModel.call;
        if (recCall != null && !recCall.isCanceled()) {
          recModel.call.cancel();
        }
      }
    }
    super.onDestroy();
    // The result adapter is released and unregistered from the event bus, then the fragment itself
    // is unregistered.
    if (musicAdapter != null) {
      musicAdapter.release();
      AppUtil.unregisterEventBus(musicAdapter);
    }
    AppUtil.unregisterEventBus(this);
  }

  /**
   * Delivered on the main thread, so it can touch the activity directly; a non-null track ends the
   * screen with the same result as selecting a downloaded item.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MusicEvent event) {
    if (event == null) {
      return;
    }
    if (getActivity() == null) {
      return;
    }
    Music music = event.music;
    if (music != null) {
      Intent result = new Intent();
      result.putExtra("music", music);
      getActivity().setResult(Activity.RESULT_OK, result);
      getActivity().finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
