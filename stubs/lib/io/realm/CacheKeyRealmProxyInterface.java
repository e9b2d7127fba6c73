/* Stand-in for io.realm.CacheKeyRealmProxyInterface (made by Realm's build plugin): the accessors of unnamed.CacheKey. */
package io.realm;

public interface CacheKeyRealmProxyInterface {
    String realmGet$name();

    void realmSet$timestamp(long timestamp);

    void realmSet$name(String name);

    long realmGet$timestamp();
}
