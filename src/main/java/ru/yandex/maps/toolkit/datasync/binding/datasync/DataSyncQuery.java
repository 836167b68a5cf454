/*
 * Base query for DataSync collections, holding a result limit and an optional list of fields.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.Query;

public abstract class DataSyncQuery<T> implements Query<T> {

    /**
     * Integer.MAX_VALUE stands for no cap; only the int constructor sets anything else.
     */
    public final int limit;
    final List<String> fields;

    public DataSyncQuery() {
        this(Integer.MAX_VALUE);
    }

    public DataSyncQuery(Collection<String> fields) {
        this.limit = Integer.MAX_VALUE;
        // Copies the fields, so later changes to the caller's collection have no effect; a null
        // collection throws.
        this.fields = new ArrayList<>(fields);
    }

    public DataSyncQuery(int limit) {
        this.limit = limit;
        this.fields = Collections.emptyList();
    }

}
