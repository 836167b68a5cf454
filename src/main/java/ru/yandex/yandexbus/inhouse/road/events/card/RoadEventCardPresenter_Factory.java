/*
 * Builds RoadEventCardPresenter instances from seven dependency providers: the map wrapper,
 * repository, navigator, card state listener, GeoModel, GDPR mode provider and status bar
 * controller. create stores the providers, get resolves each one and calls the constructor, and
 * newInstance does the same from ready values.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.map.MapWrapper;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;

public final class RoadEventCardPresenter_Factory implements Factory<RoadEventCardPresenter> {
    /**
     * The provider fields are assigned only by create, so get should be called only on a factory
     * obtained from create.
     */
    private Provider<MapWrapper> mapWrapperProvider;

    private Provider<RoadEventCardRepository> repositoryProvider;

    private Provider<RoadEventCardNavigator> navigatorProvider;

    private Provider<CardStateListener> cardStateListenerProvider;

    private Provider<GeoModel> geoModelProvider;

    private Provider<GdprModeProvider> gdprModeProviderProvider;

    private Provider<StatusBarController> statusBarControllerProvider;

    /**
     * Stores the providers as given, with no null checks; a null provider only fails later, when
     * get runs.
     */
    public static RoadEventCardPresenter_Factory create(Provider<MapWrapper> mapWrapperProvider, Provider<RoadEventCardRepository> repositoryProvider, Provider<RoadEventCardNavigator> navigatorProvider, Provider<CardStateListener> cardStateListenerProvider, Provider<GeoModel> geoModelProvider, Provider<GdprModeProvider> gdprModeProviderProvider, Provider<StatusBarController> statusBarControllerProvider) {
        RoadEventCardPresenter_Factory factory = new RoadEventCardPresenter_Factory();
        factory.mapWrapperProvider = mapWrapperProvider;
        factory.repositoryProvider = repositoryProvider;
        factory.navigatorProvider = navigatorProvider;
        factory.cardStateListenerProvider = cardStateListenerProvider;
        factory.geoModelProvider = geoModelProvider;
        factory.gdprModeProviderProvider = gdprModeProviderProvider;
        factory.statusBarControllerProvider = statusBarControllerProvider;
        return factory;
    }

    @Override
    public final RoadEventCardPresenter get() {
        // Each call resolves every provider once and builds a new presenter, so repeated calls
        // never return the same presenter.
        return new RoadEventCardPresenter(mapWrapperProvider.get(),
                repositoryProvider.get(),
                navigatorProvider.get(),
                cardStateListenerProvider.get(),
                geoModelProvider.get(),
                gdprModeProviderProvider.get(),
                statusBarControllerProvider.get());
    }

    /**
     * Bypasses the providers for callers that already hold the seven dependencies, producing the
     * same kind of object get would build from them.
     */
    public static RoadEventCardPresenter newInstance(MapWrapper mapWrapper, RoadEventCardRepository repository, RoadEventCardNavigator navigator, CardStateListener cardStateListener, GeoModel geoModel, GdprModeProvider gdprModeProvider, StatusBarController statusBarController) {
        return new RoadEventCardPresenter(mapWrapper, repository, navigator, cardStateListener, geoModel, gdprModeProvider, statusBarController);
    }
}
