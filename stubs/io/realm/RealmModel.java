// Stand-in for Realm Java 3.x's RealmModel as this app uses it: the marker interface of every
// class the in-memory store (see Realm.java) can hold.
package io.realm;

public interface RealmModel {
}
