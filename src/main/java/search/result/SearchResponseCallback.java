/*
 * An empty interface; implementers take on no methods or contract.
 */
package search.result;

public interface SearchResponseCallback {
}
