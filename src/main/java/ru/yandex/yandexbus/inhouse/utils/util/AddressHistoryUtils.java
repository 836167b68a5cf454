/*
 * Static pass-through to SQLUtil for the address search history. Reading returns SQLUtil's list as
 * is and saving hands the entry to SQLUtil, so storage and ordering follow SQLUtil.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;

/**
 * The older route and address screens' search history: the addresses picked, kept in the app's
 * database through SQLUtil, newest first.
 */
public final class AddressHistoryUtils {

    private AddressHistoryUtils() {
    }

    public static List<SearchAddressHistory> getAddressHistory() {
        return SQLUtil.getSearchAddressHistory();
    }

    public static void addToHistory(SearchAddressHistory history) {
        SQLUtil.saveSearchAddressHistory(history);
    }
}
