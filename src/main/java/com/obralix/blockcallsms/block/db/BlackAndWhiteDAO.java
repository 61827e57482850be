/*
 * Declares the Realm storage for list entries (BlockObject), saved device contacts (Contact) and
 * history (History). In the implementation, a null Boolean argument removes that filter, covering
 * both lists or both history kinds. Entries can be found by exact phone, prefix, suffix or
 * substring, and some lookups are limited to one list.
 */
package com.obralix.blockcallsms.block.db;

import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface BlackAndWhiteDAO {

    void saveListContact(List<Contact> phones);

    /**
     * Null returns entries from both lists. Otherwise true selects the blacklist. Results are
     * sorted by name.
     */
    RealmResults<BlockObject> getListBlackOrWhite(Boolean isBlacklist);

    void deleteContact(BlockObject phone);

    void deleteContact(String number);

    void deleteListContact(List<BlockObject> phone);

    void saveContact(Contact phone);

    void saveBlockObject(BlockObject phone);

    BlockObject getContact(String number);

    BlockObject getContactInBlackOrWhitelist(String number, boolean isBlacklist);

    void saveHistory(History history);

    List<BlockObject> listContactBeginWith(String number);

    List<BlockObject> listContactEndWith(String number);

    List<BlockObject> listContactBeginWithInBlackOrWhitelist(String number, boolean isBlacklist);

    List<BlockObject> listContactEndWithInBlackOrWhitelist(String number, boolean isBlacklist);

    void saveContactToBlacklistByPhoneNumber(String phoneNumber);

    void saveContactToWhitelistByPhoneNumber(String phoneNumber, boolean isAcceptNumberFromContact);

    RealmResults<History> getHistory(Boolean isCall);

    List<History> getHistoryByPhone(String number, boolean isCall);

    /**
     * Returns Realm's delete result. Null deletes every history row.
     */
    boolean deleteAllHistory(Boolean isCall);

    void deleteHistory(History history);

    History getHistory(String number, boolean isCall);

    /**
     * Substring match on phone across both lists.
     */
    List<BlockObject> getListContactConstrait(String phone);

    void updateNumberCallHistory(History history);

    void deleteHistoryByNumber(String number);

    /**
     * Replaces all stored Contact rows with the given list.
     */
    void saveContactToRealm(List<Contact> listContacts);

    Observable<RealmResults<Contact>> getListContactFromRealm();
}
