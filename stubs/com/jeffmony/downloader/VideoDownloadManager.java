// Stand-in for the m3u8 video downloader's VideoDownloadManager (library not served): fetches an
// HLS media playlist over OkHttp and saves its segments, in order, as numbered files in a folder of
// their own under the cache root (segments are not merged).
package com.jeffmony.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    /** The configuration, set before the first download. */
    public VideoDownloadConfig config;
    /** The listener told of each finished download. */
    public DownloadListener globalDownloadListener;
    private OkHttpClient client;
    private ExecutorService executor;
    /** Raised by pauseAllDownloadTasks(); tasks started before it end without a callback. */
    private volatile int generation;

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The ignoreCertErrors and shouldM3U8Merged settings are never read in this stub, so segments
     * always stay as separate files. The library can merge them into one file when
     * shouldM3U8Merged is set.
     */
    public synchronized void startDownload(VideoTaskItem item) {
        if (executor == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(config.connTimeout, TimeUnit.MILLISECONDS)
                    .build();
            executor = Executors.newFixedThreadPool(config.concurrentCount, runnable -> {
                Thread thread = new Thread(runnable, "video-download");
                thread.setDaemon(true);
                return thread;
            });
        }
        int started = generation;
        File dir = new File(config.cacheRoot, Integer.toHexString(item.url.hashCode()));
        item.saveDir = dir.getAbsolutePath();
        executor.execute(() -> {
            List<Call> taskCalls = new ArrayList<>();
            try {
                HttpUrl playlistUrl = HttpUrl.get(item.url);
                List<HttpUrl> segments = new ArrayList<>();
                for (String line : fetch(playlistUrl, taskCalls).string().split("\n")) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        segments.add(playlistUrl.resolve(line));
                    }
                }
                File[] old = dir.listFiles();
                if (old != null) for (File file : old) file.delete();
                dir.mkdirs();
                for (int i = 0; i < segments.size(); i++) {
                    String name = Uri.parse(segments.get(i).toString()).getLastPathSegment();
                    String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".ts";
                    try (InputStream in = fetch(segments.get(i), taskCalls).byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, String.format("%05d%s", i, extension)))) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
                    }
                }
                mainHandler.post(() -> {
                    if (started == generation && globalDownloadListener != null) globalDownloadListener.onDownloadSuccess(item);
                });
            } catch (IOException | IllegalArgumentException failure) {
                // A failure here is only logged and the listener hears nothing, whereas the
                // library reports failed downloads to its listener.
                Log.w("VideoDownloadManager", "download failed: " + item.url, failure);
            }
            synchronized (calls) {
                calls.removeAll(taskCalls);
            }
        });
    }

    private okhttp3.ResponseBody fetch(HttpUrl url, List<Call> taskCalls) throws IOException {
        Call call = client.newCall(new Request.Builder().url(url).build());
        taskCalls.add(call);
        synchronized (calls) {
            calls.add(call);
        }
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response.body();
    }

    /** Stops every running download; none of them reports success afterwards. */
    public synchronized void pauseAllDownloadTasks() {
        // Paused tasks are cancelled rather than paused, and a later startDownload for the same
        // URL deletes the files already saved, whereas the library can resume a paused download.
        generation++;
        synchronized (calls) {
            for (Call call : calls) call.cancel();
            calls.clear();
        }
    }
}
