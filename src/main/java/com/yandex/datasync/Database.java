/*
 * Handle to one database, with snapshot, info, reset and sync requests, per-field resolution
 * rules, a sync interval and close. These requests return nothing, and DatabaseListener has a
 * callback matching each one.
 */
package com.yandex.datasync;

public interface Database {
    void close();

    String getDatabaseId();

    boolean isValid();

    void openSnapshot();

    void openSnapshotBlocking();

    void requestInfo();

    void requestReset();

    void requestResetBlocking();

    void requestSync();

    void setListener(DatabaseListener databaseListener);

    void setResolutionRule(String collectionId, String fieldId, ResolutionRule resolutionRule);

    void setSyncInterval(long interval);
}
