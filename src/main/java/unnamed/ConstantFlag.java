/*
 * Immutable Flag holding one value fixed at construction.
 */
package unnamed;

final class ConstantFlag<T> implements Flag<T> {
	private final T value;

	ConstantFlag(T value) {
		this.value = value;
	}
}
