package com.obralix.blockcallsms.block.phonecheck;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a number the user typed to the black or white list (the add-number screen).
 * <ul>
 * <li>Whole number: stored under that number, with the contact's name when it is in the
 * contacts.</li>
 * <li>Begins with / ends with: every number of the contacts, call log and SMS inbox that matches
 * the pattern, each tagged with the pattern and the match type; when none matches, the pattern
 * itself, tagged the same way, so that later numbers matching it are caught.</li>
 * </ul>
 */
public class BlackListWrapper {
    private static final String TAG = BlackListWrapper.class.getSimpleName();

    private final Context context;
    private final ValidatorService validatorService;
    private final BlackAndWhiteDAO blackAndWhiteDAO;
    private final ContentProvideDAO contentProvideDAO;

    /**
     * The normalizer CheckModule passes is not needed: the DAO normalises what it saves.
     */
    public BlackListWrapper(@NonNull Context context, ValidatorService validatorService,
                            NormalizerService normalizerService, BlackAndWhiteDAO blackAndWhiteDAO,
                            ContentProvideDAO contentProvideDAO) {
        this.context = context;
        this.validatorService = validatorService;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
    }

    /**
     * True when the input can be added with the given match type (null means whole number): a
     * valid phone number for a whole number, a digit pattern for begins / ends with; an empty or
     * too short input is refused. Never throws.
     */
    public boolean checkUserInput(String number, TypeNumberAdd typeNumberAdd) {
        // Any other value, null included, is checked as a whole number.
        if (typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH || typeNumberAdd == TypeNumberAdd.TYPE_END_WITH) {
            return validatorService.isValidPattern(number);
        }
        return validatorService.isValidNumber(number);
    }

    /**
     * Saves the input (already accepted by {@link #checkUserInput}) off the main thread; then, on
     * the main thread, ends the view's progress, shows the result, asks the list screens to
     * reload and closes the view (left open on a failure). The view may already be finishing when
     * this returns.
     */
    public void addNumberToBlackOrWhiteList(String number, TypeNumberAdd typeNumberAdd, boolean isBlacklist,
                                            AddNumberContract.View view) {
        // The subscription is not kept, so the save always runs to the end. onViewDone has to cope
        // with a view that went away meanwhile.
        Completable.fromAction(() -> saveNumber(number, typeNumberAdd, isBlacklist))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The lists are reloaded only after a successful save.
                    UiUtils.updateBlackOrWhiteList(isBlacklist);
                    onViewDone(view, context.getString(R.string.add_number_success), true);
                }, throwable -> {
                    Log.e(TAG, "addNumberToBlackOrWhiteList", throwable);
                    onViewDone(view, context.getString(R.string.error_input_number), false);
                });
    }

    /**
     * The saving itself, on the calling thread.
     */
    void saveNumber(String number, TypeNumberAdd typeNumberAdd, boolean isBlacklist) {
        if (typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH || typeNumberAdd == TypeNumberAdd.TYPE_END_WITH) {
            List<Contact> numbers = findNumbers(number, typeNumberAdd, isBlacklist);
            // When nothing matches, one entry is stored whose phone, normalized number and pattern
            // are all the cleaned pattern, with an empty name. This entry catches numbers that
            // match later.
            if (numbers.isEmpty()) {
                String pattern = ValidatorService.cleanPattern(number);
                // Adding here needs the list from findNumbers to be mutable.
                numbers.add(new Contact.Builder().phone(pattern).name("").normalizedNumber(pattern)
                        .numberType(typeNumberAdd).beginOrEnd(pattern).isBacklist(isBlacklist).build());
            }
            blackAndWhiteDAO.saveListContact(numbers);
        } else if (isBlacklist) {
            // Surrounding spaces are dropped before saving; the rest of the input is passed
            // unchanged.
            blackAndWhiteDAO.saveContactToBlacklistByPhoneNumber(number.trim());
        } else {
            blackAndWhiteDAO.saveContactToWhitelistByPhoneNumber(number.trim(), true);
        }
    }

    /**
     * The known numbers matching the pattern, one per normalized number, all tagged for the chosen
     * list with the pattern and its match type.
     */
    List<Contact> findNumbers(String number, TypeNumberAdd typeNumberAdd, boolean isBlacklist) {
        String pattern = ValidatorService.cleanPattern(number);
        // Insertion order is contacts, then call log, then SMS. A number found both in the
        // contacts and in the call log therefore keeps its contacts entry, with the name.
        Map<String, Contact> byNumber = new LinkedHashMap<>();

        List<Contact> found = new ArrayList<>();
        found.addAll(read(contentProvideDAO.getListContactFromDeviceByPattern(pattern, isBlacklist, typeNumberAdd)));
        found.addAll(read(contentProvideDAO.getListContactFromCallLogByPattern(pattern, isBlacklist, typeNumberAdd)));
        found.addAll(read(contentProvideDAO.getListContactFromSmsByPattern(pattern, isBlacklist, typeNumberAdd)));
        for (Contact contact : found) {
            String key = contact.getNormalizedNumber();
            // Entries with no normalized number are dropped, and for duplicates only the first is
            // kept.
            if (key == null || key.isEmpty() || byNumber.containsKey(key)) {
                continue;
            }
            // The found objects themselves are changed, not copies made here.
            contact.setTypeNumberAdd(typeNumberAdd);
            contact.setBeginOrEnd(pattern);
            contact.setBacklist(isBlacklist);
            byNumber.put(key, contact);
        }
        // Returned as a new ArrayList so that saveNumber can add its fallback entry.
        return new ArrayList<>(byNumber.values());
    }

    /**
     * The list one source emits; a source that fails (a permission missing, a provider absent)
     * adds nothing.
     */
    private List<Contact> read(Observable<List<Contact>> source) {
        // Blocks the calling thread until the first list arrives. Only that first emission is
        // used; a source that completes empty or fails yields an empty list.
        return source.onErrorReturnItem(Collections.<Contact>emptyList())
                .blockingFirst(Collections.<Contact>emptyList());
    }

    private void onViewDone(AddNumberContract.View view, String message, boolean close) {
        // With no view the number is still saved; nothing is shown.
        if (view == null) {
            return;
        }
        // The screen may have been closed while the numbers were saved.
        try {
            view.endProgress();
            view.showMessage(message);
            // The screen stays open on a failure, so the user can correct the input.
            if (close) {
                view.killMyself();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "view already gone", e);
        }
    }
}
