/*
 * When a pick listener is set, handles a row tap by finishing the host activity with RESULT_OK and
 * the chosen built-in sound. The listener is cast to SoundRingtoneFragment.RingtoneCallback to
 * reach its fragment's activity. The result intent carries soundType 0, the title string and the
 * index from soundIndexes for the tapped position.
 */
package app.home.presenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.clock.sound.list.SoundRingtoneFragment;

import aspect.ViewClickAspect;

public class RingtoneSelectClickListener implements View.OnClickListener {

    public final DefaultSoundTable adapter;
    public final DefaultSoundTable.RingtoneViewHolder holder;

    public RingtoneSelectClickListener(DefaultSoundTable adapter, DefaultSoundTable.RingtoneViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);

        if (adapter.listener != null) {
            // Index and title both come from the row's current adapter position in the parallel
            // arrays.
            int index = adapter.soundIndexes[holder.getAdapterPosition()];
            String name = adapter.context.getString(DefaultSoundTable.titleIds[holder.getAdapterPosition()]);
            SoundRingtoneFragment.RingtoneCallback callback = (SoundRingtoneFragment.RingtoneCallback) adapter.listener;
            // Nothing happens if the fragment is no longer attached to an activity.
            if (callback.this$0.getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("soundType", 0);
                intent.putExtra("soundName", name);
                intent.putExtra("soundIds", index);
                callback.this$0.getActivity().setResult(Activity.RESULT_OK, intent);
                callback.this$0.getActivity().finish();
            }
        }
    }
}
