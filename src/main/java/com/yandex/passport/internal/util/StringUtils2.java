/*
 * Static string helpers that accept null where annotated and parse leniently, dropping input they
 * cannot use rather than failing.
 */
package com.yandex.passport.internal.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils2 {

    @NonNull
    private final static Pattern trimPattern = Pattern.compile("^\\s+|\\s+$");

    @androidx.annotation.NonNull
    public static String nullToEmpty(@Nullable String str) {
        return (str == null) ? "" : str;
    }


    @Nullable
    public static String nullIfEmpty(@Nullable String str) {
        // Only the empty string maps to null; " " is returned as is.
        return ((str == null) || (str.isEmpty())) ? null : str;
    }

    public static boolean isBlank(@androidx.annotation.Nullable String string) {
        // String.trim drops every character up to U+0020, so a string of spaces or control
        // characters counts as blank.
        return (string == null) || string.trim().isEmpty();
    }

    @Deprecated
    @NonNull
    public static String trim(@NonNull String str) {
        // Removes leading and trailing whitespace in one pass, e.g. "  ab c \n" becomes "ab c".
        return trimPattern.matcher(str).replaceAll("");
    }

    @NonNull
    public static List<Integer> splitToIntegers(@NonNull String str, @NonNull Pattern pattern) {
        // TextUtils.split returns no tokens for an empty string, so "" yields an empty list.
        String[] tokens = TextUtils.split(str, pattern);
        final List<Integer> integers = new ArrayList<>(tokens.length);
        for (String word : tokens) {
            try {
                // Tokens that are not integers or overflow int are skipped, so "1,x,99999999999,3"
                // split on commas yields [1, 3].
                integers.add(Integer.parseInt(word));
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        return integers;
    }

    @NonNull
    public static String removeNonAscii(@NonNull String input) {
        // [^\x00-\x7F] matches all non-ASCII symbols
        return input.replaceAll("[^\\x00-\\x7F]", "");
    }

}
