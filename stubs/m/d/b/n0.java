// Stands in for the DataRangers analytics SDK's device header (not served): the app id and
// channel events are sent under.
package m.d.b;

import android.app.Application;

public final class n0 {
    public final String header;

    public n0(Application application, k0 config) {
        header = config.config.appId + "/" + config.config.channel;
    }
}
