/*
 * Entry point for fetching shared data by a typed query.
 */
package ru.yandex.maps.toolkit.datasync.binding;

public interface DataSyncQueryable {
    <T, Q extends Query<T>> SharedData<T> getSharedData(Q query);
}
