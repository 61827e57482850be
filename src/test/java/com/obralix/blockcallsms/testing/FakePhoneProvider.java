/*
 * An in-memory SQLite database stands in for the phone's contacts, call log and SMS providers.
 * Every method works on the static db, so reset must run before the provider is used. query maps
 * the URI to a table or view and adds the folder or id filter from its path, except phone_lookup,
 * which is answered by matching numbers in Java. insert under "sms" sets the type from the folder,
 * a date when none is given, and a thread id from the canonical addresses. Every write notifies
 * the URI it was made on, so cursors registered through query can refresh.
 */
package com.obralix.blockcallsms.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.List;

/**
 * The phone's contacts, call log and SMS providers for the tests (Robolectric has none): one SQLite
 * database behind the authorities "com.android.contacts", "call_log", "sms" and "mms-sms", with the
 * columns the app reads. A thread is one canonical address.
 */
public class FakePhoneProvider extends ContentProvider {
    /**
     * Static, so every provider instance and the test helpers share one database; reset replaces
     * it and drops all earlier rows.
     */
    public static SQLiteDatabase db;

    static void reset() {
        // A null path gives a fresh in-memory database for each reset.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " has_phone_number INTEGER, photo_thumb_uri TEXT, photo_uri TEXT, lookup TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " data1 TEXT, data2 INTEGER, display_name TEXT, photo_thumb_uri TEXT, photo_uri TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT,"
                + " type INTEGER, numbertype INTEGER, date INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
        // Columns a sender may leave out get defaults, for example status -1 and read 0.
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
                + " address TEXT, person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                + " read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1,"
                + " type INTEGER, body TEXT, error_code INTEGER DEFAULT 0)");
        // One row per canonical address that has at least one message; the inner join drops
        // addresses with none. read is MIN(s.read), so a thread counts as read only when all of
        // its messages are read. snippet is the body of the newest message.
        db.execSQL("CREATE VIEW threads AS SELECT c._id AS _id, MAX(s.date) AS date,"
                + " COUNT(s._id) AS message_count, c._id AS recipient_ids,"
                + " (SELECT body FROM sms WHERE thread_id = c._id ORDER BY date DESC LIMIT 1) AS snippet,"
                + " MIN(s.read) AS read FROM canonical_addresses c JOIN sms s ON s.thread_id = c._id"
                + " GROUP BY c._id");
        // Groups sms rows by thread_id directly, with the same snippet rule as threads.
        db.execSQL("CREATE VIEW conversations AS SELECT thread_id, COUNT(*) AS msg_count, MAX(date) AS date,"
                + " (SELECT body FROM sms i WHERE i.thread_id = o.thread_id ORDER BY date DESC LIMIT 1)"
                + " AS snippet FROM sms o GROUP BY thread_id");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // The number to look up is the last path segment.
        if ("phone_lookup".equals(first(path))) return lookup(uri.getLastPathSegment(), projection);
        Cursor cursor = db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
        // Ties the cursor to the queried URI, so a notifyChange on it reaches whoever observes the
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy, so the values the caller passed are left unchanged.
        ContentValues row = new ContentValues(values);
        if ("sms".equals(uri.getAuthority())) {
            Integer type = folderType(first(uri.getPathSegments()));
            if (type != null) row.put("type", type);
            if (!row.containsKey("date")) row.put("date", System.currentTimeMillis());
            // thread_id is always derived from the address, replacing any thread_id the caller
            // supplied.
            row.put("thread_id", threadId(row.getAsString("address")));
        }
        long id = db.insert(table(uri), null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update(table(uri), values, where(uri, selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // A view cannot be deleted from, so a delete under "conversations" removes rows of sms,
        // filtered by the selection and where().
        String table = "conversations".equals(first(uri.getPathSegments())) ? "sms" : table(uri);
        int count = db.delete(table, where(uri, selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Scans every canonical address with PhoneNumberUtils.compare, so formatted and plain forms of
     * one number, such as "(202) 555-0111" and "2025550111", share one thread. An address that
     * matches none is inserted, and its new _id becomes the thread id.
     */
    static long threadId(String address) {
        try (Cursor c = db.query("canonical_addresses", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                // With a null projection the columns come in declaration order: 0 is _id and 1 is
                // address.
                if (PhoneNumberUtils.compare(address, c.getString(1))) return c.getLong(0);
            }
        }
        ContentValues row = new ContentValues();
        row.put("address", address);
        return db.insert("canonical_addresses", null, row);
    }

    private static String table(Uri uri) {
        String head = first(uri.getPathSegments());
        // Anything not under contacts, call_log or mms-sms, including "sms", falls to the default
        // case.
        switch (uri.getAuthority()) {
            case "com.android.contacts":
                return "contacts".equals(head) ? "contacts" : "phones";
            case "call_log":
                return "calls";
            case "mms-sms":
                // The hyphenated path names the underscored table; any other mms-sms path reads
                // the threads view.
                return "canonical-addresses".equals(head) ? "canonical_addresses" : "threads";
            default:
                return "conversations".equals(head) ? "conversations" : "sms";
        }
    }

    private static String where(Uri uri, String selection) {
        String extra = null;
        if ("sms".equals(uri.getAuthority())) {
            List<String> path = uri.getPathSegments();
            Integer type = folderType(first(path));
            if (type != null) extra = "type = " + type;
            String last = uri.getLastPathSegment();
            // A numeric last segment replaces the folder filter rather than adding to it.
            if (last != null && last.matches("\\d+")) extra = "_id = " + last;
        }
        if (extra == null) return selection;
        // The parentheses keep an OR inside the caller's selection from binding to the added
        // filter.
        return selection == null || selection.isEmpty() ? extra : "(" + selection + ") AND " + extra;
    }

    /**
     * The folder numbers are the Telephony.Sms MESSAGE_TYPE values: inbox 1, sent 2, draft 3,
     * outbox 4, failed 5 and queued 6; any other folder gives null.
     */
    private static Integer folderType(String folder) {
        if (folder == null) return null;
        switch (folder) {
            case "inbox": return 1;
            case "sent": return 2;
            case "draft": return 3;
            case "outbox": return 4;
            case "failed": return 5;
            case "queued": return 6;
            default: return null;
        }
    }

    private static String first(List<String> path) {
        return path.isEmpty() ? null : path.get(0);
    }

    private static Cursor lookup(String number, String[] projection) {
        // With a null projection a fixed set of lookup columns is returned.
        String[] columns = projection != null ? projection
                : new String[]{"_id", "display_name", "number", "type", "photo_thumb_uri", "has_phone_number"};
        MatrixCursor result = new MatrixCursor(columns);
        try (Cursor c = db.query("phones", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                // Uses the same loose compare as threadId, so one contact phone can match several
                // ways of writing the number.
                if (!PhoneNumberUtils.compare(number, c.getString(c.getColumnIndex("data1")))) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    String column = columns[i];
                    // _id takes the contact's id rather than the phone row's, and number and type
                    // come from data1 and data2. has_phone_number is always 1. Other columns are
                    // copied when phones has a column of that name and otherwise stay null.
                    if ("_id".equals(column)) row[i] = c.getLong(c.getColumnIndex("contact_id"));
                    else if ("number".equals(column)) row[i] = c.getString(c.getColumnIndex("data1"));
                    else if ("type".equals(column)) row[i] = c.getInt(c.getColumnIndex("data2"));
                    else if ("has_phone_number".equals(column)) row[i] = 1;
                    else if (c.getColumnIndex(column) >= 0) row[i] = c.getString(c.getColumnIndex(column));
                }
                // Each matching phone row adds one row, so a contact with two matching phones
                // appears twice.
                result.addRow(row);
            }
        }
        return result;
    }
}
