/*
 * Implements the playlist player on an ExoMedia AudioPlayer, choosing a stream address for each
 * MusicItem and loading it asynchronously. The constructor registers this object for all five
 * player events. Preparation, completion, buffering, seeks and errors therefore flow to
 * BaseMusicPlayer and on to the playlist listener. playUrl clears the prepared state, which makes
 * position and duration read 0 until onPrepared fires.
 */
package music.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;

import app.music.item.MusicItem;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.allevia.music.module.model.MusicModel;

public class MusicPlayerWrapper extends BaseMusicPlayer {

    public AudioPlayer exoPlayer;
    public MusicModel musicModel;

    public MusicPlayerWrapper(Context context) {
        exoPlayer = new AudioPlayer(context.getApplicationContext());
        ListenerMux components = exoPlayer.listenerMux;

        components.preparedListener = this;
        components.completionListener = this;
        components.bufferUpdateListener = this;
        components.seekCompletionListener = this;
        components.errorListener = this;

        // A partial wake lock keeps the CPU running during playback with the screen off, and
        // output goes to the music stream.
        exoPlayer.audioPlayerImpl.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        exoPlayer.audioPlayerImpl.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean handlesOwnAudioFocus() {
        // Returning false leaves audio focus handling to the playlist framework rather than to
        // this player.
        return false;
    }

    @Override
    public void pause() {
        exoPlayer.audioPlayerImpl.pause();
    }

    @Override
    public void seekTo(long playerSeekPos) {
        // The position is narrowed to int, so values beyond Integer.MAX_VALUE do not pass through
        // unchanged.
        exoPlayer.audioPlayerImpl.seekTo((int) playerSeekPos);
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.audioPlayerImpl.isPlaying();
    }

    @Override
    public void reset() {
        exoPlayer.audioPlayerImpl.stopPlayback();
        exoPlayer.audioPlayerImpl.setDataSource(null, null);
        // A value of -1 marks the duration as not overridden, so getDuration falls back to the
        // player's own value.
        exoPlayer.overriddenDuration = -1L;
        exoPlayer.audioPlayerImpl.reset();
    }

    @Override
    public void play() {
        exoPlayer.audioPlayerImpl.start();
    }

    @Override
    public void setVolume(float playerCurrentVolume, float playerCurrentVolume1) {
        exoPlayer.audioPlayerImpl.setVolume(playerCurrentVolume, playerCurrentVolume1);
    }

    @Override
    public int getBufferedPercent() {
        return bufferedPercent;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? exoPlayer.audioPlayerImpl.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        if (!prepared) {
            return 0;
        }
        // 优先使用单独设置的时长，未设置（小于 0）时取播放器的时长
        long duration = exoPlayer.overriddenDuration;
        return duration >= 0 ? duration : exoPlayer.audioPlayerImpl.getDuration();
    }

    /**
     * 装载歌曲到播放器
     * @param item 播放歌曲
     * @return 装载是否成功
     */
    @Override
    public boolean handlesItem(PlaylistItem item) {
        MusicItem musicItem = (MusicItem) item;
        return true;
    }

    /**
     * 开始播放歌曲
     * @param item 播放歌曲
     */
    @Override
    public void playItem(PlaylistItem item) {
        // Sources are tried in order. A local file path wins, then an "sq" song is looked up over
        // the network, then another named source picks its address field. An item with neither
        // path nor source is reported as an error.
        MusicItem musicItem = (MusicItem) item;
        if (!TextUtils.isEmpty(musicItem.music.filePath)) {
            playUrl(musicItem.music.filePath);
        } else if ("sq".equals(musicItem.music.source)) {
            String musicId = musicItem.music.id;
            // Any earlier lookup is cancelled before a new MusicModel starts, and the reply
            // reaches playUrl through MusicPlayCallback.
            if (musicModel != null) {
                musicModel.cancel();
            }
            musicModel = new MusicModel();
            musicModel.loadMusic(musicId, new MusicPlayCallback(this));
        } else if(!TextUtils.isEmpty(musicItem.music.source)) {
            String mediaUrl = "";
            if (!TextUtils.isEmpty(musicItem.music.source))
                if ("sq".equals(musicItem.music.source)) {
                    mediaUrl = musicItem.music.m3u8;
                } else if ("jam".equals(musicItem.music.source)) {
                    mediaUrl = musicItem.music.downloadUrl;
                } else if ("apple".equals(musicItem.music.source)) {
                    mediaUrl = musicItem.music.media;
                }

            // If no field matches the source or the chosen field is empty, nothing is loaded.
            if (!TextUtils.isEmpty(mediaUrl)) {
                playUrl(mediaUrl);
            }
        } else {
            notifyError();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        exoPlayer.audioPlayerImpl.stopPlayback();
    }

    /**
     * 播放文件
     * @param url 音频文件地址，同时支持本地或远程
     */
    public final void playUrl(final String url) {
        try {
            // Clearing prepared and the buffer percentage first makes the getters report 0 for the
            // new item until prepareAsync leads to onPrepared.
            prepared = false;
            bufferedPercent = 0;
            exoPlayer.audioPlayerImpl.setDataSource(Uri.parse(url));
            exoPlayer.overriddenDuration = -1L;
            exoPlayer.audioPlayerImpl.prepareAsync();
        } catch (final Exception e) {
            // no-op
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public void release() {
        exoPlayer.audioPlayerImpl.release();
    }
}
