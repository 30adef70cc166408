package app.util;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Download folders and error codes for app.download.task.DownloadTask.
 */
public final class DownloadUtils {
    public static final Settings settings = new Settings();

    /** Where downloads get their folders; set before a task is made. */
    public static class Settings {
        public File downloadDir;
    }

    /** A file-system safe folder name for a download title. */
    public static String toDirName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
    }

    /** 1 timeout, 2 no network, 3 other I/O failure, 0 anything else. */
    public static int errorCodeOf(Exception exception) {
        if (exception instanceof SocketTimeoutException) return 1;
        if (exception instanceof UnknownHostException) return 2;
        return exception instanceof IOException ? 3 : 0;
    }
}
