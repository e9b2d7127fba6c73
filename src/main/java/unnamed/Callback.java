/*
 * Abstract generic type that declares no fields or methods.
 */
package unnamed;

public abstract class Callback<T> {
}
