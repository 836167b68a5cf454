/*
 * Builds a decorator from query parameters that are filtered and frozen once, so later changes to
 * the caller's map never reach the decorated links.
 */
package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlDecoratorFactory {

    private UrlDecoratorFactory() {
    }

    /**
     * @return a decorator that adds these parameters, those with an empty value left out
     */
    @NonNull
    public static UrlDecorator create(@NonNull final Map<String, String> params) {
        // LinkedHashMap keeps the caller's iteration order, so parameters are appended in that
        // order; null and empty values are dropped, so {a=1, b=""} appends only a=1.
        final Map<String, String> copy = new LinkedHashMap<>(params.size());
        for (final Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                copy.put(param.getKey(), param.getValue());
            }
        }
        final Map<String, String> fixed = Collections.unmodifiableMap(copy);
        return new UrlParamsDecorator() {
            @NonNull
            @Override
            protected Map<String, String> buildParams() {
                return fixed;
            }
        };
    }
}
