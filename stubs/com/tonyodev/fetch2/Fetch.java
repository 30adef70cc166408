// Stand-in for Fetch2's Fetch (library not served): queues downloads over OkHttp, a few at a time,
// and tells each download's observers of its progress on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps queued downloads only in memory and always writes each file from its first byte, whereas
 * Fetch2 records downloads in its database and can resume a partial file. Progress reaches
 * observers each time the whole percentage changes, not on Fetch2's timed progress reporting
 * interval.
 */
public class Fetch {
    /** The default instance, made from the configuration published in defaultConfiguration under lock. */
    public static class Impl {
        public static final Object lock = new Object();
        public static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        public static Fetch getDefaultInstance() {
            synchronized (lock) {
                if (defaultInstance == null) {
                    if (defaultConfiguration == null) throw new IllegalStateException("no Fetch configuration");
                    defaultInstance = new Fetch(defaultConfiguration);
                }
                return defaultInstance;
            }
        }
    }

    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, List<FetchObserver<Download>>> observers = new HashMap<>();
    /** Every request queued and not yet removed. */
    private final Map<Integer, Job> downloads = new ConcurrentHashMap<>();

    private static class Job {
        Call call;
        boolean cancelled;
    }

    public Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, "fetch2");
            thread.setDaemon(true);
            return thread;
        });
    }

    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
        synchronized (observers) {
            List<FetchObserver<Download>> list = observers.get(id);
            if (list == null) observers.put(id, list = new ArrayList<>());
            for (FetchObserver<Download> observer : fetchObservers) {
                if (!list.contains(observer)) list.add(observer);
            }
        }
        return this;
    }

    @SafeVarargs
    public final Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
        synchronized (observers) {
            List<FetchObserver<Download>> list = observers.get(id);
            if (list != null) list.removeAll(Arrays.asList(fetchObservers));
        }
        return this;
    }

    /** A request whose id is still held (until removeAll()) is refused with REQUEST_ALREADY_EXIST. */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> errorFunc) {
        Job job = new Job();
        if (downloads.putIfAbsent(request.getId(), job) != null) {
            mainHandler.post(() -> errorFunc.call(Error.REQUEST_ALREADY_EXIST));
            return this;
        }
        notify(new Download(request, Status.QUEUED, 0, -1), Reason.DOWNLOAD_QUEUED);
        mainHandler.post(() -> func.call(request));
        executor.execute(() -> download(request, job));
        return this;
    }

    private void download(Request request, Job job) {
        long done = 0;
        long total = -1;
        try {
            synchronized (job) {
                if (job.cancelled) throw new IOException("Canceled");
                job.call = client.newCall(new okhttp3.Request.Builder().url(request.getUrl()).build());
            }
            try (Response response = job.call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                total = body.contentLength();
                File file = new File(request.getFile());
                file.getParentFile().mkdirs();
                byte[] buffer = new byte[8192];
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        Download progress = new Download(request, Status.DOWNLOADING, done, total);
                        if (progress.getProgress() != lastProgress) {
                            lastProgress = progress.getProgress();
                            notify(progress, Reason.DOWNLOAD_PROGRESS_CHANGED);
                        }
                    }
                }
            }
            notify(new Download(request, Status.COMPLETED, done, total), Reason.DOWNLOAD_COMPLETED);
        } catch (IOException e) {
            boolean cancelled = job.cancelled;
            notify(new Download(request, cancelled ? Status.CANCELLED : Status.FAILED, done, total),
                    cancelled ? Reason.DOWNLOAD_CANCELLED : Reason.DOWNLOAD_ERROR);
        }
    }

    private void notify(Download download, Reason reason) {
        if (configuration.loggingEnabled) {
            Log.d("fetch2", download.getId() + " " + download.getStatus() + " " + download.getProgress());
        }
        mainHandler.post(() -> {
            List<FetchObserver<Download>> list;
            synchronized (observers) {
                list = observers.containsKey(download.getId()) ? new ArrayList<>(observers.get(download.getId())) : new ArrayList<>();
            }
            for (FetchObserver<Download> observer : list) {
                observer.onChanged(download, reason);
            }
        });
    }

    /** Stops every queued or running download; an unfinished one is reported CANCELLED. */
    public Fetch cancelAll() {
        for (Job job : downloads.values()) {
            synchronized (job) {
                job.cancelled = true;
                if (job.call != null) job.call.cancel();
            }
        }
        return this;
    }

    /** Forgets every queued request, so that its id may be queued again. */
    public Fetch removeAll() {
        downloads.clear();
        return this;
    }
}
