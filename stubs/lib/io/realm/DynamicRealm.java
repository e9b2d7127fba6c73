/*
 * Stand-in for io.realm.DynamicRealm (Realm database library): the Realm a migration is handed. The in-memory store
 * of the Realm stand-in starts empty in each process, so it never has an older schema to migrate.
 */
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
