package music.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.components.notification.DefaultPlaylistNotificationProvider;

public class MusicNotificationProvider extends DefaultPlaylistNotificationProvider {

    public MusicNotificationProvider(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public Notification a(m.f.a.b.d.a notificationInfo, MediaSessionCompat session, Class<? extends Service> cls) {
        // Runs only on Android O and later, which require a notification channel for the id used
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(a_4, "PlaylistCoreMediaNotificationChannel");
        builder.setSmallIcon(notificationInfo.d);

        // Recycled bitmaps cannot be drawn, so they are skipped.
        if (notificationInfo.b != null && !notificationInfo.b.isRecycled()) {
            builder.setLargeIcon(notificationInfo.b);
        }

        // Example: "A" and "B" give "A - B". An empty first part gives "B". An empty second part
        // keeps "A".
        String title = notificationInfo.a();
        if (!TextUtils.isEmpty(notificationInfo.b())) {
            if (!TextUtils.isEmpty(title)) {
                title = title + " - " + notificationInfo.b();
            } else {
                title = notificationInfo.b();
            }
        }

        builder.setContentTitle(notificationInfo.c());
        builder.setContentText(title);
        // Tapping opens an empty Intent. FLAG_UPDATE_CURRENT reuses any existing PendingIntent
        // with request code 0.
        builder.setContentIntent(PendingIntent.getActivity(a_4, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setDeleteIntent(d(cls, "com.devbrackets.android.playlistcore.stop"));

        boolean playing = notificationInfo.e.a;
        builder.setAutoCancel(!playing);
        builder.setOngoing(playing);

        builder.setCategory("transport");
        builder.setVisibility(1);

        f(builder, notificationInfo, cls);
        NotificationCompat.Style mediaStyle = b(session, cls);

        // The style is assigned and bound only when it differs from the current one.
        builder.setStyle(mediaStyle);

        return builder.build();
    }

    @Override
    public PendingIntent e() {
        // The same empty-Intent PendingIntent as the notification's content intent.
        return PendingIntent.getActivity(a_4, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
