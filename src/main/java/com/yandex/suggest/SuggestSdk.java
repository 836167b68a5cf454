/*
 * Builds suggest providers from a configuration object by copying its fields into provider
 * parameters and then optionally warming the provider up. One statistics sender factory, backed by
 * a single background thread, is created when the class loads and is handed to every provider
 * built here.
 */
package com.yandex.suggest;

import com.yandex.suggest.network.SSDKHttpRequestExecutorFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Static entry point for creating suggest providers.
 */
public final class SuggestSdk {
    /**
     * Lock for static stuffs
     */
    private static final Object lock = new Object();

    private static final CountDownLatch readyLatch = new CountDownLatch(1);
    private static final ClckStatisticsSenderFactory requestExecutor = new ClckStatisticsSenderFactory(
            Executors.newSingleThreadExecutor(), new SSDKHttpRequestExecutorFactory()
    );



    public static SuggestProvider createProvider(final SuggestConfiguration configuration) {
        // Every field comes straight from the configuration except the statistics factory, which
        // is the shared static one.
        SuggestProviderInternal.Parameters parameters = new SuggestProviderInternal.Parameters(configuration.requestExecutorFactory,
                configuration.suggestEndingsUrl, configuration.historyUrl,
                configuration.exportHistoryUrl, configuration.deleteTextUrl,
                configuration.jsonAdapterFactory, requestExecutor, configuration.clientName,
                configuration.appIdsProvider, configuration.idGenerator,
                configuration.eventReporter, configuration.sourceBuilder, configuration.fontProvider,
                configuration.interactorFactory, configuration.urlDecorator);
        final SuggestProviderInternalImpl suggestProviderInternal =
                new SuggestProviderInternalImpl(configuration.searchContextFactory, parameters);

        // Flag 1 warms up on the calling thread before returning, flag 2 starts the warm-up
        // asynchronously, and any other value skips warm-up.
        switch (configuration.flags) {
            case 1:
                suggestProviderInternal.warmUpSync();
                break;
            case 2:
                suggestProviderInternal.warmUpAsync();
        }
        return suggestProviderInternal;
    }
}
