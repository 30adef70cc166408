/*
 * Handles the API reply for a track's stream. On a successful response that carries a track, it
 * stores the track on the DownloadDialogHelper, installs a ChunkMergeCallback as the download
 * manager's global listener and starts downloading the track's m3u8 address. Every failure path
 * goes through onError.
 */
package app.download;

import app.common.AppUtil;
import app.net.ApiClient;

import com.allevia.clock.todo.R;
import com.allevia.music.module.model.MusicModel;

import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;

public class M3u8ResponseHandler implements ApiClient.ResultListener {
    public final DownloadDialogHelper owner;

    public M3u8ResponseHandler(DownloadDialogHelper _owner) {
        owner = _owner;
    }

    @Override
    public void onError() {
        try {
            // The null and showing checks plus the catch let onError run in any dialog state. The
            // failure toast is shown in every case.
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        AppUtil.showToast(R.string.download_failed);
    }

    @Override
    public void onSuccess(Object data) {
        MusicModel.MusicResponse response = (MusicModel.MusicResponse) data;
        // A null, unsuccessful or track-less response goes to onError and leaves owner.music
        // unchanged.
        if (response == null || !response.isSuccess() || response.track == null) {
            onError();
            return;
        }
        owner.music = response.track;

        try {
            VideoTaskItem downloadInfo = new VideoTaskItem(owner.music.m3u8);
            // The listener is set before startDownload so it is already in place when the task
            // finishes. It replaces any global listener set earlier.
            VideoDownloadManager.getInstance().globalDownloadListener = new ChunkMergeCallback(this);
            VideoDownloadManager.getInstance().startDownload(downloadInfo);
        } catch (Throwable e) {
            onError();
        }
    }
}
