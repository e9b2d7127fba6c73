/*
 * Marker interface for typed flag values; it declares no methods.
 */
package unnamed;

interface Flag<T> {
}
