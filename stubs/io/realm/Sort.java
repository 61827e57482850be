// Stand-in for Realm Java 3.x's Sort: the order RealmQuery.findAllSorted sorts in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
