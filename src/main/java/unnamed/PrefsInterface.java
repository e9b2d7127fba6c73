/*
 * Binder interface for reading and writing SharedPreferences files, each named by the first
 * argument. Besides the per-key getters and setters, it can remove a key, clear a file, write a
 * whole Bundle at once and return a file's contents as a CursorWindow. Any call may throw
 * RemoteException when the remote side fails.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PrefsInterface extends IInterface {
    String getString(String name, String key, String defValue) throws RemoteException;

    void putBoolean(String name, String key, boolean value) throws RemoteException;

    boolean getBoolean(String name, String key, boolean defValue) throws RemoteException;

    void putInt(String name, String key, int value) throws RemoteException;

    int getInt(String name, String key, int defValue) throws RemoteException;

    long getLong(String name, String key, long defValue) throws RemoteException;

    void putLong(String name, String key, long value) throws RemoteException;

    void remove(String name, String key) throws RemoteException;

    void clear(String name) throws RemoteException;

    /**
     * Sets are passed across the connection as a List<String>.
     */
    List<String> getStringSet(String name, String key) throws RemoteException;

    void setStringSet(String name, String key, List<String> values) throws RemoteException;

    void putBundle(String name, Bundle data) throws RemoteException;

    CursorWindow getWindow(String name) throws RemoteException;
}
