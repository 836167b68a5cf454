/*
 * Picks the string entries whose keys start with utm_ out of a bundle into a new map; the result
 * is never null, and a null bundle gives an empty map.
 */
package ru.yandex.searchlib.deeplinking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public final class UtmParamsHelper {

    private UtmParamsHelper() {
    }

    /**
     * @return the "utm_*" string values of the bundle
     */
    @NonNull
    public static Map<String, String> getUtmParams(@Nullable final Bundle bundle) {
        final Map<String, String> params = new ArrayMap<>();
        if (bundle != null) {
            for (final String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                // Both tests must pass: a utm_ key holding a number, or a string under any other
                // key, is left out.
                if (key.startsWith("utm_") && value instanceof String) {
                    params.put(key, (String) value);
                }
            }
        }
        return params;
    }
}
