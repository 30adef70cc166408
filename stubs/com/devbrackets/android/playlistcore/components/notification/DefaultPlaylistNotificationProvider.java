// Stand-in for PlaylistCore's DefaultPlaylistNotificationProvider (library not served): a
// media-style notification with play/pause and stop actions sent to the service; no tap intent by
// default.
package com.devbrackets.android.playlistcore.components.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;
import com.devbrackets.android.playlistcore.data.RemoteActions;

public class DefaultPlaylistNotificationProvider implements PlaylistNotificationProvider {
    public static final String CHANNEL_ID = "PlaylistCoreMediaNotificationChannel";
    protected final Context context;

    public DefaultPlaylistNotificationProvider(Context context) {
        this.context = context;
    }

    @Override
    public Notification buildNotification(MediaInfo info, MediaSessionCompat mediaSession, Class<? extends Service> serviceClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildNotificationChannel();
        }
        // No large icon is set here, unlike PlaylistCore's provider, which shows the media info's
        // large notification icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.appIcon)
                .setContentTitle(info.getTitle())
                .setContentText(info.getArtist())
                .setContentIntent(getClickPendingIntent())
                .setOngoing(info.mediaState.isPlaying)
                .setStyle(buildMediaStyle(mediaSession, serviceClass));
        setActions(builder, info, serviceClass);
        return builder.build();
    }

    protected void buildNotificationChannel() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Media playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    protected PendingIntent createPendingIntent(Class<? extends Service> serviceClass, String action) {
        Intent intent = new Intent(context, serviceClass).setAction(action);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * This stub offers play/pause and stop buttons only; PlaylistCore's provider shows previous,
     * play/pause and next, and sends stop when the notification is dismissed.
     */
    protected void setActions(NotificationCompat.Builder builder, MediaInfo info, Class<? extends Service> serviceClass) {
        builder.addAction(info.mediaState.isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                info.mediaState.isPlaying ? "Pause" : "Play", createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE));
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", createPendingIntent(serviceClass, RemoteActions.ACTION_STOP));
    }

    protected NotificationCompat.Style buildMediaStyle(MediaSessionCompat mediaSession, Class<? extends Service> serviceClass) {
        return new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowActionsInCompactView(0, 1);
    }

    public PendingIntent getClickPendingIntent() {
        return null;
    }
}
