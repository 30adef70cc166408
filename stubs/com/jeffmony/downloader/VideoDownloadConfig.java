// Stand-in for the m3u8 video downloader's VideoDownloadConfig (library not served).
package com.jeffmony.downloader;

public class VideoDownloadConfig {
    public final String cacheRoot;
    public final int readTimeout;
    public final int connTimeout;
    public final int concurrentCount;

    public VideoDownloadConfig(String cacheRoot, int readTimeout, int connTimeout, int concurrentCount) {
        this.cacheRoot = cacheRoot;
        this.readTimeout = readTimeout;
        this.connTimeout = connTimeout;
        this.concurrentCount = concurrentCount;
    }
}
