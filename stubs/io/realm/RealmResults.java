// Stand-in for Realm Java 3.x's RealmResults as this app calls it: the objects a RealmQuery found
// in the in-memory store (see Realm.java), a read-only java.util.List of the stored objects
// themselves. Unlike Realm's live results it is a snapshot taken when the query ran; only
// deleteAllFromRealm changes it (it empties it).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A query over these objects (those of them still stored), keeping their order. */
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, new ArrayList<>(items));
    }

    /** Deletes these objects from the store, inside a write transaction; true if any was stored. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean deleted = realm.store.remove(items);
        items.clear();
        modCount++;
        return deleted;
    }
}
