/*
 * Receives the song lookup result and hands its m3u8 stream address to the player through playUrl.
 */
package music.player;

import com.allevia.music.module.model.MusicModel;

import app.net.ApiClient.ResultListener;

public class MusicPlayCallback implements ResultListener {

    public final MusicPlayerWrapper player;

    public MusicPlayCallback(MusicPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public void onError() {
        player.playUrl("");
    }

    @Override
    public void onSuccess(Object obj) {
        MusicModel.MusicResponse response = (MusicModel.MusicResponse) obj;
        // A null or unsuccessful response, or one without a track, goes to onError instead of
        // playback.
        if (response == null || !response.isSuccess() || response.track == null) {
            onError();
            return;
        }

        player.playUrl(response.track.m3u8);
    }
}
