package app.download;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * Stores the request passed to call(), replacing the task's own.
 */
public class UrlRequestListener implements Func {
    public final UrlDownloadTask task;

    public UrlRequestListener(UrlDownloadTask _task) {
        task = _task;
    }

    @Override
    public void call(Object o) {
        Request request = (Request) o;
        task.request = request;
    }
}
