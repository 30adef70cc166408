// Stand-in for PlaylistCore's PlaylistNotificationProvider (library not served; the code names it
// m.f.a.b.c.d.a): a() builds the notification.
package m.f.a.b.c.d;

import android.app.Notification;
import android.app.Service;
import android.support.v4.media.session.MediaSessionCompat;

public interface a {
    Notification a(m.f.a.b.d.a info, MediaSessionCompat mediaSession, Class<? extends Service> serviceClass);
}
