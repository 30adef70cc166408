// Stands in for Firebase Remote Config's settings (not served): the minimum fetch interval.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    /** Minimum seconds between fetches. */
    public final long a;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        a = builder.a;
    }

    public static final class Builder {
        public long a;
    }
}
