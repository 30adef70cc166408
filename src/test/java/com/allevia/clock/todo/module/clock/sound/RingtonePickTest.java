/*
 * Checks the built-in ringtone tab of the sound picker. Row 2 is previewed through the shared
 * AlarmSoundPlayer, which must play its raw resource and switch the row's icon to the playing
 * drawable. Tapping the row then ends the activity with the ringtone's type, name and index.
 */
package com.allevia.clock.todo.module.clock.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.list.SoundRingtoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class RingtonePickTest {

    @Test
    public void ringtoneIsPreviewedAndChosen() {
        // built-in ringtone: ten sounds listed, preview plays R.raw, choosing returns soundType 0
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundHomeActivity activity = Robolectric.buildActivity(SoundHomeActivity.class,
                SoundHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "clock")).setup().get();
        // The ringtone list is the fragment at index 1 of the sound home screen.
        RecyclerView list = ((SoundRingtoneFragment) activity.fragments.get(1)).binding.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.getChildAt(2);
        assertEquals(activity.getString(R.string.alarm_settings_ringtone_name_two),
                ((TextView) row.findViewById(R.id.name_view)).getText().toString());

        row.findViewById(R.id.play_view).performClick();
        // The preview goes through the single AlarmSoundPlayer instance, so its player is read
        // from there, not from the row.
        android.media.MediaPlayer player = AlarmSoundPlayer.getInstance().mediaPlayer;
        assertEquals(R.raw.cesium, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.music_playing_drawable,
                shadowOf(((android.widget.ImageView) row.findViewById(R.id.play_view)).getDrawable()).getCreatedFromResId());

        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("soundType", -1));
        assertEquals(activity.getString(R.string.alarm_settings_ringtone_name_two),
                shadowOf(activity).getResultIntent().getStringExtra("soundName"));
        // The returned soundIds is the row position, 2, matching the name string read from that
        // row.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("soundIds", -1));
    }
}
