/*
 * Gives a TrendChecker whose isEnabled depends only on the device language. The language is
 * matched by Locale.getLanguage() against a fixed set of codes.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchlib.AbstractTrendChecker;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.util.Utils;

/**
 * Trends exist for the languages that the trend server serves: they are on while the device's
 * language is one of them, as it is at each check.
 */
public final class TrendLocaleWatcher {
    private static final Set<String> TREND_LANGUAGES = new HashSet<>(Arrays.asList("ru", "uk", "be", "kk", "tr"));

    private TrendLocaleWatcher() {
    }

    @NonNull
    public static TrendChecker getTrendChecker(@NonNull final Context context) {
        // Falls back to the given context when it has no application context. Holding the
        // application context keeps a long-lived checker from holding an activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new AbstractTrendChecker() {
            @Override
            public boolean isEnabled() {
                // The locale is read on every call, so a language change takes effect at the next
                // check without building a new checker.
                return TREND_LANGUAGES.contains(Utils.getLocale(appContext).getLanguage());
            }
        };
    }
}
