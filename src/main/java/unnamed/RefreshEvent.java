/*
 * An event type with no fields, whose meaning comes from its type alone.
 */
package unnamed;

public final class RefreshEvent {
}
