/* Stand-in for io.realm.RealmChangeListener (Realm database library): told when query results change. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
