// Part of the stand-in for Realm Java 3.x (see Realm.java), not a Realm class: the in-memory
// object store that replaces Realm's native engine, which does not run on the JVM. One store per
// configuration name lives for the whole process. It holds, per entity class, the stored objects
// themselves in insertion order. Reads take a snapshot under the store's monitor; writes are made
// by the one thread that holds the write lock (a Realm write transaction) and are logged so that
// a cancelled transaction can undo them (which objects are stored; field values set through an
// object's setters are not undone).
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /**
     * How long beginTransaction waits for another thread's write transaction. Realm waits without
     * end; a transaction left open by a failed write would then hang every other writer, so the
     * stand-in gives up and throws instead.
     */
    private static final long WRITE_LOCK_TIMEOUT_SECONDS = 30;

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final String name;
    private long schemaVersion;
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Deque<Runnable> undoLog = new ArrayDeque<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store the configuration names, made empty on first use. A store made with a lower schema
     * version is migrated by the configuration's RealmMigration first, as Realm does on opening.
     */
    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.name);
            if (store == null) {
                store = new RealmStore(config.name, config.schemaVersion);
                STORES.put(config.name, store);
                return store;
            }
            if (config.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        config.schemaVersion, store.schemaVersion));
            }
            if (config.schemaVersion > store.schemaVersion) {
                if (config.migration == null) {
                    throw new RealmMigrationNeededException(String.format(
                            "Realm '%s' has schema version %d, the configuration asks for %d and names no migration.",
                            config.name, store.schemaVersion, config.schemaVersion));
                }
                config.migration.migrate(new DynamicRealm(), store.schemaVersion, config.schemaVersion);
                store.schemaVersion = config.schemaVersion;
            }
            return store;
        }
    }

    // ---- write transactions ----

    void lockForWrite() {
        boolean locked;
        try {
            locked = writeLock.tryLock(WRITE_LOCK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the write transaction of Realm '" + name + "'", e);
        }
        if (!locked) {
            throw new IllegalStateException("Another thread has kept a write transaction open on Realm '" + name
                    + "' for more than " + WRITE_LOCK_TIMEOUT_SECONDS + " s");
        }
        synchronized (this) {
            undoLog.clear();
        }
    }

    void commit() {
        synchronized (this) {
            undoLog.clear();
        }
        writeLock.unlock();
    }

    void rollback() {
        synchronized (this) {
            while (!undoLog.isEmpty()) {
                undoLog.pop().run();
            }
        }
        writeLock.unlock();
    }

    // ---- reads ----

    private List<RealmModel> table(Class<?> type) {
        List<RealmModel> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(type, table);
        }
        return table;
    }

    /** A copy of the objects of that class, in the order they were stored. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> snapshot(Class<E> type) {
        List<RealmModel> table = tables.get(type);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) table);
    }

    /** The given objects that are still stored, in the given order. */
    synchronized <E extends RealmModel> List<E> stillStored(Class<E> type, Collection<E> objects) {
        List<RealmModel> table = tables.get(type);
        List<E> kept = new ArrayList<>();
        if (table == null) {
            return kept;
        }
        Map<Object, Boolean> stored = new IdentityHashMap<>();
        for (RealmModel o : table) {
            stored.put(o, Boolean.TRUE);
        }
        for (E o : objects) {
            if (stored.containsKey(o)) {
                kept.add(o);
            }
        }
        return kept;
    }

    // ---- writes (the caller holds the write lock) ----

    /**
     * Stores the object itself, then the objects its link fields hold. An object already stored
     * stays as it is. With a primary key, an object with an equal key is replaced in place when
     * update is true and refused with RealmPrimaryKeyConstraintException otherwise.
     */
    synchronized void store(RealmModel object, boolean update) {
        store(object, update, new IdentityHashMap<Object, Boolean>());
    }

    private void store(RealmModel object, boolean update, Map<Object, Boolean> visited) {
        if (visited.put(object, Boolean.TRUE) != null) {
            return;
        }
        EntityInfo info = EntityInfo.of(object.getClass());
        final List<RealmModel> table = table(object.getClass());
        if (indexOf(table, object) < 0) {
            int existing = -1;
            if (info.primaryKey != null) {
                Object key = info.primaryKeyOf(object);
                for (int i = 0; i < table.size(); i++) {
                    Object other = info.primaryKeyOf(table.get(i));
                    if (key == null ? other == null : key.equals(other)) {
                        existing = i;
                        break;
                    }
                }
                if (existing >= 0 && !update) {
                    throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
                }
            }
            if (existing >= 0) {
                final int index = existing;
                final RealmModel old = table.set(index, object);
                undoLog.push(() -> table.set(index, old));
            } else {
                table.add(object);
                undoLog.push(() -> table.remove(table.size() - 1));
            }
        }
        for (Field link : info.links) {
            Object linked = EntityInfo.get(link, object);
            if (linked != null) {
                store((RealmModel) linked, update, visited);
            }
        }
    }

    /** Removes those objects that are stored; true if any was. */
    synchronized boolean remove(Collection<? extends RealmModel> objects) {
        boolean removed = false;
        for (RealmModel object : objects) {
            final List<RealmModel> table = tables.get(object.getClass());
            final int index = table == null ? -1 : indexOf(table, object);
            if (index >= 0) {
                table.remove(index);
                undoLog.push(() -> table.add(index, object));
                removed = true;
            }
        }
        return removed;
    }

    synchronized void removeAll() {
        for (final List<RealmModel> table : tables.values()) {
            final List<RealmModel> old = new ArrayList<>(table);
            table.clear();
            undoLog.push(() -> table.addAll(old));
        }
    }

    private static int indexOf(List<RealmModel> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }
}
