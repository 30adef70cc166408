// Stands in for the DataRangers analytics SDK's logger callback (not served).
package m.d.a;

public interface d {
    void a(String message, Throwable error);
}
