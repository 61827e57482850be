/*
 * Loads device contacts, SMS senders or call-log entries into a selectable list and saves the
 * selected ones into the block or allow list. init reads the launch intent and picks one of three
 * loaders. Each loader builds an adapter on the main thread and hooks the search view to it
 * through setSearchText. Selection state lives in listContactChecked and isChecked, which
 * handlerCheckAll, handlerSelectedContact and the search listener all update, and which
 * saveListContact and checkListContactSelected later read. The isBlacklist flag picks the target
 * list for saving and, inverted, the list checked for conflicts.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterCallLog;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterContact;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactPresenter extends BasePresenter<ContactContract.Model, ContactContract.View> {
    private boolean isBlacklist;
    private RxErrorHandler rxErrorHandler;
    private ContentProvideDAO contentProvideDAO;
    private BlackAndWhiteDAO blackAndWhiteDAO;
    /**
     * The list from the most recent successful load; handlerSelectedContact compares the selection
     * size against it.
     */
    private List<Contact> contactList;
    /**
     * Contacts the user has ticked, in tick order; cleared on every check-all toggle and whenever
     * a search edit reports before as 0.
     */
    private List<Contact> listContactChecked = new ArrayList<>();
    /**
     * Each screen fills only one of these two adapters, depending on the loader init runs; the
     * handlers check the passed adapter's type to pick which field to use.
     */
    private AdapterContact adapterContact;
    private AdapterCallLog adapterCallLog;
    /**
     * Mirrors the check-all control: true means every item of the current list was selected
     * through it or one by one.
     */
    private boolean isChecked = false;
    private Context context;

    @Inject
    ContactPresenter(ContactContract.Model model, ContactContract.View rootView, Context context,
                     ContentProvideDAO contentProvideDAO, BlackAndWhiteDAO blackAndWhiteDAO,
                     RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.contentProvideDAO = contentProvideDAO;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.context = context;
    }

    public boolean isBlacklist() {
        return isBlacklist;
    }

    public void setBlacklist(boolean blacklist) {
        isBlacklist = blacklist;
    }

    public void init(Intent intent, MaterialSearchView materialSearchView) {
        // Defaults to the block list when the extra is absent.
        isBlacklist = intent.getBooleanExtra("blacklist", true);
        String key_screen = intent.getStringExtra("permission");
        // The "permission" extra must be present, because a switch on a null String throws
        // NullPointerException; an unrecognized value sets no title and loads nothing.
        switch (key_screen) {
            case "contact_device":
                mRootView.setTitle(context.getResources().getString(R.string.contact));
                getListContact(materialSearchView);
                break;
            case "contact_sms_history":
                mRootView.setTitle(context.getResources().getString(R.string.mess_history));
                getListContactFromSms(materialSearchView);
                break;
            case "contact_call_log":
                mRootView.setTitle(context.getResources().getString(R.string.call_history));
                getListContactFromCallLog(materialSearchView);
                break;
        }
    }

    private void getListContact(MaterialSearchView materialSearchView) {
        mRootView.startProgress();
        // Reads contacts already stored in Realm rather than the device provider.
        blackAndWhiteDAO.getListContactFromRealm().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<RealmResults<Contact>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull RealmResults<Contact> contacts) {
                        if (contacts != null && contacts.size() > 0) {
                            // convert copies each result into a new Contact, so the adapter holds
                            // plain objects rather than the Realm results.
                            contactList = convert(contacts);
                            adapterContact = new AdapterContact(contactList);
                            mRootView.setAdapterContact(adapterContact);
                            adapterContact.notifyDataSetChanged();

                            setSearchText(adapterContact, materialSearchView);
                        } else {
                            // On an empty result the adapter and search listener are left as they
                            // were.
                            mRootView.setEmptyView(true, context.getResources().getString(R.string.contact_empty));
                        }
                        mRootView.endProgress();
                    }
                });
    }

    private void getListContactWhenNotPermission(MaterialSearchView materialSearchView) {
        contentProvideDAO.getListContactFromDevice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<Contact>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<Contact> contacts) {
                        if (contacts != null && contacts.size() > 0) {
                            adapterContact = new AdapterContact(contactList);
                            mRootView.setAdapterContact(adapterContact);
                            adapterContact.notifyDataSetChanged();

                            setSearchText(adapterContact, materialSearchView);
                        } else {
                            mRootView.setEmptyView(true, context.getResources().getString(R.string.contact_empty));
                        }
                        mRootView.endProgress();
                    }
                });
    }


    /**
     * Field-by-field copy through Contact.Builder that keeps the result order; an empty result
     * gives an empty list.
     */
    private List<Contact> convert(RealmResults<Contact> contacts) {
        List<Contact> contactList = new ArrayList<>();
        for (Contact contact : contacts) {
            contactList.add(new Contact.Builder()
                    .normalizedNumber(contact.getNormalizedNumber())
                    .phone(contact.getPhone())
                    .name(contact.getName())
                    .stype(contact.getStype())
                    .status(contact.getStatus())
                    .callDate(contact.getCallDate())
                    .callDuration(contact.getCallDuration())
                    .dir(contact.getDir())
                    .uri(contact.getUri())
                    .lasmessage(contact.getLasmessage())
                    .isCheck(contact.isCheck())
                    .isBacklist(contact.isBacklist())
                    .build());
        }
        return contactList;
    }

    private void getListContactFromCallLog(MaterialSearchView materialSearchView) {
        mRootView.startProgress();
        contentProvideDAO.getListContactFromCallLog().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<Contact>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<Contact> contacts) {
                        // Inside this branch callDate strings are parsed as longs for the sort, so
                        // a non-numeric date throws NumberFormatException. Example: dates 100,
                        // 300, 200 are ordered 300, 200, 100.
                        if (contacts != null && contacts.size() > 0) {
                            // newest call first
                            Collections.sort(contacts, (contact, t1) ->
                                    Long.compare(Long.parseLong(t1.getCallDate()), Long.parseLong(contact.getCallDate())));
                            // A new ArrayList holds the sorted entries, so the adapter does not
                            // share the DAO's list object.
                            contactList = new ArrayList<>(contacts);

                            // The third argument is true for call-log data here and false for SMS
                            // data in the loader below.
                            adapterCallLog = new AdapterCallLog(contactList, context, true);
                            mRootView.setAdapterCallLog(adapterCallLog);
                            adapterCallLog.notifyDataSetChanged();
                            setSearchText(adapterCallLog, materialSearchView);
                            mRootView.setEmptyView(false, "");
                        } else {
                            mRootView.setEmptyView(true, context.getResources().getString(R.string.call_log_empty));
                        }
                        mRootView.endProgress();
                    }
                });
    }

    private void getListContactFromSms(MaterialSearchView materialSearchView) {
        mRootView.startProgress();
        contentProvideDAO.getMessageFromDevice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<Contact>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<Contact> contacts) {
                        if (contacts != null && contacts.size() > 0) {
                            contactList = new ArrayList<>(contacts);
                            // Reverses the DAO's order, so [a, b, c] is shown as [c, b, a].
                            Collections.reverse(contactList);
                            adapterCallLog = new AdapterCallLog(contactList, context, false);
                            mRootView.setAdapterCallLog(adapterCallLog);
                            adapterCallLog.notifyDataSetChanged();
                            setSearchText(adapterCallLog, materialSearchView);
                        } else {
                            mRootView.setEmptyView(true, context.getResources().getString(R.string.sms_empty));
                        }
                        mRootView.endProgress();
                    }
                });
    }

    /**
     * Toggles check-all and rebuilds the selection from scratch. Example: with five items, the
     * first call sets isChecked true and reports 5 selected; the next call sets it false and
     * reports 0.
     */
    public void handlerCheckAll(DefaultAdapter adapter) {
        listContactChecked.clear();
        isChecked = !isChecked;
        mRootView.setStateCheckAll(isChecked);
        // The passed adapter only decides which branch runs; the work is done on the stored field
        // of that type, so it must be the adapter the current loader created.
        if (adapter instanceof AdapterCallLog) {
            adapterCallLog.setAllSelected(isChecked);
            if (isChecked) {
                listContactChecked.addAll(adapterCallLog.getContactList());
            }
        } else if (adapter instanceof AdapterContact) {
            adapterContact.setAllSelected(isChecked);
            if (isChecked) {
                listContactChecked.addAll(adapterContact.getContactList());
            }
        }
        mRootView.updateTextNumberSelected(listContactChecked.size());
    }

    /**
     * Expects contact.isCheck() to already hold the new state. Example: with three loaded
     * contacts, ticking the third brings the selection size to 3 and turns check-all on.
     */
    public void handlerSelectedContact(Contact contact, DefaultAdapter adapter) {
        if (contact.isCheck()) {
            listContactChecked.add(contact);
            if (listContactChecked.size() == contactList.size()) {
                mRootView.setStateCheckAll(true);
                isChecked = true;
            }

        } else if (!contact.isCheck() && listContactChecked.contains(contact)) {
            // Only a contact already in the selection is removed, and each removal turns check-all
            // off.
            listContactChecked.remove(contact);
            mRootView.setStateCheckAll(false);
            isChecked = false;
        }
        // Checked against the adapter's item count as well as contactList's size, so check-all
        // also turns on when every item the adapter currently holds is selected.
        if (listContactChecked.size() == adapter.getItemCount()) {
            mRootView.setStateCheckAll(true);
        }
        mRootView.updateTextNumberSelected(listContactChecked.size());
    }

    /**
     * Replaces any earlier query listener on the view. Each text change filters the active
     * adapter, and both query callbacks return false.
     */
    private void setSearchText(DefaultAdapter adapter, MaterialSearchView materialSearchView) {
        materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter instanceof AdapterContact) {
                    adapterContact.getFilter().filter(newText);
                } else if (adapter instanceof AdapterCallLog) {
                    adapterCallLog.getFilter().filter(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public void beforeTextChanged(CharSequence keySearch, int start, int before, int count) {
                // When before is 0, the whole selection is dropped and every item is unticked, so
                // the selection is reset before the filter changes the shown items.
                if (before == 0) {
                    listContactChecked.clear();
                    if (adapter instanceof AdapterContact) {
                        adapterContact.setAllSelected(false);
                        mRootView.updateTextNumberSelected(listContactChecked.size());
                        mRootView.setStateCheckAll(false);

                    } else if (adapter instanceof AdapterCallLog) {
                        adapterCallLog.setAllSelected(false);
                        mRootView.updateTextNumberSelected(listContactChecked.size());
                        mRootView.setStateCheckAll(false);
                    }
                    isChecked = false;
                }
                // A count of 0 turns only the check-all control off; this branch leaves the
                // selection alone.
                if (count == 0) {
                    mRootView.setStateCheckAll(false);
                }
            }
        });
    }

    /**
     * Saves every entry of listContactChecked into the list chosen by isBlacklist; on success,
     * UiUtils.updateBlackOrWhiteList is told which list changed.
     */
    public void saveListContact() {
        mRootView.startProgress();
        // The disposable is registered with addDispose. On failure the error is logged, the
        // progress indicator ends and the user is told.
        addDispose(mModel.saveList(listContactChecked, isBlacklist()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    UiUtils.updateBlackOrWhiteList(isBlacklist());
                    mRootView.endProgress();
                    mRootView.showMessage(context.getResources().getString(R.string.add_number_success));

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debugInfo("saveListContact", throwable.getMessage());
                        mRootView.endProgress();
                        mRootView.showMessage(context.getResources().getString(R.string.add_number_failed));
                    }
                }));
    }

    /**
     * Asks the model for the opposite list (!isBlacklist) and tells the view whether any selected
     * contact is already in it. With nothing selected, no query runs and a prompt is shown
     * instead.
     */
    public void checkListContactSelected() {
        if (listContactChecked != null && listContactChecked.size() > 0) {
            // A failure here is only logged, and the view then receives no
            // contactIsExistInBlaclOrWhiteList call.
            mModel.getBlackOrWhiteList(!isBlacklist()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BlockObject>>() {
                        @Override
                        public void accept(List<BlockObject> objects) throws Exception {
                            boolean isExist = anyContactInList(new ArrayList<>(objects), listContactChecked);
                            mRootView.contactIsExistInBlaclOrWhiteList(isExist);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Log.i("ContactSelected", String.valueOf(throwable.getMessage()));
                        }
                    });
        } else {
            mRootView.showMessage(context.getResources().getString(R.string.message_choose_contact));
        }
    }


    /**
     * Returns true as soon as any single pair matches under BlockObject.equals. Empty input gives
     * false.
     */
    public static boolean anyContactInList(List<BlockObject> entries, List<Contact> contacts) {
        // Work grows with entries times contacts: 2 entries and 3 contacts take at most 6
        // comparisons.
        for (BlockObject object : entries) {
            for (Contact contact : contacts) {
                if (object.equals(contact)) {
                    return true;
                }
            }
        }
        return false;
    }
}
