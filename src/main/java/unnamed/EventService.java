/*
 * Binder interface to the event service, covering event logging, tags, callbacks, flags,
 * timestamps and an extras bundle. Any method can throw RemoteException when the call crosses
 * processes. EventBuilder calls logEvent or logEventDeferred with the module as tag, its process
 * id as fromId, the mode ordinal as uploadType and the current time in milliseconds.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventService extends IInterface {

    void setTag(String tag) throws RemoteException;

    /**
     * EventBuilder passes false for both encrypt and secondary on every call.
     */
    void logEvent(String tag, int code, Bundle data, int fromId, int uploadType, long time, boolean encrypt, boolean secondary) throws RemoteException;

    void logEventDeferred(String tag, int code, Bundle data, int fromId, int uploadType, long time, boolean encrypt, boolean secondary) throws RemoteException;

    void clearTag(String tag) throws RemoteException;

    void removeTag(String tag) throws RemoteException;

    int queryState(int count, int pid) throws RemoteException;

    int getState() throws RemoteException;

    void registerCallback(EventCallback callback) throws RemoteException;

    void unregisterCallback(EventCallback callback) throws RemoteException;

    void setExtras(Bundle extras) throws RemoteException;

    void setLevel(int key, int value) throws RemoteException;

    long getTimestamp(int key) throws RemoteException;

    boolean isFlagSet(int key) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    boolean isDebug() throws RemoteException;

    void setDebug2(boolean debug) throws RemoteException;

    boolean isConnected() throws RemoteException;

    void setDebug(boolean debug) throws RemoteException;

    void setLastReportTime(long time) throws RemoteException;

    long getLastReportTime() throws RemoteException;

    void setProperty(String key, String value) throws RemoteException;

    abstract class Stub extends Binder implements EventService {
        private static final String DESCRIPTOR = EventService.class.getName();

        public Stub() {
            // The descriptor is the interface's class name, so client and service must agree on
            // its package and name. Attaching it lets same-process lookups return this stub
            // directly.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
