// Stand-in for Realm Java 3.x's Case: whether RealmQuery's string predicates compare letters
// case-sensitively (the default) or not.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
