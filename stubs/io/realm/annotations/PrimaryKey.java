// Stand-in for Realm Java 3.x's @PrimaryKey: marks the field whose value identifies an object in
// the in-memory store (see io.realm.Realm): copyToRealmOrUpdate replaces the stored object with
// the same value, copyToRealm refuses a second one. Kept at run time, since the store reads it
// by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
