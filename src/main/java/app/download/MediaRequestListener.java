package app.download;

import com.tonyodev.fetch2.Request;

/**
 * Stores the request passed to a(), replacing the task's own.
 */
public class MediaRequestListener implements m.u.b.i {
    public final MediaDownloadTask task;

    public MediaRequestListener(MediaDownloadTask _task) {
        task = _task;
    }

    @Override
    public void a(Object o) {
        Request request = (Request) o;
        task.request = request;
    }
}
