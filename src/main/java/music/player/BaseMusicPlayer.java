package music.player;

import app.music.item.MusicItem;

import m.f.a.a.f.d;
import m.f.a.a.f.e;

/**
 * Holds shared playback state and forwards player events to the single registered listener. Each
 * forward is skipped while no listener is set.
 */
public abstract class BaseMusicPlayer implements m.f.a.b.b.a<MusicItem>, d, m.f.a.a.f.b, m.f.a.a.f.c, e, m.f.a.a.f.a {

    /****** 播放器通知 ******/
    public m.f.a.b.e.a<MusicItem> listener;

    /****** 媒体播放相关 ******/
    public boolean prepared;

    /**
     * Last reported buffering percent; playUrl resets it to 0 for every new source.
     */
    public int bufferedPercent;

    @Override
    public void h(m.f.a.b.e.a<MusicItem> listener) {
        this.listener = listener;
    }

    @Override
    public void i(int percent) {
        this.bufferedPercent = percent;
        if (listener != null) {
            listener.e(this, percent);
        }
    }

    @Override
    public void w() {
        if (listener != null) {
            listener.f(this);
        }
    }

    @Override
    public void onPrepared() {
        prepared = true;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(Exception e) {
        notifyError();
        return true;
    }

    public void notifyError() {
        if (listener != null) {
            listener.a(this);
        }
    }
}
