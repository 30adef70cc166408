// Stand-in for the m3u8 video downloader's DownloadListener (library not served).
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

public abstract class DownloadListener {
    /** On the main thread once every segment is saved in item.saveDir. */
    public void onDownloadSuccess(VideoTaskItem item) {
    }
}
