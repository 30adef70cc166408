/*
 * Hosts the alarm sound picker as three tabs: local music (type 0), ringtones, and genres, which
 * receives the caller's "FROM" value. The activity listens on EventBus from initView until
 * onDestroy and stops the shared AlarmSoundPlayer on each EmptySignal. When a screen started from
 * here returns a "music" extra, the activity passes it on as its own result with soundType 1 and
 * finishes. The permission result for request 10005 is handed to the local music tab.
 */
package com.allevia.clock.todo.module.clock.sound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.databinding.BaseTabPagerBinding;
import app.event.signal.EmptySignal;
import app.module.clock.sound.SearchClickListener;
import app.module.clock.sound.SoundPresenterBase;
import app.module.clock.sound.SoundPresenterContract;
import app.ui.pager.TabPagerAdapter;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresHomeFragment;
import com.allevia.clock.todo.module.clock.sound.list.SoundMusicListFragment;
import com.allevia.clock.todo.module.clock.sound.list.SoundRingtoneFragment;
import com.allevia.music.bean.Music;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 铃声列表
 */
public class SoundHomeActivity extends BaseActivity<BaseTabPagerBinding> implements SoundPresenterContract {

    /**
     * Static and shared, refilled from string resources on each initView; the title order must
     * match the order of fragments.
     */
    public static final String[] tabTitles = new String[3];
    public String from;
    public List<Fragment> fragments;
    public SoundPresenterBase presenter;

    /**
     * The "FROM" value is forwarded to the genres tab as its argument.
     */
    public static Intent createIntent(Context context, String from) {
        Intent intent = new Intent(context, SoundHomeActivity.class);
        intent.putExtra("FROM", from);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_home;
    }

    @Override
    public void initView() {

        from = getIntent().getStringExtra("FROM");
        presenter = new SoundPresenterBase(this);
        tabTitles[0] = getString(R.string.clock_sound_tab_local);
        tabTitles[1] = getString(R.string.clock_sound_tab_ringtone);
        tabTitles[2] = getString(R.string.clock_sound_tab_music);
        fragments = new ArrayList<>();
        SoundMusicListFragment localFragment = new SoundMusicListFragment();
        Bundle localArgs = new Bundle();
        localArgs.putInt("type", 0);
        localFragment.setArguments(localArgs);
        fragments.add(localFragment);
        fragments.add(new SoundRingtoneFragment());
        SoundGenresHomeFragment genresFragment = new SoundGenresHomeFragment();
        Bundle genresArgs = new Bundle();
        genresArgs.putString("FROM", from);
        genresFragment.setArguments(genresArgs);
        fragments.add(genresFragment);

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(tabAdapter);
        // A limit equal to the page count keeps all three tabs loaded, so they are not rebuilt
        // while the user swipes.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        binding.topView.getEndImage().setOnClickListener(new SearchClickListener(this));
        // The top bar's end icon is hidden unless a screen uses it; here it opens the search.
        binding.topView.getEndImage().setVisibility(View.VISIBLE);
        ((TextView) binding.topView.findViewById(R.id.tvEndWord)).setText(R.string.word_search);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any child that returns a music extra
        // completes the pick; returns without data or without music leave this screen open.
        if (data != null) {
            Music music = (Music) data.getSerializableExtra("music");
            if (music != null) {
                Intent intent = new Intent();
                intent.putExtra("soundType", 1);
                intent.putExtra("music", music);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptySignal event) {
        AlarmSoundPlayer.getInstance().stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The cast relies on the local music fragment sitting at index 0, as built in initView;
        // the boolean from handleRequestResult becomes the first argument of setLoadingState.
        if (requestCode == 10005) {
            SoundMusicListFragment fragment = (SoundMusicListFragment) fragments.get(0);
            boolean permission = fragment.presenter.netHelper.handleRequestResult(fragment.getActivity(), requestCode, permissions, grantResults);
            fragment.setLoadingState(permission, true);
        }
    }


}
