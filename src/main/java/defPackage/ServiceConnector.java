/*
 * getService asks the registered finders in registration order. The first finder that returns a
 * binder wins, and that binder goes through the caller's factory. The copy-on-write list lets a
 * finder be registered while a lookup is iterating.
 */
package defPackage;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Finds a named service binder through the registered finders and turns it into its interface.
public final class ServiceConnector {
    private static final List<BinderFinder> finders = new CopyOnWriteArrayList<>();

    private ServiceConnector() {
    }

    public static void registerFinder(BinderFinder finder) {
        // A finder already present by equals is not added again, so it is asked only once per
        // lookup.
        if (!finders.contains(finder)) {
            finders.add(finder);
        }
    }

    public static IInterface getService(Context context, String name, InterfaceFactory factory) {
        for (BinderFinder finder : finders) {
            IBinder binder = finder.find(context, name);
            if (binder != null) {
                return factory.asInterface(binder);
            }
        }
        // Reached when no finder knew the name, including when none is registered.
        return null;
    }

    public interface BinderFinder {
        IBinder find(Context context, String name);
    }

    public interface InterfaceFactory {
        IInterface asInterface(IBinder binder);
    }
}
