/*
 * Toggles ringtone preview for the tapped row. Tapping the icon that is already playingView starts
 * or stops playback depending on adapter.playing. Tapping another icon stops the current preview,
 * makes this icon playingView and starts it.
 */
package app.home.presenter.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import aspect.ViewClickAspect;

public class RingtonePreviewClickListener implements View.OnClickListener {

    public final DefaultSoundTable adapter;
    public final DefaultSoundTable.RingtoneViewHolder holder;

    public RingtonePreviewClickListener(DefaultSoundTable adapter, DefaultSoundTable.RingtoneViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);

        AppCompatImageView imageView = holder.binding.iconView;
        // The sound is chosen by the row's current adapter position in rawIds.
        int ringtone = adapter.rawIds[holder.getAdapterPosition()];
        if (imageView == adapter.playingView) {
            if (adapter.playing) {
                adapter.stopPlaying();
            } else {
                adapter.startPlaying(ringtone);
            }
        } else {
            // The previous icon is stopped before playingView is reassigned, so its animation and
            // player are reset before the new row takes over.
            if (adapter.playingView != null) {
                adapter.stopPlaying();
            }
            adapter.playingView = imageView;
            adapter.startPlaying(ringtone);
        }
    }
}
