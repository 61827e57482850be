/*
 * Maps the SettingsConfig model onto one row of the class_SettingsConfig table: each realmGet$ and
 * realmSet$ accessor reads or writes a single column through the Row held in ProxyState, at the
 * position stored in SettingsConfigColumnInfo. The static methods serve the type as a whole: they
 * build the schema and table, check an existing file against the nine expected columns, and move
 * data in or out. Data comes in from JSON objects, JSON streams, unmanaged objects and direct
 * native inserts, all keyed by the integer primary key index, and goes out as detached unmanaged
 * copies. The three link fields are handed to BlockingRealmProxy and ScheduleRealmProxy, and each
 * copy or insert threads one cache map through those calls so an object is written or copied once.
 * A proxy takes its realm, row and column positions from BaseRealm.objectContext, so that context
 * must be set right before construction and cleared after it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obralix.blockcallsms.setting.mvp.model.entity.Blocking;
import com.obralix.blockcallsms.setting.mvp.model.entity.Schedule;
import com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each managed SettingsConfig is an instance of this subclass. Its realmGet$ and realmSet$
 * accessors read and write one row of the class_SettingsConfig table instead of Java fields, while
 * the static methods create, check and fill that table for the whole type.
 */
public class SettingsConfigRealmProxy extends com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig
    implements RealmObjectProxy, SettingsConfigRealmProxyInterface {

    /**
     * Holds the table column position of each of the nine persisted fields, resolved once from the
     * table by name. A proxy keeps a reference to one instance and passes these positions to every
     * Row call.
     */
    static final class SettingsConfigColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions for the field whose name precedes the Index suffix, filled by the
         * constructor or by copyColumnInfoFrom; indexIndex points at the primary key column.
         */
        public long indexIndex;
        public long exitAppSelIndex;
        public long blockingIndex;
        public long blockingModeIndex;
        public long blockingNotificationIndex;
        public long blacklistScheduleIndex;
        public long whitelistScheduleIndex;
        public long focusSmsFragmentIndex;
        public long focusNumberIndex;

        /**
         * Looks up each column by field name through getValidColumnIndex, passing the file path
         * and class name along with it. The result goes into the matching field and also into a
         * name-keyed map, so code that has only a field name string can reach the same column
         * position.
         */
        SettingsConfigColumnInfo(String path, Table table) {
            // The initial capacity of 9 gives one slot per persisted field; the map would still
            // grow if more entries were added.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.indexIndex = getValidColumnIndex(path, table, "SettingsConfig", "index");
            indicesMap.put("index", this.indexIndex);
            this.exitAppSelIndex = getValidColumnIndex(path, table, "SettingsConfig", "exitAppSel");
            indicesMap.put("exitAppSel", this.exitAppSelIndex);
            this.blockingIndex = getValidColumnIndex(path, table, "SettingsConfig", "blocking");
            indicesMap.put("blocking", this.blockingIndex);
            this.blockingModeIndex = getValidColumnIndex(path, table, "SettingsConfig", "blockingMode");
            indicesMap.put("blockingMode", this.blockingModeIndex);
            this.blockingNotificationIndex = getValidColumnIndex(path, table, "SettingsConfig", "blockingNotification");
            indicesMap.put("blockingNotification", this.blockingNotificationIndex);
            this.blacklistScheduleIndex = getValidColumnIndex(path, table, "SettingsConfig", "blacklistSchedule");
            indicesMap.put("blacklistSchedule", this.blacklistScheduleIndex);
            this.whitelistScheduleIndex = getValidColumnIndex(path, table, "SettingsConfig", "whitelistSchedule");
            indicesMap.put("whitelistSchedule", this.whitelistScheduleIndex);
            this.focusSmsFragmentIndex = getValidColumnIndex(path, table, "SettingsConfig", "focusSmsFragment");
            indicesMap.put("focusSmsFragment", this.focusSmsFragmentIndex);
            this.focusNumberIndex = getValidColumnIndex(path, table, "SettingsConfig", "focusNumber");
            indicesMap.put("focusNumber", this.focusNumberIndex);

            // The map is handed to the ColumnInfo base only after all nine entries are in, so the
            // base never receives a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all nine positions with those of another instance and adopts its indices map.
         * Proxies hold a reference to the ColumnInfo object rather than copies of the numbers, so
         * they see the new positions at once. The argument must be a SettingsConfigColumnInfo, or
         * the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SettingsConfigColumnInfo otherInfo = (SettingsConfigColumnInfo) other;
            this.indexIndex = otherInfo.indexIndex;
            this.exitAppSelIndex = otherInfo.exitAppSelIndex;
            this.blockingIndex = otherInfo.blockingIndex;
            this.blockingModeIndex = otherInfo.blockingModeIndex;
            this.blockingNotificationIndex = otherInfo.blockingNotificationIndex;
            this.blacklistScheduleIndex = otherInfo.blacklistScheduleIndex;
            this.whitelistScheduleIndex = otherInfo.whitelistScheduleIndex;
            this.focusSmsFragmentIndex = otherInfo.focusSmsFragmentIndex;
            this.focusNumberIndex = otherInfo.focusNumberIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the base clone narrowed to this type, so callers need no cast.
         */
        @Override
        public final SettingsConfigColumnInfo clone() {
            return (SettingsConfigColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy, taken from the object context in injectObjectContext; every
     * accessor uses it to turn a field into a column number.
     */
    private SettingsConfigColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, construction flag and excluded fields. It stays null
     * until injectObjectContext runs. If the model's constructor calls an accessor, that call
     * happens before this class's constructor body, which is why every accessor checks for null
     * and injects on demand.
     */
    private ProxyState<com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig> proxyState;
    /**
     * The nine persisted field names, in the order in which initTable adds the columns. The list
     * is wrapped unmodifiable so the one returned by getFieldNames cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("index");
        fieldNames.add("exitAppSel");
        fieldNames.add("blocking");
        fieldNames.add("blockingMode");
        fieldNames.add("blockingNotification");
        fieldNames.add("blacklistSchedule");
        fieldNames.add("whitelistSchedule");
        fieldNames.add("focusSmsFragment");
        fieldNames.add("focusNumber");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, and meant to run only right after BaseRealm.objectContext has been filled
     * with a realm, row and column info. createOrUpdateUsingJsonObject and copyOrUpdate do exactly
     * that, then clear the context in a finally block. The null check skips injection when an
     * accessor already ran it during the model constructor.
     */
    SettingsConfigRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on the setters take their normal branch and write
        // through the Row, and realmSet$index throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, acceptDefaultValue flag and excluded field list out of
     * the context object into a new ProxyState. These values must already be on the context, which
     * is why a proxy is constructed only between objectContext.set and objectContext.clear.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SettingsConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig>(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. The Realm's checkIfValid runs before each read, so an invalid
     * Realm is reported before the row is touched. The column stores a long and the cast keeps its
     * low 32 bits, which is the full value for any key written from an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Rejects every change after construction. The key is fixed when createObjectInternal creates
     * the row, so this setter can never move an object to another key; a different key needs a new
     * object.
     */
    public void realmSet$index(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The primary key is only set while the object is being created.
            return;
        }

        // Validity is checked before the throw, so on an invalid Realm the caller gets that error
        // rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'index' cannot be changed after object was created.");

    }

    /**
     * The column is non-nullable, and validateTable insists on that, so the boolean is returned
     * directly with no null handling.
     */
    public boolean realmGet$exitAppSel() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.exitAppSelIndex);
    }

    /**
     * Every plain setter here follows the same three cases. During construction with
     * acceptDefaultValue false, the value is dropped and the row keeps what it had. During
     * construction with it true, the value is written through the Table by row index. After
     * construction, the Realm is checked and the value is written through the Row.
     */
    public void realmSet$exitAppSel(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate and createOrUpdateUsingJsonObject take this branch when they wrap a
            // proxy around an existing row, because they pass false. Values the model's
            // constructor assigns are dropped, so stored data is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time write addresses the table by column and row index and passes
            // true as the last argument, instead of going through the Row as the normal path below
            // does.
            row.getTable().setBoolean(columnInfo.exitAppSelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.exitAppSelIndex, (boolean) value);
    }

    /**
     * Returns null when the link column holds no link. Otherwise the Realm resolves the linked row
     * index from getLink into a Blocking object. The Realm is validated before the link is
     * inspected.
     */
    public com.obralix.blockcallsms.setting.mvp.model.entity.Blocking realmGet$blocking() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked first because an empty link has no row index to resolve.
        if (proxyState.getRow$realm().isNullLink(columnInfo.blockingIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.obralix.blockcallsms.setting.mvp.model.entity.Blocking.class, proxyState.getRow$realm().getLink(columnInfo.blockingIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, the value is dropped if defaults are not accepted or if blocking is
     * among the excluded fields; otherwise an unmanaged Blocking is first copied into the Realm so
     * the link can point at a row. After construction, only valid objects managed by this same
     * Realm instance are accepted, and null clears the link.
     */
    public void realmSet$blocking(com.obralix.blockcallsms.setting.mvp.model.entity.Blocking value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes blocking when its JSON has that key. A
            // Blocking assigned by the model's constructor is then not copied into the Realm only
            // to be replaced by the JSON value moments later.
            if (proxyState.getExcludeFields$realm().contains("blocking")) {
                return;
            }
            // The cast to Realm means this branch expects the proxy's realm to be a Realm. An
            // unmanaged object is persisted with copyToRealm, and value then refers to the managed
            // copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.blockingIndex);
            } else {
                // A managed object that is no longer valid is rejected with
                // IllegalArgumentException before any link is written.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Realms are compared by reference, so an object managed by any other Realm
                // instance object is rejected.
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // The link stores the target's row index, read from the target proxy's own
                // ProxyState.
                row.getTable().setLink(columnInfo.blockingIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.blockingIndex);
        } else {
            // Outside construction there is no automatic copy. An unmanaged Blocking is rejected
            // here, so callers must persist it first, for example with copyToRealm.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Same identity check as in the construction branch: a link may point only into this
            // Realm instance.
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Outside construction the link is set on the Row itself, using the target's row
            // index.
            proxyState.getRow$realm().setLink(columnInfo.blockingIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the integer column as a long and narrows it to int. Values written by
     * realmSet$blockingMode come from an int, so they fit exactly.
     */
    @SuppressWarnings("cast")
    public int realmGet$blockingMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.blockingModeIndex);
    }

    /**
     * Follows the same three cases as realmSet$exitAppSel. The int is widened to long because the
     * column stores longs.
     */
    public void realmSet$blockingMode(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.blockingModeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.blockingModeIndex, (long) value);
    }

    /**
     * Non-nullable boolean column, read the same way as exitAppSel.
     */
    public boolean realmGet$blockingNotification() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.blockingNotificationIndex);
    }

    /**
     * Same three-case write as realmSet$exitAppSel, targeting the blockingNotification column.
     */
    public void realmSet$blockingNotification(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.blockingNotificationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.blockingNotificationIndex, (boolean) value);
    }

    /**
     * Same lookup as realmGet$blocking, but the link points into the Schedule table.
     * blacklistSchedule and whitelistSchedule are separate columns and may point at the same
     * Schedule row.
     */
    public com.obralix.blockcallsms.setting.mvp.model.entity.Schedule realmGet$blacklistSchedule() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.blacklistScheduleIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.obralix.blockcallsms.setting.mvp.model.entity.Schedule.class, proxyState.getRow$realm().getLink(columnInfo.blacklistScheduleIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$blocking. Construction-time writes honour acceptDefaultValue and the
     * excluded field name blacklistSchedule, and copy unmanaged values in. Later writes accept
     * only valid objects of this Realm instance, and null clears the link.
     */
    public void realmSet$blacklistSchedule(com.obralix.blockcallsms.setting.mvp.model.entity.Schedule value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("blacklistSchedule")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.blacklistScheduleIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.blacklistScheduleIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.blacklistScheduleIndex);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.blacklistScheduleIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The second Schedule link, read exactly like blacklistSchedule but from its own column.
     */
    public com.obralix.blockcallsms.setting.mvp.model.entity.Schedule realmGet$whitelistSchedule() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.whitelistScheduleIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.obralix.blockcallsms.setting.mvp.model.entity.Schedule.class, proxyState.getRow$realm().getLink(columnInfo.whitelistScheduleIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$blacklistSchedule for the whitelistSchedule column, including the exclusion
     * check under the name whitelistSchedule.
     */
    public void realmSet$whitelistSchedule(com.obralix.blockcallsms.setting.mvp.model.entity.Schedule value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("whitelistSchedule")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.whitelistScheduleIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.whitelistScheduleIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.whitelistScheduleIndex);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.whitelistScheduleIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Non-nullable boolean column, read like exitAppSel.
     */
    public boolean realmGet$focusSmsFragment() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.focusSmsFragmentIndex);
    }

    /**
     * Same three-case write as realmSet$exitAppSel for the focusSmsFragment column.
     */
    public void realmSet$focusSmsFragment(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.focusSmsFragmentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.focusSmsFragmentIndex, (boolean) value);
    }

    /**
     * The only nullable column of this type, and validateTable requires it to be nullable, so
     * callers must expect a null result.
     */
    public String realmGet$focusNumber() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.focusNumberIndex);
    }

    /**
     * Null is written with setNull and any other value with setString, in both the construction
     * branch and the normal branch.
     */
    public void realmSet$focusNumber(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction-time null goes through the table with the row index, just like
                // the non-null write below it.
                row.getTable().setNull(columnInfo.focusNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.focusNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.focusNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.focusNumberIndex, (String) value);
        }
    }

    /**
     * Registers the SettingsConfig class in the schema on the first call. Link properties need
     * their target class first, so Blocking and Schedule are created through their proxies when
     * missing and then fetched by name. The Property flags agree with initTable and validateTable:
     * only index has the first two set, matching its primary key and search index, and only
     * focusNumber has the last one false, matching its nullable column.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SettingsConfig")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SettingsConfig");
            realmObjectSchema.add(new Property("index", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("exitAppSel", RealmFieldType.BOOLEAN, false, false, true));
            if (!realmSchema.contains("Blocking")) {
                BlockingRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("blocking", RealmFieldType.OBJECT, realmSchema.get("Blocking")));
            realmObjectSchema.add(new Property("blockingMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("blockingNotification", RealmFieldType.BOOLEAN, false, false, true));
            if (!realmSchema.contains("Schedule")) {
                ScheduleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("blacklistSchedule", RealmFieldType.OBJECT, realmSchema.get("Schedule")));
            if (!realmSchema.contains("Schedule")) {
                ScheduleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("whitelistSchedule", RealmFieldType.OBJECT, realmSchema.get("Schedule")));
            realmObjectSchema.add(new Property("focusSmsFragment", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("focusNumber", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing entry is returned as is, whatever properties it holds.
        return realmSchema.get("SettingsConfig");
    }

    /**
     * Creates the class_SettingsConfig table when absent, adding columns in FIELD_NAMES order. The
     * last addColumn argument is true only for focusNumber, the column validateTable requires to
     * be nullable. An existing table is returned untouched.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_SettingsConfig")) {
            Table table = sharedRealm.getTable("class_SettingsConfig");
            table.addColumn(RealmFieldType.INTEGER, "index", false);
            table.addColumn(RealmFieldType.BOOLEAN, "exitAppSel", false);
            // class_Blocking must exist before the blocking link column can name it as its target;
            // the same holds for class_Schedule below.
            if (!sharedRealm.hasTable("class_Blocking")) {
                BlockingRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "blocking", sharedRealm.getTable("class_Blocking"));
            table.addColumn(RealmFieldType.INTEGER, "blockingMode", false);
            table.addColumn(RealmFieldType.BOOLEAN, "blockingNotification", false);
            if (!sharedRealm.hasTable("class_Schedule")) {
                ScheduleRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "blacklistSchedule", sharedRealm.getTable("class_Schedule"));
            if (!sharedRealm.hasTable("class_Schedule")) {
                ScheduleRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "whitelistSchedule", sharedRealm.getTable("class_Schedule"));
            table.addColumn(RealmFieldType.BOOLEAN, "focusSmsFragment", false);
            table.addColumn(RealmFieldType.STRING, "focusNumber", true);
            // The index column gets a search index and then becomes the primary key; validateTable
            // later fails if either is missing.
            table.addSearchIndex(table.getColumnIndex("index"));
            table.setPrimaryKey("index");
            return table;
        }
        return sharedRealm.getTable("class_SettingsConfig");
    }

    /**
     * Checks an existing file against this class before use and returns the column positions. Any
     * mismatch raises RealmMigrationNeededException with the file path: a missing table, too few
     * columns, extra columns unless allowExtraColumns, a missing or wrongly typed field, wrong
     * nullability, a missing primary key or search index, or a link whose target differs. Checks
     * run in FIELD_NAMES order and stop at the first failure.
     */
    public static SettingsConfigColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SettingsConfig")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SettingsConfig' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SettingsConfig");
        final long columnCount = table.getColumnCount();
        // A table with 8 columns always fails. One with 10 columns only logs a debug line when
        // allowExtraColumns is true, and fails otherwise. Exactly 9 passes this step, and extra
        // columns are ignored by the per-field checks that follow.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Types are collected by name for every column, extras included, so the checks below do
        // not depend on column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the field checks because several checks ask the
        // table about a column by position.
        final SettingsConfigColumnInfo columnInfo = new SettingsConfigColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the index column; if another column
        // holds the key, the message names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'index' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.indexIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field index");
            }
        }

        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'index' in existing Realm file.");
        }
        // A nullable index column is tolerated while it holds no nulls. Any null row raises
        // IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.indexIndex) && table.findFirstNull(columnInfo.indexIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'index'. Either maintain the same type for primary key field 'index', or remove the object with null value before migration.");
        }
        // The primary key column must also carry a search index, as initTable creates it.
        if (!table.hasSearchIndex(table.getColumnIndex("index"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'index' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("exitAppSel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exitAppSel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exitAppSel") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'exitAppSel' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns, so a nullable boolean column fails here even
        // though its type matches.
        if (table.isColumnNullable(columnInfo.exitAppSelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exitAppSel' does support null values in the existing Realm file. Use corresponding boxed type for field 'exitAppSel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blocking")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blocking' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blocking") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Blocking' for field 'blocking'");
        }
        // For a link, the target table must exist, and the link column's actual target must have
        // the same schema as class_Blocking; the message shows both table names.
        if (!sharedRealm.hasTable("class_Blocking")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Blocking' for field 'blocking'");
        }
        Table table_2 = sharedRealm.getTable("class_Blocking");
        if (!table.getLinkTarget(columnInfo.blockingIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'blocking': '" + table.getLinkTarget(columnInfo.blockingIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("blockingMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blockingMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blockingMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'blockingMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blockingModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blockingMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'blockingMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blockingNotification")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blockingNotification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blockingNotification") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'blockingNotification' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blockingNotificationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blockingNotification' does support null values in the existing Realm file. Use corresponding boxed type for field 'blockingNotification' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blacklistSchedule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blacklistSchedule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blacklistSchedule") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Schedule' for field 'blacklistSchedule'");
        }
        // Each Schedule link is checked on its own, so a file where only one of the two columns
        // points elsewhere is still caught.
        if (!sharedRealm.hasTable("class_Schedule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Schedule' for field 'blacklistSchedule'");
        }
        Table table_3 = sharedRealm.getTable("class_Schedule");
        if (!table.getLinkTarget(columnInfo.blacklistScheduleIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'blacklistSchedule': '" + table.getLinkTarget(columnInfo.blacklistScheduleIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("whitelistSchedule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'whitelistSchedule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whitelistSchedule") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Schedule' for field 'whitelistSchedule'");
        }
        if (!sharedRealm.hasTable("class_Schedule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Schedule' for field 'whitelistSchedule'");
        }
        Table table_4 = sharedRealm.getTable("class_Schedule");
        if (!table.getLinkTarget(columnInfo.whitelistScheduleIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'whitelistSchedule': '" + table.getLinkTarget(columnInfo.whitelistScheduleIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("focusSmsFragment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'focusSmsFragment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("focusSmsFragment") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'focusSmsFragment' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.focusSmsFragmentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'focusSmsFragment' does support null values in the existing Realm file. Use corresponding boxed type for field 'focusSmsFragment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("focusNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'focusNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("focusNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'focusNumber' in existing Realm file.");
        }
        // The rule is reversed for the only nullable field: a non-nullable focusNumber column
        // fails, because this class writes null into it.
        if (!table.isColumnNullable(columnInfo.focusNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'focusNumber' is required. Either set @Required to field 'focusNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list rather than a copy, so every caller sees the same nine
     * names.
     */
    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name carries the class_ prefix, the same string that initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_SettingsConfig";
    }

    /**
     * Finds or creates the object, then applies only the keys present in the JSON. With update
     * true and a non-null index, the row with that key is wrapped in a proxy and updated in place.
     * Otherwise a new row is created with the JSON key, and a missing index key throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON supplies, at most three, so the new object's
        // construction skips them; they are set from the JSON further down.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig obj = null;
        if (update) {
            Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. Without an index no lookup
            // happens, and control falls through to the creation branch, which throws for the
            // missing key.
            if (!json.isNull("index")) {
                // The key is read as a long for the lookup. For example, {"index": 3} finds the
                // row whose primary key is 3, or NO_MATCH if there is none.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context passes false for acceptDefaultValue and no excluded fields.
                    // Anything the model's constructor assigns during proxy construction is
                    // dropped, so the found row keeps its values until the JSON fields below are
                    // applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SettingsConfigRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next proxy that is built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the key is null or absent, or when no row has the
        // key.
        if (obj == null) {
            if (json.has("blocking")) {
                excludeFields.add("blocking");
            }
            if (json.has("blacklistSchedule")) {
                excludeFields.add("blacklistSchedule");
            }
            if (json.has("whitelistSchedule")) {
                excludeFields.add("whitelistSchedule");
            }
            // A JSON null key is passed on as a null primary key. A number is read with getInt, so
            // {"index": 7} creates a row keyed 7.
            if (json.has("index")) {
                if (json.isNull("index")) {
                    obj = (io.realm.SettingsConfigRealmProxy) realm.createObjectInternal(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SettingsConfigRealmProxy) realm.createObjectInternal(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class, json.getInt("index"), true, excludeFields);
                }
            } else {
                // Creating an object requires its key, so JSON without index fails here even for
                // update calls that found nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }
        // From here obj is a fully constructed proxy, so each set takes the normal setter branch
        // and writes the row directly. Absent keys leave their columns as they are, which for an
        // updated row means the stored value survives.
        if (json.has("exitAppSel")) {
            if (json.isNull("exitAppSel")) {
                // Non-nullable fields reject an explicit JSON null with IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'exitAppSel' to null.");
            } else {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$exitAppSel((boolean) json.getBoolean("exitAppSel"));
            }
        }
        // A nested object is turned into a Blocking by BlockingRealmProxy with the same update
        // flag and then linked; an explicit null clears the link.
        if (json.has("blocking")) {
            if (json.isNull("blocking")) {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blocking(null);
            } else {
                com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = BlockingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("blocking"), update);
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blocking(blockingObj);
            }
        }
        if (json.has("blockingMode")) {
            if (json.isNull("blockingMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blockingMode' to null.");
            } else {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blockingMode((int) json.getInt("blockingMode"));
            }
        }
        if (json.has("blockingNotification")) {
            if (json.isNull("blockingNotification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blockingNotification' to null.");
            } else {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blockingNotification((boolean) json.getBoolean("blockingNotification"));
            }
        }
        // Each Schedule link is converted on its own, so the same nested JSON under both keys
        // leads to two separate conversion calls.
        if (json.has("blacklistSchedule")) {
            if (json.isNull("blacklistSchedule")) {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blacklistSchedule(null);
            } else {
                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("blacklistSchedule"), update);
                ((SettingsConfigRealmProxyInterface) obj).realmSet$blacklistSchedule(blacklistScheduleObj);
            }
        }
        if (json.has("whitelistSchedule")) {
            if (json.isNull("whitelistSchedule")) {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$whitelistSchedule(null);
            } else {
                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("whitelistSchedule"), update);
                ((SettingsConfigRealmProxyInterface) obj).realmSet$whitelistSchedule(whitelistScheduleObj);
            }
        }
        if (json.has("focusSmsFragment")) {
            if (json.isNull("focusSmsFragment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'focusSmsFragment' to null.");
            } else {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$focusSmsFragment((boolean) json.getBoolean("focusSmsFragment"));
            }
        }
        // focusNumber accepts an explicit null, which clears the column.
        if (json.has("focusNumber")) {
            if (json.isNull("focusNumber")) {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$focusNumber(null);
            } else {
                ((SettingsConfigRealmProxyInterface) obj).realmSet$focusNumber((String) json.getString("focusNumber"));
            }
        }
        // Returns the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Builds an unmanaged SettingsConfig from the stream and persists it with copyToRealm at the
     * end; there is no update path. Unknown keys are skipped, and nested link objects are read by
     * the linked classes' own stream readers. The primary key is required, but it is checked only
     * after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is the plain model class, not a proxy, so the row-backed setters of this class and
        // their primary key guard are not involved while it is filled.
        final com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig obj = new com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // A null for a non-nullable field, index among them, is consumed with skipValue
                // before the throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
                // Set only after a non-null index value has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("exitAppSel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exitAppSel' to null.");
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$exitAppSel((boolean) reader.nextBoolean());
                }
            } else if (name.equals("blocking")) {
                // A null link value is consumed and clears the link. Any other value must be a
                // nested object, which BlockingRealmProxy reads from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blocking(null);
                } else {
                    com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = BlockingRealmProxy.createUsingJsonStream(realm, reader);
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blocking(blockingObj);
                }
            } else if (name.equals("blockingMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blockingMode' to null.");
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blockingMode((int) reader.nextInt());
                }
            } else if (name.equals("blockingNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blockingNotification' to null.");
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blockingNotification((boolean) reader.nextBoolean());
                }
            } else if (name.equals("blacklistSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blacklistSchedule(null);
                } else {
                    com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ScheduleRealmProxy.createUsingJsonStream(realm, reader);
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$blacklistSchedule(blacklistScheduleObj);
                }
            } else if (name.equals("whitelistSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$whitelistSchedule(null);
                } else {
                    com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ScheduleRealmProxy.createUsingJsonStream(realm, reader);
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$whitelistSchedule(whitelistScheduleObj);
                }
            } else if (name.equals("focusSmsFragment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'focusSmsFragment' to null.");
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$focusSmsFragment((boolean) reader.nextBoolean());
                }
            } else if (name.equals("focusNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$focusNumber(null);
                } else {
                    ((SettingsConfigRealmProxyInterface) obj).realmSet$focusNumber((String) reader.nextString());
                }
            } else {
                // skipValue also consumes nested objects and arrays, so unknown keys of any shape
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"blockingMode": 1} is read in full and then rejected here, because index
        // never appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // copyToRealm stores the unmanaged object and returns its managed counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SettingsConfig for object. Managed objects of another thread are rejected,
     * objects already managed by a Realm with the same path are returned unchanged, and objects
     * seen earlier in this operation come from the cache. With update true and an existing row for
     * the key, that row is updated in place; otherwise copy creates a new row.
     */
    public static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig copyOrUpdate(Realm realm, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The threadId of the object's Realm is compared with this Realm's; an object whose realm
        // is null counts as unmanaged and passes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by path, not by identity, so an object from another Realm instance on the same
        // file is returned as is, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // an object reachable through several links is written once and cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) cachedRealmObject;
        } else {
            com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Example: for an object with index 5 and a row keyed 5 at table row 12, a proxy
                // wraps row 12, is cached, and update overwrites its fields. With no row keyed 5,
                // canUpdate is switched off and copy creates a new row.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$index());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Same context pattern as the JSON path: acceptDefaultValue false, nothing
                        // excluded, and the context cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SettingsConfigRealmProxy();
                        // Cached before update runs, so links that lead back to object resolve to
                        // this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with newObject's key and copies every field across. The result is cached
     * before links are followed, so a link chain that returns to newObject reuses it. Each linked
     * object comes from the cache when already handled, otherwise from the linked class's
     * copyOrUpdate with the same update flag, and a null link clears the column.
     */
    public static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig copy(Realm realm, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) cachedRealmObject;
        } else {
            // createObjectInternal receives the key up front, with acceptDefaultValue false and no
            // exclusions, because realmSet$index cannot set it later.
            com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig realmObject = realm.createObjectInternal(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class, ((SettingsConfigRealmProxyInterface) newObject).realmGet$index(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$exitAppSel(((SettingsConfigRealmProxyInterface) newObject).realmGet$exitAppSel());

            com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$blocking();
            if (blockingObj != null) {
                com.obralix.blockcallsms.setting.mvp.model.entity.Blocking cacheblocking = (com.obralix.blockcallsms.setting.mvp.model.entity.Blocking) cache.get(blockingObj);
                if (cacheblocking != null) {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(cacheblocking);
                } else {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(BlockingRealmProxy.copyOrUpdate(realm, blockingObj, update, cache));
                }
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(null);
            }
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blockingMode(((SettingsConfigRealmProxyInterface) newObject).realmGet$blockingMode());
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blockingNotification(((SettingsConfigRealmProxyInterface) newObject).realmGet$blockingNotification());

            // Both Schedule links share the cache, so a single Schedule object used for both is
            // persisted once and both columns point at the same row.
            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$blacklistSchedule();
            if (blacklistScheduleObj != null) {
                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule cacheblacklistSchedule = (com.obralix.blockcallsms.setting.mvp.model.entity.Schedule) cache.get(blacklistScheduleObj);
                if (cacheblacklistSchedule != null) {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(cacheblacklistSchedule);
                } else {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(ScheduleRealmProxy.copyOrUpdate(realm, blacklistScheduleObj, update, cache));
                }
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(null);
            }

            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$whitelistSchedule();
            if (whitelistScheduleObj != null) {
                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule cachewhitelistSchedule = (com.obralix.blockcallsms.setting.mvp.model.entity.Schedule) cache.get(whitelistScheduleObj);
                if (cachewhitelistSchedule != null) {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(cachewhitelistSchedule);
                } else {
                    ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(ScheduleRealmProxy.copyOrUpdate(realm, whitelistScheduleObj, update, cache));
                }
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(null);
            }
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$focusSmsFragment(((SettingsConfigRealmProxyInterface) newObject).realmGet$focusSmsFragment());
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$focusNumber(((SettingsConfigRealmProxyInterface) newObject).realmGet$focusNumber());
            return realmObject;
        }
    }

    /**
     * Writes object's fields straight into the table through native calls, without creating a
     * proxy, and returns the row index. A managed object of a Realm with the same path returns its
     * own row index and nothing is written. A key that already exists raises the duplicate primary
     * key exception. Null links and a null focusNumber are skipped, leaving the new row's initial
     * values.
     */
    public static long insert(Realm realm, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
            Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
            // The native table pointer is fetched once and reused by every native setter below.
            long tableNativePtr = table.getNativeTablePointer();
            SettingsConfigColumnInfo columnInfo = (SettingsConfigColumnInfo) realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // The boxed key is what throwDuplicatePrimaryKeyException receives when the key is
            // already taken.
            Integer primaryKeyValue = ((SettingsConfigRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((SettingsConfigRealmProxyInterface) object).realmGet$index(), false);
            } else {
                // Example: when two different objects both carry index 1, the first gets a new
                // row, and the second finds that row and throws here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before links are followed, so a linked object that refers back finds this
            // row in the cache.
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.exitAppSelIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$exitAppSel(), false);

            com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blocking();
            if (blockingObj != null) {
                // The cache maps objects to row indices, so a Blocking already inserted in this
                // operation is linked by its row instead of being inserted again.
                Long cacheblocking = cache.get(blockingObj);
                if (cacheblocking == null) {
                    cacheblocking = BlockingRealmProxy.insert(realm, blockingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.blockingIndex, rowIndex, cacheblocking, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.blockingModeIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingMode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.blockingNotificationIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingNotification(), false);

            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blacklistSchedule();
            if (blacklistScheduleObj != null) {
                Long cacheblacklistSchedule = cache.get(blacklistScheduleObj);
                if (cacheblacklistSchedule == null) {
                    cacheblacklistSchedule = ScheduleRealmProxy.insert(realm, blacklistScheduleObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.blacklistScheduleIndex, rowIndex, cacheblacklistSchedule, false);
            }

            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$whitelistSchedule();
            if (whitelistScheduleObj != null) {
                Long cachewhitelistSchedule = cache.get(whitelistScheduleObj);
                if (cachewhitelistSchedule == null) {
                    cachewhitelistSchedule = ScheduleRealmProxy.insert(realm, whitelistScheduleObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.whitelistScheduleIndex, rowIndex, cachewhitelistSchedule, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.focusSmsFragmentIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$focusSmsFragment(), false);
            // Nothing is written for a null focusNumber; the new row keeps the column's initial
            // value.
            String realmGet$focusNumber = ((SettingsConfigRealmProxyInterface) object).realmGet$focusNumber();
            if (realmGet$focusNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, realmGet$focusNumber, false);
            }
        return rowIndex;
    }

    /**
     * The bulk form of insert, which looks up the table, pointer, column info and key column once
     * for the whole iterator. Objects already in the cache are skipped, whether they were met
     * earlier in the iterator or through a link, and managed objects of the same path only record
     * their row. Every other object is handled like the single insert, so a duplicate key ends the
     * loop with an exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        SettingsConfigColumnInfo columnInfo = (SettingsConfigColumnInfo) realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig object = null;
        while (objects.hasNext()) {
            object = (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) objects.next();
            // Skipping cached objects means the same instance listed twice is inserted once rather
            // than reported as a duplicate key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((SettingsConfigRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SettingsConfigRealmProxyInterface) object).realmGet$index(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.exitAppSelIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$exitAppSel(), false);

                com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blocking();
                if (blockingObj != null) {
                    Long cacheblocking = cache.get(blockingObj);
                    if (cacheblocking == null) {
                        cacheblocking = BlockingRealmProxy.insert(realm, blockingObj, cache);
                    }
                    table.setLink(columnInfo.blockingIndex, rowIndex, cacheblocking, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.blockingModeIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingMode(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.blockingNotificationIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingNotification(), false);

                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blacklistSchedule();
                if (blacklistScheduleObj != null) {
                    Long cacheblacklistSchedule = cache.get(blacklistScheduleObj);
                    if (cacheblacklistSchedule == null) {
                        cacheblacklistSchedule = ScheduleRealmProxy.insert(realm, blacklistScheduleObj, cache);
                    }
                    table.setLink(columnInfo.blacklistScheduleIndex, rowIndex, cacheblacklistSchedule, false);
                }

                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$whitelistSchedule();
                if (whitelistScheduleObj != null) {
                    Long cachewhitelistSchedule = cache.get(whitelistScheduleObj);
                    if (cachewhitelistSchedule == null) {
                        cachewhitelistSchedule = ScheduleRealmProxy.insert(realm, whitelistScheduleObj, cache);
                    }
                    table.setLink(columnInfo.whitelistScheduleIndex, rowIndex, cachewhitelistSchedule, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.focusSmsFragmentIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$focusSmsFragment(), false);
                String realmGet$focusNumber = ((SettingsConfigRealmProxyInterface) object).realmGet$focusNumber();
                if (realmGet$focusNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, realmGet$focusNumber, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising an error. That row may hold older data, so null links are cleared explicitly and a
     * null focusNumber is written as null. Links are resolved with the linked classes'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        SettingsConfigColumnInfo columnInfo = (SettingsConfigColumnInfo) realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((SettingsConfigRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$index());
        }
        // Example: if index 4 is already at row 9, row 9 is overwritten; if index 4 is absent, a
        // new row keyed 4 is added.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SettingsConfigRealmProxyInterface) object).realmGet$index(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exitAppSelIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$exitAppSel(), false);

        com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blocking();
        if (blockingObj != null) {
            Long cacheblocking = cache.get(blockingObj);
            if (cacheblocking == null) {
                cacheblocking = BlockingRealmProxy.insertOrUpdate(realm, blockingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.blockingIndex, rowIndex, cacheblocking, false);
        } else {
            // Clearing is needed here, unlike in insert, because a reused row may still link to an
            // older Blocking.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.blockingIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.blockingModeIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingMode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.blockingNotificationIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingNotification(), false);

        com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blacklistSchedule();
        if (blacklistScheduleObj != null) {
            Long cacheblacklistSchedule = cache.get(blacklistScheduleObj);
            if (cacheblacklistSchedule == null) {
                cacheblacklistSchedule = ScheduleRealmProxy.insertOrUpdate(realm, blacklistScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.blacklistScheduleIndex, rowIndex, cacheblacklistSchedule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.blacklistScheduleIndex, rowIndex);
        }

        com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$whitelistSchedule();
        if (whitelistScheduleObj != null) {
            Long cachewhitelistSchedule = cache.get(whitelistScheduleObj);
            if (cachewhitelistSchedule == null) {
                cachewhitelistSchedule = ScheduleRealmProxy.insertOrUpdate(realm, whitelistScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.whitelistScheduleIndex, rowIndex, cachewhitelistSchedule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.whitelistScheduleIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.focusSmsFragmentIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$focusSmsFragment(), false);
        String realmGet$focusNumber = ((SettingsConfigRealmProxyInterface) object).realmGet$focusNumber();
        if (realmGet$focusNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, realmGet$focusNumber, false);
        } else {
            // For the same reason, a reused row may still hold an old focusNumber, so null is
            // written explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate: the table and columns are looked up once for the whole
     * iterator and cached objects are skipped. Every other object is written like the single
     * insertOrUpdate, with links and focusNumber cleared when they are null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        SettingsConfigColumnInfo columnInfo = (SettingsConfigColumnInfo) realm.schema.getColumnInfo(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig object = null;
        while (objects.hasNext()) {
            object = (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) objects.next();
            // An object repeated in the iterator is written only the first time it is seen.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
				Integer primaryKeyValue = ((SettingsConfigRealmProxyInterface) object).realmGet$index();
				if (primaryKeyValue != null) {
				    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SettingsConfigRealmProxyInterface) object).realmGet$index(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.exitAppSelIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$exitAppSel(), false);

                com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blocking();
                if (blockingObj != null) {
                    Long cacheblocking = cache.get(blockingObj);
                    if (cacheblocking == null) {
                        cacheblocking = BlockingRealmProxy.insertOrUpdate(realm, blockingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.blockingIndex, rowIndex, cacheblocking, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.blockingIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.blockingModeIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingMode(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.blockingNotificationIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$blockingNotification(), false);

                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$blacklistSchedule();
                if (blacklistScheduleObj != null) {
                    Long cacheblacklistSchedule = cache.get(blacklistScheduleObj);
                    if (cacheblacklistSchedule == null) {
                        cacheblacklistSchedule = ScheduleRealmProxy.insertOrUpdate(realm, blacklistScheduleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.blacklistScheduleIndex, rowIndex, cacheblacklistSchedule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.blacklistScheduleIndex, rowIndex);
                }

                com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) object).realmGet$whitelistSchedule();
                if (whitelistScheduleObj != null) {
                    Long cachewhitelistSchedule = cache.get(whitelistScheduleObj);
                    if (cachewhitelistSchedule == null) {
                        cachewhitelistSchedule = ScheduleRealmProxy.insertOrUpdate(realm, whitelistScheduleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.whitelistScheduleIndex, rowIndex, cachewhitelistSchedule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.whitelistScheduleIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.focusSmsFragmentIndex, rowIndex, ((SettingsConfigRealmProxyInterface) object).realmGet$focusSmsFragment(), false);
                String realmGet$focusNumber = ((SettingsConfigRealmProxyInterface) object).realmGet$focusNumber();
                if (realmGet$focusNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, realmGet$focusNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.focusNumberIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth levels. The
     * cache maps each managed object to its copy and the shallowest depth at which it was copied,
     * so shared objects stay shared in the copy and cycles end. Example with maxDepth 1: the root
     * is copied at depth 0 and each link is requested at depth 1, while a SettingsConfig reached
     * at depth 2 returns null from the first check.
     */
    public static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig createDetachedCopy(com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also returns null for a null input, which is how an empty link stays empty in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) cachedObject.object;
            } else {
                // Example: an object first copied at depth 2 and now reached at depth 1 keeps the
                // same unmanaged object. Its minDepth drops to 1 and its fields are refilled, so
                // its links are copied one level deeper than before.
                unmanagedObject = (com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On the first visit a fresh unmanaged object is cached with the current depth before
            // any field is copied, so a cycle back to realmObject returns it instead of recursing
            // forever.
            unmanagedObject = new com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$index(((SettingsConfigRealmProxyInterface) realmObject).realmGet$index());
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$exitAppSel(((SettingsConfigRealmProxyInterface) realmObject).realmGet$exitAppSel());

        // Deep copy of blocking
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$blocking(BlockingRealmProxy.createDetachedCopy(((SettingsConfigRealmProxyInterface) realmObject).realmGet$blocking(), currentDepth + 1, maxDepth, cache));
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$blockingMode(((SettingsConfigRealmProxyInterface) realmObject).realmGet$blockingMode());
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$blockingNotification(((SettingsConfigRealmProxyInterface) realmObject).realmGet$blockingNotification());

        // Deep copy of blacklistSchedule
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$blacklistSchedule(ScheduleRealmProxy.createDetachedCopy(((SettingsConfigRealmProxyInterface) realmObject).realmGet$blacklistSchedule(), currentDepth + 1, maxDepth, cache));

        // Deep copy of whitelistSchedule
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$whitelistSchedule(ScheduleRealmProxy.createDetachedCopy(((SettingsConfigRealmProxyInterface) realmObject).realmGet$whitelistSchedule(), currentDepth + 1, maxDepth, cache));
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$focusSmsFragment(((SettingsConfigRealmProxyInterface) realmObject).realmGet$focusSmsFragment());
        ((SettingsConfigRealmProxyInterface) unmanagedObject).realmSet$focusNumber(((SettingsConfigRealmProxyInterface) realmObject).realmGet$focusNumber());
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject onto the managed realmObject, which already
     * has that key. Each link reuses a cached managed object when one exists, and otherwise goes
     * through the linked class's copyOrUpdate with update always true; a null link clears the
     * column.
     */
    static com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig update(Realm realm, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig realmObject, com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SettingsConfigRealmProxyInterface) realmObject).realmSet$exitAppSel(((SettingsConfigRealmProxyInterface) newObject).realmGet$exitAppSel());
        com.obralix.blockcallsms.setting.mvp.model.entity.Blocking blockingObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$blocking();
        if (blockingObj != null) {
            com.obralix.blockcallsms.setting.mvp.model.entity.Blocking cacheblocking = (com.obralix.blockcallsms.setting.mvp.model.entity.Blocking) cache.get(blockingObj);
            if (cacheblocking != null) {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(cacheblocking);
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(BlockingRealmProxy.copyOrUpdate(realm, blockingObj, true, cache));
            }
        } else {
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blocking(null);
        }
        ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blockingMode(((SettingsConfigRealmProxyInterface) newObject).realmGet$blockingMode());
        ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blockingNotification(((SettingsConfigRealmProxyInterface) newObject).realmGet$blockingNotification());
        com.obralix.blockcallsms.setting.mvp.model.entity.Schedule blacklistScheduleObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$blacklistSchedule();
        if (blacklistScheduleObj != null) {
            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule cacheblacklistSchedule = (com.obralix.blockcallsms.setting.mvp.model.entity.Schedule) cache.get(blacklistScheduleObj);
            if (cacheblacklistSchedule != null) {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(cacheblacklistSchedule);
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(ScheduleRealmProxy.copyOrUpdate(realm, blacklistScheduleObj, true, cache));
            }
        } else {
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$blacklistSchedule(null);
        }
        com.obralix.blockcallsms.setting.mvp.model.entity.Schedule whitelistScheduleObj = ((SettingsConfigRealmProxyInterface) newObject).realmGet$whitelistSchedule();
        if (whitelistScheduleObj != null) {
            com.obralix.blockcallsms.setting.mvp.model.entity.Schedule cachewhitelistSchedule = (com.obralix.blockcallsms.setting.mvp.model.entity.Schedule) cache.get(whitelistScheduleObj);
            if (cachewhitelistSchedule != null) {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(cachewhitelistSchedule);
            } else {
                ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(ScheduleRealmProxy.copyOrUpdate(realm, whitelistScheduleObj, true, cache));
            }
        } else {
            ((SettingsConfigRealmProxyInterface) realmObject).realmSet$whitelistSchedule(null);
        }
        ((SettingsConfigRealmProxyInterface) realmObject).realmSet$focusSmsFragment(((SettingsConfigRealmProxyInterface) newObject).realmGet$focusSmsFragment());
        ((SettingsConfigRealmProxyInterface) realmObject).realmSet$focusNumber(((SettingsConfigRealmProxyInterface) newObject).realmGet$focusNumber());
        return realmObject;
    }

    /**
     * Shows each field as {name:value}. Links show only the class name or null, so printing never
     * walks into linked objects, and an invalid object prints Invalid object. Example:
     * SettingsConfig = [{index:1},{exitAppSel:false},{blocking:Blocking},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SettingsConfig = [");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exitAppSel:");
        stringBuilder.append(realmGet$exitAppSel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocking:");
        stringBuilder.append(realmGet$blocking() != null ? "Blocking" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockingMode:");
        stringBuilder.append(realmGet$blockingMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockingNotification:");
        stringBuilder.append(realmGet$blockingNotification());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blacklistSchedule:");
        stringBuilder.append(realmGet$blacklistSchedule() != null ? "Schedule" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whitelistSchedule:");
        stringBuilder.append(realmGet$whitelistSchedule() != null ? "Schedule" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{focusSmsFragment:");
        stringBuilder.append(realmGet$focusSmsFragment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{focusNumber:");
        // focusNumber is the only field that can be null, and in that case it is printed as the
        // word null.
        stringBuilder.append(realmGet$focusNumber() != null ? realmGet$focusNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code this proxy's ProxyState. After construction it is never null, because the
     * constructor injects it when missing.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: Realm path, table name and row
     * index, combined in the usual 17/31 scheme. This matches the fields equals compares, so equal
     * proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XORing its high and low halves; for example,
        // row 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index, so
     * separate proxy instances for one row are equal. A proxy never equals an unmanaged
     * SettingsConfig, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingsConfigRealmProxy aSettingsConfig = (SettingsConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSettingsConfig.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettingsConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSettingsConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
