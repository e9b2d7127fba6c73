/* Stand-in for io.realm.RealmMigration (Realm database library): moves a stored schema to a newer version. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
