// Stand-in for Fetch2's FetchObserver (library not served): told of each change of a download.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
