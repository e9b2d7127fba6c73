/*
 * Marker interface with no methods, used only as a result type.
 */
package unnamed;

public interface AdResult {
}
