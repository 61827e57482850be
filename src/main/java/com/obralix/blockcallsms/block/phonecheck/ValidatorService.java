package com.obralix.blockcallsms.block.phonecheck;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;

import javax.inject.Inject;

/**
 * Checks what the user typed before it goes into the black or white list. A whole number must be
 * a dialable phone number whose national part has at least
 * {@link TooShortNumberException#MINIMUM_LENGTH} digits; a "begins with" / "ends with" pattern
 * must be digits (a leading '+' allowed) of at least that length.
 */
public class ValidatorService {
    /**
     * Characters a typed number may hold besides digits and a leading '+': the usual separators.
     */
    private static final String SEPARATORS = " -().";

    /**
     * Used only to look up the device country for parsing.
     */
    private final Context context;

    @Inject
    public ValidatorService(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Validates a whole phone number, read against the device's country when it has no '+'.
     *
     * @throws TooShortNumberException when it is empty or its national number is shorter than
     *                                 the minimum
     * @throws PhoneNumberException    when it holds other characters or cannot be parsed
     */
    public void validateNumber(String number) throws TooShortNumberException, PhoneNumberException {
        // Separators are accepted here. For example, "(090) 123-4567" becomes "0901234567" before
        // any check.
        String cleaned = cleanPattern(number);
        if (cleaned == null) {
            throw new PhoneNumberException("Not a phone number: " + number, null);
        }
        // The minimum counts digits without the '+'. "+1234" counts 4 digits, and an input of
        // separators only counts 0 and fails as too short.
        String digits = cleaned.startsWith("+") ? cleaned.substring(1) : cleaned;
        if (digits.length() < TooShortNumberException.MINIMUM_LENGTH) {
            throw new TooShortNumberException("Too short number: " + digits
                    + ". Minimum length is " + TooShortNumberException.MINIMUM_LENGTH);
        }
        // May be empty when the device country is unknown; the catch below handles that case.
        String region = AppUtils.getDeviceCountryISO(context);
        try {
            Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(cleaned, region);
            // getNationalNumber is a long, so leading zeros of the national number are not counted
            // toward the minimum.
            String national = Long.toString(parsed.getNationalNumber());
            // This exception is not a NumberParseException, so it passes through the catch to the
            // caller.
            if (national.length() < TooShortNumberException.MINIMUM_LENGTH) {
                throw new TooShortNumberException("Too short national number: " + national
                        + ". Minimum length is " + TooShortNumberException.MINIMUM_LENGTH);
            }
        } catch (NumberParseException e) {
            // Without a known device country a national number (no '+') cannot be parsed; its
            // digits were already checked above, so it is accepted as it is.
            if (e.getErrorType() == NumberParseException.ErrorType.INVALID_COUNTRY_CODE
                    && !cleaned.startsWith("+") && TextUtils.isEmpty(region)) {
                return;
            }
            throw new PhoneNumberException("Invalid phone number: " + number, e);
        }
    }

    /**
     * Validates a "begins with" or "ends with" pattern: digits, optionally after a '+', separators
     * ignored.
     */
    public void validatePattern(String pattern) throws TooShortNumberException, PhoneNumberException {
        String cleaned = cleanPattern(pattern);
        if (cleaned == null) {
            throw new PhoneNumberException("Not a number pattern: " + pattern, null);
        }
        // The pattern is not parsed, so it needs no device country and no valid number behind it.
        String digits = cleaned.startsWith("+") ? cleaned.substring(1) : cleaned;
        if (digits.length() < TooShortNumberException.MINIMUM_LENGTH) {
            throw new TooShortNumberException("Too short pattern: " + digits
                    + ". Minimum length is " + TooShortNumberException.MINIMUM_LENGTH);
        }
    }

    /**
     * True when {@link #validateNumber(String)} accepts the number.
     */
    public boolean isValidNumber(String number) {
        try {
            validateNumber(number);
            return true;
        } catch (TooShortNumberException | PhoneNumberException e) {
            return false;
        }
    }

    /**
     * True when {@link #validatePattern(String)} accepts the pattern.
     */
    public boolean isValidPattern(String pattern) {
        try {
            validatePattern(pattern);
            return true;
        } catch (TooShortNumberException | PhoneNumberException e) {
            return false;
        }
    }

    /**
     * The input without separators: an optional leading '+' then digits. Null when the input is
     * null or holds any other character (letters, '*', '#', a '+' that is not first). An input of
     * separators only gives "".
     */
    public static String cleanPattern(String input) {
        if (input == null) {
            return null;
        }
        // Trimming first lets leading or trailing tabs and newlines through. Inside the text, such
        // a character is not a separator and gives null.
        String trimmed = input.trim();
        StringBuilder sb = new StringBuilder(trimmed.length());
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == '+' && sb.length() == 0) {
                sb.append(c);
            } else if (SEPARATORS.indexOf(c) < 0) {
                return null;
            }
        }
        return sb.toString();
    }
}
