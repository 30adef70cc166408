// Stand-in for the m3u8 video downloader's VideoTaskItem (library not served): one playlist to fetch.
package com.jeffmony.downloader.model;

public class VideoTaskItem {
    private final String url;
    private String saveDir;

    public VideoTaskItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The folder that holds the downloaded segments, set when the download starts. */
    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }
}
