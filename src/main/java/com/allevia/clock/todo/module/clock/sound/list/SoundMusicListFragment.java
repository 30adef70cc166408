/*
 * Lists music tracks for choosing an alarm sound and hands the chosen one back to the hosting
 * activity. initView reads the source type and creates the MusicListLoader presenter and the
 * MusicListAdapter. initData then wires the adapter's play and select callbacks and the permission
 * label. The public methods showEmptyView, showMusicList and setLoadingState switch the screen
 * between the list, the empty view and the secondary view. A selection goes back as a RESULT_OK
 * intent carrying soundType 1 and the Music extra. Tracks are reloaded on a permission-label tap,
 * on return from the settings screen and when setLoadingState asks for a refresh.
 */
package com.allevia.clock.todo.module.clock.sound.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import com.allevia.music.bean.Data;
import com.allevia.music.bean.Music;

import java.util.List;

import app.ui.util.AppUtils;
import app.databinding.PermissionEmptyBindingBase;
import app.module.clock.sound.list.MusicListLoader;
import app.common.AppUtil;
import app.ui.music.MusicListAdapter;
import search.SearchCallback;
import aspect.ViewClickAspect;

public class SoundMusicListFragment extends BaseFragment<PermissionEmptyBindingBase> implements SearchCallback {

    /**
     * Chooses the source given to MusicListLoader and the play report label: 0, which is also the
     * value when no arguments were passed, reports "localsong", and any other value reports
     * "ringtone".
     */
    public int sourceType;

    public MusicListLoader presenter;

    public MusicListAdapter adapter;

    @Override
    public void initData() {
        // This dereferences the adapter that initView creates, so initView must have run first or
        // this line throws NullPointerException.
        adapter.listener = new MusicListAdapter.OnMusicActionListener() {
            @Override
            public void onMusicPlay(Music music) {
                if (sourceType == 0) {
                    AppUtils.reportPlaySong("localsong");
                } else {
                    AppUtils.reportPlaySong("ringtone");
                }
            }

            @Override
            public void onMusicSelect(Music music) {
                // A selection is dropped when the fragment has no activity, because there is
                // nothing to receive the result.
                if (getActivity() == null) return;
                Intent i = new Intent();
                i.putExtra("soundType", 1);
                i.putExtra("music", music);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
        };

        binding.noPermissionState.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                if (getActivity() == null) return;
                // When the stored do-not-ask-again flag is true, the tap opens this app's details
                // page in system settings under request code 10005. Otherwise it only asks the
                // presenter to load tracks again.
                if ((Boolean) AlarmClockApplication.getPreferences().getDoNotAskStoragePermissionAgain().get()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse(new StringBuilder("package:")
                            .append(AppUtils.getAppPackageName(getActivity())).toString()));
                    // onActivityResult matches this code to reload the list after the user comes
                    // back from settings.
                    startActivityForResult(intent, 10005);
                } else {
                    presenter.loadTracks();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Without arguments, sourceType keeps its default of 0.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("type");
        }
        presenter = new MusicListLoader(this, sourceType);
        presenter.loadTracks();

        adapter = new MusicListAdapter(getActivity());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);

        // Only the empty-state icon is set here; showEmptyView and showMusicList toggle the list
        // and empty views later.
        binding.emptyState.icon.setImageResource(R.drawable.ic_localmusic_empty);
    }

    public void showEmptyView() {
        binding.llPrimary.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * The list is shown only when musicList has at least one entry; an empty list shows llPrimary
     * and hides the recycler. musicList must be non-null because size() is called on it. The
     * adapter keeps a reference to this same list before the full refresh.
     */
    public void showMusicList(List<Data> musicList, int pageTotal) {
        if (musicList.size() > 0) {
            binding.llPrimary.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.llPrimary.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        adapter.musicList = musicList;
        adapter.notifyDataSetChanged();
    }

    /**
     * With permission granted, llSecondary is hidden and tracks are reloaded only if refreshList
     * is true. Without permission, llSecondary is shown and nothing is loaded.
     */
    public void setLoadingState(boolean isPermissionEnabled, boolean refreshList) {
        if (isPermissionEnabled) {
            binding.llSecondary.setVisibility(View.GONE);
            if (refreshList) {
                presenter.loadTracks();
            }
        } else {
            binding.llSecondary.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload, because the permission may have changed while the
        // user was in settings.
        if (requestCode == 10005) {
            presenter.loadTracks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView created the adapter. The
        // adapter is both stopped and unregistered from the event bus here.
        if (adapter != null) {
            adapter.onStop();
            AppUtil.unregisterEventBus(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter's onStop runs each time the fragment stops; onDestroy calls it again and
        // also unregisters the adapter.
        if (adapter != null) {
            adapter.onStop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_music_list;
    }
}
