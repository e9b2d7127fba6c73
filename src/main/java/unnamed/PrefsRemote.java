/*
 * Defines a one-method Binder interface, saveEntry, in the usual AIDL stub-and-proxy layout.
 * asInterface returns the local object when the binder lives in this process, otherwise a Proxy2.
 * The proxy writes the interface token and both strings into a Parcel and makes a transaction. The
 * receiving Stub's onTransact checks the token, reads the strings in the same order and calls the
 * subclass's saveEntry.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.dorvavik.reader.app.StringDecoder;

public interface PrefsRemote extends IInterface {
    public static abstract class Stub extends Binder implements PrefsRemote {
        /**
         * Interface token that the stub enforces; the proxy's separately decoded token must equal
         * it, or enforceInterface throws.
         */
        private static final String descriptor = StringDecoder.decode("");

        /**
         * Cast an IBinder object into a PrefsRemote interface, generating a
         * proxy if needed.
         */
        public static PrefsRemote asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder in the same process returns the object itself, so no parcel marshalling
            // takes place.
            IInterface iin = obj.queryLocalInterface(descriptor);
            if (((iin != null) && (iin instanceof PrefsRemote))) {
                return ((PrefsRemote) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with this interface's token.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_saveEntry:
                {
                    // Throws SecurityException before any argument is read if the caller's token
                    // differs from descriptor.
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // Read order must match Proxy2's write order: key first, then value.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.saveEntry(_arg0, _arg1);
                    // Marks a normal return, so the proxy's readException finds no error.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Code 1, the first user transaction number; adding a method needs a new code on both the
         * stub and the proxy.
         */
        static final int TRANSACTION_saveEntry = (IBinder.FIRST_CALL_TRANSACTION);

        static final class Proxy2 implements PrefsRemote {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void saveEntry(java.lang.String key, java.lang.String value)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(key);

                    data.writeString(value);

                    // Flag 0 makes a blocking two-way call, so the reply is filled in before
                    // transact returns.
                    remote.transact(Stub.TRANSACTION_saveEntry, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();

                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void saveEntry(java.lang.String key, java.lang.String value) throws RemoteException;
}
