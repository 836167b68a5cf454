/*
 * Fills RouteFragment's authService, dataSyncManager and presenter fields from three Dagger
 * providers. The providers are taken once at construction. Each injectMembers call then asks every
 * provider for a value and writes it straight into the fragment's package-visible fields.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
    private final Provider<AuthService> authServiceProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<RouteSetupContract.Presenter> routeSetupPresenterProvider;

    public RouteFragment_MembersInjector(Provider<AuthService> authServiceProvider,
                                         Provider<DataSyncManager> dataSyncManagerProvider,
                                         Provider<RouteSetupContract.Presenter> routeSetupPresenterProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // shows up later as a NullPointerException in injectMembers.
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert dataSyncManagerProvider != null;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        assert routeSetupPresenterProvider != null;
        this.routeSetupPresenterProvider = routeSetupPresenterProvider;
    }

    public static MembersInjector<RouteFragment> create(Provider<AuthService> authServiceProvider,
                                                        Provider<DataSyncManager> dataSyncManagerProvider,
                                                        Provider<RouteSetupContract.Presenter> routeSetupPresenterProvider) {
        return new RouteFragment_MembersInjector(authServiceProvider, dataSyncManagerProvider, routeSetupPresenterProvider);
    }

    @Override
    public void injectMembers(RouteFragment instance) {
        // Fails fast with a clear message instead of a bare NullPointerException on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called again on every injection, so whether two fragments share one service or
        // presenter depends on how each provider is scoped.
        instance.authService = authServiceProvider.get();
        instance.dataSyncManager = dataSyncManagerProvider.get();
        instance.presenter = routeSetupPresenterProvider.get();
    }
}
