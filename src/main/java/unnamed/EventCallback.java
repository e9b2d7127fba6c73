/*
 * Binder interface through which a caller asks for values to be collected into a Bundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback extends IInterface {
    void collectInto(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements EventCallback {
        private static final String DESCRIPTOR = EventCallback.class.getName();

        public Stub() {
            // Same-process lookups by this descriptor return this object. Both sides must use the
            // same class name.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
