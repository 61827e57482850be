/*
 * Reads the device's contacts, SMS and call log through Android content providers and turns each
 * row into a Contact built with Contact.Builder, with a normalized number taken from
 * NormalizerService. Each method that returns a list wraps its queries in Observable.create, so
 * nothing is queried until subscription; it then emits one list, possibly empty, and completes.
 * The synchronous lookups (name, avatar, existence, thread address) are helpers that those streams
 * call once per row. SMS threads resolve through getContactFromThreadId, which can fall back to
 * getAddress(thread), then getRecipient, then getAddress(message). The call-log listing is then
 * grouped by direction and merged by number.
 */
package com.obralix.blockcallsms.block.db;

import android.Manifest.permission;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import timber.log.Timber;

public class ContentProvideDAOImpl implements ContentProvideDAO {

    /**
     * Supplies the content resolver, the string resources for the unknown and phone-type labels,
     * and the permission checks.
     */
    private Context context;
    /**
     * Used by getNormalizedNumber, whose result is the merge key in groupByPhone, and by
     * getContactFromThreadId to rewrite thread addresses.
     */
    private NormalizerService normalizerService;

    @Inject
    public ContentProvideDAOImpl(Context context, NormalizerService normalizerService) {
        this.context = context;
        this.normalizerService = normalizerService;
    }


    @Override
    public Observable<List<Contact>> getListContactFromDevice() {
        // Emits one Contact per phone row, not per person, so a contact with two numbers gives two
        // entries. Contacts whose HAS_PHONE_NUMBER is 0 are skipped.
        return Observable.create(emitter -> {
            List<Contact> listContact = new ArrayList<>();
            // These holders live outside both loops, so name keeps its value across all phone rows
            // of one contact until the outer cursor moves on.
            String phone = null;
            String type = null;
            String name = null;
            String uri = null;
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is read as a string and parsed; "1" passes and "0" skips the
                // inner query.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // query phone number
                    Cursor pCur = context.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, ContactsContract.CommonDataKinds.Phone.TYPE + " ASC");
                    while (pCur != null && pCur.moveToNext()) {
                        phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Only spaces are removed, so "+1 555 0100" becomes "+15550100" while
                        // dashes or brackets stay. The name check below compares against this
                        // spaceless form.
                        phone = phone.replaceAll(" ", "");
                        type = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        uri = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                        String phoneType = getPhoneTypeLabel(type);
                        // a contact named after its own number counts as unknown
                        if (name.equals(phone)) {
                            // Because name is re-read only for the next contact row, the
                            // replacement also holds for that contact's later numbers.
                            name = context.getResources().getString(R.string.contact_unknown);
                        }
                        listContact.add(new Contact.Builder()
                                .name(name).phone(phone)
                                .normalizedNumber(getNormalizedNumber(phone))
                                .stype(phoneType).uri(uri)
                                .isCheck(false)
                                .build());
                    }
                    if (pCur != null) {
                        pCur.close();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // A null cursor or a device with no numbered contacts still emits an empty list before
            // completing.
            emitter.onNext(listContact);
            emitter.onComplete();
        });
    }


    /**
     * Returns true only for an open cursor with at least one row. An empty cursor is closed here,
     * so the caller closes only on true. Null or already-closed cursors give false and are left
     * alone.
     */
    private boolean validate(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public Observable<List<Contact>> getMessageFromDevice() {
        // Walks the conversations view, one row per thread. Each thread is turned into a Contact
        // through getContactFromThreadId. Threads for which that returns null (no SMS rows or an
        // empty number) are dropped.
        return Observable.create(emitter -> {
            List<Contact> listContact = new ArrayList<>();
            String lastMessage, thread_id;

            ContentResolver cr = context.getContentResolver();
            Uri uriSMS = Uri.parse("content://mms-sms/conversations?simple=true");
            String[] reqCols = new String[]{"*"};
            Cursor cursor = cr.query(uriSMS, reqCols, null, null, null);
            if (cursor != null) {
                int count = cursor.getCount();
                if (cursor.moveToFirst()) {
                    // The row count is taken once and moveToNext runs at the end of each pass, so
                    // every row is visited exactly once after moveToFirst.
                    for (int i = 0; i < count; ++i) {
                        thread_id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        Contact.Builder contact = getContactFromThreadId(thread_id);//(get full information )
                        if (contact != null) {
                            // Concatenating with "" turns a null snippet into the text "null"
                            // instead of a null field.
                            lastMessage = "" + cursor.getString(cursor.getColumnIndexOrThrow("snippet"));//(recent message )
                            contact.lasmessage(lastMessage);
                            listContact.add(contact.build());
                        }
                        cursor.moveToNext();
                    }
                }
            } else {
                Timber.i("getAllMessageFromProvider: not message to show!");
            }
            if (cursor != null) {
                cursor.close();
            }

            emitter.onNext(listContact);
            emitter.onComplete();
        });

    }


    /**
     * Looks the thread up in the conversations view and returns its recipient_ids column, the
     * canonical-address id of its recipient. Any failure, including no matching row, returns 0.
     */
    public long getRecipient(String thread_id) {
        long recipient = 0;
        Uri uriSMSURI = Uri.parse("content://mms-sms/conversations?simple=true");
        Cursor cur = null;
        try {
            // The thread id is concatenated into the selection. If the cursor is null or has no
            // row, the resulting exception is caught and recipient stays 0.
            cur = context.getContentResolver().query(uriSMSURI,
                    null, "_id=" + thread_id, null, null);
            cur.moveToFirst();
            recipient = cur.getInt(cur.getColumnIndexOrThrow("recipient_ids"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return recipient;
    }

    /**
     * Resolves a thread to a phone number in two stages. The first is the canonical address whose
     * _id is the thread's recipient id. The second, used when that address is null or empty, is
     * the address of the newest inbox message in the thread. Any exception leaves addr at its last
     * value: null if the first lookup failed.
     */
    public String getAddress(String thread_id) {
        String addr = null;
        Uri uri_address = Uri.parse("content://mms-sms/canonical-addresses");
        Uri uri_inbox = Uri.parse("content://sms/inbox");
        Cursor cur = null;
        try {
            cur = context.getContentResolver().query(uri_address,
                    null, "_id=" + getRecipient(thread_id), null, null);
            cur.moveToFirst();
            // Reads the second column by position, not by name.
            addr = cur.getString(1);
            // stripSeparators keeps only dialable characters, so "(555) 010-0100" becomes
            // "5550100100".
            addr = PhoneNumberUtils.stripSeparators(addr);
            if (addr == null || addr.isEmpty()) {
                // The first cursor is closed here; the finally block closes the second.
                cur.close();
                cur = context.getContentResolver().query(uri_inbox,
                        new String[]{"_id"}, "thread_id=" + thread_id, null,
                        "date DESC");
                cur.moveToFirst();
                long message_id = cur.getLong(cur.getColumnIndexOrThrow("_id"));
                addr = getAddress(message_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return addr;
    }

    /**
     * Reads the address of one SMS row by its _id. Any failure returns null.
     */
    public String getAddress(long messageId) {
        String addr = null;
        // The generic SMS URI covers every box, not just the inbox, and only the address column is
        // fetched.
        Uri uri_address = Uri.parse("content://sms/");
        Cursor cur = null;
        try {
            cur = context.getContentResolver().query(uri_address,
                    new String[]{"address"}, "_id=" + messageId, null, null);
            cur.moveToFirst();
            addr = cur.getString(cur.getColumnIndexOrThrow("address"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return addr;
    }

    @Override
    public Pair<String, String> getContactNameAndAvatar(String phoneNumber) {
        String name = context.getResources().getString(R.string.contact_unknown);
        String photoUri = "";
        // Uri.encode escapes characters such as '+' and '#' so the number stays a single path
        // segment.
        Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        Cursor cursor = context.getApplicationContext().getContentResolver().query(phoneUri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    photoUri = cursor.getString(1);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(name, photoUri);
    }

    @Override
    public Pair<String, String> getContactNameOrNumberAndAvatar(String phoneNumber) {
        String name = phoneNumber;
        String photoUri = "";
        Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        Cursor cursor = context.getApplicationContext().getContentResolver().query(phoneUri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    photoUri = cursor.getString(1);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(name, photoUri);
    }

    @Override
    public String getContactName(String phoneNumber) {
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] mPhoneNumberProjection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        String name = context.getResources().getString(R.string.contact_unknown);
        try {
            Cursor cur = context.getApplicationContext().getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    name = cur.getString(0);
                }
                cur.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            name = context.getResources().getString(R.string.contact_unknown);
        }
        return name;
    }

    @Override
    public Contact.Builder getContactFromThreadId(String theThreadId) {
        Contact.Builder contact = new Contact.Builder();
        String specificQuery = "thread_id = ? ";
        Cursor thread = context.getApplicationContext().getContentResolver().query(Telephony.Sms.CONTENT_URI, null, specificQuery, new String[]{String.valueOf(theThreadId)}, "date DESC");
        if (thread != null) {
            if (thread.moveToFirst()) {
                if (thread.getCount() > 0) {
                    String address = thread.getString(thread.getColumnIndexOrThrow(Telephony.Sms.ADDRESS));
                    String phoneNumber = null;
                    if (address != null)
                        phoneNumber = StringUtils.removeWhiteSpace(address);  //for some reason the address field could be null
                    else
                        phoneNumber = getAddress(theThreadId);  //get it the other way
                    // An empty number, whether from the message or from the thread lookup, makes
                    // the whole thread count as unusable (null).
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // normalizer phone before sent
                        if (normalizerService.getPhoneNumbers(phoneNumber).length > 1) {
                            phoneNumber = normalizerService.getPhoneNumbers(phoneNumber)[1];
                            phoneNumber = StringUtils.removeWhiteSpace(phoneNumber);
                        }

                        Pair<String, String> pair = getContactNameOrNumberAndAvatar(phoneNumber);
                        String name = pair.first;
                        String uri = pair.second;
                        // Telephony's date column holds milliseconds since the epoch. It is stored
                        // unparsed as the Contact's callDate string.
                        String callDate = thread.getString(thread.getColumnIndexOrThrow("date"));
                        int status = thread.getInt(thread.getColumnIndexOrThrow("status"));
                        contact.status(status);
                        contact.name(name);
                        contact.uri(uri);
                        contact.phone(phoneNumber);
                        contact.normalizedNumber(getNormalizedNumber(phoneNumber));
                        contact.callDate(callDate);
                    } else {
                        contact = null;
                    }
                } else {
                    contact = null;
                }
            } else {
                contact = null;
            }
            thread.close();
        }
        return contact;
    }


    @Override
    public String getPhoneTypeLabel(String type) {
        String sType = "";
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "3":
                    sType = context.getResources().getString(R.string.work);
                    break;
                case "1":
                    sType = context.getResources().getString(R.string.home);
                    break;
                case "2":
                    sType = context.getResources().getString(R.string.mobile);
                    break;
                default:
                    sType = context.getResources().getString(R.string.other);
                    break;
            }
        } else {
            sType = context.getResources().getString(R.string.other);
        }
        return sType;
    }

    @Override
    public String getNormalizedNumber(String phoneNumber) {
        String[] libNumber = normalizerService.normalizeUserInput(phoneNumber);
        return libNumber != null ? libNumber[0] : phoneNumber;
    }

    @Override
    public boolean contactExists(String number) {
        // number is the phone number
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME};
        // The cursor is only tested for a first row; the projected columns are never read.
        Cursor cur = context.getContentResolver().query(lookupUri,
                mPhoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    @Override
    public Contact getContact(String phone) {
        Contact c = null;
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        String name = context.getResources().getString(R.string.contact_unknown);
        String uri = "";
        String[] mPhoneNumberProjection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        Cursor cur = context.getApplicationContext().getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                name = cur.getString(0);
                uri = cur.getString(1);
            }

            c = new Contact.Builder()
                    .phone(phone)
                    .normalizedNumber(getNormalizedNumber(phone))
                    .name(name).uri(uri)
                    .build();
            cur.close();
        }
        return c;
    }

    @Override
    public Observable<List<Contact>> getListContactFromDeviceByPattern(@Nullable String beginWith, boolean isBlackList, TypeNumberAdd typeNumberAdd) {
        return Observable.create(emitter -> {
            String phone = null;
            String type = null;
            String name = null;
            String uri = null;
            List<Contact> listContact = new ArrayList<>();

            // TYPE_BEGIN_WITH gives a prefix pattern and any other type a suffix pattern. For
            // example "090" becomes "090%", which matches "0901234567", or "%090", which matches
            // numbers ending in 090.
            String beginWithNumber = typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH ? beginWith + "%" : "%" + beginWith;
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE ASC";
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, sortOrder);
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // query phone number
                    Cursor pCur = context.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id + " AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ? ",
                            new String[]{beginWithNumber}, ContactsContract.CommonDataKinds.Phone.TYPE + " ASC");
                    while (pCur != null && pCur.moveToNext()) {
                        phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        type = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        uri = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                        String phoneType = getPhoneTypeLabel(type);
                        // a contact named after its own number counts as unknown
                        if (name.equals(phone)) {
                            name = context.getResources().getString(R.string.contact_unknown);
                        }

                        listContact.add(new Contact.Builder()
                                .name(name).phone(phone)
                                .normalizedNumber(getNormalizedNumber(phone))
                                .stype(phoneType).uri(uri)
                                .isCheck(false)
                                .isBacklist(isBlackList)
                                .numberType(typeNumberAdd)
                                .beginOrEnd(beginWith)
                                .build());
                    }
                    if (pCur != null) {
                        pCur.close();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            emitter.onNext(listContact);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getListContactFromCallLogByPattern(String beginWith, boolean isBlackList, TypeNumberAdd typeNumberAdd) {
        return Observable.create(emitter -> {
            String name, phoneNumber, type, dir = null, callDuration, callDate, uriCall, phoneType;
            String beginWithNumber = typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH ? beginWith + "%" : "%" + beginWith;
            List<Contact> contacts = new ArrayList<>();
            Cursor q = null;
            // Without READ_CALL_LOG the query is skipped, q stays null, and the early return below
            // emits an empty list.
            if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                q = context.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.NUMBER + " LIKE ?", new String[]{beginWithNumber}, null);
            }
            // Without READ_CALL_LOG there is no cursor, and no call-log number matches.
            if (q == null) {
                emitter.onNext(contacts);
                emitter.onComplete();
                return;
            }
            // The query uses the full projection, so column indexes are resolved once by name
            // before the loop.
            int nameColum = q.getColumnIndex(CallLog.Calls.CACHED_NAME);
            int numberColum = q.getColumnIndex(CallLog.Calls.NUMBER);
            int typeColum = q.getColumnIndex(CallLog.Calls.TYPE);
            int number_typeColum = q.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE);
            int dateColum = q.getColumnIndex(CallLog.Calls.DATE);
            int durationColum = q.getColumnIndex(CallLog.Calls.DURATION);
            while (q.moveToNext()) {
                //Get column values from cursor: number, name, type
                name = q.getString(nameColum);
                phoneNumber = q.getString(numberColum);
                Pair<String, String> pair = getContactNameAndAvatar(phoneNumber);
                uriCall = pair.second;
                type = q.getString(typeColum);
                callDate = q.getString(dateColum);
                callDuration = q.getString(durationColum);
                phoneType = q.getString(number_typeColum);
                // Rejected, blocked and voicemail calls share the "missed" bucket. Unknown types
                // get a null direction here, unlike the "" used in getListContactFromCallLog.
                switch (Integer.parseInt(type)) {
                    case CallLog.Calls.MISSED_TYPE:
                        dir = "missed";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "outgoing";
                        break;
                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "incoming";
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                    case CallLog.Calls.BLOCKED_TYPE:
                    case CallLog.Calls.VOICEMAIL_TYPE:
                        dir = "missed";
                        break;
                    default:
                        dir = null;
                        break;
                }

                // get phone type from phone number
                String numberType = "";
                if (!TextUtils.isEmpty(phoneType)) {
                    numberType = getPhoneTypeLabel(phoneType);
                }
                // name unknow
                if (TextUtils.isEmpty(name)) {
                    name = context.getResources().getString(R.string.contact_unknown);
                }
                contacts.add(new Contact.Builder().name(name).phone(phoneNumber).normalizedNumber(getNormalizedNumber(phoneNumber))
                        .callDate(callDate).uri(uriCall)
                        .isBacklist(isBlackList)
                        .numberType(typeNumberAdd)
                        .callDuration(callDuration)
                        .stype(numberType).dir(dir).isCheck(false)
                        .build());

            }

            q.close();
            emitter.onNext(contacts);
            emitter.onComplete();

        });
    }

    @Override
    public Observable<List<Contact>> getListContactFromSmsByPattern(String beginWith, boolean isBlackList, TypeNumberAdd typeNumberAdd) {
        return Observable.create(emitter -> {
            List<Contact> listContact = new ArrayList<>();

            String beginWithNumber = typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH ? beginWith + "%" : "%" + beginWith;
            Cursor c = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, Telephony.Sms.ADDRESS + " LIKE ?", new String[]{beginWithNumber}, "address desc");
            if (c != null) {
                int count = c.getCount();
                if (c.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        String phoneNumber = c.getString(c.getColumnIndexOrThrow(Telephony.Sms.ADDRESS));// (phone number)
                        Pair<String, String> pair = getContactNameAndAvatar(phoneNumber);
                        String normalizedNumber = getNormalizedNumber(phoneNumber);
                        listContact.add(new Contact.Builder().name(pair.first).phone(phoneNumber)
                                .normalizedNumber(normalizedNumber)
                                .numberType(typeNumberAdd)
                                .isBacklist(isBlackList)
                                .uri(pair.second).isCheck(false).build());
                        c.moveToNext();
                    }
                }
            } else {
                Log.i("TAG", "getAllMessageFromProvider: not message to show!");
            }
            if (c != null) {
                c.close();
            }
            emitter.onNext(listContact);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getListContactFromCallLog() {
        return Observable.create(emitter -> {
            List<Contact> c = new ArrayList<>();
            String name, phoneNumber, type, dir = null, callDuration, callDate,uriCall,phoneType;
            String[] reqCols = new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NUMBER_TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION};
            Cursor q = null;
            if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                // "LIMIT 100" is appended to the sort order string, which caps the rows the
                // provider returns.
                q = context.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, reqCols, null, null, "date desc LIMIT 100");
            }
            // An empty cursor is closed inside validate, and a non-empty one is closed after the
            // loop. A null cursor (no permission) skips straight to grouping an empty list.
            if (validate(q)) {
                // validate only checks the row count, so the cursor is positioned here before the
                // do-while reads its first row.
                q.moveToFirst();
                //Retrieve columns from cursor
                do {
                    //Get column values from cursor: number, name, type
                    name = q.getString(0);
                    phoneNumber = q.getString(1) ;
                    uriCall = getContactNameAndAvatar(phoneNumber).second;
                    type = q.getString(2);
                    phoneType = q.getString(3);
                    callDate = q.getString(4);
                    callDuration = q.getString(5);
                    // Rejected, blocked and voicemail calls share the "missed" bucket; unknown
                    // types get an empty direction (no icon).
                    switch (Integer.parseInt(type)) {
                        case CallLog.Calls.MISSED_TYPE:
                            dir = "missed";
                            break;
                        case CallLog.Calls.OUTGOING_TYPE:
                            dir = "outgoing";
                            break;
                        case CallLog.Calls.INCOMING_TYPE:
                            dir = "incoming";
                            break;
                        case CallLog.Calls.REJECTED_TYPE:
                        case CallLog.Calls.BLOCKED_TYPE:
                        case CallLog.Calls.VOICEMAIL_TYPE:
                            dir = "missed";
                            break;
                        default:
                            // groupByDir keys a TreeMap by this value, and a TreeMap rejects null
                            // keys, so unknown types get "" here rather than null.
                            dir = "";
                            break;
                    }

                    // get phone type from phone number
                    String numberType = "";
                    if (!TextUtils.isEmpty(phoneType)) {
                        numberType = getPhoneTypeLabel(phoneType);
                    }
                    // name unknow
                    if (TextUtils.isEmpty(name)) {
                        name = context.getResources().getString(R.string.contact_unknown);
                    }
                    c.add(new Contact.Builder().name(name).phone(phoneNumber).normalizedNumber(getNormalizedNumber(phoneNumber)).callDate(callDate).uri(uriCall)
                            .callDuration(callDuration)
                            .stype(numberType).dir(dir).isCheck(false).build());
                }
                while (q.moveToNext());
                q.close();
            }
            List<Contact> tempListContact = new ArrayList<>();
            // TreeMap keys come out in string order, so the result lists the "" group, then
            // incoming, then missed, then outgoing. Within each group rows stay newest first.
            Map<String, List<Contact>> map = groupByDir(c);
            // within each direction, merge calls from the same number
            for (Map.Entry<String, List<Contact>> entry : map.entrySet()) {
                tempListContact.addAll(groupByPhone(entry.getValue()));
            }
            emitter.onNext(tempListContact);
            emitter.onComplete();
        });

    }

    /**
     * Buckets contacts by direction, keeping the input order inside each bucket. Bucket keys
     * iterate in natural string order.
     */
    private Map<String, List<Contact>> groupByDir(List<Contact> listContact) {
        Map<String, List<Contact>> groupBy = new TreeMap<>();
        for (Contact contact : listContact) {
            List<Contact> listTemp = groupBy.get(contact.getDir());
            if (listTemp == null) {
                listTemp = new ArrayList<>();
                groupBy.put(contact.getDir(), listTemp);
            }
            listTemp.add(contact);

        }
        return groupBy;
    }


    /**
     * Keeps the first Contact seen for each normalized number, in first-seen order, and counts its
     * occurrences in numberCall. Later duplicates only increase that count. For example numbers A,
     * B, A, A give [A with 3, B with 1]. The kept Contact objects are changed in place, and null
     * normalized numbers share one HashMap key.
     */
    public List<Contact> groupByPhone(List<Contact> listContact) {
        List<Contact> newListContact = new ArrayList<>();
        Map<String, Integer> checkContact = new HashMap<String, Integer>();
        int index = 0;
        for (Contact contact : listContact) {
            String numberNormalized = contact.getNormalizedNumber();
            if (!checkContact.containsKey(numberNormalized)) {
                contact.setNumberCall(1);
                // index always equals the list size, so this appends, and the stored index is the
                // entry's position.
                newListContact.add(index, contact);
                checkContact.put(numberNormalized, index);
                index++;

            } else {
                int position = checkContact.get(numberNormalized);
                Contact tempContact = newListContact.get(position);
                tempContact.setNumberCall(tempContact.getNumberCall() + 1);
                newListContact.set(position, tempContact);
            }
        }
        return newListContact;
    }

    @Override
    public Observable<Cursor> getContactByPhone(String phone) {
        return Observable.create(emitter -> {
            Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = context.getApplicationContext().getContentResolver().query(lookupUri, null, null, null, null);
            emitter.onNext(cursor);
            emitter.onComplete();
        });
    }
}
