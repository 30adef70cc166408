/*
 * Shows a list of songs with cover, name and artist, and lets the user preview one song at a time
 * through the shared AppUtil.playerManager. It also starts a download whose method depends on the
 * song's source. Row taps go to RootClickListener and play button taps to PlayButtonClickListener,
 * and both reach back into this adapter's fields. playingIcon and isPlaying hold the state of the
 * one row that shows the playing animation. The adapter registers on EventBus when it is built,
 * and it stops any preview when a Signal arrives or when its host calls onStop or release.
 */
package app.ui.music;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.allevia.clock.todo.R;
import com.allevia.music.bean.Data;
import com.allevia.music.bean.Music;
import com.allevia.music.module.model.MusicModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppUtil;
import app.download.DownloadDialogHelper;
import app.download.M3u8ResponseHandler;
import app.download.MediaDownloadTask;
import app.download.MediaErrorListener;
import app.download.MediaRequestListener;
import app.download.UrlDownloadTask;
import app.download.UrlErrorListener;
import app.download.UrlRequestListener;
import app.event.signal.EmptySignal;
import app.event.signal.Signal;
import app.music.item.MusicItem;
import music.playlist.MusicPlaylistManager;
import app.media.player.service.command.PlayerCommands;

public class MusicListAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide loads and for the download dialogs, so it must not be null when rows bind.
     */
    public Activity activity;
    /**
     * startDownload resets all three task fields, so afterwards at most one of them is non-null,
     * matching the source of the last song requested.
     */
    public MediaDownloadTask appleDownloadTask;
    public UrlDownloadTask jamDownloadTask;
    public DownloadDialogHelper sqDownloadTask;
    public LayoutInflater inflater;
    /**
     * True from the moment a preview starts from this list until stopPlaying runs; the play button
     * uses it to decide between stopping and restarting.
     */
    public boolean isPlaying;
    /**
     * Set by the host to hear about row selections and preview starts; every call site checks it
     * for null.
     */
    public OnMusicActionListener listener;
    /**
     * Entries are cast to Music when bound and when a queue is built, so each bound entry must be
     * a Music.
     */
    public List<Data> musicList;
    /**
     * Holds the play button view of the row currently animated, or null before the first preview.
     * Taps compare against it by identity to decide between toggling and switching songs.
     */
    public AppCompatImageView playingIcon;

    public MusicListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Because of this registration, Signal events reach the adapter from construction onward.
        AppUtil.registerEventBus(this);
    }

    /**
     * Requires playingIcon to be set first, and callers assign it before calling. The icon only
     * animates if the resource inflates to an AnimationDrawable.
     */
    public static void startPlayingAnimation(MusicListAdapter adapter) {
        adapter.isPlaying = true;
        adapter.playingIcon.setImageResource(R.drawable.music_playing_drawable);
        Drawable drawable = adapter.playingIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).start();
        }
    }

    public void startDownload(Music music) {
        // Clearing all three first leaves only the task for this song's source set. An
        // unrecognised source leaves all three null and starts nothing.
        this.jamDownloadTask = null;
        this.sqDownloadTask = null;
        this.appleDownloadTask = null;
        if ("sq".equals(music.source)) {
            // Each file gets a random UUID name, so repeated downloads of the same song never
            // overwrite one another.
            this.sqDownloadTask = new DownloadDialogHelper(this.activity, music, new File(AppUtil.getDownloadDir(), UUID.randomUUID().toString() + ".mp3").getAbsolutePath());
            DownloadDialogHelper downloadDialogHelper = this.sqDownloadTask;
            try {
                ProgressDialog progressDialog = downloadDialogHelper.progressDialog;
                // A dialog that is still showing is dismissed before it is shown again, so two are
                // never stacked.
                if (progressDialog != null && progressDialog.isShowing()) {
                    downloadDialogHelper.progressDialog.dismiss();
                }
                // Returning here when the activity is finishing also skips the load, so no
                // download begins for a closing screen.
                if (downloadDialogHelper.activity.isFinishing()) {
                    return;
                }
                downloadDialogHelper.progressDialog.show();
            }
            catch (Exception exception) {
            }
            // Any earlier load on this helper is cancelled before a new MusicModel starts, and the
            // M3u8ResponseHandler carries the result back to the helper.
            MusicModel musicModel = downloadDialogHelper.musicModel;
            if (musicModel != null) {
                musicModel.cancel();
            }
            (downloadDialogHelper.musicModel = new MusicModel()).loadMusic(downloadDialogHelper.music.id, new M3u8ResponseHandler(downloadDialogHelper));
        } else if ("jam".equals(music.source)) {
            // Uses the same random file naming as the sq branch, with an .mp3 extension.
            String filePath = new File(AppUtil.getDownloadDir(), UUID.randomUUID().toString() + ".mp3").getAbsolutePath();
            this.jamDownloadTask = new UrlDownloadTask(this.activity, music, filePath);
            UrlDownloadTask urlDownloadTask = this.jamDownloadTask;
            try {
                // Clears every download held by this task's fetch before enqueueing. Failures here
                // are ignored so the new request still goes ahead.
                urlDownloadTask.fetch.cancelAll();
                urlDownloadTask.fetch.removeAll();
            }
            catch (Exception exception) {
            }
            try {
                ProgressDialog progressDialog = urlDownloadTask.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    urlDownloadTask.progressDialog.dismiss();
                }
                if (urlDownloadTask.activity.isFinishing()) {
                    return;
                }
                urlDownloadTask.progressDialog.show();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // startTime is taken after the dialog is shown and just before the request is
            // enqueued.
            urlDownloadTask.startTime = System.currentTimeMillis();
            // Observers are attached for this request's id, and both the request listener and the
            // error listener receive this task.
            urlDownloadTask.fetch.attachFetchObserversForDownload(urlDownloadTask.request.getId(), urlDownloadTask).enqueue(urlDownloadTask.request, new UrlRequestListener(urlDownloadTask), new UrlErrorListener(urlDownloadTask));
        } else if ("apple".equals(music.source)) {
            // The apple source saves to .m4a instead of .mp3; apart from that, the steps mirror
            // the jam branch.
            String filePath = new File(AppUtil.getDownloadDir(), UUID.randomUUID().toString() + ".m4a").getAbsolutePath();
            this.appleDownloadTask = new MediaDownloadTask(this.activity, music, filePath);
            MediaDownloadTask mediaDownloadTask = this.appleDownloadTask;
            try {
                mediaDownloadTask.fetch.cancelAll();
                mediaDownloadTask.fetch.removeAll();
            }
            catch (Exception exception) {
            }
            try {
                ProgressDialog progressDialog = mediaDownloadTask.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    mediaDownloadTask.progressDialog.dismiss();
                }
                if (mediaDownloadTask.activity.isFinishing()) {
                    return;
                }
                mediaDownloadTask.progressDialog.show();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            mediaDownloadTask.startTime = System.currentTimeMillis();
            mediaDownloadTask.fetch.attachFetchObserversForDownload(mediaDownloadTask.request.getId(), mediaDownloadTask).enqueue(mediaDownloadTask.request, new MediaRequestListener(mediaDownloadTask), new MediaErrorListener(mediaDownloadTask));
        }
    }

    /**
     * Stops the preview animation, cancels an sq load that is still in progress, and stops the
     * shared player.
     */
    public void release() {
        this.stopPlaying();
        DownloadDialogHelper downloadDialogHelper = this.sqDownloadTask;
        if (downloadDialogHelper != null) {
            MusicModel musicModel = downloadDialogHelper.musicModel;
            if (musicModel != null) {
                musicModel.cancel();
            }
        }
        AppUtil.playerManager.stop();
    }

    /**
     * Called from the fragment's onStop: the preview stops with the screen.
     */
    public void onStop() {
        // The animation is cleared before the shared player is stopped.
        this.stopPlaying();
        AppUtil.playerManager.stop();
    }

    /**
     * Works even before any row has played: isPlaying is always cleared, and the method returns
     * early when playingIcon is null.
     */
    public final void stopPlaying() {
        this.isPlaying = false;
        if (this.playingIcon == null) {
            return;
        }
        Drawable drawable = this.playingIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).stop();
        }
        this.playingIcon.setImageResource(2131230973);
    }

    @Override
    public int getItemCount() {
        List<Data> list = this.musicList;
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MusicViewHolder) {
            MusicViewHolder musicViewHolder = (MusicViewHolder)viewHolder;
            List<Data> list = this.musicList;
            Object object = list == null ? null : list.get(position);
            // Each bound entry is treated as a Music.
            Music music = (Music)object;
            Activity holderActivity = musicViewHolder.getAdapter().activity;
            // Glide cannot start a load without an activity, so binding requires the adapter's
            // activity to be set.
            Objects.requireNonNull(holderActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Loads the song's preview image and shows a default music image while it loads.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(holderActivity).load(music.preview).placeholder(R.drawable.ic_default_music);
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            // The image is center-cropped first and then given corners with a radius of 5 pixels,
            // so the rounding applies to the cropped image.
            Transformation<android.graphics.Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(5)};
            requestBuilder.apply(requestOptions.transform(new MultiTransformation<>(transformations))).into(musicViewHolder.previewView);
            musicViewHolder.nameView.setText(music.name);
            musicViewHolder.artistView.setText(music.artistName);
            MusicListAdapter musicListAdapter = musicViewHolder.getAdapter();
            // Looks the song up in the list again and copies its filePath. indexOf uses Music's
            // equals, so a different entry that compares equal can supply the path.
            if (!(musicListAdapter.musicList == null || musicListAdapter.musicList.size() <= 0 || (position = musicListAdapter.musicList.indexOf(music)) < 0)) {
                music.filePath = ((Music)musicListAdapter.musicList.get(position)).filePath;
            }
            // Both listeners hold this same Music object, so the source defaults set just below
            // are already in place by the time a tap happens.
            musicViewHolder.rootLayout.setOnClickListener(new RootClickListener(musicViewHolder, music));
            musicViewHolder.playView.setOnClickListener(new PlayButtonClickListener(musicViewHolder, music));
            // A song without a source is treated as jam, with both media and m3u8 pointing at its
            // downloadUrl.
            if (TextUtils.isEmpty(music.source)) {
                music.source = "jam";
                music.media = music.downloadUrl;
                music.m3u8 = music.downloadUrl;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, so RecyclerView can attach the row itself.
        View view = this.inflater.inflate(R.layout.item_music_list, viewGroup, false);
        return new MusicViewHolder(view);
    }

    /**
     * Any Signal, delivered on the main thread, stops the preview animation and the shared player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Signal signal) {
        this.stopPlaying();
        AppUtil.playerManager.stop();
    }


    /**
     * onMusicSelect comes from a tap on a row, and onMusicPlay from a play tap that starts a
     * preview.
     */
    public interface OnMusicActionListener {
        void onMusicSelect(Music music);

        void onMusicPlay(Music music);
    }

    /**
     * An inner class, so each holder reaches its adapter through getAdapter; the row's views are
     * looked up once here.
     */
    public class MusicViewHolder
    extends RecyclerView.ViewHolder {
        public AppCompatTextView artistView;
        public LinearLayout rootLayout;
        public AppCompatTextView nameView;
        public AppCompatImageView playView;
        public AppCompatImageView previewView;

        public MusicViewHolder(View view) {
            super(view);
            this.rootLayout = (LinearLayout)view.findViewById(R.id.root_layout);
            this.previewView = (AppCompatImageView)view.findViewById(R.id.preview_view);
            this.nameView = (AppCompatTextView)view.findViewById(R.id.name_view);
            this.artistView = (AppCompatTextView)view.findViewById(R.id.artist_view);
            this.playView = (AppCompatImageView)view.findViewById(R.id.play_view);
        }

        /**
         * Does nothing when the list is empty. Otherwise it replaces the shared player's queue
         * with this single song and prepares index 0. When a current song exists, it starts the
         * player service with ACTION_PLAY at position 0, not paused. An EmptySignal is then posted
         * whenever the list is non-empty.
         */
        public static void startPlayback(MusicViewHolder musicViewHolder, Music music) {
            if (musicViewHolder.getAdapter().getItemCount() > 0) {
                ArrayList<Music> arrayList = new ArrayList<Music>();
                Iterator<Data> iterator = musicViewHolder.getAdapter().musicList.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (!(object instanceof Music)) continue;
                    arrayList.add((Music)object);
                }
                // Replace the player's queue with the chosen song and ask the player service to start it
                MusicPlaylistManager manager = AppUtil.playerManager;
                manager.items.clear();
                MusicItem musicItem = new MusicItem(music);
                manager.items.add(musicItem);
                manager.playlist = manager.items;
                // With the one item just added, the count is 1, so the index becomes 0; -1 would
                // only cover an empty queue.
                manager.currentIndex = manager.getSongCount() <= 0 ? -1 : 0;
                manager.items.size();
                manager.prepare(0);
                if (manager.getCurrentSong() != null) {
                    Intent intent = new Intent(manager.context, manager.serviceClass);
                    intent.setAction(PlayerCommands.ACTION_PLAY);
                    intent.putExtra(PlayerCommands.EXTRA_POSITION, 0L);
                    intent.putExtra(PlayerCommands.EXTRA_PAUSED, false);
                    manager.context.startService(intent);
                }
                AppUtil.postEvent(new EmptySignal());
            }
        }

        MusicListAdapter getAdapter() {
            return MusicListAdapter.this;
        }
    }

}
