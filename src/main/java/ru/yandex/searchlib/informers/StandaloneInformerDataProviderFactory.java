/*
 * Creates StandaloneInformerDataProvider instances from collaborators supplied once at
 * construction. Each createDataProvider call builds a new provider for the given context, so
 * providers share these collaborators but not their loaded data.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

public class StandaloneInformerDataProviderFactory extends BaseInformerDataProviderFactory {
    @NonNull
    private final NotificationPreferencesWrapper notificationPreferences;
    @NonNull
    private final InformersSettings informersSettings;
    @NonNull
    private final LocalPreferencesHelper localPreferencesHelper;
    @NonNull
    private final JsonCache jsonCache;
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    public StandaloneInformerDataProviderFactory(@NonNull TrendRetriever trendRetriever,
                                                 @NonNull NotificationPreferencesWrapper notificationPreferences,
                                                 @NonNull InformersSettings informersSettings,
                                                 @NonNull LocalPreferencesHelper localPreferencesHelper,
                                                 @NonNull JsonCache searchLibJsonCache,
                                                 @NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        // The base class keeps the retriever, and createDataProvider reads it back through
        // getTrendRetriever.
        super(trendRetriever);
        this.notificationPreferences = notificationPreferences;
        this.informersSettings = informersSettings;
        this.localPreferencesHelper = localPreferencesHelper;
        // The constructor's searchLibJsonCache becomes the cache shared by every provider created
        // here.
        this.jsonCache = searchLibJsonCache;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public InformerDataProvider createDataProvider(@NonNull Context context) {
        // The informers data preferences are looked up at each call, so every provider gets
        // whatever local preferences the helper returns at that moment.
        return new StandaloneInformerDataProvider(
                context,
                getTrendRetriever(),
                notificationPreferences,
                informersSettings,
                localPreferencesHelper.getLocalPreferences().getInformersDataPreferences(),
                jsonCache,
                jsonAdapterFactory
        );
    }
}
