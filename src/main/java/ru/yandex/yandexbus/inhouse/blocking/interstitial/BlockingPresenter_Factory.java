/*
 * Dagger factory that builds a new BlockingPresenter from five providers on each get call, while
 * create builds one directly from ready instances. The fields are stored in a different order from
 * the presenter's constructor parameters. Both get and create therefore reorder them to blocking
 * service, root navigator, blocking navigator, analytics, back notification service.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.blocking.BlockingAnalytics;
import ru.yandex.yandexbus.inhouse.blocking.BlockingService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

public final class BlockingPresenter_Factory implements Factory {
    private Provider<BackNotificationService> backNotificationServiceProvider;
    private Provider<BlockingAnalytics> analyticsProvider;
    private Provider<BlockingService> blockingServiceProvider;
    private Provider<BlockingNavigator> blockingNavigatorProvider;
    private Provider<RootNavigator> rootNavigatorProvider;

    /**
     * This constructor's parameter order, not the presenter's, decides which provider goes into
     * which field, so callers must pass them in this order.
     */
    public BlockingPresenter_Factory(
            Provider<BackNotificationService> backNotificationServiceProvider,
            Provider<BlockingAnalytics> analyticsProvider,
            Provider<BlockingService> blockingServiceProvider,
            Provider<BlockingNavigator> blockingNavigatorProvider,
            Provider<RootNavigator> rootNavigatorProvider) {
        this.backNotificationServiceProvider = backNotificationServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.blockingServiceProvider = blockingServiceProvider;
        this.blockingNavigatorProvider = blockingNavigatorProvider;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried anew on every call, so whether results are shared depends on
        // the providers.
        return new BlockingPresenter(
            this.blockingServiceProvider.get(),
            this.rootNavigatorProvider.get(),
            this.blockingNavigatorProvider.get(),
            this.analyticsProvider.get(),
            this.backNotificationServiceProvider.get());
    }

    /**
     * Builds the presenter without any providers, in the same argument order as the presenter's
     * constructor.
     */
    public static BlockingPresenter create(BlockingService blockingService,
                                           RootNavigator rootNavigator,
                                           BlockingNavigator blockingNavigator,
                                           BlockingAnalytics analytics,
                                           BackNotificationService backNotificationService) {
        return new BlockingPresenter(
            blockingService,
            rootNavigator,
            blockingNavigator,
            analytics,
            backNotificationService);
    }
}
