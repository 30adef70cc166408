// Stand-in for the m3u8 video downloader's VideoDownloadConfig (library not served).
package com.jeffmony.downloader;

public class VideoDownloadConfig {
    public final String cacheRoot;
    public final int readTimeout;
    public final int connTimeout;
    public final boolean ignoreCertErrors;
    public final int concurrentCount;
    public final boolean shouldM3U8Merged;

    public VideoDownloadConfig(String cacheRoot, int readTimeout, int connTimeout, boolean ignoreCertErrors, int concurrentCount,
             boolean shouldM3U8Merged) {
        this.cacheRoot = cacheRoot;
        this.readTimeout = readTimeout;
        this.connTimeout = connTimeout;
        this.ignoreCertErrors = ignoreCertErrors;
        this.concurrentCount = concurrentCount;
        this.shouldM3U8Merged = shouldM3U8Merged;
    }
}
