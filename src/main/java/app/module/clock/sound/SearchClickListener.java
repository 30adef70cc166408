/*
 * Handles taps on the search control of SoundHomeActivity. Unless Flags.defaultFlag is "yes", it
 * opens SubscribeActivity with a source tag chosen by where the sound screen was opened from. When
 * the flag is "yes", it opens the search history screen for a result.
 */
package app.module.clock.sound;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.Flags;

import aspect.ViewClickAspect;

import com.allevia.clock.todo.module.clock.sound.SoundHomeActivity;
import com.allevia.clock.todo.module.clock.sound.search.history.SearchHistoryActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    public final SoundHomeActivity activity;

    public SearchClickListener(SoundHomeActivity soundHomeActivity) {
        this.activity = soundHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SoundHomeActivity soundHomeActivity = this.activity;
        Objects.requireNonNull(soundHomeActivity);
        // The tap is passed to the click aspect before any branching, so it is reported whichever
        // screen opens, or if none does.
        ViewClickAspect.onViewClick(it);
        if (!Flags.defaultFlag.equals("yes")) {
            // A from value other than "clock" or "remind" opens nothing in this branch.
            if (TextUtils.equals("clock", soundHomeActivity.from)) {
                SubscribeActivity.start(soundHomeActivity, "ClockMusicSearch");
            } else if (TextUtils.equals("remind", soundHomeActivity.from)) {
                SubscribeActivity.start(soundHomeActivity, "TaskMusicSearch");
            }
        } else {
            // Request code 1 lets the activity tell this result apart from other activities it
            // started.
            soundHomeActivity.startActivityForResult(new Intent(soundHomeActivity, SearchHistoryActivity.class), 1);
        }
    }
}
