/*
 * Serves suggests from a user's local history while that history is migrated to the server,
 * wrapping an online source. fetchSuggests runs under the SuggestState lock. When the prefix is
 * empty, history writing is on and local changes are pending, it schedules a migration and returns
 * local history. Otherwise it asks the online source, strips the "Pers" suggests whose text is
 * queued for deletion, and falls back to local history if the online call fails. Adding and
 * removing suggests go to the MigrationManager, and the bundle used for results is cached per
 * identity under bundleLock.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.SuggestFactory;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.IllegalSuggestException;
import com.yandex.suggest.composite.OnlineSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.helpers.SparseArrayHelper;
import com.yandex.suggest.helpers.SuggestHelper;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.utils.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MigrationSource extends AbstractSuggestsSource {

    private static final String TAG = "[SSDK:MigrationSource]";

    private static final SuggestFactory suggestFactory = new SuggestFactoryImpl("MigrationSource");

    private final SuggestProviderInternal provider;
    private final SuggestState state;
    /**
     * Cap on history results when the prefix is empty; count is the cap when a prefix is given.
     */
    private final int prefixCount;
    private final int count;
    private final OnlineSuggestsSource onlineSource;
    private final MigrationManager manager;
    /**
     * Guards bundle and bundleIdentity together.
     */
    private final Object bundleLock;
    /**
     * Set lazily by loadBundle and reloaded when the user identity changes.
     */
    private UserHistoryBundle bundle;
    /**
     * Identity the cached bundle was loaded for.
     */
    private UserIdentity bundleIdentity;

    public MigrationSource(int prefixCount, int count, SuggestProvider provider, SuggestState state,
                           OnlineSuggestsSource onlineSource, MigrationManager manager) {
        this.prefixCount = prefixCount;
        this.count = count;
        this.manager = manager;
        this.provider = (SuggestProviderInternal) provider;
        this.state = state;
        this.onlineSource = onlineSource;
        this.bundleLock = new Object();
    }

    @Override
    public final SuggestsSourceResult fetchSuggests(String prefix, int count)
            throws SuggestsSourceException, InterruptedException {
        try {
            synchronized (state) {
                final boolean writeShowSearchHistory = state.writeShowSearchHistory;
                final UserIdentity identity = state.userIdentity;
                // True when the manager's bundle has queued deletions or pending additions, since
                // it negates needsMigration.
                final boolean needsRequest = !manager.loadBundle(identity).needsMigration();
                // Example: an empty prefix with pending changes skips the network and shows
                // history, while a typed prefix such as "ca" always goes online.
                if (SuggestHelper.isEmpty(prefix) && writeShowSearchHistory && needsRequest) {
                    manager.schedule(provider, identity);
                    return buildResult(prefix, writeShowSearchHistory, null);
                } else {
                    try {
                        // The count parameter, not the field, limits the online request.
                        final SuggestsSourceResult sourceResult = onlineSource.fetchSuggests(prefix, count);
                        // The deletion queue comes from the cached bundle, not from the manager
                        // call above.
                        final UnixtimeSparseArray<String> queriesToDelete = loadBundle().queriesToDelete;
                        if (!SparseArrayHelper.isEmpty(queriesToDelete)) {
                            final Set<String> deleteSet = new HashSet<>(queriesToDelete.size());

                            for (int index = 0; index < queriesToDelete.size(); index++) {
                                deleteSet.add(queriesToDelete.valueAt(index));
                            }

                            final SuggestsContainer onlineResult = sourceResult.container;
                            final List<SuggestResponse.BaseSuggest> suggests = onlineResult.getSuggests();
                            Set<SuggestResponse.BaseSuggest> toDelete = null;

                            // Only suggests whose serverSource is "Pers" in any case are dropped;
                            // an online suggest from another source with a deleted text stays.
                            for (SuggestResponse.BaseSuggest suggest : suggests) {
                                if ("Pers".equalsIgnoreCase(suggest.serverSource)) {
                                    if (deleteSet.contains(suggest.text)) {
                                        if (toDelete == null) {
                                            toDelete = new HashSet<>();
                                        }
                                        toDelete.add(suggest);
                                    }
                                }
                            }

                            // Groups are rebuilt only when something was dropped; otherwise the
                            // online result is returned as is.
                            if (toDelete != null) {
                                final SuggestsContainer.Builder builder = new SuggestsContainer.Builder(getName());
                                final int groupCount = onlineResult.getGroupCount();
                                for (int i = 0; i < groupCount; i++) {
                                    final SuggestsContainer.Group group = onlineResult.getGroup(i);
                                    final List<SuggestResponse.BaseSuggest> groupSuggests = onlineResult.getGroupSuggests(i);
                                    SuggestsContainer.Group.GroupBuilder groupBuilder = null;

                                    for (SuggestResponse.BaseSuggest suggest : groupSuggests) {
                                        if (!toDelete.contains(suggest)) {
                                            // Groups are opened lazily, so a group whose suggests
                                            // were all removed disappears instead of showing
                                            // empty; kept groups copy title, subtitle, visibility
                                            // and weight.
                                            if (groupBuilder == null) {
                                                groupBuilder = builder.newGroup();
                                                groupBuilder.title = group.title;
                                                groupBuilder.subtitle = group.subtitle;
                                                groupBuilder.visible = group.visible;
                                                groupBuilder.weight = group.weight;
                                            }
                                            groupBuilder.addSuggest(suggest);
                                        }
                                    }

                                    if (groupBuilder != null) {
                                        groupBuilder.build();
                                    }
                                }
                                // The rebuilt container is named after this source and keeps the
                                // online exceptions.
                                return new SuggestsSourceResult(builder.build(), sourceResult.exceptions);
                            }
                        }
                        return sourceResult;
                    } catch (SuggestsSourceException e) {
                        // An online failure is not rethrown; local history is served with the
                        // exception attached.
                        Log.debugWithThrowable(TAG, "Online source error", e);
                        return buildResult(prefix, writeShowSearchHistory, e);
                    }
                }
            }
        } catch (StorageException e) {
            // Bundle storage failures surface as a source exception tagged GET.
            Log.errorWithThrowable(TAG, "Error ", e);
            throw new SuggestsSourceException("MigrationSource", e, "GET");
        }
    }

    private SuggestsSourceResult buildResult(String prefix, boolean writeShowSearchHistory,
                                             SuggestsSourceException e)
            throws StorageException {
        // fetchSuggests holds the state lock around this call, so loadBundle reads the same
        // identity the caller used.
        final UnixtimeSparseArray<String> history = loadBundle().history;
        final boolean isHistory = SuggestHelper.isEmpty(prefix);
        final SuggestsContainer.Builder builder = new SuggestsContainer.Builder(getName());
        SuggestsContainer.Group.GroupBuilder groupBuilder = builder.newGroup();
        List<SuggestResponse.FullSuggest> prefetchSuggests = null;
        // With history writing off, the container holds no suggests.
        if (writeShowSearchHistory) {
            // With the builder's defaults this allows 10 entries for an empty prefix and 1 for a
            // typed prefix.
            int remainsCount = isHistory ? prefixCount : count;
            // addQuery stores history entries normalized, so the prefix is normalized before
            // startsWith.
            String normalizedPrefix = prefix == null ? null : SuggestHelper.normalizeQuery(prefix);
            final int lastIndex = history.size() - 1;

            // Walks from the last index backward and stops once remainsCount reaches zero; prefix
            // "ca" over history cat, dog, car yields car then cat, or only car when the cap is 1.
            for (int i = lastIndex; i >= 0 && remainsCount > 0; i--) {
                String text = history.valueAt(i);
                if (isHistory || text == null || text.startsWith(normalizedPrefix)) {
                    // Нет префикса (истрия)
                    // Есть префикс (suggest)
                } else {
                    // Есть префикс (история, но префикс не подходит)
                    text = null;
                }

                // A null text passes the filter above but is still skipped here.
                if (text != null) {
                    final SuggestResponse.TextSuggest suggest = suggestFactory.createTextSuggest(
                            text, "Pers", 1., true, true);
                    groupBuilder.addSuggest(suggest);
                    --remainsCount;
                    // Only the entry at the last index can become the prefetch suggest; if it is
                    // skipped there is none.
                    if (i == lastIndex) {
                        prefetchSuggests = Arrays.asList(suggest);
                    }
                }
            }
        }

        final SuggestsContainer.Builder containerBuilder = groupBuilder.build();
        containerBuilder.prefetchSuggests = prefetchSuggests;
        return new SuggestsSourceResult(containerBuilder.build(),
                e == null ? null : Collections.singletonList(e));
    }

    @Override
    public final void addIntentSuggest(SuggestResponse.IntentSuggest intentSuggest)
            throws SuggestsSourceException, IllegalSuggestException {
        try {
            synchronized (state) {
                // Uses the current identity under the state lock; any exception, runtime ones
                // included, is wrapped with the ADD tag.
                manager.appendSuggest(state.userIdentity, intentSuggest.text, provider);
            }
        } catch (Exception e) {
            throw new SuggestsSourceException("MigrationSource", e, "ADD");
        }
    }

    @Override
    public final void removeIntentSuggest(SuggestResponse.IntentSuggest intentSuggest)
            throws SuggestsSourceException, IllegalSuggestException {
        try {
            synchronized (state) {
                // Same pattern as adding, wrapped with the DELETE tag.
                manager.deleteSuggest(state.userIdentity, intentSuggest.text, provider);
            }
        } catch (Exception e) {
            throw new SuggestsSourceException("MigrationSource", e, "DELETE");
        }
    }

    @Override
    public final String getName() {
        return "MigrationSource";
    }

    /**
     * Создаем бандл только тогда, когда он действительно необходим.
     */
    private UserHistoryBundle loadBundle() throws StorageException {
        // Lazy load under the lock, keyed by the identity the bundle was loaded for.
        final UserIdentity identity = state.userIdentity;
        // The identity is read before bundleLock is taken; every caller in this class holds the
        // state lock. Identities are compared by reference, so a new instance triggers a reload.
        synchronized (bundleLock) {
            if (bundle == null || bundleIdentity != identity) {
                bundle = manager.loadBundle(identity);
                bundleIdentity = identity;
            }
            return bundle;
        }
    }
}
