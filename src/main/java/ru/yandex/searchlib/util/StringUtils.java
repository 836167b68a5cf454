package ru.yandex.searchlib.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static String join(String delimiter, Object... tokens) {
        // Each token is appended by its string form. No tokens give an empty string.
        return TextUtils.join(delimiter, tokens);
    }

    /**
     * @return the strings trimmed, without the null and empty ones; null for a null list
     */
    public static List<String> normalizeList(final List<String> list) {
        if (list == null) {
            return null;
        }
        final List<String> result = new ArrayList<>(list.size());
        for (final String item : list) {
            if (item != null && !item.trim().isEmpty()) {
                result.add(item.trim());
            }
        }
        return result;
    }
}
