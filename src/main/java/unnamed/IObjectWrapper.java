/*
 * Binder interface type for wrapped objects; its Stub only passes a fixed descriptor to
 * BinderStub.
 */
package unnamed;

import android.os.IInterface;

import com.dorvavik.reader.app.StringDecoder;

public interface IObjectWrapper extends IInterface {
	public class Stub extends BinderStub implements IObjectWrapper {
		public Stub() {
			super(StringDecoder.decode(""));
		}
	}
}
