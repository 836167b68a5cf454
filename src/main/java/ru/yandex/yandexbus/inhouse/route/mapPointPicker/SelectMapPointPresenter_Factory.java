/*
 * Dagger factory that builds SelectMapPointPresenter. The constructor stores ten providers. Each
 * get() pulls one value from nine of them, constructs a presenter, then runs the members injector
 * on it before returning. Because every get() runs the constructor, each call yields a new
 * presenter. Whether the injected dependencies are shared between presenters depends on what the
 * providers return. The static create method is the entry point and only forwards to the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

public final class SelectMapPointPresenter_Factory implements Factory<SelectMapPointPresenter> {
    /**
     * Runs field and method injection on the presenter after the constructor, so injected members
     * are set only once get() has finished.
     */
    private final MembersInjector<SelectMapPointPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<SelectMapPointContract.Navigator> navigatorProvider;
    private final Provider<MapProxy> mapProvider;
    private final Provider<MapController> mapControllerProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<UserPlacemarkController> userPlacemarkControllerProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<BackNotificationService> backNotificationServiceProvider;
    /**
     * Supplies the PointType passed as the last constructor argument.
     */
    private final Provider<PointType> pointTypeProvider;

    public SelectMapPointPresenter_Factory(
            MembersInjector<SelectMapPointPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<SelectMapPointContract.Navigator> navigatorProvider,
            Provider<MapProxy> mapProvider,
            Provider<MapController> mapControllerProvider,
            Provider<LocationService> locationServiceProvider,
            Provider<UserPlacemarkController> userPlacemarkControllerProvider,
            Provider<SearchService> searchServiceProvider,
            Provider<BackNotificationService> backNotificationServiceProvider,
            Provider<PointType> pointTypeProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored as is and surfaces later as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert mapProvider != null;
        this.mapProvider = mapProvider;
        assert mapControllerProvider != null;
        this.mapControllerProvider = mapControllerProvider;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert userPlacemarkControllerProvider != null;
        this.userPlacemarkControllerProvider = userPlacemarkControllerProvider;
        assert searchServiceProvider != null;
        this.searchServiceProvider = searchServiceProvider;
        assert backNotificationServiceProvider != null;
        this.backNotificationServiceProvider = backNotificationServiceProvider;
        assert pointTypeProvider != null;
        this.pointTypeProvider = pointTypeProvider;
    }

    /**
     * Called once per presenter that is needed; the providers are queried again on each call.
     */
    @Override
    public SelectMapPointPresenter get() {
        // The order of the arguments must match SelectMapPointPresenter's constructor parameters.
        // The providers are also invoked in this order, so a provider with side effects sees the
        // context first and the point type last.
        SelectMapPointPresenter instance =
                new SelectMapPointPresenter(
                        contextProvider.get(),
                        navigatorProvider.get(),
                        mapProvider.get(),
                        mapControllerProvider.get(),
                        locationServiceProvider.get(),
                        userPlacemarkControllerProvider.get(),
                        searchServiceProvider.get(),
                        backNotificationServiceProvider.get(),
                        pointTypeProvider.get());
        // injectMembers applies the membersInjector to the new instance and returns that same
        // instance, so callers receive a fully injected presenter.
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    /**
     * Same arguments and result as the constructor; Dagger wiring calls this instead of new.
     */
    public static Factory<SelectMapPointPresenter> create(
            MembersInjector<SelectMapPointPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<SelectMapPointContract.Navigator> navigatorProvider,
            Provider<MapProxy> mapProvider,
            Provider<MapController> mapControllerProvider,
            Provider<LocationService> locationServiceProvider,
            Provider<UserPlacemarkController> userPlacemarkControllerProvider,
            Provider<SearchService> searchServiceProvider,
            Provider<BackNotificationService> backNotificationServiceProvider,
            Provider<PointType> pointTypeProvider) {
        return new SelectMapPointPresenter_Factory(
                membersInjector,
                contextProvider,
                navigatorProvider,
                mapProvider,
                mapControllerProvider,
                locationServiceProvider,
                userPlacemarkControllerProvider,
                searchServiceProvider,
                backNotificationServiceProvider,
                pointTypeProvider);
    }
}
