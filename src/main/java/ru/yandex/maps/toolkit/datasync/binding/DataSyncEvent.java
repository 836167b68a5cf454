/*
 * Lifecycle notifications for a synced database: opened, closed, sync started, sync finished.
 */
package ru.yandex.maps.toolkit.datasync.binding;

public enum DataSyncEvent {

    DB_OPENED, DB_CLOSED, SYNC_STARTED, SYNC_FINISHED;

}
