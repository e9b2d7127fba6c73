/* Stand-in for io.realm.internal.Capabilities (Realm database library): whether a thread can take notifications. */
package io.realm.internal;

public interface Capabilities {
    boolean canDeliverNotification();

    void checkCanDeliverNotification(String exceptionMessage);
}
