/*
 * An empty marker class whose type is its only meaning; it carries no data.
 */
package unnamed;

public final class BookShelfTabEvent {
}
