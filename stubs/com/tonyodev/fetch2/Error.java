// Stand-in for Fetch2's Error (library not served): why a request could not be queued.
package com.tonyodev.fetch2;

public enum Error {
    REQUEST_ALREADY_EXIST
}
