/*
 * Gives a favourite routes query with no parameters; the private constructor leaves create as the
 * only way to get one.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос избранных маршрутов
 */
public class RouteQuery extends DataSyncQuery<Route> {

    public static RouteQuery create() {
        return new RouteQuery();
    }

    private RouteQuery() {
        super();
    }
}
