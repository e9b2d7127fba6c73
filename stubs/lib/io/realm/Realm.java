/*
 * Stand-in for the Realm database library (io.realm.Realm), which needs a native library that the JVM here lacks.
 * A small working object store held in memory, one per configuration name: the members this app calls.
 * Transactions run at once on the calling thread, and their callbacks and the change listeners are posted to the
 * calling thread's Looper, as Realm delivers them.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static Context applicationContext;
    private static final Map<String, Store> STORES = new HashMap<>();

    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
            return new Realm(configuration, store);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkOpen();
        synchronized (store) {
            List<Object> table = store.table(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = read(key, object);
                for (int i = 0; i < table.size(); i++) {
                    if (java.util.Objects.equals(read(key, table.get(i)), id)) {
                        detach(table.remove(i));
                        break;
                    }
                }
            }
            E managed = copy(object);
            if (managed instanceof RealmObject) {
                ((RealmObject) managed).realm = this;
            }
            table.add(managed);
            return managed;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object, flags));
        }
        return managed;
    }

    /**
     * Realm throws for an unmanaged object or a closed Realm; this stub copies any object and does
     * not check whether it is open.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (store) {
            return copy(object);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /**
     * Returns nothing here, where Realm returns a RealmAsyncTask; on a thread with no Looper this
     * stub runs the callback at once, where Realm throws IllegalStateException for callbacks it
     * cannot deliver.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        Looper looper = Looper.myLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        Throwable failure = null;
        synchronized (store) {
            Map<Class<?>, List<Object>> snapshot = store.snapshot();
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                store.restore(snapshot);
                failure = e;
            }
        }
        final Throwable error = failure;
        Runnable callback = () -> {
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            }
        };
        if (handler != null) {
            handler.post(callback);
        } else {
            callback.run();
        }
        if (error == null) {
            store.notifyListeners();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Realm counts the instances a thread holds and checks the calling thread; this stub marks
        // only this instance closed, leaving the store and every other instance open.
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    void delete(Object object) {
        synchronized (store) {
            List<Object> table = store.table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    detach(table.remove(i));
                    return;
                }
            }
        }
    }

    private static void detach(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = null;
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                field.set(copy, value instanceof List ? new ArrayList<>((Collection<?>) value) : value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    static final class Store {
        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final List<RealmResults<?>> liveResults = new ArrayList<>();

        synchronized List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        synchronized Map<Class<?>, List<Object>> snapshot() {
            Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }

        synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
            tables.clear();
            tables.putAll(snapshot);
        }

        synchronized void listen(RealmResults<?> results) {
            if (!liveResults.contains(results)) {
                liveResults.add(results);
            }
        }

        void notifyListeners() {
            List<RealmResults<?>> live;
            synchronized (this) {
                live = new ArrayList<>(liveResults);
            }
            for (RealmResults<?> results : live) {
                results.reload();
            }
        }
    }
}
