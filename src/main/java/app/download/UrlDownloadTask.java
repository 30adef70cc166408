/*
 * Downloads a Music's downloadUrl to a file through the shared default Fetch instance, tracking
 * one request by id. Progress goes to a horizontal dialog that only Cancel can close. Completion
 * stores the file path on the Music, posts a MusicEvent and toasts success. A failed status, an
 * update for another id, UrlErrorListener and Cancel all lead to cancelling and removing every
 * Fetch download and deleting the target file. Here, dialog errors are printed rather than
 * silently dropped.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.common.AppUtil;
import aspect.ViewClickAspect;
import app.event.message.MusicEvent;

import com.allevia.clock.todo.R;
import com.allevia.music.bean.Music;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Reason;
import com.tonyodev.fetch2core.FetchObserver;

import java.io.File;

public class UrlDownloadTask implements FetchObserver {
    public Activity activity;
    public Music music;
    public String filePath;
    public Fetch fetch;
    public ProgressDialog progressDialog;
    /**
     * Read whenever the observer is attached or removed. UrlRequestListener can swap in a
     * different Request.
     */
    public Request request;
    public long startTime;

    public UrlDownloadTask(Activity _activity, Music _music, String _filePath) {
        activity = _activity;
        music = _music;
        filePath = _filePath;
        request = new Request(music.downloadUrl, filePath);
        fetch = Fetch.Impl.getDefaultInstance();
        // Registers this object for updates on the request's id before the dialog exists.
        fetch.attachFetchObserversForDownload(request.getId(), this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(AppUtil.appContext.getString(R.string.download_downloading));
        // Cancel unregisters the observer before cancelling, so status changes caused by the
        // cancel are not handled here. It then cancels and removes all downloads in the shared
        // Fetch and deletes the partial file. Errors are swallowed.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppUtil.appContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ViewClickAspect.trackDialogClick(dialogInterface, i);
                try {
                    fetch.removeFetchObserversForDownload(request.getId(), UrlDownloadTask.this);
                    fetch.cancelAll();
                    fetch.removeAll();
                    File file = new File(_filePath);
                    file.delete();
                } catch (Exception ignored) {
                }
            }
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCancelable(false);
        // The 0 to 100 range matches the percent value from Download.getProgress.
        progressDialog.setMax(100);
    }

    @Override
    public void onChanged(Object o, Reason reason) {
        Download download = (Download) o;
        // Any update whose id differs from the request's goes to handleFailure, which clears every
        // download in the shared Fetch.
        if (request.getId() == download.getId()) {
            switch (download.getStatus()) {
                case DOWNLOADING:
                    int progress = download.getProgress();
                    try {
                        // Progress is pushed only while the status is DOWNLOADING. A failure here
                        // is printed, and later updates still arrive.
                        if (progressDialog != null) progressDialog.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case COMPLETED:
                    long endTime = System.currentTimeMillis();
                    long totalTime = (endTime - startTime) / 1000;
                    // The path is recorded before the event is posted, so subscribers get the
                    // finished file.
                    music.filePath = filePath;
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Success only detaches the observer. The finished download stays in
                        // Fetch.
                        fetch.removeFetchObserversForDownload(request.getId(), this);
                    } catch (Exception ignored) {
                    }
                    AppUtil.postEvent(new MusicEvent(music));
                    AppUtil.showToast(R.string.download_success);
                    break;
                case FAILED:
                    handleFailure();
                    break;

            }
        } else {
            handleFailure();
        }
    }

    /**
     * If dismissing throws, the trace is printed and cleanup continues. Only if printing the trace
     * also throws does it toast and return early, which skips the Fetch and file cleanup.
     * Otherwise the failure toast follows the cleanup.
     */
    public final void handleFailure() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                AppUtil.showToast(R.string.download_failed);
                return;
            }
        }
        try {
            fetch.removeFetchObserversForDownload(request.getId(), this);
            fetch.cancelAll();
            fetch.removeAll();
            File file = new File(filePath);
            file.delete();
        } catch (Exception ignored) {
        }
        AppUtil.showToast(R.string.download_failed);
    }
}
