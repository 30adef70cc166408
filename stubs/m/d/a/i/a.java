// Stands in for the DataRangers analytics SDK's picker config (not served); it has no settings.
package m.d.a.i;

public final class a {
}
