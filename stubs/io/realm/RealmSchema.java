// Stand-in for Realm Java 3.x's RealmSchema as this app calls it: the app's Migration only asks
// DynamicRealm for it and calls nothing on it, and the in-memory store (see Realm.java) has no
// schema to change, so this holds nothing.
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }
}
