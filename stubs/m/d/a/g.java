// Stands in for the DataRangers analytics SDK's init config (not served): app id, channel and
// the switches the Application sets.
package m.d.a;

public final class g {
    public final String appId;
    public final String channel;
    public m.d.a.k.a f;
    public m.d.a.i.a d;
    public boolean h;
    public boolean b;

    public g(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
