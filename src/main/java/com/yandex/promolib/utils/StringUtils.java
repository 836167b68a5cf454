package com.yandex.promolib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link String} helper
 */
public final class StringUtils {

    private static final String TAG = StringUtils.class.getSimpleName();

    /** Delimiter for CSV lines */
    public static final String COMMA_SEPARATOR = ",";
    /** System dependent string separator */
    public static final String DEFAULT_LINE_SEPARATOR = System.getProperty("line.separator");

    /** Restrict default constructor */
    private StringUtils() {
    }

    /** Converts {@code Integer} data to list of enclosed database-like strings */
    public static final String joinDBInt(List<Integer> list) {
        StringBuilder inString = new StringBuilder();

        // Every element but the last is followed by a comma, so no trailing separator is left. For
        // [1, 2, 3] the result is '1','2','3', and an empty list gives an empty string.
        for (int i = 0; i < list.size() - 1; i++) {
            inString.append("'" + list.get(i).intValue() + "'").append(COMMA_SEPARATOR);
        }
        // The last element goes on without a separator. A null element fails with a
        // NullPointerException on intValue.
        if (!list.isEmpty())
            inString.append("'" + list.get(list.size() - 1).intValue() + "'");

        return inString.toString();
    }

    /** Converts {@code Long} data to list of enclosed database-like strings */
    public static final String joinDBLong(List<Long> list) {
        StringBuilder inString = new StringBuilder();

        // Same layout as joinDBInt. For [5, 7] the result is '5','7'.
        for (int i = 0; i < list.size() - 1; i++) {
            inString.append("'" + list.get(i).longValue() + "'").append(COMMA_SEPARATOR);
        }
        if (!list.isEmpty())
            inString.append("'" + list.get(list.size() - 1).longValue() + "'");

        return inString.toString();
    }

    /** Converts {@code string} data to list of enclosed database-like strings */
    public static final String joinDBString(List<String> list) {
        StringBuilder inString = new StringBuilder();

        // single quotes are doubled so that values stay inside the SQL literals
        for (int i = 0; i < list.size() - 1; i++) {
            // String.valueOf turns a null element into the text null instead of failing. For it's
            // the result is 'it''s'.
            inString.append("'" + String.valueOf(list.get(i)).replace("'", "''") + "'").append(COMMA_SEPARATOR);
        }

        if (!list.isEmpty())
            inString.append("'" + String.valueOf(list.get(list.size() - 1)).replace("'", "''") + "'");

        return inString.toString();
    }

    /**
     * Converts list of Long into string
     * 
     * @param list
     *            list of Longs
     * @param separator
     *            string separator
     * @return string representation of given list
     */
    public static final String joinLong(List<Long> list, String separator) {
        StringBuilder str = new StringBuilder();

        // The separator is placed only between elements. For [1, 2] with ";" the result is 1;2.
        for (int i = 0; i < list.size() - 1; i++) {
            str.append(list.get(i).longValue()).append(separator);
        }
        if (!list.isEmpty()) {
            str.append(list.get(list.size() - 1).longValue());
        }

        return str.toString();
    }

    /**
     * Checks if string is null or empty
     * 
     * @param str
     *            string to be checked
     */
    public static final boolean isNullOrEmpty(String str) {
        // Only a zero length counts as empty. A string of spaces is not empty.
        return (str == null || str.length() == 0);
    }

    /**
     * Checks whether the {@code from} is null and returns {@code instead} if true.
     * 
     * @param from
     * @param instead
     */
    public static final String isNullToDef(String from, String instead) {
        return from != null ? from : instead;
    }

    /**
     * Checks whether the {@code from} is null and returns an empty string if true.
     * 
     * @param from
     * @return
     */
    public static final String isNullToEmpty(String from) {
        return from == null ? "" : from;
    }

    /**
     * Converts CSV-string to list of Longs
     * 
     * @param csv
     *            string in CSV format
     * @param separator
     *            string separator
     * @return list of Longs
     */
    public static final List<Long> splitLong(String csv, String separator) {
        List<Long> resultList = new ArrayList<Long>();
        // split takes the separator as a regular expression, so separators such as "." or "|" need
        // escaping. Empty input yields one empty part, which is then skipped.
        for (String str : csv.split(separator)) {
            try {
                // Long.valueOf rejects surrounding spaces, so "1, 2" yields only [1].
                resultList.add(Long.valueOf(str));
            } catch (NumberFormatException e) {
                // non-numeric parts are skipped
            }
        }
        return resultList;
    }

}
