package app.download;

import com.tonyodev.fetch2core.Func;

/**
 * Sends any error passed to call() into the task's failure path.
 */
public class MediaErrorListener implements Func {
    public final MediaDownloadTask task;

    public MediaErrorListener(MediaDownloadTask _task) {
        task = _task;
    }

    @Override
    public void call(Object o) {
        com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) o;
        task.handleFailure();
    }
}
