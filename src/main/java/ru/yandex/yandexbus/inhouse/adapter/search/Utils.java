/*
 * Turns a SpannableString into an Android Spanned, with each of its spans' begin-to-end ranges set
 * bold, for suggestion titles.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.yandex.mapkit.SpannableString;

public class Utils {

    public static Spanned toBoldText(SpannableString title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title.getText());
        for (SpannableString.Span span : title.getSpans()) {
            // Span begin and end are used directly as character offsets into the copied text.
            builder.setSpan(new StyleSpan(Typeface.BOLD), span.getBegin(), span.getEnd(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
