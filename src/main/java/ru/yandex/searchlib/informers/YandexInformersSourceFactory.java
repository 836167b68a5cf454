/*
 * Supplies informer sources that pair the InformersConfig held by the base factory with the
 * context and helpers passed to each create call.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.startup.StartupHelper;

public class YandexInformersSourceFactory extends BaseInformersSourceFactory {
    public YandexInformersSourceFactory(@NonNull final InformersConfig informersConfig) {
        super(informersConfig);
    }

    @NonNull
    @Override
    public InformersSource create(@NonNull final Context context,
                                        @NonNull final StartupHelper startupHelper,
                                        @NonNull final ClidManager clidManager,
                                        @NonNull final LocationUtils locationUtils) {
        // Each call returns a new source, so its baseUri parameters are read again from the given
        // context and startup helper.
        return new YandexInformersSource(context, startupHelper, clidManager, locationUtils, informersConfig);
    }
}
