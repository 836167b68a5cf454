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

    private final Context appContext;
    private SuggestProviderHolder providerHolder;
    private SearchUiLocalHistory.UserIdentityProvider userIdentityProvider;
    private final SuggestSrvProvider srvProvider;

    public DefaultSuggestSdkProvider(final Context context, final SuggestSrvProvider hostProvider) {
        appContext = context.getApplicationContext();
        srvProvider = hostProvider;
    }

    @Override
    public final void initLogger() {
        com.yandex.suggest.utils.Log.a(Log.isEnabled());
    }

    @Override
    public final SuggestProvider getSuggestProvider(@Nullable final SearchSettings searchSettings) {
        // The provider is rebuilt only when settings change: same reference, or both non-null with
        // equal isSuggestsEnabled, reuses the cached one.
        if (providerHolder == null
                || !(providerHolder.settings == searchSettings
                || providerHolder.settings != null && searchSettings != null
                        && providerHolder.settings.isSuggestsEnabled == searchSettings.isSuggestsEnabled)) {
            // Null settings are treated as suggests enabled.
            final boolean suggestsEnabled = searchSettings == null || searchSettings.isSuggestsEnabled;

            final SuggestsSourceBuildersComposer composer = new SuggestsSourceBuildersComposer();
            composer.a = true;
            composer.c = true;
            composer.b = true;
            final StartWordsAppSearchStrategy appSearchStrategy = new StartWordsAppSearchStrategy(" ");
            composer.k = suggestsEnabled;
            composer.l = appSearchStrategy;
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

                // Migration is needed if old history still exists, or if it was never marked
                // migrated and old preferences still hold a history entry.
                final boolean needHistoryMigration = searchUiLocalHistory.historyManager.hasHistory()
                        || !searchUiLocalHistory.preferencesManager.getPreferences().isHistoryMigrated()
                                && searchUiLocalHistory.localPreferencesHelper.preferences.contains("history");
                if (needHistoryMigration) {
                    Log.debug("[SL:SearchUiLocalHistory]", "SearchUi has history and need migration");
                } else {
                    Log.debug("[SL:SearchUiLocalHistory]", "SearchUi has no history and doesn't need migration");
                }
                // Migration stays on in both branches; only the history source differs, null when
                // nothing is left to migrate.
                if (needHistoryMigration) {
                    composer.d = true;
                    composer.e = searchUiLocalHistory;
                } else {
                    composer.d = true;
                    composer.e = null;
                }
            }

            final String url = srvProvider.getUrl();
            final SuggestConfiguration.Builder configBuilder = new SuggestConfiguration.Builder(url);
            final Context context = appContext;

            // online source, wrapped for history migration, offline selection and typed url suggests
            SuggestsSourceBuilder sourceBuilder = null;
            if (composer.a) {
                final OnlineSuggestsSourceBuilder onlineSourceBuilder = new OnlineSuggestsSourceBuilder();
                final SuggestsSourceBuilder historySourceBuilder;
                if (!composer.d) {
                    historySourceBuilder = onlineSourceBuilder;
                } else {
                    final LocalHistory localHistory = composer.e;
                    final FileHistoryMigrationStorage migrationStorage =
                            new FileHistoryMigrationStorage(context, localHistory);
                    historySourceBuilder = new MigrationSourceBuilder(migrationStorage, onlineSourceBuilder);
                }
                final SuggestsSourceBuilder offlineSourceBuilder;
                if (composer.f != null && composer.g != null) {
                    offlineSourceBuilder = new OfflineSelectorSuggestsSourceBuilder(historySourceBuilder,
                            composer.f, composer.g, composer.h, composer.i);
                } else {
                    offlineSourceBuilder = historySourceBuilder;
                }
                sourceBuilder = composer.a(composer.b ? new SwytSuggestsSourceBuilder(offlineSourceBuilder)
                        : offlineSourceBuilder);
            }

            // apps source, mixed with the online one when both are present
            final SuggestsSourceBuilder appsSourceBuilder = composer.a(context);
            if (sourceBuilder != null && appsSourceBuilder != null) {
                final SimpleMixerSuggestsSourceBuilder mixerSourceBuilder = new SimpleMixerSuggestsSourceBuilder();
                final SuggestsSourceBuilder[] mainBuilders = {sourceBuilder};
                // Clearing then creating leaves each list holding exactly the one given builder.
                if (mixerSourceBuilder.a != null) {
                    mixerSourceBuilder.a.clear();
                }
                if (mixerSourceBuilder.a == null) {
                    mixerSourceBuilder.a = new ArrayList<>();
                }
                Collections.addAll(mixerSourceBuilder.a, mainBuilders);
                final SuggestsSourceBuilder[] appsBuilders = {appsSourceBuilder};
                if (mixerSourceBuilder.b != null) {
                    mixerSourceBuilder.b.clear();
                }
                if (mixerSourceBuilder.b == null) {
                    mixerSourceBuilder.b = new ArrayList<>();
                }
                Collections.addAll(mixerSourceBuilder.b, appsBuilders);
                mixerSourceBuilder.d = composer.m;
                mixerSourceBuilder.c = composer.n;
                sourceBuilder = mixerSourceBuilder;
            } else if (sourceBuilder == null) {
                if (appsSourceBuilder != null) {
                    sourceBuilder = appsSourceBuilder;
                } else {
                    // With neither source present an empty source is used so the configuration
                    // always has one.
                    sourceBuilder = new SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder();
                }
            }
            if (composer.j != null) {
                final SuggestsSourceBuilder zeroSourceBuilder = composer.j;
                sourceBuilder = new ZeroSelectorSuggestsSourceBuilder(zeroSourceBuilder, sourceBuilder);
            }

            configBuilder.a = sourceBuilder;
            configBuilder.b = new AppIdsProviderImpl();
            final SuggestProvider suggestProvider = SuggestSdk.a(configBuilder.a());

            // The holder keeps the settings used so the next call can decide whether to rebuild.
            providerHolder = new SuggestProviderHolder(suggestProvider, searchSettings);
        }

        return providerHolder.suggestProvider;
    }

    @Override
    public final void registerAppsSuggests() {
        AppsSuggestsProviderImpl.d(appContext).b(appContext);
    }

    @Override
    public final void unregisterAppsSuggests() {
        AppsSuggestsProviderImpl.d(appContext).a(appContext);
    }

    @Override
    public final void addToHistory(final String url) {
        // Reads the cached provider once; if none exists one is built with default settings.
        final SuggestProviderHolder suggestProviderHolder = providerHolder;
        final SuggestProvider suggestProvider;
        if (suggestProviderHolder != null) {
            suggestProvider = suggestProviderHolder.suggestProvider;
        } else {
            suggestProvider = getSuggestProvider(null);
        }
        final UserIdentity userIdentity = getUserIdentityProvider().getUserIdentity();
        // Without an app id or uuid nothing is written to history.
        if (userIdentity != null) {
            final com.yandex.suggest.HistoryManager historyManager = suggestProvider.a(userIdentity);
            // The write runs through the executor from Observable.b() instead of inline in this
            // call.
            Observable.b().execute(new HistoryManagerClosure(historyManager, url));
        }
    }

    private SearchUiLocalHistory.UserIdentityProvider getUserIdentityProvider() {
        // Created lazily and kept for the lifetime of this provider.
        if (userIdentityProvider == null) {
            userIdentityProvider = new UserIdentityProviderImpl(SearchLibInternalCommon.getIdsProvider());
        }
        return userIdentityProvider;
    }

    static class SuggestProviderHolder {
        final SuggestProvider suggestProvider;
        final SearchSettings settings;

        SuggestProviderHolder(final SuggestProvider suggestProvider, final SearchSettings settings) {
            this.suggestProvider = suggestProvider;
            this.settings = settings;
        }
    }

    static class AppIdsProviderImpl implements AppIdsProvider {
        private AppIdsProviderImpl() {
        }

        @Override
        public final String a() {
            return SearchLibInternalCommon.getIdsProvider().getAppId();
        }

        @Override
        public final String b() {
            return SearchLibInternalCommon.getIdsProvider().getUuid();
        }
    }

    static class UserIdentityProviderImpl implements SearchUiLocalHistory.UserIdentityProvider {
        private final IdsProvider idsProvider;

        UserIdentityProviderImpl(final IdsProvider idsProvider) {
            this.idsProvider = idsProvider;
        }

        @Override
        public final com.yandex.suggest.UserIdentity getUserIdentity() {
            final String appId = idsProvider.getAppId();
            final String uuid = idsProvider.getUuid();
            // An identity needs at least one of app id or uuid; either may be null.
            if (appId != null || uuid != null) {
                final UserIdentity.Builder builder = new UserIdentity.Builder();
                builder.c = appId;
                builder.d = uuid;
                return builder.a();
            }
            return null;
        }
    }
}
