package app.download.model;

/**
 * One download as a DownloadTask works on it: its source, its folder name, where it is saved and
 * its state.
 */
public class DownloadInfo {
    public static final int STATUS_STOPPED = 5;
    public static final int STATUS_ERROR = 6;

    public String url;
    public String name;
    public String savePath;
    public int status;
    public int errorCode;

    public DownloadInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public boolean isStopped() {
        return status == STATUS_STOPPED;
    }
}
