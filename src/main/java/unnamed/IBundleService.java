/*
 * Binder interface with a single call that sends a Bundle and gets one back. Stub receives
 * transactions on the serving side and hands them to exchange. Proxy turns a local exchange call
 * into transaction 1 on a remote binder. Both sides write a Bundle as an int presence marker (1 or
 * 0) followed by the Bundle itself, so null can cross in either direction.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvavik.reader.app.StringDecoder;

public interface IBundleService extends IInterface {
	Bundle exchange(Bundle bundle) throws RemoteException;

	public abstract class Stub extends Binder implements IBundleService {
		private static final String DESCRIPTOR = StringDecoder.decode("");

		/**
		 * A null binder gives null. A binder in the same process that already implements this
		 * interface is returned directly, skipping parcelling; any other binder gets a Proxy.
		 */
		public static IBundleService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IBundleService) {
				return (IBundleService) iInterface;
			}
			return new Proxy(obj);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != 1) {
				// 1598968902 is IBinder.INTERFACE_TRANSACTION; answering it with the descriptor
				// lets callers confirm which interface this binder serves.
				if (code != 1598968902) {
					return super.onTransact(code, data, reply, flags);
				}
				reply.writeString(DESCRIPTOR);
				return true;
			}
			Bundle bundle;
			// Rejects a parcel whose interface token does not match, throwing SecurityException
			// before any data is read.
			data.enforceInterface(DESCRIPTOR);
			if (data.readInt() != 0) {
				bundle = Bundle.CREATOR.createFromParcel(data);
			} else {
				bundle = null;
			}
			bundle = exchange(bundle);
			// Must come before the result so the proxy's readException finds a no-exception
			// header.
			reply.writeNoException();
			if (bundle != null) {
				reply.writeInt(1);
				// Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a return value.
				bundle.writeToParcel(reply, 1);
			} else {
				reply.writeInt(0);
			}
			return true;
		}

		private static class Proxy implements IBundleService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			@Override
			public Bundle exchange(Bundle data) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(StringDecoder.decode(""));
					if (data != null) {
						obtain.writeInt(1);
						data.writeToParcel(obtain, 0);
					} else {
						obtain.writeInt(0);
					}
					this.mRemote.transact(1, obtain, obtain2, 0);
					// Rethrows any exception the remote side wrote into the reply, before the
					// Bundle is read.
					obtain2.readException();
					if (obtain2.readInt() != 0) {
						data = Bundle.CREATOR.createFromParcel(obtain2);
					} else {
						data = null;
					}
					return data;
				} finally {
					// Both parcels go back to the pool even when transact or readException throws.
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
