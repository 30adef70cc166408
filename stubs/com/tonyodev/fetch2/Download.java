// Stand-in for Fetch2's Download (library not served): one state of a queued request, as observers
// see it; getProgress() is its percentage.
package com.tonyodev.fetch2;

public class Download {
    private final Request request;
    private final Status status;
    private final long downloaded;
    private final long total;

    public Download(Request request, Status status, long downloaded, long total) {
        this.request = request;
        this.status = status;
        this.downloaded = downloaded;
        this.total = total;
    }

    public int getId() {
        return request.getId();
    }

    public String getFile() {
        return request.getFile();
    }

    public Status getStatus() {
        return status;
    }

    /** getProgress: percent done, -1 while the size is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
