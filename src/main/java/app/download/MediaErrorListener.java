package app.download;

/**
 * Sends any error passed to a() into the task's failure path.
 */
public class MediaErrorListener implements m.u.b.i {
    public final MediaDownloadTask task;

    public MediaErrorListener(MediaDownloadTask _task) {
        task = _task;
    }

    @Override
    public void a(Object o) {
        com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) o;
        task.handleFailure();
    }
}
