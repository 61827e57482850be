/*
 * Base class for data stores built on the default Realm database. getRealm opens a fresh default
 * instance on each call. The write helpers open an instance, run a single transaction, close it in
 * a finally block, and log failures rather than throwing them. The query helpers also open an
 * instance but leave it open, because the live objects and results they return stay readable only
 * while their Realm is open. Deletes go through deleteResults, which wraps the removal in its own
 * transaction.
 */
package com.obralix.blockcallsms.base.utils;

import com.obralix.blockcallsms.history.mvp.model.entity.History;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

public abstract class RealmHelper {
    private static final String TAG = "RealmHelper";

    /**
     * getRealm
     */
    public Realm getRealm() {
        // Each call hands out another reference-counted instance, which must be paired with a
        // close to release it.
        return Realm.getDefaultInstance();
    }

    /**
     * closeRealm
     */
    protected void closeRealm(Realm realm) {
        // Close failures are logged and swallowed, so the finally blocks that call this never
        // throw.
        try {
            realm.close();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#closeRealm() Exception occurred on closeRealm().");
        }
    }

    /**
     * saveRealmObject
     */
    protected void saveRealmObject(RealmObject realmObject) {
        // Opens a new instance, which saveRealmObjectIn then closes.
        saveRealmObjectIn(getRealm(), realmObject);
    }

    /**
     * Takes ownership of the passed realm and closes it in the finally block even on success, so
     * the caller must not use it afterwards.
     */
    protected void saveRealmObjectIn(Realm realm, RealmObject realmObject) {
        try {
            realm.beginTransaction();
            // copyToRealmOrUpdate inserts or overwrites by primary key, so the object's class
            // needs one; without it Realm throws, and the error is only logged here.
            RealmObject resultRealm = realm.copyToRealmOrUpdate(realmObject);
            realm.commitTransaction();

            if (resultRealm == null)
                Timber.tag(TAG).w("#copyToRealmOrUpdate() FAILED!!! %s", realmObject.toString());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#copyToRealmOrUpdate() Exception occurred on saving %s", realmObject != null ? realmObject.toString() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * save
     */
    public <T extends RealmObject> void save(List<T> list) {
        // Writes the whole list in one transaction and closes the instance afterwards; any
        // exception is logged, not rethrown.
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            List<T> resultRealm = realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();

            if (resultRealm == null)
                Timber.tag(TAG).w("#copyToRealmOrUpdate() FAILED!!! %s", list.toString());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#copyToRealmOrUpdate() Exception occurred on saving %s", list != null ? list.toString() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * The count is read before the transaction opens. The update is written inside it, for example
     * 3 calls becoming 4, together with the current time as epoch milliseconds in a string.
     * Failures are only logged at debug level.
     */
    protected void incrementCallCount(History history) {
        int count = history.getNumberCall();
        Realm realm = getRealm();

        try {
            realm.beginTransaction();
            history.setNumberCall(count + 1);
            history.setTime(String.valueOf(System.currentTimeMillis()));
            realm.commitTransaction();
        } catch (Throwable throwable) {
            Timber.d(throwable.getMessage());
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * find first
     */
    public <T extends RealmObject> T findFirst(Class<T> clz) {
        // The opened Realm is not closed, so the returned object stays readable; the result is
        // null when nothing matches.
        return getRealm().where(clz).findFirst();
    }

    public <T extends RealmObject> T findFirst(Class<T> clz, String field, String value) {
        return getRealm().where(clz).equalTo(field, value).findFirst();
    }

    public <T extends RealmObject> RealmResults<T> findBeginWith(Class<T> clz, String field, String value) {
        return getRealm().where(clz).beginsWith(field, value).findAll();
    }

    public <T extends RealmObject> RealmResults<T> findEndWith(Class<T> clz, String field, String value) {
        return getRealm().where(clz).endsWith(field, value).findAll();
    }

    public <T extends RealmObject> T findFirst(Class<T> clz, String field, long value) {
        return getRealm().where(clz).equalTo(field, value).findFirst();
    }

    public <T extends RealmObject> RealmResults<T> findContaining(Class<T> clz, String field, String value) {
        // Case-insensitive substring match, so the value "ab" matches a stored "xABy".
        return getRealm().where(clz).contains(field, value, Case.INSENSITIVE).findAll();
    }


    public <T extends RealmObject> void saveObject(T realmObject) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            RealmObject resultRealm = realm.copyToRealmOrUpdate(realmObject);
            realm.commitTransaction();

            if (resultRealm == null)
                Timber.tag(TAG).w("#copyToRealmOrUpdate() FAILED!!! %s", realmObject.toString());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#copyToRealmOrUpdate() Exception occurred on saving");
        } finally {
            closeRealm(realm);
        }
    }

    public void insertHistory(History history) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            // copyToRealm always inserts a new row; a duplicate primary key makes Realm throw, and
            // the exception is caught and logged below.
            History resultRealm = realm.copyToRealm(history);
            realm.commitTransaction();

            if (resultRealm == null)
                Timber.tag(TAG).w("#copyToRealmOrUpdate() FAILED!!! %s", history.toString());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#copyToRealmOrUpdate() Exception occurred on saving");
        } finally {
            closeRealm(realm);
        }
    }


    /**
     * findAll
     */
    public <T extends RealmObject> RealmResults<T> findAll(Class<T> clz) {
        return getRealm().where(clz).findAll();
    }

    public <T extends RealmObject> RealmResults<T> findAll(Class<T> clz, String field, String value) {
        return getRealm().where(clz).equalTo(field, value).findAll();
    }

    public <T extends RealmObject> RealmResults<T> findLimit(Class<T> clz, String field, String value) {
        return getRealm().where(clz).equalTo(field, value).findAllSorted(field, Sort.DESCENDING);
    }

    public <T extends RealmObject> RealmResults<T> findLimit(Class<T> clz, String field, String value, String sort) {
        // Filters on field but orders the matches by the separate sort field, descending.
        return getRealm().where(clz).equalTo(field, value).findAllSorted(sort, Sort.DESCENDING);
    }

    public <T extends RealmObject> RealmResults<T> findDistinct(Class<T> clz, String sort, String field) {
        // Sorts the whole table by sort in descending order, then keeps one row for each distinct
        // value of field.
        return getRealm().where(clz).findAllSorted(sort, Sort.DESCENDING).where().distinct(field);
    }


    /**
     * remove all
     */

    protected <T extends RealmObject> void removeAll(Class<T> clz) {
        Realm realm = getRealm();
        try {
            // Deletes every row of the class inside deleteResults' transaction, then closes the
            // instance in finally.
            deleteResults(realm, realm.where(clz).findAll());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#removeAll() Exception occurred on saving %s", clz != null ? clz.getName() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * remove by field name
     */
    protected <T extends RealmObject> void removeByField(Class<T> clz, String fieldName, String fieldValue) {
        Realm realm = getRealm();

        try {
            // Deletes only rows whose field equals the value exactly; when nothing matches,
            // nothing is deleted.
            deleteResults(realm, realm.where(clz).equalTo(fieldName, fieldValue).findAll());
        } catch (Throwable throwable) {
            Timber.tag(TAG).e(throwable, "#removeByFieldName() Exception occurred on saving %s", clz != null ? clz.getName() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Opens its own transaction, so it must not be called while the realm is already in one; null
     * results skip the write entirely.
     */
    protected void deleteResults(Realm realm, RealmResults data) {
        if (data != null) {
            realm.beginTransaction();
            data.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
