/*
 * Handles a tap on one genre tile. When the adapter's listener is set, it is treated as the
 * hosting SoundGenresHomeFragment. Depending on a global flag, the tap either opens the subscribe
 * page, labelled by where the fragment was opened from, or starts SoundGenresMusicListActivity for
 * the tapped genre and logs the choice to analytics.
 */
package app.ui.music;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresHomeFragment;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresMusicListActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import org.json.JSONObject;

import app.util.Flags;
import app.analytics.AnalyticsTracker;
import aspect.ViewClickAspect;

public class GenresItemClickListener
implements View.OnClickListener {
    public final GenresAdapter adapter;
    public final int position;

    public GenresItemClickListener(GenresAdapter genresAdapter, int position) {
        this.adapter = genresAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        // The listener is read at click time, so one set after binding still applies; with none,
        // the tap is only recorded.
        GenresAdapter.OnGenreClickListener listener = this.adapter.listener;
        if (listener != null) {
            int position = this.position;
            SoundGenresHomeFragment fragment = (SoundGenresHomeFragment) listener;
            // In this branch, a from value other than clock or remind leads nowhere.
            if (!Flags.defaultFlag.equals("yes")) {
                // Genres are only open to subscribers; send the others to the subscribe page
                if (TextUtils.equals("clock", fragment.from)) {
                    SubscribeActivity.start(fragment.getActivity(), "ClockMusic");
                } else if (TextUtils.equals("remind", fragment.from)) {
                    SubscribeActivity.start(fragment.getActivity(), "TaskMusic");
                }
            } else {
                // The name is read again from the same string array the adapter displays, so the
                // extra matches the label shown on the tile.
                String genresName = fragment.getResources().getStringArray(R.array.genres_array)[position];
                Intent intent = new Intent(fragment.getActivity(), SoundGenresMusicListActivity.class);
                intent.putExtra("genresName", genresName);
                // Uses request code 1, so the fragment gets the list screen's result back under
                // that code.
                fragment.startActivityForResult(intent, 1);
                // A failed put is only logged, and the event is sent anyway.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("target", genresName);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                AnalyticsTracker.getInstance().track("MusicGenresClick", jsonObject);
            }
        }
    }
}
