// Stand-in for Google Places SDK (not served): Places, searching the cities of stubs.server.CityData.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;
    private static String apiKey;

    public static boolean isInitialized() {
        return initialized;
    }

    /** The key is kept for the clients; a client made without one answers every call with REQUEST_DENIED. */
    public static void initialize(Context context, String key) {
        apiKey = key;
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(apiKey);
    }
}
