/*
 * Wraps the provider's collectFullDebugInfo() in a Callable so Requests.fromCallable can run it;
 * DebugInfoClickListener consumes the raw result as a String, and a JSONException is thrown out of
 * call() unhandled.
 */
package com.yandex.passport.internal.util;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class JsonCallable implements Callable {

    private final LocalizationHelper source;

    private JsonCallable(LocalizationHelper localizationHelper) {
        source = localizationHelper;
    }

    public static Callable create(LocalizationHelper localizationHelper) {
        return new JsonCallable(localizationHelper);
    }

    @Override
    public final Object call() throws JSONException {
        return source.collectFullDebugInfo();
    }

}
