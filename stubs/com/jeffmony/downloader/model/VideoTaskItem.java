// Stand-in for the m3u8 video downloader's VideoTaskItem (library not served): one playlist to
// fetch; saveDir is the folder its segments are saved in.
package com.jeffmony.downloader.model;

public class VideoTaskItem {
    public final String url;
    public String saveDir;

    public VideoTaskItem(String url) {
        this.url = url;
    }
}
