/*
 * Stand-in for io.realm.internal.RealmObjectProxy (Realm database library): the type of the proxies that Realm's
 * build plugin makes. The Realm stand-in holds the models themselves, so no object is one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
