/*
 * Dagger factory for MapsForwardPresenter. create stores four providers, one per constructor
 * argument, and get resolves all four on each call to construct a new presenter.
 * newMapsForwardPresenter builds one from ready instances with no providers, which helps code
 * outside the presenter's package, since its constructor is package-private.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

public final class MapsForwardPresenter_Factory implements Factory<MapsForwardPresenter> {
    private Provider<MapsForwardService> serviceProvider;
    private Provider<RootNavigator> navigatorProvider;
    private Provider<MapsForwardNavigator> mapsForwardNavigatorProvider;
    private Provider<BackNotificationService> backNotificationServiceProvider;

    /**
     * Fields are filled here, not through a constructor, so get works only on instances that
     * create returns.
     */
    public static MapsForwardPresenter_Factory create(
            Provider<MapsForwardService> serviceProvider,
            Provider<RootNavigator> navigatorProvider,
            Provider<MapsForwardNavigator> mapsForwardNavigatorProvider,
            Provider<BackNotificationService> backNotificationServiceProvider) {
        MapsForwardPresenter_Factory factory = new MapsForwardPresenter_Factory();
        factory.serviceProvider = serviceProvider;
        factory.navigatorProvider = navigatorProvider;
        factory.mapsForwardNavigatorProvider = mapsForwardNavigatorProvider;
        factory.backNotificationServiceProvider = backNotificationServiceProvider;
        return factory;
    }

    /**
     * Passes its arguments straight to the constructor, in the same order get uses.
     */
    public static MapsForwardPresenter newMapsForwardPresenter(
            MapsForwardService service,
            RootNavigator rootNavigator,
            MapsForwardNavigator mapsForwardNavigator,
            BackNotificationService backNotificationService) {
        return new MapsForwardPresenter(service, rootNavigator, mapsForwardNavigator, backNotificationService);
    }

    @Override
    public MapsForwardPresenter get() {
        // The provider order must match the constructor: service, root navigator, maps-forward
        // navigator, back-notification service.
        return new MapsForwardPresenter(
                serviceProvider.get(),
                navigatorProvider.get(),
                mapsForwardNavigatorProvider.get(),
                backNotificationServiceProvider.get());
    }
}
