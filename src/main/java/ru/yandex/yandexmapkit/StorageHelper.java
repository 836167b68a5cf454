/*
 * Builds the tag from the configuration's locale: "ru-RU" when a country is set, just "ru" without
 * one. It returns null when there is no locale or it has no language, so callers get null rather
 * than a partial path.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;

import java.util.Locale;

/**
 * The language part of the tile cache's folder ("data/cache/<lang-COUNTRY>/..."), which the
 * startup request also carries: the device's language as "ru-RU", "en-US", ... Tiles carry
 * labels, so each language keeps its own cache.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static String getStorageDir(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null || locale.getLanguage().length() == 0) {
            return null;
        }
        String country = locale.getCountry();
        return country.length() > 0 ? locale.getLanguage() + "-" + country : locale.getLanguage();
    }
}
