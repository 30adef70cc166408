package app.download;

import com.tonyodev.fetch2.Request;

/**
 * Stores the request passed to a(), replacing the task's own.
 */
public class UrlRequestListener implements m.u.b.i {
    public final UrlDownloadTask task;

    public UrlRequestListener(UrlDownloadTask _task) {
        task = _task;
    }

    @Override
    public void a(Object o) {
        Request request = (Request) o;
        task.request = request;
    }
}
