package music.notification;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionProvider;

public class MusicMediaSessionProvider extends DefaultMediaSessionProvider {

    public MusicMediaSessionProvider(Context context, Class<? extends Service> mediaServiceClass) {
        super(context, mediaServiceClass);
    }

    @Override
    public void k(m.f.a.b.d.a notificationInfo) {
        // When the default update throws, the metadata is filled in by hand. A failure in that
        // fallback is only printed, so callers never see an exception.
        try {
            super.k(notificationInfo);
        } catch (Throwable error) {

            // 默认实现失败时，手动设置媒体会话的元数据
            try {
                i().setFlags(3);
                i().setCallback(this, null);

                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

                builder.putString("android.media.metadata.TITLE", notificationInfo.c());
                builder.putString("android.media.metadata.ALBUM", notificationInfo.a());
                builder.putString("android.media.metadata.ARTIST", notificationInfo.b());

                // The icon resource is decoded on every update; null or recycled bitmaps are left
                // out of the metadata.
                Bitmap bitmap = BitmapFactory.decodeResource(f_3.getResources(), notificationInfo.d);
                if (bitmap != null && !bitmap.isRecycled()) {
                    builder.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap);
                }

                if (notificationInfo.c != null && !notificationInfo.c.isRecycled()) {
                    builder.putBitmap("android.media.metadata.ALBUM_ART", notificationInfo.c);
                }
                MediaSessionCompat session = i();
                session.setMetadata(builder.build());
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
}
