/*
 * Factory for the package-private YandexSearchEngine. It passes the four providers straight
 * through, so code outside this package can get the engine through the SearchEngineFactory
 * interface.
 */
package ru.yandex.searchlib.search.engine;

import androidx.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.LocationProvider;

public class YandexSearchEngineFactory implements SearchEngineFactory {

    @Override
    @NonNull
    public final SearchEngine createSearchEngine(@NonNull final IdsProvider idsProvider,
                                                 @NonNull final LocationProvider locationProvider,
                                                 @NonNull final ClidManager clidManager,
                                                 @NonNull final NotificationPreferences notificationPreferences) {
        // Each call returns a new engine instance.
        return new YandexSearchEngine(idsProvider, locationProvider, clidManager, notificationPreferences);
    }
}
