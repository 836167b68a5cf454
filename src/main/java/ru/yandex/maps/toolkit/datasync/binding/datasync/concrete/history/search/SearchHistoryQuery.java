package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос истории поиска
 */
public class SearchHistoryQuery extends DataSyncQuery<SearchHistoryItem> {

    public static SearchHistoryQuery create() {
        return new SearchHistoryQuery();
    }

    private SearchHistoryQuery() {
        super();
    }
}
