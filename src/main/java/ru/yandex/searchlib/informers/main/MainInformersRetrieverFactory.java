/*
 * Factory contract for the retriever that fetches main informers. The caller supplies identity,
 * location, configuration, cache, network and clock collaborators, and the implementation decides
 * how to combine them.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersRetriever;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.util.LocationProvider;

public interface MainInformersRetrieverFactory {
    /**
     * Called from the updater factory once per updater, so each call should return a fresh
     * retriever.
     */
    InformersRetriever createRetriever(Context context,
                                       IdsProvider idsProvider,
                                       LocationProvider locationProvider,
                                       InformersConfig informersConfig,
                                       JsonCache jsonCache,
                                       RequestExecutorFactory requestExecutorFactory,
                                       TimeMachine timeMachine);
}
