/*
 * A single setup method, init, taking no arguments and returning nothing.
 */
package unnamed;

public interface Initializer {
    void init();
}
