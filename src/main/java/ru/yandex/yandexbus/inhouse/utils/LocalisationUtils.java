/*
 * Reads the language of the context configuration's first locale and compares it with "ru".
 * isRussian, isRussianLocale and supportsFeedbackForm all return that same test.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Answers from the locale of the given context's configuration.
 */
public final class LocalisationUtils {

    private static final String RUSSIAN = "ru";

    private LocalisationUtils() {
    }

    public static String getLocaleCode(Context context) {
        return locale(context).getLanguage();
    }

    public static boolean isRussian(Context context) {
        // Only the language part is compared, so ru-RU and ru-BY both count as Russian.
        return RUSSIAN.equals(getLocaleCode(context));
    }

    public static boolean isRussianLocale(Context context) {
        return isRussian(context);
    }

    /**
     * The feedback form is in Russian only; other locales send feedback by mail.
     */
    public static boolean supportsFeedbackForm(Context context) {
        return isRussian(context);
    }

    private static Locale locale(Context context) {
        // Configuration.getLocales needs API level 24 or later. Index 0 is the most preferred
        // locale in the user's list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
