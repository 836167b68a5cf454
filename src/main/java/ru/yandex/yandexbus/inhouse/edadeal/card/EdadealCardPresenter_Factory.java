/*
 * Dagger factory that builds an EdadealCardPresenter. Each get() takes one value from each of the
 * six providers, builds a new presenter with them and runs membersInjector on it before returning
 * it. create() is a static shortcut for the constructor. The providers are kept for the factory's
 * lifetime, so each get() gives a new presenter, while whether its dependencies are shared is up
 * to the providers.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class EdadealCardPresenter_Factory implements Factory {

    /**
     * The arguments are passed in the order of the EdadealCardPresenter constructor (geo model,
     * service, navigator, location, camera, card state listener). Each is a different type, so
     * reordering either side without the other fails to compile. The instance returned is the one
     * membersInjector has processed.
     */
    @Override
    public EdadealCardPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new EdadealCardPresenter(
                        geoModelProvider.get(),
                        edadealServiceProvider.get(),
                        navigatorProvider.get(),
                        locationServiceProvider.get(),
                        cameraControllerProvider.get(),
                        cardStateListenerProvider.get()));
    }

    /**
     * Runs field and method injection on the presenter after the constructor.
     */
    private final MembersInjector<EdadealCardPresenter> membersInjector;
    private final Provider<GeoModel> geoModelProvider;
    private final Provider<EdadealService> edadealServiceProvider;
    private final Provider<EdadealCardContract.Navigator> navigatorProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<CameraController> cameraControllerProvider;
    private final Provider<CardStateListener> cardStateListenerProvider;

    public EdadealCardPresenter_Factory(MembersInjector<EdadealCardPresenter> membersInjector,
                                        Provider<GeoModel> geoModelProvider,
                                        Provider<EdadealService> edadealServiceProvider,
                                        Provider<EdadealCardContract.Navigator> navigatorProvider,
                                        Provider<LocationService> locationServiceProvider,
                                        Provider<CameraController> cameraControllerProvider,
                                        Provider<CardStateListener> cardStateListenerProvider) {
        // Java assertions run only when enabled on the JVM. When they are off, a null provider is
        // stored and fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert geoModelProvider != null;
        this.geoModelProvider = geoModelProvider;
        assert edadealServiceProvider != null;
        this.edadealServiceProvider = edadealServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert cameraControllerProvider != null;
        this.cameraControllerProvider = cameraControllerProvider;
        assert cardStateListenerProvider != null;
        this.cardStateListenerProvider = cardStateListenerProvider;
    }

    /**
     * Builds a factory from the same seven arguments as the constructor, in the same order, and
     * applies the same null assertions.
     */
    public static Factory<EdadealCardPresenter> create(MembersInjector<EdadealCardPresenter> membersInjector,
                                                       Provider<GeoModel> geoModelProvider,
                                                       Provider<EdadealService> edadealServiceProvider,
                                                       Provider<EdadealCardContract.Navigator> navigatorProvider,
                                                       Provider<LocationService> locationServiceProvider,
                                                       Provider<CameraController> cameraControllerProvider,
                                                       Provider<CardStateListener> cardStateListenerProvider) {
        return new EdadealCardPresenter_Factory(membersInjector,
                geoModelProvider,
                edadealServiceProvider,
                navigatorProvider,
                locationServiceProvider,
                cameraControllerProvider,
                cardStateListenerProvider);
    }

}
