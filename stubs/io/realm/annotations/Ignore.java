// Stand-in for Realm Java 3.x's @Ignore: a field so marked is not part of the stored object, so
// the in-memory store (see io.realm.Realm) cannot query or sort on it. Kept at run time, since
// the store reads it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
