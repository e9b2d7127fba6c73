/*
 * Stand-in for io.realm.RealmResults (Realm database library): the live result of a query on the Realm stand-in.
 * Its change listeners run, on the Looper of the thread that added them, once the results are loaded and after
 * each transaction that follows.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private volatile List<E> data;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.data = query.run();
    }

    private RealmResults(Realm realm, List<E> data) {
        this.realm = realm;
        this.query = null;
        this.data = data;
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> copy = new ArrayList<>(data);
        return new RealmResults<>(realm, RealmQuery.sorted(copy, Realm.fields(copy.isEmpty() ? Object.class
                : copy.get(0).getClass()), fieldName, sortOrder));
    }

    public boolean deleteAllFromRealm() {
        List<E> doomed = data;
        for (E object : doomed) {
            realm.delete(object);
        }
        data = new ArrayList<>();
        return !doomed.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (listeners) {
            listeners.add(listener);
            if (handler == null) {
                Looper looper = Looper.myLooper();
                handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            }
        }
        if (query != null) {
            realm.store.listen(this);
        }
        handler.post(() -> listener.onChange(this));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    void reload() {
        data = query.run();
        synchronized (listeners) {
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                handler.post(() -> listener.onChange(this));
            }
        }
    }
}
