/*
 * Declares reads from the device's contacts, call log and SMS data, returning Contact entities,
 * most of them wrapped in RxJava Observables. BlackAndWhiteDAOImpl calls getContact and
 * getNormalizedNumber when a number is added to a list by hand.
 */
package com.obralix.blockcallsms.block.db;

import android.database.Cursor;
import android.util.Pair;

import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface ContentProvideDAO {

    Observable<List<Contact>> getListContactFromDevice();

    Observable<List<Contact>> getMessageFromDevice();

    Observable<List<Contact>> getListContactFromCallLog();

    boolean contactExists(String number);

    String getContactName(String number);

    Contact getContact(String number);

    String getPhoneTypeLabel(String type);


    /**
     * The three pattern variants take a number, a list flag and a TypeNumberAdd kind, and differ
     * in the source they read: call log, device contacts or SMS.
     */
    Observable<List<Contact>> getListContactFromCallLogByPattern(String phoneNumber, boolean isBlacklist,
                                                                TypeNumberAdd typeNumberAdd);

    Observable<List<Contact>> getListContactFromDeviceByPattern(String phoneNumber, boolean isBlacklist,
                                                               TypeNumberAdd typeNumberAdd);

    Observable<List<Contact>> getListContactFromSmsByPattern(String phoneNumber, boolean isBlacklist,
                                                            TypeNumberAdd typeNumberAdd);


    String getNormalizedNumber(String number);

    Observable<Cursor> getContactByPhone(String number);

    Pair<String, String> getContactNameAndAvatar(String number);

    Pair<String, String> getContactNameOrNumberAndAvatar(String number);

    Contact.Builder getContactFromThreadId(String threadId);
}
