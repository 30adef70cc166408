// Stands in for the DataRangers analytics SDK's report address config (not served): a is the
// default region, which here reports nowhere.
package m.d.a.k;

public final class a {
    public static final a a = new a();
}
