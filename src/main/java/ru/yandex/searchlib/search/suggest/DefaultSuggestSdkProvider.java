/*
 * Builds and caches the suggest SDK provider, and passes history writes and app-suggest lifecycle
 * calls on to the SDK. getSuggestProvider assembles a chain of source builders: online suggests
 * with history migration and further wrappers, mixed with app suggests when both exist. The result
 * is kept in a holder with the settings it was built for, and it is rebuilt only when the settings
 * may differ in suggestsEnabled. addToHistory reuses the cached provider, building one with null
 * settings if none exists yet.
 */
package ru.yandex.searchlib.search.suggest;

import android.content.Context;

import androidx.annotation.Nullable;

import com.yandex.searchlib.reactive.Observable;
import com.yandex.suggest.AppIdsProvider;
import com.yandex.suggest.HistoryManagerClosure;
import com.yandex.suggest.SuggestConfiguration;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestSdk;
import com.yandex.suggest.SuggestsSourceBuildersComposer;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.apps.AppsSuggestsProviderImpl;
import com.yandex.suggest.apps.StartWordsAppSearchStrategy;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.SimpleMixerSuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SwytSuggestsSourceBuilder;
import com.yandex.suggest.composite.ZeroSelectorSuggestsSourceBuilder;
import com.yandex.suggest.history.FileHistoryMigrationStorage;
import com.yandex.suggest.history.LocalHistory;
import com.yandex.suggest.history.MigrationSourceBuilder;
import com.yandex.suggest.offline.OfflineSelectorSuggestsSourceBuilder;

import java.util.ArrayList;
import java.util.Collections;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.history.HistoryManager;
import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;
import ru.yandex.searchlib.json.WidgetHistoryAdapterImpl;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.search.SearchSettings;
import ru.yandex.searchlib.util.Log;

public class DefaultSuggestSdkProvider implements SuggestSdkProvider {

    /**
     * Application context, kept in place of the caller's context and used for migration storage,
     * the apps source and the apps provider.
     */
    private final Context appContext;
    /**
     * Last built provider and its settings; null until the first getSuggestProvider or
     * addToHistory call.
     */
    private SuggestProviderHolder providerHolder;
    private SearchUiLocalHistory.UserIdentityProvider userIdentityProvider;
    /**
     * Supplies the suggest server URL, read again on each rebuild.
     */
    private final SuggestSrvProvider srvProvider;

    public DefaultSuggestSdkProvider(final Context context, final SuggestSrvProvider hostProvider) {
        appContext = context.getApplicationContext();
        srvProvider = hostProvider;
    }

    @Override
    public final void initLogger() {
        // Copies the current state of the library log switch to the SDK logger; call again after
        // that switch changes.
        com.yandex.suggest.utils.Log.setEnabled(Log.isEnabled());
    }

    @Override
    public final SuggestProvider getSuggestProvider(@Nullable final SearchSettings searchSettings) {
        if (providerHolder == null
                || !(providerHolder.settings == searchSettings
                || providerHolder.settings != null && searchSettings != null
                        && providerHolder.settings.suggestsEnabled == searchSettings.suggestsEnabled)) {
            // Null settings count as enabled; this flag is used only to switch app suggests on or
            // off.
            final boolean suggestsEnabled = searchSettings == null || searchSettings.suggestsEnabled;

            final SuggestsSourceBuildersComposer composer = new SuggestsSourceBuildersComposer();
            composer.suggestionsEnabled = true;
            composer.urlWhatYouTypeEnabled = true;
            composer.navigationEnabled = true;
            final StartWordsAppSearchStrategy appSearchStrategy = new StartWordsAppSearchStrategy(" ");
            composer.appsEnabled = suggestsEnabled;
            composer.appSearchStrategy = appSearchStrategy;
            {
                final JsonCache jsonCache = SearchLibInternalCommon.getJsonCache();
                final HistoryManager searchUiHistoryManager = new HistoryManager(jsonCache,
                        new WidgetHistoryAdapterImpl());
                final SearchUiLocalHistory.UserIdentityProvider userIdentityProvider = getUserIdentityProvider();
                final PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
                final LocalPreferencesHelper localPreferencesHelper = SearchLibInternalCommon.getLocalPreferencesHelper();
                final SearchUiLocalHistory searchUiLocalHistory = new SearchUiLocalHistory(
                        searchUiHistoryManager, userIdentityProvider, preferencesManager,
                        localPreferencesHelper);

                // Migration is needed when the history manager has entries, or when main activity
                // history is not yet marked migrated and preferences still hold a history key.
                final boolean needHistoryMigration = searchUiLocalHistory.historyManager.hasHistory()
                        || !searchUiLocalHistory.preferencesManager.getLocalPreferences().isMainActivityHistoryMigrated()
                                && searchUiLocalHistory.preferencesManager.contains("history");
                if (needHistoryMigration) {
                    Log.debug("[SL:SearchUiLocalHistory]", "SearchUi has history and need migration");
                } else {
                    Log.debug("[SL:SearchUiLocalHistory]", "SearchUi has no history and doesn't need migration");
                }
                // History is enabled in both branches; they differ only in whether the local
                // history is handed over, with null when there is nothing to migrate.
                if (needHistoryMigration) {
                    composer.searchHistoryEnabled = true;
                    composer.localHistory = searchUiLocalHistory;
                } else {
                    composer.searchHistoryEnabled = true;
                    composer.localHistory = null;
                }
            }

            final String url = srvProvider.getUrl();
            final SuggestConfiguration.Builder configBuilder = new SuggestConfiguration.Builder(url);
            final Context context = appContext;

            // online source, wrapped for history migration, offline selection and typed url suggests
            SuggestsSourceBuilder sourceBuilder = null;
            // suggestionsEnabled is set true above, so this chain is always built here.
            if (composer.suggestionsEnabled) {
                final OnlineSuggestsSourceBuilder onlineSourceBuilder = new OnlineSuggestsSourceBuilder();
                final SuggestsSourceBuilder historySourceBuilder;
                // With history enabled, the online builder is wrapped by a MigrationSourceBuilder
                // over file storage for the chosen local history, which may be null.
                if (!composer.searchHistoryEnabled) {
                    historySourceBuilder = onlineSourceBuilder;
                } else {
                    final LocalHistory localHistory = composer.localHistory;
                    final FileHistoryMigrationStorage migrationStorage =
                            new FileHistoryMigrationStorage(context, localHistory);
                    historySourceBuilder = new MigrationSourceBuilder(migrationStorage, onlineSourceBuilder);
                }
                final SuggestsSourceBuilder offlineSourceBuilder;
                // Offline selection is added only when the composer holds both a strategy factory
                // and a fallback builder; this method sets neither.
                if (composer.strategyFactory != null && composer.fallbackSourceBuilder != null) {
                    offlineSourceBuilder = new OfflineSelectorSuggestsSourceBuilder(historySourceBuilder,
                            composer.strategyFactory, composer.fallbackSourceBuilder, composer.warmUpTimeoutMillis, composer.requestTimeoutMillis);
                } else {
                    offlineSourceBuilder = historySourceBuilder;
                }
                // navigationEnabled is true, so the chain is wrapped in SwytSuggestsSourceBuilder
                // before wrapWithUrlWhatYouType.
                sourceBuilder = composer.wrapWithUrlWhatYouType(composer.navigationEnabled ? new SwytSuggestsSourceBuilder(offlineSourceBuilder)
                        : offlineSourceBuilder);
            }

            // apps source, mixed with the online one when both are present
            final SuggestsSourceBuilder appsSourceBuilder = composer.createAppsSourceBuilder(context);
            // When both sources exist, the main chain becomes the only primary builder and apps
            // the only secondary builder, using the composer's short timeouts.
            if (sourceBuilder != null && appsSourceBuilder != null) {
                final SimpleMixerSuggestsSourceBuilder mixerSourceBuilder = new SimpleMixerSuggestsSourceBuilder();
                final SuggestsSourceBuilder[] mainBuilders = {sourceBuilder};
                // Clearing or creating each list ensures it holds exactly the one builder added
                // next, whatever the mixer starts with.
                if (mixerSourceBuilder.primaryBuilders != null) {
                    mixerSourceBuilder.primaryBuilders.clear();
                }
                if (mixerSourceBuilder.primaryBuilders == null) {
                    mixerSourceBuilder.primaryBuilders = new ArrayList<>();
                }
                Collections.addAll(mixerSourceBuilder.primaryBuilders, mainBuilders);
                final SuggestsSourceBuilder[] appsBuilders = {appsSourceBuilder};
                if (mixerSourceBuilder.secondaryBuilders != null) {
                    mixerSourceBuilder.secondaryBuilders.clear();
                }
                if (mixerSourceBuilder.secondaryBuilders == null) {
                    mixerSourceBuilder.secondaryBuilders = new ArrayList<>();
                }
                Collections.addAll(mixerSourceBuilder.secondaryBuilders, appsBuilders);
                mixerSourceBuilder.timeoutMs = composer.shortTimeoutMillis;
                mixerSourceBuilder.idleTimeoutMs = composer.shortRequestTimeoutMillis;
                sourceBuilder = mixerSourceBuilder;
            } else if (sourceBuilder == null) {
                if (appsSourceBuilder != null) {
                    sourceBuilder = appsSourceBuilder;
                } else {
                    sourceBuilder = new SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder();
                }
            }
            // A primary source from the composer, if set, is put in front through a zero-selector
            // builder, with the assembled chain as the other source.
            if (composer.primarySourceBuilder != null) {
                final SuggestsSourceBuilder zeroSourceBuilder = composer.primarySourceBuilder;
                sourceBuilder = new ZeroSelectorSuggestsSourceBuilder(zeroSourceBuilder, sourceBuilder);
            }

            configBuilder.sourceBuilder = sourceBuilder;
            // AppIdsProviderImpl reads ids from the global provider on each call, so later id
            // changes take effect without a rebuild.
            configBuilder.appIdsProvider = new AppIdsProviderImpl();
            final SuggestProvider suggestProvider = SuggestSdk.createProvider(configBuilder.build());

            // The settings are stored by reference; the next call compares against this object.
            providerHolder = new SuggestProviderHolder(suggestProvider, searchSettings);
        }

        return providerHolder.suggestProvider;
    }

    @Override
    public final void registerAppsSuggests() {
        AppsSuggestsProviderImpl.getInstance(appContext).onResume(appContext);
    }

    @Override
    public final void unregisterAppsSuggests() {
        AppsSuggestsProviderImpl.getInstance(appContext).onPause(appContext);
    }

    @Override
    public final void addToHistory(final String url) {
        final SuggestProviderHolder suggestProviderHolder = providerHolder;
        final SuggestProvider suggestProvider;
        if (suggestProviderHolder != null) {
            suggestProvider = suggestProviderHolder.suggestProvider;
        } else {
            suggestProvider = getSuggestProvider(null);
        }
        final UserIdentity userIdentity = getUserIdentityProvider().getUserIdentity();
        if (userIdentity != null) {
            final com.yandex.suggest.HistoryManager historyManager = suggestProvider.getHistoryManager(userIdentity);
            // The write runs through the executor from Observable.workerExecutor() instead of inline in this
            // call.
            Observable.workerExecutor().execute(new HistoryManagerClosure(historyManager, url));
        }
    }

    /**
     * Lazily wraps the global ids provider; the same instance serves the history migration setup
     * and addToHistory.
     */
    private SearchUiLocalHistory.UserIdentityProvider getUserIdentityProvider() {
        if (userIdentityProvider == null) {
            userIdentityProvider = new UserIdentityProviderImpl(SearchLibInternalCommon.getIdsProvider());
        }
        return userIdentityProvider;
    }

    /**
     * Pairs a built provider with the settings it came from, so getSuggestProvider can decide
     * whether to rebuild.
     */
    static class SuggestProviderHolder {
        final SuggestProvider suggestProvider;
        final SearchSettings settings;

        SuggestProviderHolder(final SuggestProvider suggestProvider, final SearchSettings settings) {
            this.suggestProvider = suggestProvider;
            this.settings = settings;
        }
    }

    /**
     * Reports the clid as the app id, plus the uuid, both read fresh from the global ids provider.
     */
    static class AppIdsProviderImpl implements AppIdsProvider {
        private AppIdsProviderImpl() {
        }

        @Override
        public final String getAppId() {
            return SearchLibInternalCommon.getIdsProvider().getClid();
        }

        @Override
        public final String getUuid() {
            return SearchLibInternalCommon.getIdsProvider().getUuid();
        }
    }

    /**
     * Uses the clid as device id, plus the uuid. Returns null only when both are null, so a
     * returned identity may still have one of the two fields null.
     */
    static class UserIdentityProviderImpl implements SearchUiLocalHistory.UserIdentityProvider {
        private final IdsProvider idsProvider;

        UserIdentityProviderImpl(final IdsProvider idsProvider) {
            this.idsProvider = idsProvider;
        }

        @Override
        public final com.yandex.suggest.UserIdentity getUserIdentity() {
            final String appId = idsProvider.getClid();
            final String uuid = idsProvider.getUuid();
            if (appId != null || uuid != null) {
                final UserIdentity.Builder builder = new UserIdentity.Builder();
                builder.deviceId = appId;
                builder.uuid = uuid;
                return builder.build();
            }
            return null;
        }
    }
}
