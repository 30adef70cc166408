/*
 * Holds the bitmaps shown in the media controls and the Glide targets that receive them. When
 * Glide delivers an image, ArtworkTarget or ThumbnailTarget stores it in the matching field. It
 * then asks the playlist service's handler to refresh the media controls so the new image appears.
 * A placeholder bitmap is decoded from the app icon once, at construction.
 */
package music.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.devbrackets.android.playlistcore.components.image.ImageProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;
import com.allevia.music.player.server.MediaService;

import app.music.item.MusicItem;

public class NotificationImageLoader implements ImageProvider<MusicItem> {

    public Bitmap artwork;
    public Bitmap thumbnail;
    public Bitmap placeholder;

    public ArtworkTarget artworkTarget = new ArtworkTarget();
    public ThumbnailTarget thumbnailTarget = new ThumbnailTarget();

    public RequestManager glide;

    public Callback callback;

    public NotificationImageLoader(Context context, Callback callback) {
        // Glide is bound to the application context, so its requests follow the application
        // lifecycle rather than that of the context passed in.
        this.glide = Glide.with(context.getApplicationContext());
        this.callback = callback;
        this.placeholder = BitmapFactory.decodeResource(context.getResources(), com.allevia.clock.todo.R.mipmap.app_icon);
    }


    public class ArtworkTarget extends SimpleTarget {

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            artwork = (Bitmap) resource;
            // The callback given to the constructor must be a MediaService.ImageCallback; any
            // other type makes this cast throw ClassCastException.
            BasePlaylistService service = ((MediaService.ImageCallback) callback).getService();
            service.getPlaylistHandler().updateMediaControls();
        }
    }

    public class ThumbnailTarget extends SimpleTarget {

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            thumbnail = (Bitmap) resource;
            BasePlaylistService service = ((MediaService.ImageCallback) callback).getService();
            service.getPlaylistHandler().updateMediaControls();
        }
    }

    /**
     * 图片加载完成后的回调，由 MediaService.ImageCallback 实现
     */
    public interface Callback {
    }
}
