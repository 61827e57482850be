// Stand-in for Realm Java 3.x's Realm as this app calls it: an in-memory object store (see
// RealmStore.java), since Realm's native engine does not run on the JVM.
//
// - Realm.init(Context) then getDefaultInstance() open the store of the default configuration.
//   As in Realm, a thread gets the same instance each time, counted, and close() releases one
//   count; at zero the instance is closed and an open write transaction is cancelled.
// - Writes (copyToRealm*, RealmResults.deleteAllFromRealm, deleteAll) need a write transaction,
//   else IllegalStateException; one thread at a time holds one (beginTransaction waits).
//   Unlike Realm, beginTransaction inside this thread's open transaction nests (the app's
//   SettingsDAOImpl saves its default settings from inside a transaction) and the transaction
//   ends with the matching outermost commitTransaction.
// - The store keeps the objects it is given, not copies: copyToRealm* store the object itself
//   (and the RealmObjects its fields link to) and return it, and queries return the stored
//   objects, so a change made through a setter is the stored state at once. The store cannot
//   see setters, so it cannot refuse a change made outside a transaction as Realm does.
// - Query results are snapshots taken when the query runs, not live collections.
// - Realm's check that an instance is used only on the thread that opened it is not made.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return Collections.synchronizedMap(new HashMap<String, Realm>());
        }
    };

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final RealmStore store;
    private final Map<String, Realm> threadInstances;
    private int refCount;
    private int transactionDepth;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store, Map<String, Realm> threadInstances) {
        this.configuration = configuration;
        this.store = store;
        this.threadInstances = threadInstances;
    }

    /** Must be called once before any Realm is opened; sets the default configuration if none is set. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (!initialized) {
            initialized = true;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (!initialized || defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = defaultConfiguration;
        }
        return open(configuration);
    }

    private static Realm open(RealmConfiguration configuration) {
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm realm = instances.get(configuration.name);
        if (realm != null) {
            if (!realm.configuration.equals(configuration)) {
                throw new IllegalArgumentException("Configurations cannot be different if used to open the same file. "
                        + "Cached configuration: " + realm.configuration + ", new configuration: " + configuration);
            }
            realm.refCount++;
            return realm;
        }
        realm = new Realm(configuration, RealmStore.open(configuration), instances);
        realm.refCount = 1;
        instances.put(configuration.name, realm);
        return realm;
    }

    /**
     * Releases one count of this thread's instance; the last one closes it, cancelling a write
     * transaction left open. Closing a closed instance does nothing.
     */
    public void close() {
        if (closed) {
            return;
        }
        if (--refCount > 0) {
            return;
        }
        if (transactionDepth > 0) {
            transactionDepth = 0;
            store.rollback();
        }
        closed = true;
        threadInstances.remove(configuration.name);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (transactionDepth > 0) {
            transactionDepth++;
            return;
        }
        store.lockForWrite();
        transactionDepth = 1;
    }

    public void commitTransaction() {
        checkOpen();
        if (transactionDepth == 0) {
            throw new IllegalStateException("Changes cannot be committed: this Realm is not in a write transaction.");
        }
        if (--transactionDepth == 0) {
            store.commit();
        }
    }

    // ---- writes ----

    /** Stores the object (RealmPrimaryKeyConstraintException if its primary key is taken) and returns it. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkNotNull(object);
        store.store(object, false);
        return object;
    }

    /** Stores the object, replacing the stored one with the same primary key, and returns it. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNull(object);
        checkHasPrimaryKey(object.getClass());
        store.store(object, true);
        return object;
    }

    /** copyToRealmOrUpdate for each object, in order; returns them in a new list. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Deletes every stored object of every class. */
    public void deleteAll() {
        checkInTransaction();
        store.removeAll();
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- checks ----

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (transactionDepth == 0) {
            throw new IllegalStateException("Changes can only be made inside a write transaction: call beginTransaction() first.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (EntityInfo.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }
}
