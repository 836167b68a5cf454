/*
 * Single decorator that appends utm_source=searchlib and utm_medium=android to a link through its
 * parent's decorate methods.
 */
package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Marks a link that the library opens as coming from it.
 */
public final class UtmUrlDecorator extends UrlParamsDecorator {
    public static final UrlDecorator INSTANCE = new UtmUrlDecorator();

    private UtmUrlDecorator() {
    }

    @NonNull
    @Override
    protected Map<String, String> buildParams() {
        // A new map on each call, so nothing a caller does to one result changes later
        // decorations.
        final Map<String, String> params = new ArrayMap<>(2);
        params.put("utm_source", "searchlib");
        params.put("utm_medium", "android");
        return params;
    }
}
