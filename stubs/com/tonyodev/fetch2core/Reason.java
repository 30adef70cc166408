// Stand-in for Fetch2's fetch2core.Reason (library not served): why an observer is told.
package com.tonyodev.fetch2core;

public enum Reason {
    DOWNLOAD_QUEUED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_COMPLETED, DOWNLOAD_ERROR, DOWNLOAD_CANCELLED
}
