// Stand-in for Realm Java 3.x's RealmPrimaryKeyConstraintException: thrown by Realm.copyToRealm
// when the store already holds an object of that class with the same @PrimaryKey value.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
