/*
 * Gives a search history query: create uses the base query's no-argument constructor, and recent
 * hands its limit to the base query's int constructor. The private constructors leave these two
 * factories as the only ways to get a query.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос истории поиска
 */
public class SearchHistoryQuery extends DataSyncQuery<SearchHistoryItem> {

    public static SearchHistoryQuery create() {
        return new SearchHistoryQuery();
    }

    /**
     * The most recent entries, at most limit of them (the older search handler's history list).
     */
    public static SearchHistoryQuery recent(int limit) {
        return new SearchHistoryQuery(limit);
    }

    private SearchHistoryQuery() {
        super();
    }

    private SearchHistoryQuery(int limit) {
        super(limit);
    }
}
