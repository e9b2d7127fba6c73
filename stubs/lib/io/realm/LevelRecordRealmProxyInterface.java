/* Stand-in for io.realm.LevelRecordRealmProxyInterface (made by Realm's build plugin): the accessors of unnamed.LevelRecord. */
package io.realm;

public interface LevelRecordRealmProxyInterface {
    void realmSet$level(int level);

    void realmSet$createdAt(long createdAt);

    void realmSet$name(String name);

    String realmGet$name();

    void realmSet$description(String description);

    int realmGet$level();

    String realmGet$description();

    long realmGet$createdAt();
}
