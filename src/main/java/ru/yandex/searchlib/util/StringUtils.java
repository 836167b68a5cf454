package ru.yandex.searchlib.util;

import android.text.TextUtils;

public class StringUtils {

    public static String join(String delimiter, Object... tokens) {
        // Each token is appended by its string form. No tokens give an empty string.
        return TextUtils.join(delimiter, tokens);
    }

}
