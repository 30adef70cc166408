/*
 * Play button handler for one song row. The adapter's playingIcon marks the row currently
 * animated. A tap on that row toggles its preview. A tap on any other row stops the old animation,
 * moves playingIcon to this row and starts a fresh preview. Every preview start also reports the
 * song to the adapter's listener through onMusicPlay.
 */
package app.ui.music;

import android.view.View;

import com.allevia.music.bean.Music;

import app.common.AppUtil;
import aspect.ViewClickAspect;

public class PlayButtonClickListener
implements View.OnClickListener {
    public final MusicListAdapter.MusicViewHolder holder;
    public final Music music;

    public PlayButtonClickListener(MusicListAdapter.MusicViewHolder musicViewHolder, Music music) {
        this.holder = musicViewHolder;
        this.music = music;
    }

    @Override
    public void onClick(View view) {
        MusicListAdapter musicListAdapter;
        ViewClickAspect.trackClick(view);
        // This is an identity comparison on the view. On the very first tap playingIcon is null,
        // so the else branch runs.
        if (this.holder.playView == (musicListAdapter = this.holder.getAdapter()).playingIcon) {
            // There is no pause: a second tap stops the player, and a third starts the song again
            // from position 0.
            if (musicListAdapter.isPlaying) {
                AppUtil.playerManager.stop();
                musicListAdapter.stopPlaying();
            } else {
                MusicListAdapter.MusicViewHolder.startPlayback(this.holder, this.music);
                MusicListAdapter.startPlayingAnimation(musicListAdapter);
                if (musicListAdapter.listener != null) {
                    musicListAdapter.listener.onMusicPlay(this.music);
                }
            }
        } else {
            if (musicListAdapter.playingIcon != null) {
                musicListAdapter.stopPlaying();
            }
            // Must be assigned before startPlayingAnimation, which draws on playingIcon.
            musicListAdapter.playingIcon = this.holder.playView;
            MusicListAdapter.MusicViewHolder.startPlayback(this.holder, this.music);
            MusicListAdapter.startPlayingAnimation(musicListAdapter);
            if (musicListAdapter.listener != null) {
                musicListAdapter.listener.onMusicPlay(this.music);
            }
        }
    }
}
