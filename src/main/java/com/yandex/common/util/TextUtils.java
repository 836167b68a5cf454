package com.yandex.common.util;

import com.google.common.base.Strings;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class TextUtils {

    private static final Logger logger = Logger.create("TextUtils");

    /**
     * Returns the length of the specified CharSequence, or 0 if it is null.
     *
     * @param s CharSequence to calculate
     * @return length of the sequence
     */
    public static int lengthOf(CharSequence s) {
        return (s == null) ? 0 : s.length();
    }

    /**
     * @return true if provided string is either null or empty.
     */
    public static boolean isNullOrEmpty(final String s) {
        return Strings.isNullOrEmpty(s);
    }

    /**
     * Same as isNullOrEmpty; null counts as empty.
     */
    public static boolean isEmpty(final String s) {
        return Strings.isNullOrEmpty(s);
    }

    public static String format(String template, Object... args) {
        // A fixed English locale keeps digits and decimal separators independent of the device
        // locale.
        return String.format(Locale.ENGLISH, template, args);
    }

    /**
     * Method replaces invalid characters in file name with ' ' and whitespace runs with '_'
     * @param source Input text
     * @return sanitized text
     */
    public static String sanitizeFileName(String source) {
        String result = null;
        try {
            // The platform-default bytes are re-read as UTF-8. Forbidden characters become spaces,
            // which then merge into underscores: "a? b" becomes "a_b". A null source throws; null
            // is returned only if UTF-8 is unsupported.
            result = new String(source.getBytes(), "UTF-8")
                    .replaceAll("[\\?\\\\/:|<>\\*]", " ") //filter ? \ / : | < > *
                    .replaceAll("\\s+", "_");
        } catch (UnsupportedEncodingException e) {
            logger.error("" + e, e);
        }
        return result;
    }

}
