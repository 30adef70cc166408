// Stands in for the DataRangers analytics SDK's engine (not served): events are only logged,
// with the app header and the resumed activity.
package com.bytedance.bdtracker;

import android.app.Application;

import org.json.JSONObject;

import m.d.b.k0;
import m.d.b.n0;
import m.d.b.o2;

public final class w {
    private final n0 header;

    public w(Application application, k0 config, n0 header) {
        this.header = header;
    }

    public void onEvent(String eventName, JSONObject params) {
        String page = m.d.a.a.d == null ? null : m.d.a.a.d.current;
        o2.a(header.header + " " + page + " " + eventName + " " + params, null);
    }
}
