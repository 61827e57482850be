/*
 * Keeps list entries, contact snapshots and history in Realm, using RealmHelper's generic helpers
 * plus direct queries on the Realm from getRealm. Contacts are converted to BlockObject before
 * saving, and list membership is the isBacklist flag, true for the blacklist. Adding a bare number
 * first asks ContentProvideDAO for a device contact and otherwise creates an entry named with the
 * unknown-contact string. The bulk deletes open and commit their own write transactions.
 */
package com.obralix.blockcallsms.block.db;

import android.content.Context;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.RealmHelper;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlackAndWhiteDAOImpl extends RealmHelper implements BlackAndWhiteDAO {
    /**
     * Supplies the device contact lookup and number normalization used when a number is added by
     * hand.
     */
    private ContentProvideDAO contentProvideDAO;
    /**
     * Read only for the unknown-contact string resource.
     */
    private Context context;

    @Inject
    public BlackAndWhiteDAOImpl(Context context, ContentProvideDAO contentProvideDAO) {
        this.contentProvideDAO = contentProvideDAO;
        this.context = context;
    }

    @Override
    public void saveListContact(List<Contact> listContact) {
        // Each contact is converted first, so saved entries keep the contact's own isBacklist
        // value.
        List<BlockObject> listBlockObject = new ArrayList<>();
        for (Contact contact : listContact) {
            listBlockObject.add(convert(contact));
        }

        save(listBlockObject);
    }

    @Override
    public RealmResults<BlockObject> getListBlackOrWhite(Boolean isBlacklist) {
        Realm realm = getRealm();
        // Null drops the list filter. The query field is spelled isBacklist and has to match
        // BlockObject's stored field name.
        if (isBlacklist == null) {
            return realm.where(BlockObject.class)
                .findAllSorted("name", Sort.ASCENDING);
        } else {
            return realm.where(BlockObject.class)
                    .equalTo("isBacklist", isBlacklist)
                    .findAllSorted("name", Sort.ASCENDING);
        }
    }

    @Override
    public void deleteContact(BlockObject contact) {
        // Deletion is keyed on phone alone, with no check of which list the entry belongs to.
        removeByField(BlockObject.class, "phone", contact.getPhone());
    }

    @Override
    public void deleteContact(String number) {
        removeByField(BlockObject.class, "phone", number);
    }

    @Override
    public void deleteListContact(List<BlockObject> list) {
        // One delete call per item, each keyed on that item's phone.
        for (BlockObject contact : list) {
            deleteContact(contact);
        }
    }

    @Override
    public void saveContact(Contact contact) {
        saveObject(convert(contact));
    }

    @Override
    public void saveBlockObject(BlockObject blockObject) {
        saveObject(blockObject);
    }

    @Override
    public BlockObject getContact(String number) {
        // Exact phone match in either list. Only the first match is returned.
        return findFirst(BlockObject.class, "phone", number);
    }

    @Override
    public BlockObject getContactInBlackOrWhitelist(String number, boolean isblackList) {
        return getRealm().where(BlockObject.class)
                .equalTo("phone", number)
                .equalTo("isBacklist", isblackList)
                .findFirst();
    }

    @Override
    public void saveHistory(History history) {
        insertHistory(history);
    }

    @Override
    public List<BlockObject> listContactBeginWith(String number) {
        return findBeginWith(BlockObject.class, "phone", number);
    }

    @Override
    public List<BlockObject> listContactEndWith(String number) {
        return findEndWith(BlockObject.class, "phone", number);
    }

    @Override
    public List<BlockObject> listContactBeginWithInBlackOrWhitelist(String number, boolean isblackList) {
        // Prefix match limited to one list. For example, "0123" finds "0123456" but not "9012345".
        return getRealm().where(BlockObject.class)
                .beginsWith("phone", number)
                .equalTo("isBacklist", isblackList)
                .findAll();
    }

    @Override
    public List<BlockObject> listContactEndWithInBlackOrWhitelist(String number, boolean isblackList) {
        // Suffix match limited to one list. For example, "456" finds "0123456".
        return getRealm().where(BlockObject.class)
                .endsWith("phone", number)
                .equalTo("isBacklist", isblackList)
                .findAll();
    }

    @Override
    public void saveContactToBlacklistByPhoneNumber(String phoneNumber) {
        // Blacklist additions take the same lookup path as whitelist ones, with the list flag set
        // to true.
        addToBlackOrWhitelist(phoneNumber, true, true);
    }

    @Override
    public void saveContactToWhitelistByPhoneNumber(String phoneNumber, boolean isAcceptNumberFromContact) {
        addToBlackOrWhitelist(phoneNumber, false, isAcceptNumberFromContact);
    }

    @Override
    public RealmResults<History> getHistory(Boolean isCall) {
        Realm realm = getRealm();
        // Null drops the isCall filter. Both branches sort newest first by time.
        if (isCall == null) {
            return realm.where(History.class)
                    .findAllSorted("time", Sort.DESCENDING);
        }
        return realm.where(History.class)
                .equalTo("isCall", isCall)
                .findAllSorted("time", Sort.DESCENDING);
    }

    @Override
    public List<History> getHistoryByPhone(String number, boolean isCall) {
        // Matches the stored phone field, while deleteHistoryByNumber matches displayPhone
        // instead.
        return getRealm().where(History.class)
                .equalTo("isCall", isCall)
                .equalTo("phone", number)
                .findAllSorted("time", Sort.DESCENDING);
    }

    @Override
    public boolean deleteAllHistory(Boolean isAllowCall) {
        Realm realm = getRealm();
        RealmResults<History> realmResults;
        // Null selects every History row.
        if (isAllowCall == null) {
            realmResults = realm.where(History.class)
                    .findAll();
        } else {
            realmResults = realm.where(History.class)
                    .equalTo("isCall", isAllowCall)
                    .findAll();
        }
        // Realm deletions must run inside a write transaction. The returned flag is passed through
        // from deleteAllFromRealm.
        realm.beginTransaction();
        boolean success = realmResults.deleteAllFromRealm();
        realm.commitTransaction();
        return success;
    }

    @Override
    public void deleteHistory(History history) {
        // History rows are matched by their time value alone, not by phone.
        removeByField(History.class, "time", history.getTime());
    }

    @Override
    public History getHistory(String phone, boolean isCall) {
        // Returns the first row for this phone and isCall value, or null when none matches.
        return getRealm().where(History.class)
                .equalTo("phone", phone)
                .equalTo("isCall", isCall)
                .findFirst();
    }

    @Override
    public List<BlockObject> getListContactConstrait(String phone) {
        return findContaining(BlockObject.class, "phone", phone);
    }

    @Override
    public void updateNumberCallHistory(History history) {
        incrementCallCount(history);
    }

    @Override
    public void deleteHistoryByNumber(String number) {
        Realm realm = getRealm();
        // Matches displayPhone rather than phone, so the caller has to pass the number in its
        // displayed form.
        RealmResults<History> realmResults = realm.where(History.class)
                .equalTo("displayPhone", number)
                .findAll();
        realm.beginTransaction();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void saveContactToRealm(List<Contact> listContacts) {
        // Existing Contact rows are cleared first, so rows missing from the new list do not
        // remain.
        deleteAllContactInRealm();
        save(listContacts);
    }

    @Override
    public Observable<RealmResults<Contact>> getListContactFromRealm() {
        // The query runs when a subscriber subscribes, on that subscriber's thread, not when this
        // method is called. It emits one sorted result and then completes.
        return Observable.create(emitter -> {
            emitter.onNext(getRealm().where(Contact.class).findAllSorted("name", Sort.ASCENDING));
            emitter.onComplete();
        });
    }

    private void deleteAllContactInRealm() {
        Realm realm = getRealm();

        RealmResults<Contact> realmResults = realm.where(Contact.class)
                .findAll();
        // Skips opening a transaction when there is nothing to delete.
        if(realmResults.size() > 0){
            realm.beginTransaction();
            realmResults.deleteAllFromRealm();
            realm.commitTransaction();
        }

    }

    // check is not used here
    private void addToBlackOrWhitelist(String phoneNumber, boolean isBlacklist, boolean check) {
        // When the device has a contact for the number, that contact is saved with its own details
        // and the requested list flag.
        Contact contact = contentProvideDAO.getContact(phoneNumber);
        if (contact != null) {
            contact.setBacklist(isBlacklist);
            saveContact(contact);
        } else {
            // Otherwise the entry stores the raw number, its normalized form and the
            // unknown-contact name.
            String normalizedNumber = contentProvideDAO.getNormalizedNumber(phoneNumber);
            BlockObject blockObject = new BlockObject.Builder().
                    name(context.getResources().getString(R.string.contact_unknown))
                    .phone(phoneNumber).normalizedNumber(normalizedNumber)
                    .isBacklist(isBlacklist)
                    .build();
            saveBlockObject(blockObject);
        }
    }

    /**
     * Copies the Contact's values one by one into a new BlockObject. getTypeNumberAdd feeds
     * numberType, and the list flag comes from isBacklist.
     */
    private BlockObject convert(Contact contact) {
        return new BlockObject.Builder().normalizedNumber(contact.getNormalizedNumber())
                .phone(contact.getPhone())
                .name(contact.getName())
                .stype(contact.getStype())
                .status(contact.getStatus())
                .callDate(contact.getCallDate())
                .callDuration(contact.getCallDuration())
                .dir(contact.getDir())
                .uri(contact.getUri())
                .lasmessage(contact.getLasmessage())
                .numberType(contact.getTypeNumberAdd())
                .beginOrEnd(contact.getBeginOrEnd())
                .numberCall(contact.getNumberCall())
                .isCheck(contact.isCheck())
                .isBacklist(contact.isBacklist())
                .build();

    }
}
