/*
 * Contract for persisting each user's history bundle and migration state, keyed by UserIdentity,
 * where every operation may fail with StorageException.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.UserIdentity;

public interface HistoryMigrationStorage {

    UserHistoryBundle getBundle(UserIdentity identity) throws StorageException;

    void addQuery(UserIdentity identity, String query, long queryTime) throws StorageException;

    void removeQuery(UserIdentity identity, String query, long queryTime, boolean isUserActionDeletion) throws StorageException;

    void setLastSuccessMigration(UserIdentity identity, long lastSuccessMigration) throws StorageException;
}
