/*
 * Filters an in-memory contact list by a search string for the contact picker. setContactList
 * stores the list, and filter wraps filterByQuery in an Observable, so the search runs only when
 * that Observable is subscribed. Each search compares the keyword with each contact's phone, name
 * and normalized number.
 */
package com.obralix.blockcallsms.sms.mvp.model;

import android.text.TextUtils;

import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectContactModel implements SelectContactContract.Model {
    private List<Contact> mContacts;

    @Inject
    public SelectContactModel() {
    }

    @Override
    public void setContactList(List<Contact> contacts) {
        mContacts = contacts;
    }

    @Override
    public Observable<List<Contact>> filter(String keySearch) {
        return Observable.create(emitter -> {
            emitter.onNext(filterByQuery(keySearch));
            emitter.onComplete();
        });
    }

    private List<Contact> filterByQuery(String query) {
        // query must be non-null; it is lowercased and trimmed, then run through
        // StringUtils.toSimpleChar, the same treatment each contact field gets below.
        String keyword = StringUtils.toSimpleChar(query.toLowerCase().trim());
        List<Contact> list = new ArrayList<>();
        // An empty keyword returns the stored list itself rather than a copy, so changes made to
        // the result also change mContacts.
        if (TextUtils.isEmpty(keyword))
            return mContacts;
        for (Contact c : mContacts) {
            String phone = StringUtils.toSimpleChar(c.getPhone().toLowerCase());
            String name = StringUtils.toSimpleChar(c.getName().toLowerCase());
            String normalizeNum = StringUtils.toSimpleChar(c.getNormalizedNumber().toLowerCase());
            if (phone.contains(keyword)
                    || name.contains(keyword)
                    || normalizeNum.contains(keyword)) {
                list.add(c);
            }
        }
        // No match for a plain number: offer the typed number itself as a contact
        if (list.isEmpty() && TextUtils.isDigitsOnly(query)) {
            list.add(new Contact.Builder().name(query).normalizedNumber(query).phone(query).build());
        }
        return list;
    }

    @Override
    public void onDestroy() {
    }
}
