/*
 * Exposes an app's SharedPreferences files through a Binder, so a caller holding the IBinder can
 * read and write values by file name and key. Every public operation is synchronized on the
 * service instance and opens the named file in MODE_PRIVATE on each call. Writes go through
 * Editor.apply, so they reach memory at once and reach disk in the background. putBundle and
 * getWindow move many values at once: putBundle writes a Bundle into a file in one edit, and
 * getWindow returns a whole file as a marshalled Bundle inside a one-cell CursorWindow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefsService extends Binder implements PrefsInterface {
    /**
     * The class's fully qualified name; attachInterface and queryLocalInterface must use the same
     * string, or asInterface finds nothing.
     */
    private static final String DESCRIPTOR = PrefsService.class.getName();

    /**
     * Static and shared by all instances; the shown code only ever sets it to true, and only in
     * the constructor.
     */
    public static boolean directAccess;

    private final Context context;

    public PrefsService(Context context) {
        this.context = context;
        // Registering this object under DESCRIPTOR lets queryLocalInterface on this binder return
        // the object itself within the same process.
        attachInterface(this, DESCRIPTOR);
        directAccess = true;
    }

    public static PrefsInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // No proxy is built here, so a binder from another process, or one registered under
        // another descriptor, gives null.
        return local instanceof PrefsInterface ? (PrefsInterface) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private SharedPreferences prefs(String name) {
        // Looked up again on every call rather than cached, so any file name works without setup.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    @Override
    public synchronized void putBoolean(String name, String key, boolean value) {
        // apply reports no error; a caller cannot tell whether the disk write succeeded.
        prefs(name).edit().putBoolean(key, value).apply();
    }

    @Override
    public synchronized boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    @Override
    public synchronized void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    @Override
    public synchronized int getInt(String name, String key, int defValue) {
        return prefs(name).getInt(key, defValue);
    }

    @Override
    public synchronized long getLong(String name, String key, long defValue) {
        return prefs(name).getLong(key, defValue);
    }

    @Override
    public synchronized void putLong(String name, String key, long value) {
        prefs(name).edit().putLong(key, value).apply();
    }

    @Override
    public synchronized void remove(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }

    @Override
    public synchronized void clear(String name) {
        prefs(name).edit().clear().apply();
    }

    @Override
    public synchronized List<String> getStringSet(String name, String key) {
        Set<String> values = prefs(name).getStringSet(key, null);
        // Copies the stored set into a new list. Its order follows the set's iteration order, and
        // a missing key gives null, not an empty list.
        return values == null ? null : new ArrayList<>(values);
    }

    @Override
    public synchronized void setStringSet(String name, String key, List<String> values) {
        // The list becomes a HashSet, so duplicates collapse, e.g. ["a","a","b"] is stored as
        // {"a","b"}. A null list is passed as a null set, which the platform treats as removing
        // the key.
        prefs(name).edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    @Override
    public synchronized void putBundle(String name, Bundle data) {
        SharedPreferences.Editor editor = prefs(name).edit();
        // data must not be null, or keySet() throws. Values of types not handled below, such as
        // arrays or Double, are skipped.
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value == null) {
                // A key mapped to null in the Bundle removes that key from the file.
                editor.remove(key);
            }
        }
        // All puts and removes share one editor, so a single apply commits them together.
        editor.apply();
    }

    @Override
    public synchronized CursorWindow getWindow(String name) {
        Bundle data = new Bundle();
        for (Map.Entry<String, ?> entry : prefs(name).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                data.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                data.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                data.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                data.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                data.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Set) {
                // Only string sets can be stored in SharedPreferences, so the unchecked cast
                // matches what getAll returns; each set becomes a string ArrayList in the Bundle.
                data.putStringArrayList(entry.getKey(), new ArrayList<>((Set<String>) value));
            }
        }
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // The Parcel is marshalled to bytes before it is recycled, because the bytes must outlive
        // it.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        CursorWindow window = new CursorWindow(name);
        window.setNumColumns(1);
        window.allocRow();
        // A reader must take the blob at row 0, column 0 and unmarshall it back into a Bundle to
        // get the values.
        window.putBlob(bytes, 0, 0);
        return window;
    }
}
