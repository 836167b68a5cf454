/*
 * Creates StandaloneInformerDataProvider instances, wiring in the shared trend retriever kept by
 * the base class, the notification preferences, the JSON cache and the adapter factory. Each call
 * to create() builds a new provider bound to the given context. Each call also looks up
 * InformersDataPreferences afresh through LocalPreferencesHelper rather than holding them in a
 * field.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.json.JsonAdapterFactory2;

public class StandaloneInformerDataProviderFactory extends BaseInformerDataProviderFactory {
    @NonNull
    private final NotificationPreferencesWrapper mNotificationPreferences;
    @NonNull
    private final LocalPreferencesHelper mLocalPreferencesHelper;
    @NonNull
    private final JsonCache mJsonCache;
    @NonNull
    private final JsonAdapterFactory2 mJsonAdapterFactory;

    public StandaloneInformerDataProviderFactory(@NonNull final TrendRetriever trendRetriever,
                                                 @NonNull final NotificationPreferencesWrapper notificationPreferences,
                                                 @NonNull final LocalPreferencesHelper localPreferencesHelper,
                                                 @NonNull final JsonCache jsonCache,
                                                 @NonNull final JsonAdapterFactory2 jsonAdapterFactory) {
        super(trendRetriever);
        this.mNotificationPreferences = notificationPreferences;
        this.mLocalPreferencesHelper = localPreferencesHelper;
        this.mJsonCache = jsonCache;
        this.mJsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public InformerDataProvider create(@NonNull final Context context) {
        return new StandaloneInformerDataProvider(
                context,
                getTrendRetriever(),
                mNotificationPreferences,
                mLocalPreferencesHelper.getPreferences().getInformersDataPreferences(),
                mJsonCache,
                mJsonAdapterFactory
        );
    }
}
