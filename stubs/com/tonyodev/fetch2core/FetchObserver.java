// Stand-in for Fetch2's fetch2core.FetchObserver (library not served): told of each download change.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
