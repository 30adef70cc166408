/*
 * An empty interface; implementers take on no methods or contract.
 */
package search.history;

public interface HistoryHost {
}
