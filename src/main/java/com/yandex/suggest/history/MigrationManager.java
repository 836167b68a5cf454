/*
 * Keeps the active user's history bundle in memory, mirrors each added or deleted query into a
 * HistoryMigrationStorage, and exports pending additions and deletions through the provider's
 * request executor. loadBundle reuses the cached bundle while the identity compares equal and
 * otherwise asks storage for it. After each local change, and on a scheduled run, migrateBundle
 * sends batches for as long as the bundle hands out pending queries, then records the bundle's
 * last success time in storage. Migration starts only when the bundle reports it is idle.
 */
package com.yandex.suggest.history;

import android.text.TextUtils;

import com.yandex.suggest.RequestParameters;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.SparseArrayHelper;
import com.yandex.suggest.helpers.SuggestHelper;
import com.yandex.suggest.helpers.UnixTimeUtils;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.utils.Log;

import java.util.Collection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MigrationManager {
    private final static String TAG = "[SSDK:MigrationManager]";

    private final HistoryMigrationStorage storage;

    /**
     * Cache for a single identity, read and replaced only inside loadBundle under the storage
     * object's monitor.
     */
    private UserHistoryBundle currentBundle;
    private UserIdentity currentIdentity;
    /**
     * A single worker thread, so scheduled migrations run one after another in the order they were
     * submitted.
     */
    final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public MigrationManager(HistoryMigrationStorage storage) {
        this.storage = storage;
    }

    /**
     * Reloads only when nothing is cached or the identity differs (compareWith is non-zero);
     * otherwise the same bundle object is returned to every caller.
     */
    final UserHistoryBundle loadBundle(final UserIdentity identity) throws StorageException {
        synchronized (storage) {
            if (currentBundle == null || currentIdentity == null || currentIdentity.compareWith(identity) != 0) {
                currentIdentity = identity;
                currentBundle = storage.getBundle(identity);
            }
            return currentBundle;
        }
    }

    /**
     * Normalises the query, deletes it from the in-memory bundle, and records the deletion in
     * storage as a user action at the time the bundle returned. If the bundle is idle, it then
     * migrates straight away; that time is also the return value.
     */
    final long deleteSuggest(final UserIdentity identity, final String oldQuery,
                             SuggestProviderInternal sourceToMigrate) throws HistoryException, StorageException {
        long queryTime;
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("deleteSuggest %s", oldQuery));
        }
        final String normQuery = SuggestHelper.normalizeQuery(oldQuery);
        final UserHistoryBundle bundle = loadBundle(identity);
        queryTime = bundle.deleteSearchHistory(normQuery, true);
        storage.removeQuery(identity, normQuery, queryTime, true);
        if (bundle.isIdle()) {
            migrateBundle(sourceToMigrate, identity, bundle);
        }
        return queryTime;
    }

    final void appendSuggest(final UserIdentity identity, String encodedQuery,
                             SuggestProviderInternal sourceToMigrate) throws HistoryException, StorageException {
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("appendSuggest %s", encodedQuery));
        }
        final UserHistoryBundle bundle = loadBundle(identity);
        // The time is in seconds and kept strictly after the newest entry: now 1000 with the last
        // entry at 1000 gives 1001, so two appends in the same second get distinct keys.
        long queryTime = UnixTimeUtils.currentTimeSeconds();
        if (!bundle.history.hasNoEntries()) {
            queryTime = Math.max(queryTime, bundle.history.lastTime() + 1);
        }
        bundle.addQuery(encodedQuery, queryTime);
        storage.addQuery(identity, encodedQuery, queryTime);
        if (bundle.isIdle()) {
            migrateBundle(sourceToMigrate, identity, bundle);
        }
    }

    /**
     * Runs the migration of the identity's bundle on the manager's own thread.
     */
    final void schedule(SuggestProviderInternal sourceToMigrate, UserIdentity identity) {
        // The returned Future is not kept, so nothing observes the result or exception of migrate.
        scheduler.submit(new MigrationManager$1(this, sourceToMigrate, identity));
    }

    /**
     * Entry point for scheduled runs; it goes through loadBundle, so it works on the same cached
     * bundle as appendSuggest and deleteSuggest.
     */
    final void migrate(SuggestProviderInternal sourceToMigrate, UserIdentity identity) throws StorageException, HistoryException {
        UserHistoryBundle bundle = loadBundle(identity);
        migrateBundle(sourceToMigrate, identity, bundle);
    }

    /**
     * Works batch by batch: each pass exports the current pending additions and deletions, drops
     * the queries the server reports as not saved, marks the batch finished and fetches the next
     * one. Any failure marks a migration error on the bundle and throws HistoryException, so the
     * last success time is stored only after every batch has succeeded.
     */
    private void migrateBundle(SuggestProviderInternal sourceToMigrate, UserIdentity identity, UserHistoryBundle bundle) throws HistoryException, StorageException {
        if (Log.isEnabled()) {
            Log.debug(TAG, "migrateUserBundleInternal " + String.valueOf(bundle));
        }
        if (bundle.isIdle()) {
            UnixtimeSparseArray<String> queriesToAdd = bundle.getNextQueriesToAdd();
            UnixtimeSparseArray<String> queriesToDelete = bundle.getNextQueriesToDelete();
            while (!SparseArrayHelper.isEmpty(queriesToAdd) || !SparseArrayHelper.isEmpty(queriesToDelete)) {
                try {
                    final String token = identity.token;
                    final String sessionId = identity.passportSessionId;
                    final String yandexUid = identity.yandexUid;
                    final String uuid = identity.uuid;
                    final String experimentConfig = identity.experimentConfig;
                    // At least one of token, session id, uid and uuid must be set; the
                    // IllegalArgumentException is caught below and surfaces as a HistoryException.
                    if (TextUtils.isEmpty(token) && TextUtils.isEmpty(sessionId) && TextUtils.isEmpty(yandexUid) && TextUtils.isEmpty(uuid)) {
                        throw new IllegalArgumentException("User ID is not defined");
                    }

                    final SuggestProviderInternal.Parameters srcParameters = sourceToMigrate.getParameters();
                    // Each export gets a fresh request id from the provider's generator.
                    final String requestId = srcParameters.idGenerator.generateId();
                    RequestParameters requestParams = new RequestParameters(srcParameters,
                            requestId, sessionId, token, yandexUid, experimentConfig, uuid);

                    final ExportRequest.ExportRequestBuilder requestBuilder = new ExportRequest.ExportRequestBuilder(
                            requestParams, queriesToAdd, queriesToDelete);

                    ExportResponse response = srcParameters.requestExecutorFactory.<ExportResponse>create()
                            .execute(requestBuilder.build());

                    final Collection<String> notsavedQueries = response.notSaved;
                    // Drop queries the server did not save
                    if (notsavedQueries != null) {
                        for (String notSaved: notsavedQueries) {
                            bundle.deleteSearchHistory(notSaved, false);
                            // Storage receives this as a non-user deletion, so nothing is queued
                            // there for deletion on the server.
                            storage.removeQuery(identity, notSaved, 0, false);
                        }
                    }

                    bundle.migrationFinished();

                    queriesToAdd = bundle.getNextQueriesToAdd();
                    queriesToDelete = bundle.getNextQueriesToDelete();
                } catch (Exception e) {
                    HistoryException ex = new HistoryException("Can't migrate history changes to server", e);
                    // The bundle is told about the failure before the wrapped exception propagates
                    // to the caller.
                    bundle.onMigrationError();
                    throw ex;
                }
            }

            final long lastSuccessMigration = bundle.lastSuccessTime;
            // Reached only when the loop ends without error; storage clears its pending queues if
            // this time differs from the one it already held.
            storage.setLastSuccessMigration(identity, lastSuccessMigration);
        }
    }
}
