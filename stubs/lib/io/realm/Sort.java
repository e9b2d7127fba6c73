/* Stand-in for io.realm.Sort (Realm database library): the order of sorted results. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
