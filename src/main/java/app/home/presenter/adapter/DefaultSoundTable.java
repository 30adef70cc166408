/*
 * Lists ten built-in ringtones; each row shows a title and a preview icon, tapping the icon plays
 * a preview through AlarmSoundPlayer, and tapping the row selects the sound. titleIds, rawIds and
 * soundIndexes are parallel arrays read by adapter position, so they must keep the same length and
 * order, and getItemCount takes the count from titleIds. The playback state in playing,
 * playingView and player is shared with RingtonePreviewClickListener, which sets playingView
 * before calling startPlaying. stopPlaying runs from onStop and whenever an EmptySignal arrives on
 * the EventBus the constructor registers with.
 */
package app.home.presenter.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.databinding.ItemRowBinding;
import app.common.AppUtil;
import app.event.signal.EmptySignal;
import app.ui.util.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 默认 响铃列表
 */

public class DefaultSoundTable extends RecyclerView.Adapter {

    /**
     * Row titles by position; their count is the item count, and RingtoneSelectClickListener reads
     * the selected name from here too.
     */
    public static final int[] titleIds = {
            R.string.alarm_settings_ringtone_name_zero,
            R.string.alarm_settings_ringtone_name_one,
            R.string.alarm_settings_ringtone_name_two,
            R.string.alarm_settings_ringtone_name_three,
            R.string.alarm_settings_ringtone_name_four,
            R.string.alarm_settings_ringtone_name_five,
            R.string.alarm_settings_ringtone_name_six,
            R.string.alarm_settings_ringtone_name_seven,
            R.string.alarm_settings_ringtone_name_eight,
            R.string.alarm_settings_ringtone_name_nine
    };

    public Context context;
    public RingtonePickCallback listener;
    /**
     * Icon of the row being previewed or last previewed; it stays null until the first preview,
     * and stopPlaying does nothing while it is null.
     */
    public AppCompatImageView playingView;
    public boolean playing;
    public AlarmSoundPlayer player;
    /**
     * Sounds played for preview, in the same order as titleIds.
     */
    public int[] rawIds = {
            R.raw.barium,
            R.raw.beep,
            R.raw.cesium,
            R.raw.digital,
            R.raw.fermium,
            R.raw.hassium,
            R.raw.neptunium,
            R.raw.ring,
            R.raw.rooster,
            R.raw.scandium
    };

    /**
     * Value returned as soundIds when a row is picked; here it equals the position.
     */
    public int[] soundIndexes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    public DefaultSoundTable(Context context) {
        this.context = context;
        //eventbus注册
        AppUtil.registerEventBus(this);
    }

    /**
     * Looks up each required view in turn; missingId always holds the ID currently being looked
     * up, so the exception names the first view that is absent.
     */
    public RingtoneViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tingtone_list, parent, false); // 获取自定义的布局，item_tingtone_list.xml下
        int missingId = R.id.artist_view;
        AppCompatTextView artistView = (AppCompatTextView) itemView.findViewById(R.id.artist_view);
        if (artistView != null) {
            missingId = R.id.name_view;
            AppCompatTextView nameView = (AppCompatTextView) itemView.findViewById(R.id.name_view);
            if (nameView != null) {
                missingId = R.id.play_view;
                AppCompatImageView playView = (AppCompatImageView) itemView.findViewById(R.id.play_view);
                if (playView != null) {
                    missingId = R.id.preview_view;
                    AppCompatImageView previewView = (AppCompatImageView) itemView.findViewById(R.id.preview_view);
                    if (previewView != null) {
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        // The root LinearLayout is passed both as the binding's root and as its
                        // row layout.
                        ItemRowBinding binding = new ItemRowBinding(rootLayout, artistView, nameView, playView,
                                previewView, rootLayout);
                        return new RingtoneViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) holder;

        ringtoneHolder.binding.textView.setText(titleIds[position]);
        ringtoneHolder.binding.warningView.setImageResource(R.drawable.ic_default_ringtone);

        // Both listeners get the holder, not the position, so they read the current adapter
        // position at click time.
        ringtoneHolder.binding.iconView.setOnClickListener(new RingtonePreviewClickListener(this, ringtoneHolder));

        ringtoneHolder.itemView.setOnClickListener(new RingtoneSelectClickListener(this, ringtoneHolder));

    }

    /**
     * Requires playingView to be set beforehand, since its icon is switched to the animated
     * playing drawable first.
     */
    public final void startPlaying(int ringtone) {
        playing = true;
        playingView.setImageResource(R.drawable.music_playing_drawable);
        Drawable drawable = playingView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // Any earlier player is stopped before the shared instance is fetched and given the new
        // sound resource to play.
        if (player != null) {
            player.stop();
            player = null;
        }
        player = AlarmSoundPlayer.getInstance();
        player.soundResId = ringtone; // 用户选择的闹铃铃声
        player.play(); // 播放铃声
        AppUtils.reportPlaySong("ringtone");//播放歌曲时的上报
    }

    /**
     * Called from the fragment's onStop: a preview does not play on behind the screen.
     */
    public void onStop() {
        stopPlaying();
    }

    /**
     * Returns before touching the player when no row has ever been previewed.
     */
    public void stopPlaying() {
        if (playingView == null) {
            return;
        }
        playing = false;
        Drawable drawable = playingView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        // Replaces the playing drawable once its animation has been stopped, then stops and
        // releases the player.
        playingView.setImageResource(2131230973);
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    @Override
    public int getItemCount() {
        return titleIds.length;
    }


    public interface RingtonePickCallback {
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public ItemRowBinding binding;

        public RingtoneViewHolder(ItemRowBinding itemView) {
            super(itemView.rootView);
            this.binding = itemView;
        }
    }

    /**
     * Delivered on the main thread, so stopPlaying can change playingView safely from an EventBus
     * post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在主线程接收
    public void onEvent(EmptySignal emptySignal) {
        stopPlaying();
    }
}
