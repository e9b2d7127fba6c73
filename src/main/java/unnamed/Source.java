/*
 * Emission logic called with an Emitter each time a create-based stream is subscribed.
 */
package unnamed;

public interface Source<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
