/*
 * Holds the state shared by one streamed download: the activity, the Music, the destination path
 * and a progress dialog. The dialog is a horizontal bar from 0 to 100. It cannot be cancelled by
 * back or an outside touch, so its Cancel button is the only way out. M3u8ResponseHandler replaces
 * music with the fetched track, and ChunkMergeCallback later reads localPath and music and
 * dismisses the dialog. The constructor builds the dialog but does not show it.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.common.AppUtil;
import aspect.ViewClickAspect;

import com.allevia.clock.todo.R;
import com.allevia.music.bean.Music;
import com.allevia.music.module.model.MusicModel;

import java.io.File;

import com.jeffmony.downloader.VideoDownloadManager;

public class DownloadDialogHelper {
    public Activity activity;
    /**
     * Not assigned in this class. While it is null, the Cancel handler skips cancelling it.
     */
    public MusicModel musicModel;
    public Music music;
    public ProgressDialog progressDialog;
    public String localPath;

    public DownloadDialogHelper(Activity _activity, Music _music, String _localPath) {
        activity = _activity;
        music = _music;
        localPath = _localPath;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(AppUtil.appContext.getString(R.string.download_downloading));
        // Cancel records the click, cancels any model request and pauses every task in the shared
        // VideoDownloadManager. It then deletes the file at the path captured from the constructor
        // argument, so later changes to localPath do not change what gets deleted. Any exception
        // is swallowed.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppUtil.appContext.getString(R.string.cancel), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
            ViewClickAspect.trackDialogClick(dialogInterface, i);
            try {
                if (musicModel != null) musicModel.cancel();
                VideoDownloadManager.getInstance().pauseAllDownloadTasks();
                File file = new File(_localPath);
                file.delete();
            } catch (Exception ignored) {
            }
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // An empty format hides the numeric counter next to the bar.
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        Handler handler = new Handler(Looper.getMainLooper());
    }
}
