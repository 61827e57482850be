// Stand-in for Realm Java 3.x's RealmObject as this app uses it: the base class of the app's
// stored entities. The in-memory store (see Realm.java) keeps the objects themselves, so nothing
// here tracks state; the app calls no member of it.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
