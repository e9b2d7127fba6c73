/* Stand-in for io.realm.RealmModel (Realm database library): the type of the objects a Realm holds. */
package io.realm;

public interface RealmModel {
}
