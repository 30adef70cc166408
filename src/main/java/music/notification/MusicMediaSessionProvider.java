/*
 * Updates the media session from a MediaInfo, first through the DefaultMediaSessionProvider
 * behaviour and, if that throws anything, by filling the session by hand. The fallback reapplies
 * the media-button and transport-control flags and registers this provider as the session
 * callback. It then builds metadata from the title, album, artist, app icon and artwork. A failure
 * inside the fallback is only printed, so update never throws.
 */
package music.notification;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;

import com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionProvider;

public class MusicMediaSessionProvider extends DefaultMediaSessionProvider {

    public MusicMediaSessionProvider(Context context, Class<? extends Service> mediaServiceClass) {
        super(context, mediaServiceClass);
    }

    @Override
    public void update(MediaInfo notificationInfo) {
        try {
            super.update(notificationInfo);
        } catch (Throwable error) {

            // 默认实现失败时，手动设置媒体会话的元数据
            try {
                get().setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
                get().setCallback(this, null);

                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

                builder.putString("android.media.metadata.TITLE", notificationInfo.getTitle());
                builder.putString("android.media.metadata.ALBUM", notificationInfo.getAlbum());
                builder.putString("android.media.metadata.ARTIST", notificationInfo.getArtist());

                // The display icon is decoded from the appIcon resource on every fallback, and a
                // null or recycled result is left out of the metadata.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationInfo.appIcon);
                if (bitmap != null && !bitmap.isRecycled()) {
                    builder.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap);
                }

                if (notificationInfo.artwork != null && !notificationInfo.artwork.isRecycled()) {
                    builder.putBitmap("android.media.metadata.ALBUM_ART", notificationInfo.artwork);
                }
                MediaSessionCompat session = get();
                session.setMetadata(builder.build());
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
}
