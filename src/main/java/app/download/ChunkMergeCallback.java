/*
 * Runs when the video downloader reports that a task succeeded. It writes the merged audio to a
 * .tmp file next to the target and only then renames it to the final path, so the target is never
 * opened for writing directly. The Music that gets updated is the track that M3u8ResponseHandler
 * stored on the helper before it started the download. Every exception is caught and printed.
 */
package app.download;

import app.common.AppUtil;
import app.event.message.MusicEvent;

import com.allevia.music.bean.Music;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Callback set by M3u8ResponseHandler; onDownloadSuccess() joins the .mp3 chunks into the helper's
 * localPath and posts the updated Music.
 */
public class ChunkMergeCallback extends DownloadListener {
    /**
     * Used only to reach the handler's DownloadDialogHelper.
     */
    public final M3u8ResponseHandler owner;

    public ChunkMergeCallback(M3u8ResponseHandler _owner) {
        super();
        owner = _owner;
    }

    @Override
    public void onDownloadSuccess(VideoTaskItem _info) {
        DownloadDialogHelper helper = owner.owner;
        String chunkDir = _info.saveDir;
        // For example, a localPath of song.mp3 gives song.mp3.tmp as the staging file.
        String tmpPath = owner.owner.localPath + ".tmp";
        try {
            // Concatenate the downloaded .mp3 segments into a temporary file, then move it into place
            File tmpFile = new File(tmpPath);
            // An existing temp file is deleted so the output starts empty. Otherwise an empty file
            // is created. Either way, the FileOutputStream below writes it from the start.
            if (tmpFile.exists()) {
                tmpFile.delete();
            } else {
                tmpFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[4096];
            File dir = new File(chunkDir);
            ArrayList<File> chunks = new ArrayList<>();
            File[] files = dir.listFiles();
            // If the save directory cannot be listed (null) or is empty, no chunks are joined and
            // the output stays empty.
            if (files != null && files.length > 0) {
                // File sorting compares path strings, so the join order follows the segment names
                // character by character; for example, 10.mp3 comes before 2.mp3.
                Arrays.sort(files);
                for (File file : files) {
                    // Only .mp3 entries are joined, in file-name order.
                    if (file.getPath().endsWith(".mp3")) {
                        chunks.add(file);
                    }
                }
            }
            for (File chunk : chunks) {
                FileInputStream in = new FileInputStream(chunk);
                // Copies each chunk in reads of up to 4096 bytes until read returns -1 at end of
                // file.
                while (true) {
                    int read = in.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
            }
            out.close();
            tmpFile.renameTo(new File(helper.localPath));
            // filePath is set on the shared Music before the event is posted, so subscribers see
            // the merged file's path.
            Music music = helper.music;
            music.filePath = helper.localPath;
            if (helper.progressDialog.isShowing()) helper.progressDialog.dismiss();
            AppUtil.postEvent(new MusicEvent(music));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
