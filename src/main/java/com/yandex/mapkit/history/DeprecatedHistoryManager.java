package com.yandex.mapkit.history;

import java.util.List;

/**
 * DEPRECATED
 * Manager that is used for searching queries in search history.
 */
public interface DeprecatedHistoryManager {
    /**
     * Callback for selectRecent and selectMatched. Results arrive in onHistoryResponse and
     * failures in onHistoryError.
     */
    interface HistoryListener {
        public void onHistoryResponse(List<HistoryItem> history);

        public void onHistoryError(com.yandex.runtime.Error error);
    }

    /**
     * Add query to search history
     *
     * @param value Query to search
     */
    public void add(String value);

    /**
     * Fetches most recent query from search history.
     *
     * @param maxItems number of items to return
     * @param handler {@link HistoryListener} response callback
     */
    public void selectRecent(int maxItems, HistoryListener handler);

    /**
     * Fetches queries from search history that match given filter.
     *
     * @param filter filter
     * @param maxItems number of items to return
     * @param handler {@link HistoryListener} response callback
     */
    public void selectMatched(String filter, int maxItems, HistoryListener handler);

    /**
     * Cancel pending selectRecent/selectMatched operation
     */
    public void cancel();

    /**
     * clear search history
     */
    public void clear();

}
