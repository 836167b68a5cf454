/*
 * Gives a route history query with no parameters; create is the only way to get one, because the
 * constructor is private.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос истории адресов маршрутов
 */
public class RouteHistoryQuery extends DataSyncQuery<RouteHistoryItem> {

    public static RouteHistoryQuery create() {
        return new RouteHistoryQuery();
    }

    private RouteHistoryQuery() {
        super();
    }
}
