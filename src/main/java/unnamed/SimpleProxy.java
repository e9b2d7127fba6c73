package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SimpleProxy implements IInterface {

	private final IBinder binder;
	private final String descriptor;

	protected SimpleProxy(IBinder remote, String descriptor) {
		this.binder = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	protected final Parcel obtainParcel() {
		Parcel parcel = Parcel.obtain();

		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	protected final void transactVoid(int txCode, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(txCode, data, reply, 0);
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}

}
