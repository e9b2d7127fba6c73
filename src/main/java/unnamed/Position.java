/*
 * Wraps one int position as a value object: equals and hashCode both use only the int, so two
 * Positions with the same value are interchangeable, for example as map keys.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Position {

	public static final Position.Companion Companion = new Position.Companion((DefaultConstructorMarker)null);

	private int value;

	public Position(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// The same reference, or another Position holding an equal value, is equal; null and other
		// types are not.
		if (this != o) {
			if (o instanceof Position) {
				Position other = (Position) o;
				if (value == other.value) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Returning the int itself gives equal objects equal hash codes.
		return value;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("") + value + StringDecoder.decode("");
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
