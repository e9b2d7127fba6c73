/*
 * A generic one-method callback that takes a value and returns a boolean, whose meaning is left to
 * the caller.
 */
package unnamed;

public interface Processor<T> {
    boolean process(T t);
}
