/*
 * An empty interface; implementers take on no methods or contract.
 */
package search.historystore;

public interface HistoryCallback {
}
