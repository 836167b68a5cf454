/*
 * Builds an informers updater from all the services it may draw on: ids, location, clids,
 * preferences, host config, consumers, the JSON cache, the network factory and the clock.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.LocationProvider;

public interface InformersUpdaterFactory {

    /**
     * updaterStateListeners is a raw Collection, which is why the rawtypes warning is suppressed;
     * its element type is left to the implementation.
     */
    @SuppressWarnings("rawtypes")
    InformersUpdater createUpdater(Context context,
                                   IdsProvider idsProvider,
                                   LocationProvider locationProvider,
                                   ClidManager clidManager,
                                   LocalPreferencesHelper localPreferencesHelper,
                                   InformersConfig informersConfig,
                                   InformersConsumers consumers,
                                   Collection updaterStateListeners,
                                   TrendConfig trendConfig,
                                   JsonCache jsonCache,
                                   RequestExecutorFactory requestExecutorFactory,
                                   TimeMachine timeMachine);
}
