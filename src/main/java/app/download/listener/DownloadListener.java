package app.download.listener;

/**
 * Marks what a DownloadTask reports to; TaskCallbackHandler is the one in use.
 */
public interface DownloadListener {
}
