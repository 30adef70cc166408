/*
 * Handles a tap on the whole song row. After recording the click, it only tells the adapter's
 * listener which song was selected and leaves playback untouched. With no listener set, the tap is
 * just recorded.
 */
package app.ui.music;

import android.view.View;

import com.allevia.music.bean.Music;

import aspect.ViewClickAspect;

public class RootClickListener
implements View.OnClickListener {
    public final MusicListAdapter.MusicViewHolder holder;
    public final Music music;

    public RootClickListener(MusicListAdapter.MusicViewHolder musicViewHolder, Music music) {
        this.holder = musicViewHolder;
        this.music = music;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        MusicListAdapter musicListAdapter = this.holder.getAdapter();
        if (musicListAdapter.listener != null) {
            musicListAdapter.listener.onMusicSelect(this.music);
        }
    }
}
