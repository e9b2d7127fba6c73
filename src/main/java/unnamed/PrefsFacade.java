package unnamed;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.dorvavik.reader.app.StringDecoder;
import defPackage.ServiceConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefsFacade {
    private static final ServiceConnector.BinderFinder binderResolver = new ServiceConnector.BinderFinder() {
        @Override
        public final IBinder find(Context context, String name) {
            return StringDecoder.decode("").equals(name) ? PrefsFacade.getStore(context) : null;
        }
    };

    private static PrefsService store;

    private static final PrefsService getStore(Context context) {
        if (store == null) {
            synchronized (PrefsFacade.class) {
                if (store == null) {
                    Context ctx = context.getApplicationContext();
                    if (ctx == null) {
                        ctx = context;
                    }
                    store = new PrefsService(ctx);
                }
            }
        }
        return store;
    }


    public static void init(Context context) {
        ServiceConnector.registerFinder(binderResolver);
    }

    public static String getString4(Context ic, String key, final String key2, final String key3) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                return service.getString(key, key2, key3);
            }
        } catch (RemoteException e) {

        } catch (SecurityException e) {

        }

        return LocalPrefs.getPrefs(ic, key).getString(key2, key3);
    }

    @Deprecated
    public static void putBoolean(final Context context, String key, final String key2, final boolean b) {
        setBoolean(context, key, key2, b);
    }

    public static boolean setBoolean(final Context ic, String key, final String key2, final boolean value) {
        PrefsInterface service;
        try {
            service = resolveStore(ic);
            if (service != null) {
                service.putBoolean(key, key2, value);
                return true;
            }
        } catch (RemoteException ignored) { }
        return false;
    }

    public static boolean getBoolean2(Context ic, String key2, final String key3, final boolean key4) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                return service.getBoolean(key2, key3, key4);
            }
        } catch (RemoteException e) {

        } catch (SecurityException e) {

        }

        return LocalPrefs.getPrefs(ic, key2).getBoolean(key3, key4);
    }

    @Deprecated
    public static void putInt(Context ic, String key, final String key2, final int b) {
        setInt(ic, key, key2, b);
    }

    public static boolean setInt(final Context ic, String key, final String key2, final int b) {
        PrefsInterface service;
        try {
            service = resolveStore(ic);
            if(service != null) {
                service.putInt(key, key2, b);
                return true;
            }
        } catch (RemoteException ignored) {
        }
        return false;
    }

    public static int getInt5(Context ic, String key2, final String key3, final int key4) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                return service.getInt(key2, key3, key4);
            }
        } catch (RemoteException e) {

        } catch (SecurityException e) {

        }

        return LocalPrefs.getPrefs(ic, key2).getInt(key3, key4);
    }

    public static long getLong5(Context ic, String key2, final String key3, final long key4) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                return service.getLong(key2, key3, key4);
            }
        } catch (RemoteException e) {

        } catch (SecurityException e) {

        }

        return LocalPrefs.getPrefs(ic, key2).getLong(key3, key4);
    }

    @Deprecated
    public static void putLong(Context ic, String key, final String key2, final long b) {
        setLong(ic, key, key2, b);
    }

    public static boolean setLong(final Context ic, String key, final String key2, final long b) {
        PrefsInterface service;
        try {
            service = resolveStore(ic);
            if(service != null) {
                service.putLong(key, key2, b);
                return true;
            }
        } catch (RemoteException ignored) {}
        return false;
    }

    public static void remove(Context ic, String key2, final String key3) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                service.remove(key2, key3);
            }
        } catch (RemoteException ignored) {}
    }

    public static void clear(Context ic, String key2) {
        try {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                service.clear(key2);
            }
        } catch (RemoteException ignored) {}
    }

    public static List<String> getStringSet(Context context, String key, final String key2) {
        try {
            PrefsInterface service = getBinder(context);
            if (service != null) {
                return service.getStringSet(key, key2);
            }
        } catch (RemoteException e) {

        } catch (SecurityException e) {

        }

        Set<String> ss = LocalPrefs.getPrefs(context, key).getStringSet(key2, null);
        if(ss != null && !ss.isEmpty()){
            List<String> stringList = new ArrayList<>();
            stringList.addAll(ss);
            return stringList;
        }

        return null;
    }

    @Deprecated
    public static void putStringSet(Context context, String key, final String key2, final List<String> ss) {
        setStringSet(context, key, key2, ss);
    }

    public static boolean setStringSet(final Context ic, String key, final String key2, final List<String> ss) {
        PrefsInterface service;
        try {
            service = resolveStore(ic);
            if(service != null) {
                service.setStringSet(key, key2, ss);
                return true;
            }
        } catch (RemoteException ignored) {}

        return false;
    }

    public static void putBundle(Context context, String key, Bundle data) {
        try {
            PrefsInterface service = getBinder(context);
            if (service != null) {
                service.putBundle(key, data);
            }
        } catch (RemoteException ignored) { }
    }

    public static Map<String,?> getAll2(Context ic, String key2) {
        if(PrefsService.directAccess){
            return ic.getSharedPreferences(key2, Context.MODE_PRIVATE).getAll();
        } else {
            PrefsInterface service = getBinder(ic);
            if (service != null) {
                CursorWindow window = null;
                try {
                    window = service.getWindow(key2);
                    if(window != null) {
                        byte[] bytes = window.getBlob(0, 0);
                        if(bytes != null) {
                            // turn it back into a Bundle
                            Parcel parcel = Parcel.obtain();
                            parcel.unmarshall(bytes, 0, bytes.length);
                            parcel.setDataPosition(0);
                            Bundle data = Bundle.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            Map<String, Object> map = new HashMap<>();
                            Set<String> keys = data.keySet();
                            if(keys != null) {
                                for(String k : keys) {
                                    map.put(k, data.get(k));
                                }
                                return map;
                            }
                        }
                    }
                } catch (RemoteException e) {
                    //ignore
                } finally {
                    if(window != null) {
                        window.close();
                    }
                }
            }
            return null;
        }
    }

    private static PrefsInterface resolveStore(Context context) {
        final PrefsInterface store = getBinder(context);
        if(store != null) {
            return store;
        } else {
            return getBinder(context);
        }
    }

    private static PrefsInterface getBinder(Context context) {
        return (PrefsInterface) ServiceConnector.getService(context, StringDecoder.decode(""), new ServiceConnector.InterfaceFactory(){
            @Override
            public final IInterface asInterface(IBinder binder) {
                return PrefsService.asInterface(binder);
            }
        });
    }
}
