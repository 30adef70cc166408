/*
 * Builds the media notification for the playlist service. It sets the channel, icons, title text,
 * and tap and dismiss intents, and marks the notification ongoing only while playing. Playback
 * buttons come from setActions and the media style from buildMediaStyle, both inherited from
 * DefaultPlaylistNotificationProvider.
 */
package music.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;

import com.devbrackets.android.playlistcore.components.notification.DefaultPlaylistNotificationProvider;

public class MusicNotificationProvider extends DefaultPlaylistNotificationProvider {

    public MusicNotificationProvider(Context context) {
        super(context);
    }

    @Override
    public Notification buildNotification(MediaInfo notificationInfo, MediaSessionCompat session, Class<? extends Service> cls) {
        // Channels exist only on API 26 and later, and the builder below names its channel, so on
        // those versions the channel is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildNotificationChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "PlaylistCoreMediaNotificationChannel");
        builder.setSmallIcon(notificationInfo.appIcon);

        if (notificationInfo.largeNotificationIcon != null && !notificationInfo.largeNotificationIcon.isRecycled()) {
            builder.setLargeIcon(notificationInfo.largeNotificationIcon);
        }

        // The second line joins album and artist: album "Blue" with artist "Ann" gives "Blue -
        // Ann", an empty album gives "Ann", and an empty artist leaves the album as it is.
        String title = notificationInfo.getAlbum();
        if (!TextUtils.isEmpty(notificationInfo.getArtist())) {
            if (!TextUtils.isEmpty(title)) {
                title = title + " - " + notificationInfo.getArtist();
            } else {
                title = notificationInfo.getArtist();
            }
        }

        builder.setContentTitle(notificationInfo.getTitle());
        builder.setContentText(title);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        // Dismissing the notification sends the stop action to the service class passed in.
        builder.setDeleteIntent(createPendingIntent(cls, "com.devbrackets.android.playlistcore.stop"));

        // While playing, the notification is ongoing and not auto-cancelled; once paused, it can
        // be dismissed and cancels on tap.
        boolean playing = notificationInfo.mediaState.isPlaying;
        builder.setAutoCancel(!playing);
        builder.setOngoing(playing);

        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        setActions(builder, notificationInfo, cls);
        NotificationCompat.Style mediaStyle = buildMediaStyle(session, cls);

        builder.setStyle(mediaStyle);

        return builder.build();
    }

    @Override
    public PendingIntent getClickPendingIntent() {
        return PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
