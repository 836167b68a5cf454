/*
 * Builds FavoriteStopsPresenter objects for Dagger. It holds one Provider for each constructor
 * dependency plus a MembersInjector. On each get() it pulls a value from every provider, passes
 * them to the constructor, and then runs member injection on the new presenter. The constructor
 * and the static create() take the same arguments in the same order, so wiring code can use
 * either.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class FavoriteStopsPresenter_Factory implements Factory<FavoriteStopsPresenter> {
    private final Provider<AuthService> authServiceProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final MembersInjector<FavoriteStopsPresenter> membersInjector;
    private final Provider<MasstransitService> masstransitServiceProvider;
    private final Provider<FavoriteStopsContract.Navigator> navigatorProvider;
    private final Provider<SettingsService> settingsServiceProvider;

    /**
     * Parameter order differs from field order; get() passes dependencies as data sync,
     * masstransit, settings, location, auth, navigator, which is the order the presenter
     * constructor takes them.
     */
    public FavoriteStopsPresenter_Factory(MembersInjector<FavoriteStopsPresenter> favoriteStopsPresenterMembersInjector, Provider<DataSyncManager> dataSyncManagerProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<SettingsService> settingsServiceProvider, Provider<LocationService> locationServiceProvider, Provider<AuthService> authServiceProvider, Provider<FavoriteStopsContract.Navigator> navigatorProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored silently and fails later, when get() dereferences it.
        assert favoriteStopsPresenterMembersInjector != null;
        this.membersInjector = favoriteStopsPresenterMembersInjector;
        assert dataSyncManagerProvider != null;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        assert masstransitServiceProvider != null;
        this.masstransitServiceProvider = masstransitServiceProvider;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public FavoriteStopsPresenter get() {
        // Providers are queried on every call, so whether a dependency is shared or newly created
        // depends on how each Provider is scoped. Member injection runs after construction, so
        // fields set by the injector are not yet set inside the constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new FavoriteStopsPresenter(this.dataSyncManagerProvider.get(), this.masstransitServiceProvider.get(), this.settingsServiceProvider.get(), this.locationServiceProvider.get(), this.authServiceProvider.get(), this.navigatorProvider.get()));
    }

    /**
     * Static shortcut that calls the constructor with the same arguments, so it applies the same
     * assert checks.
     */
    public static Factory<FavoriteStopsPresenter> create(MembersInjector<FavoriteStopsPresenter> favoriteStopsPresenterMembersInjector, Provider<DataSyncManager> dataSyncManagerProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<SettingsService> settingsServiceProvider, Provider<LocationService> locationServiceProvider, Provider<AuthService> authServiceProvider, Provider<FavoriteStopsContract.Navigator> navigatorProvider) {
        return new FavoriteStopsPresenter_Factory(favoriteStopsPresenterMembersInjector, dataSyncManagerProvider, masstransitServiceProvider, settingsServiceProvider, locationServiceProvider, authServiceProvider, navigatorProvider);
    }
}
