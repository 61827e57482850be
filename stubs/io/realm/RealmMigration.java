// Stand-in for Realm Java 3.x's RealmMigration: called by Realm.getInstance when the in-memory
// store was created with a lower schema version than the configuration now asks for.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
