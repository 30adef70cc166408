package app.download;

import android.os.Handler;
import android.os.Looper;

import app.download.listener.DownloadListener;
import app.download.model.DownloadInfo;

/**
 * A task's listener: it holds the download and hands its state changes to the service's UI
 * handler (message 4 progress, 7 error).
 */
public class TaskCallbackHandler implements DownloadListener {
    public final DownloadInfo info;
    public final Service service;

    public TaskCallbackHandler(DownloadInfo info, Service service) {
        this.info = info;
        this.service = service;
    }

    /** The downloading side whose uiHandler runs on the main thread. */
    public static class Service {
        public final Handler uiHandler;

        public Service(Handler.Callback callback) {
            uiHandler = new Handler(Looper.getMainLooper(), callback);
        }
    }
}
