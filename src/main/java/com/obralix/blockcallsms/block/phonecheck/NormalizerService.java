package com.obralix.blockcallsms.block.phonecheck;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;

import javax.inject.Inject;

/**
 * Turns raw phone strings into libphonenumber forms, keeping a single reusable PhoneNumber holder
 * that normalizeCall refills for each call.
 */
public class NormalizerService {
    private final Context context;
    private Phonenumber.PhoneNumber holder;

    @Inject
    public NormalizerService(@NonNull Context context) {
        this.context = context;
        final String testNumber = AppUtils.getNumberExample(context);
        try {
            // The holder is seeded from the device's example number; a parse failure here makes
            // construction itself fail with a RuntimeException.
            holder = PhoneNumberUtil.getInstance().parseAndKeepRawInput(testNumber, null);
        } catch (final NumberParseException nfe) {
            throw new RuntimeException("Error parsing number: " + testNumber, nfe);
        }
    }

    /**
     * Returns E164, international and national forms with whitespace removed, in that order; when
     * the input cannot be parsed, a one-element array holding the input as given.
     */
    public String[] normalizeUserInput(final String num) {
        String code = AppUtils.getDeviceCountryISO(context);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Numbers without a leading plus are read against the device country ISO, so the same
            // digits can give different results on devices in different countries.
            Phonenumber.PhoneNumber number = phoneUtil.parse(num, code);
            String formatedE164 = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
            String formatedInternational = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            String formatedNational = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            return new String[]{StringUtils.removeWhiteSpace(formatedE164), StringUtils.removeWhiteSpace(formatedInternational), StringUtils.removeWhiteSpace(formatedNational)};
        } catch (NumberParseException e) {
            return new String[]{num};
        }
    }

    /**
     * Unlike normalizeUserInput, the formatted strings keep their spaces, E164 is left out and the
     * raw input is added last; any exception, not only a parse error, falls back to a one-element
     * array.
     */
    public String[] getPhoneNumbers(final String num) {
        String code = AppUtils.getDeviceCountryISO(context);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneUtil.parse(num, code);
            String formatedE164 = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
            String formatedInternational = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            String formatedNational = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            return new String[]{formatedInternational, formatedNational, num};
        } catch (Exception e) {
            return new String[]{num};
        }
    }

    /**
     * In order to normalize a call the "holder" phone number
     * object is filled with values. The whole normalization is
     * needed in order to persist the right information to the
     * <tt>normalizedPhoneNumber</tt> call field.
     * <p>
     * If no country iso string is set for the call,
     * the call's country iso will be set to the same as
     * the device country iso
     * <p>
     * If the current call has already been normalized, then nothing
     * will happen.
     */
    public void normalizeCall(@NonNull final Call call) {
        // An already normalized call is skipped, so calling this again, as BlockWrapper does after
        // the checkers, costs nothing.
        if (call.getNormalizedNumber() != null) {
            return;
        }

        if (call.getCountryISO() == null) {
            call.setCountryISO(AppUtils.getDeviceCountryISO(context));
        }
        try {
            // The shared holder is overwritten in place, so concurrent calls would race on it; the
            // call keeps its own copy.
            PhoneNumberUtil.getInstance().parseAndKeepRawInput(call.getNumber(), call.getCountryISO(), holder);
            // National numbers shorter than 3 digits are rejected
            String temp = Long.toString(holder.getNationalNumber());
            // For example, a national number of 12 is rejected, while 112 passes.
            if (temp.length() < TooShortNumberException.MINIMUM_LENGTH) {
                throw new TooShortNumberException(
                        "Too short national number: " + temp + ". Minimum length is 3");
            }
            call.setNormalizedNumber(new Phonenumber.PhoneNumber().mergeFrom(holder));
        } catch (NumberParseException nfe) {
            nfe.printStackTrace();
        } catch (TooShortNumberException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only E164 and international forms, spaces kept, or a one-element array of the input
     * when parsing fails.
     */
    public String[] getNationalNumberByNumber(final String num) {
        String code = AppUtils.getDeviceCountryISO(context);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneUtil.parse(num, code);
            String formatedE164 = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
            String formatedInternational = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            return new String[]{formatedE164, formatedInternational};
        } catch (NumberParseException e) {
            return new String[]{num};
        }
    }
}
