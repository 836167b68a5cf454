/*
 * Builds small JSON strings for event parameters by string formatting. Keys and values are
 * inserted as text, with no escaping.
 */
package com.yandex.common.metrica;

import android.util.Pair;

import com.yandex.common.util.TextUtils;

import java.util.Collection;

public class MetricaUtils {
    public static String buildParamJson(String name, Object value) {
        final String format = "{\"%s\":\"%s\"}";
        // A null value becomes an empty string, so name "x" and null give {"x":""}.
        return TextUtils.format(format, name, value != null ? value.toString() : "");
    }

    /**
     * Pairs whose key is null or whose string form is empty are skipped. For example, (a,1),
     * (null,2), (b,z) give {"a":"1","b":"z"}.
     */
    public static String buildJsonObject(Collection<Pair<?, ?>> params) {
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        boolean first = true;
        for (Pair<?, ?> pair : params) {
            if (pair.first == null)
                continue;

            final String key = pair.first.toString();
            if (TextUtils.isEmpty(key))
                continue;

            // The comma goes before every entry except the first kept one, so skipped pairs never
            // leave stray commas.
            if (first)
                first = false;
            else
                builder.append(',');

            builder.append('"').append(key).append('"');

            if (pair.second != null)
                builder.append(":\"").append(pair.second.toString()).append('"');
        }
        builder.append('}');

        return builder.toString();
    }

    public static String wrapJson(String parent, String json) {
        // Nests json under parent: parent "p" with {"a":"1"} gives {"p":{"a":"1"}}. An empty or
        // null parent returns json unchanged.
        return TextUtils.isEmpty(parent) ? json : TextUtils.format("{\"%s\":%s}", parent, json);
    }
}
