// Stand-in for PlaylistCore's DefaultPlaylistNotificationProvider (library not served): a
// media-style notification with play/pause and stop actions sent to the service. a() builds it,
// c() makes its channel, d() a service intent, f() adds the actions, b() the media style, e() the
// tap intent (none by default); a_4 is the context.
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

import com.devbrackets.android.playlistcore.data.RemoteActions;

public class DefaultPlaylistNotificationProvider implements m.f.a.b.c.d.a {
    public static final String CHANNEL_ID = "PlaylistCoreMediaNotificationChannel";
    protected final Context a_4;

    public DefaultPlaylistNotificationProvider(Context context) {
        this.a_4 = context;
    }

    @Override
    public Notification a(m.f.a.b.d.a info, MediaSessionCompat mediaSession, Class<? extends Service> serviceClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(a_4, CHANNEL_ID)
                .setSmallIcon(info.d)
                .setContentTitle(info.c())
                .setContentText(info.b())
                .setContentIntent(e())
                .setOngoing(info.e.a)
                .setStyle(b(mediaSession, serviceClass));
        f(builder, info, serviceClass);
        return builder.build();
    }

    protected void c() {
        NotificationManager manager = (NotificationManager) a_4.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Media playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    protected PendingIntent d(Class<? extends Service> serviceClass, String action) {
        Intent intent = new Intent(a_4, serviceClass).setAction(action);
        return PendingIntent.getService(a_4, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected void f(NotificationCompat.Builder builder, m.f.a.b.d.a info, Class<? extends Service> serviceClass) {
        builder.addAction(info.e.a ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                info.e.a ? "Pause" : "Play", d(serviceClass, RemoteActions.ACTION_PLAY_PAUSE));
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", d(serviceClass, RemoteActions.ACTION_STOP));
    }

    protected NotificationCompat.Style b(MediaSessionCompat mediaSession, Class<? extends Service> serviceClass) {
        return new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowActionsInCompactView(0, 1);
    }

    public PendingIntent e() {
        return null;
    }
}
