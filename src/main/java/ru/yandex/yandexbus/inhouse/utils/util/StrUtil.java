/*
 * Small string helpers: turning null into an empty string, and marking the first case-insensitive
 * match of a query in bold.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class StrUtil {

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    // Bold on the first case-insensitive match of query in text
    public static CharSequence highlight(String text, String query) {
        SpannableString result = new SpannableString(text);
        // A null or empty query gives -1, so no span is set. For example, text "Main Street" with
        // query "street" matches at 5, and the bold span covers 5 to 11.
        int start = query == null || query.isEmpty() ? -1 : text.toLowerCase().indexOf(query.toLowerCase());
        if (start >= 0) {
            result.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
