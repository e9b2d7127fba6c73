/*
 * Carries an arbitrary object inside an IObjectWrapper binder. wrap makes a local wrapper. unwrap
 * returns the held value directly when given such a wrapper; otherwise it uses reflection to read
 * the one non-synthetic field declared by the binder's class.
 */
package unnamed;

import android.os.IBinder;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {

	private final T wrapped;

	private ObjectWrapper(T value) {
		wrapped = value;
	}

	/**
	 * A null argument fails the instanceof test and then throws NullPointerException at asBinder.
	 */
	public static <T> T unwrap(IObjectWrapper iObjWrapper) {
		if (iObjWrapper instanceof ObjectWrapper) {
			return ((ObjectWrapper<T>) iObjWrapper).wrapped;
		}

		// Remote binder: read the single non-synthetic field reflectively
		IBinder binder = iObjWrapper.asBinder();
		Field[] fields = binder.getClass().getDeclaredFields();
		Field field = null;
		int count = 0;

		for (Field f : fields) {
			if (!f.isSynthetic()) {
				field = f;
				++count;
			}
		}

		// Exactly one non-synthetic field is required. For example, a class with one field plus a
		// synthetic outer reference passes, while zero or two such fields fail. The message
		// reports the total declared count, synthetic fields included.
		if (count != 1) {
			int length = fields.length;
			StringBuilder sb = new StringBuilder(64);
			sb.append(StringDecoder.decode(""));
			sb.append(length);
			throw new IllegalArgumentException(sb.toString());
		}

		// An already accessible field is refused. After setAccessible, the field stays accessible.
		if (field.isAccessible()) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		field.setAccessible(true);
		try {
			return (T) field.get(binder);
		} catch (NullPointerException e) {
			throw new IllegalArgumentException(StringDecoder.decode(""), e);
		} catch (IllegalAccessException e2) {
			throw new IllegalArgumentException(StringDecoder.decode(""), e2);
		}
	}

	public static <T> IObjectWrapper wrap(T obj) {
		return new ObjectWrapper<>(obj);
	}
}
