/*
 * Query for Transport records. create passes no tags, and createWithTags hands the given list to
 * DataSyncQuery. The constructors are private, so these two factories are the only way to build a
 * query from outside the class.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

/**
 * Запрос транспортных средств
 */
public class TransportQuery extends DataSyncQuery<Transport> {

    public static TransportQuery create() {
        return new TransportQuery();
    }

    public static TransportQuery createWithTags(List<String> tags) {
        return new TransportQuery(tags);
    }

    private TransportQuery() {
        super();
    }

    private TransportQuery(List<String> tags) {
        super(tags);
    }

}
