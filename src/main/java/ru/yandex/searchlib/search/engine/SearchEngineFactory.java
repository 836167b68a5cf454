/*
 * Contract that builds a search engine from ids, location, clid and notification-preference
 * providers; the implementation decides how each one is used.
 */
package ru.yandex.searchlib.search.engine;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.LocationProvider;

public interface SearchEngineFactory {

    SearchEngine createSearchEngine(IdsProvider idsProvider, LocationProvider locationProvider,
                                    ClidManager clidManager, NotificationPreferences notificationPreferences);

}
