/*
 * Query for Stop records in DataSync. Because the constructor is private, create is the way to
 * obtain one, and it sets no tags.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос остановок общественного транспорта
 */
public class StopQuery extends DataSyncQuery<Stop> {

    public static StopQuery create() {
        return new StopQuery();
    }

    private StopQuery() {
        super();
    }

}
