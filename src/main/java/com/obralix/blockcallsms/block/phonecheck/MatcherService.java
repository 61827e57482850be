package com.obralix.blockcallsms.block.phonecheck;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Decides whether an incoming number (a {@link Call}, normalised by {@link NormalizerService}
 * beforehand when its number parses) matches one black or white list entry.
 * <ul>
 * <li>An entry without a match type (contacts, call log, SMS history, numbers added from history
 * or a conversation) or with {@link TypeNumberAdd#TYPE_FULL_NUMBER} matches the same number,
 * written in any form: as stored, E164, or national.</li>
 * <li>{@link TypeNumberAdd#TYPE_BEGIN_WITH} / {@link TypeNumberAdd#TYPE_END_WITH} match when one
 * form of the incoming number (as received, E164, national, national significant number, all
 * without separators) starts / ends with the entry's pattern ({@code beginOrEnd}, or its phone
 * when the pattern is empty).</li>
 * </ul>
 * Never throws; a call without a number matches nothing.
 */
public class MatcherService {

    public MatcherService() {
    }

    /**
     * Patterns pass through cleanPattern, so an entry whose pattern holds letters, '*' or '#'
     * matches nothing. Any other type, null included, gets the whole-number match.
     */
    public boolean isNumberMatch(Call call, BlockObject blockObject) {
        if (call == null || blockObject == null || TextUtils.isEmpty(call.getNumber())) {
            return false;
        }
        TypeNumberAdd type = blockObject.getTypeNumberAdd();
        if (type == TypeNumberAdd.TYPE_BEGIN_WITH || type == TypeNumberAdd.TYPE_END_WITH) {
            String pattern = blockObject.getBeginOrEnd();
            if (TextUtils.isEmpty(pattern)) {
                pattern = blockObject.getPhone();
            }
            // cleanPattern gives null rather than throwing for a pattern with other characters,
            // and the empty check below turns that into "no match".
            pattern = ValidatorService.cleanPattern(pattern);
            if (TextUtils.isEmpty(pattern)) {
                return false;
            }
            // One matching form is enough. For example, pattern "090" begins the cleaned national
            // form "0901234567" but not the E164 form "+84901234567".
            for (String form : callForms(call)) {
                if (type == TypeNumberAdd.TYPE_BEGIN_WITH ? form.startsWith(pattern) : form.endsWith(pattern)) {
                    return true;
                }
            }
            return false;
        }
        return isFullNumberMatch(call, blockObject);
    }

    private boolean isFullNumberMatch(Call call, BlockObject blockObject) {
        // Trimmed so that surrounding whitespace from the source does not defeat the plain text
        // comparison below.
        String rawCall = call.getNumber().trim();
        // Normalized form first. When it equals the stored phone, the set keeps a single copy.
        Set<String> entryForms = new LinkedHashSet<>();
        addIfNotEmpty(entryForms, blockObject.getNormalizedNumber());
        addIfNotEmpty(entryForms, blockObject.getPhone());
        if (entryForms.isEmpty()) {
            return false;
        }
        // The same text (alphanumeric SMS senders included), or the same digits when both are
        // dialable numbers.
        String cleanCall = ValidatorService.cleanPattern(rawCall);
        for (String entry : entryForms) {
            if (entry.trim().equalsIgnoreCase(rawCall)) {
                return true;
            }
            String cleanEntry = ValidatorService.cleanPattern(entry);
            // cleanCall is null for an alphanumeric sender and "" for separators only. Neither may
            // match an entry that cleans the same way.
            if (!TextUtils.isEmpty(cleanCall) && cleanCall.equals(cleanEntry)) {
                return true;
            }
        }
        // Only a number that parsed gets the library comparison. An unparsed call stops at the
        // text and digit checks.
        Phonenumber.PhoneNumber parsed = call.getNormalizedNumber();
        if (parsed == null) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String e164 = util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
        for (String entry : entryForms) {
            String cleanEntry = ValidatorService.cleanPattern(entry);
            // cleanEntry may be null here, and equals then answers false.
            if (e164.equals(cleanEntry)) {
                return true;
            }
            // An entry that cleans to null or "" is not a number, so it is not given to the
            // library.
            if (TextUtils.isEmpty(cleanEntry)) {
                continue;
            }
            // A national entry ("0901234567") against an international call ("+84901234567").
            PhoneNumberUtil.MatchType matchType = util.isNumberMatch(parsed, cleanEntry);
            // A SHORT_NSN_MATCH, where one national number is only the tail of the other, is not
            // enough.
            if (matchType == PhoneNumberUtil.MatchType.EXACT_MATCH
                    || matchType == PhoneNumberUtil.MatchType.NSN_MATCH) {
                return true;
            }
        }
        return false;
    }

    /**
     * The forms of the incoming number a pattern is tried against, separators removed.
     */
    private Set<String> callForms(Call call) {
        // Insertion order is the order tried. A form equal to one already present, such as E164
        // equal to the cleaned raw number, is kept once.
        Set<String> forms = new LinkedHashSet<>();
        addIfNotEmpty(forms, ValidatorService.cleanPattern(call.getNumber()));
        Phonenumber.PhoneNumber parsed = call.getNormalizedNumber();
        if (parsed != null) {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            addIfNotEmpty(forms, util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164));
            addIfNotEmpty(forms, clean(util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)));
            // The national significant number has neither trunk prefix nor country code. For
            // example, "begins with 901" can then match "901234567".
            addIfNotEmpty(forms, util.getNationalSignificantNumber(parsed));
        }
        return forms;
    }

    private static void addIfNotEmpty(Set<String> set, String value) {
        if (!TextUtils.isEmpty(value)) {
            set.add(value);
        }
    }

    /**
     * Digits only, keeping one leading '+'; null stays null.
     */
    private static String clean(String number) {
        // Unlike cleanPattern, this drops other characters instead of returning null, so a
        // formatted national number always yields its digits.
        if (number == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == '+' && sb.length() == 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
