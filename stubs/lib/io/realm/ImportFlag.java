/* Stand-in for io.realm.ImportFlag (Realm database library): how objects are copied into a Realm. */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
