/*
 * Factory contract that builds the request factory for main informers from context, IDs, location
 * and informer configuration.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.util.LocationProvider;

public interface MainInformersSourceFactory {
    MainInformersRequestFactory createSource(Context context,
                                             IdsProvider idsProvider,
                                             LocationProvider locationProvider,
                                             InformersConfig informersConfig);
}
