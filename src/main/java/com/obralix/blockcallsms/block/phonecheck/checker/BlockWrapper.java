/*
 * Handles an incoming call number end to end. It asks the master checker whether the call should
 * be blocked; when call blocking is enabled and the answer is yes, it ends the call through
 * EndCallService, optionally with a notification, and then records the event in call history.
 * History entries are found by the normalized number: an existing entry is updated, otherwise a
 * new one is built from the matching contact or labelled as unknown.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import android.content.Context;
import android.util.Log;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.EndCallService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import javax.inject.Inject;

public class BlockWrapper {
    private final NormalizerService normalizerService;
    private final MasterChecker masterChecker;
    private final BlackAndWhiteDAO blackAndWhiteDAO;
    private final EndCallService endCallService;
    private final SettingsDAO settingsDAO;
    private final Context context;

    @Inject
    public BlockWrapper(
            Context context,
            NormalizerService normalizerService,
            MasterChecker masterChecker,
            BlackAndWhiteDAO blackAndWhiteDAO,
            EndCallService endCallService,
            SettingsDAO settingsDAO
    ) {
        this.normalizerService = normalizerService;
        this.masterChecker = masterChecker;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.endCallService = endCallService;
        this.settingsDAO = settingsDAO;
        this.context = context;
    }

    public void checkAndBlockCall(String number) {
        Call call = new Call();
        call.setNumber(number);

        try {
            // Looked up before the decision so the end-call step can receive it; saveHistory does
            // its own lookup later.
            BlockObject blockObject = blackAndWhiteDAO.getContact(number);


            boolean isEnableBlockingCall = settingsDAO.getEnableBlockingCall();
            // Evaluated even when call blocking is disabled, because the setting is combined with
            // the result only afterwards.
            boolean isBlocked = masterChecker.isBlockable(call);
            boolean isShowNotify = settingsDAO.getEnableBlockingNotification();
            if (isEnableBlockingCall && isBlocked) {
                endCallService.endCallWithNotification(blockObject, number, isShowNotify);
                // Does nothing if a checker already normalized this call.
                normalizerService.normalizeCall(call);
                saveHistory(number);
            }
        } catch (Exception e) {
            // Any exception from the lookup, check, end-call or history steps is logged and
            // swallowed; String.valueOf turns a null message into the text "null".
            Log.i("checkAndBlockCall", String.valueOf(e.getMessage()));
        }
    }

    private void saveHistory(String numberCall) {
        String numberNomarlize = null;
        String[] phones = normalizerService.normalizeUserInput(numberCall);
        if (phones == null) {
            numberNomarlize = numberCall;
        } else {
            // When parsing succeeds, normalizeUserInput puts the whitespace-free E.164 form first:
            // "(650) 253-0000" on a US device gives "+16502530000". On a parse failure its only
            // element is the raw input.
            numberNomarlize = phones[0];
        }

        History history = blackAndWhiteDAO.getHistory(numberNomarlize, true);

        if (history != null) {
            // An existing entry goes to updateNumberCallHistory instead of a second entry being
            // created.
            blackAndWhiteDAO.updateNumberCallHistory(history);
        } else {
            BlockObject contact = blackAndWhiteDAO.getContact(numberCall);
            if (contact != null) {
                // Known contacts supply their name, normalized number, URI and type. The count
                // starts at 1, and the time is the current epoch milliseconds as a string.
                history = new History.Builder()
                        .name(contact.getName())
                        .phone(contact.getNormalizedNumber())
                        .displayPhone(numberCall)
                        .time(String.valueOf(System.currentTimeMillis()))
                        .uri(contact.getUri())
                        .typePhone(contact.getStype())
                        .numberCall(1)
                        .isCall(true)
                        .build();
            } else {
                // Unknown callers get the localized label, and the normalized number is stored as
                // the phone.
                String unknown = context.getResources().getString(R.string.contact_unknown);
                history = new History.Builder()
                        .name(unknown)
                        .phone(numberNomarlize)
                        .displayPhone(numberCall)
                        .time(String.valueOf(System.currentTimeMillis()))
                        .numberCall(1)
                        .isCall(true)
                        .build();
            }
            blackAndWhiteDAO.saveHistory(history);
        }
    }
}
