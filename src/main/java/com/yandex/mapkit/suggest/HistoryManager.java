package com.yandex.mapkit.suggest;

import java.util.List;

/**
 * Use it to manage user history
 */
public interface HistoryManager {

    /**
     *
     * Add result to history
     * @param result Something selected by user
     */
    public void add(String result);


    /**
     *
     * Clear history
     */
    public void clear();


    /**
     *
     * Get recent history items
     * @param limit Number of results
     * @param listener Called when results are ready
     */
    public void selectRecent(int limit, HistoryListener listener);


    /**
     *
     * Get matched history items
     * @param query Query
     * @param limit Number of results
     * @param listener Called when results are ready
     */
    public void selectMatched(String query, int limit, HistoryListener listener);


    /**
     *
     * Cancel active selectRecent and selectMatched methods
     */
    public void cancel();

    /**
     * This interface needs to be implemented to process history items
     */
    public static interface HistoryListener {

        /**
         *
         * On success handler
         * @param suggestions Resulting history items
         */
        public void onHistoryResponse(List<HistoryItem> suggestions);


        /**
         *
         * On error handler
         * @param error Error description
         */
        public void onHistoryError(com.yandex.runtime.Error error);

    }
}
