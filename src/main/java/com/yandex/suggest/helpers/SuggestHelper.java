package com.yandex.suggest.helpers;

public class SuggestHelper {
    /**
     * Возвращает true, если строка, переданная в параметре, является null или пуста (возможно, состоит только
     * из пробелов)
     *
     * @param query Текст для проверки
     */
    public static boolean isEmpty(String query) {
        // Whitespace-only text counts as empty, so "   " returns true.
        return query == null || query.trim().isEmpty();
    }

    public static String normalizeQuery(final String query) {
        // Throws on null; uses the default locale for lowercasing.
        return query.trim().toLowerCase();
    }
}
