package com.obralix.blockcallsms.base.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Text folding for searches and phone-number cleanup.
 */
public class StringUtils {
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static final Pattern WHITE_SPACE = Pattern.compile("\\s+");

    private StringUtils() {
    }

    /**
     * Removes accents and other diacritics ("Nguyễn Đức" gives "Nguyen Duc"). The Vietnamese
     * d with stroke has no decomposition, so it is mapped by hand. Null stays null.
     */
    public static String removeAccents(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        // NFD splits a letter such as "ễ" into "e" plus combining marks, which the pattern then
        // deletes. Đ and đ are single code points with no decomposition, so they are replaced
        // explicitly.
        return DIACRITICS.matcher(decomposed).replaceAll("")
                .replace('\u0111', 'd')
                .replace('\u0110', 'D');
    }

    /**
     * Removes every white-space character ("+84 91 234" gives "+8491234"). Null stays null.
     */
    public static String removeWhiteSpace(String text) {
        if (text == null) {
            return null;
        }
        // Java's \s matches only ASCII white space here, so a no-break space (U+00A0) is kept.
        return WHITE_SPACE.matcher(text).replaceAll("");
    }

    /**
     * Folds text for matching: lower case without diacritics. Null gives "".
     */
    public static String toSimpleChar(String text) {
        if (text == null) {
            return "";
        }
        // Lower-casing uses the default locale.
        return removeAccents(text).toLowerCase();
    }
}
