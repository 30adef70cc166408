// Stand-in for Fetch2's Status (library not served): the state of a download.
package com.tonyodev.fetch2;

public enum Status {
    QUEUED, DOWNLOADING, COMPLETED, FAILED, CANCELLED
}
