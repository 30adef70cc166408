// Stands in for Firebase Remote Config's config container (not served): values and fetch time.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import m.i.c.x.n.k_2;

public final class ConfigContainer extends k_2 {
    /** Fetch time of default values. */
    public static final Date f = new Date(0L);

    public final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata) throws JSONException {
        super(new JSONObject(configs.toString()));
        this.fetchTime = fetchTime;
    }
}
