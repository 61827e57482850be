// Stand-in for Realm Java 3.x's DynamicRealm as this app calls it: the handle passed to
// RealmMigration.migrate by the in-memory store (see Realm.java); only getSchema() is called.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
