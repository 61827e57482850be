// Stand-in for Realm Java 3.x's RealmMigrationNeededException: thrown by Realm.getInstance when
// the in-memory store has an older schema version than the configuration and the configuration
// names no RealmMigration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    /**
     * Takes only a message, unlike Realm's, which also carries the Realm file path returned by
     * getPath.
     */
    public RealmMigrationNeededException(String message) {
        super(message);
    }
}
