// Stands in for the DataRangers analytics SDK's config holder (not served).
package m.d.b;

import android.app.Application;

import m.d.a.g;

public final class k0 {
    public final Application application;
    public final g config;

    public k0(Application application, g config) {
        this.application = application;
        this.config = config;
    }
}
