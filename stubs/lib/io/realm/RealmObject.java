/*
 * Stand-in for io.realm.RealmObject (Realm database library): the base of the app's models. An object that the
 * Realm stand-in holds knows its Realm, so that it can be deleted from it.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(this);
    }
}
