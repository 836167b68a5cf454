/*
 * Builds StopOpenPresenter instances for Dagger injection. The constructor stores one provider for
 * each presenter constructor dependency, plus a members injector. Each get() takes a value from
 * every provider, constructs the presenter with those values, and then lets the members injector
 * fill in any injected members before returning the presenter. Whether a provider hands back a
 * shared object or a new one depends on that provider, not on this class.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

public final class StopOpenPresenter_Factory implements Factory<StopOpenPresenter> {
    private final Provider<AuthService> authServiceProvider;
    private final Provider<CameraController> cameraControllerProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<FeatureManager> featureManagerProvider;
    private final Provider<HotspotOverlay> hotspotOverlayProvider;
    /**
     * Runs after construction, so members it injects are not yet set while the StopOpenPresenter
     * constructor is running.
     */
    private final MembersInjector<StopOpenPresenter> membersInjector;
    private final Provider<StopOpenNavigator> navigatorProvider;
    private final Provider<StopOpenRepository> repositoryProvider;
    private final Provider<ZenKitManager> zenKitManagerProvider;

    /**
     * Parameter order differs from the field order above. What matters is the order get() uses:
     * repository, navigator, auth, data sync, ZenKit, hotspot, camera, then feature manager.
     */
    public StopOpenPresenter_Factory(MembersInjector<StopOpenPresenter> stopOpenPresenterMembersInjector, Provider<StopOpenRepository> stopOpenRepositoryProvider, Provider<StopOpenNavigator> stopOpenNavigatorProvider, Provider<AuthService> authServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<ZenKitManager> zenKitManagerProvider, Provider<HotspotOverlay> hotspotOverlayProvider, Provider<CameraController> cameraControllerProvider, Provider<FeatureManager> featureManagerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails with NullPointerException only later, when get() calls it.
        assert stopOpenPresenterMembersInjector != null;
        this.membersInjector = stopOpenPresenterMembersInjector;
        assert stopOpenRepositoryProvider != null;
        this.repositoryProvider = stopOpenRepositoryProvider;
        assert stopOpenNavigatorProvider != null;
        this.navigatorProvider = stopOpenNavigatorProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert dataSyncManagerProvider != null;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        assert zenKitManagerProvider != null;
        this.zenKitManagerProvider = zenKitManagerProvider;
        assert hotspotOverlayProvider != null;
        this.hotspotOverlayProvider = hotspotOverlayProvider;
        assert cameraControllerProvider != null;
        this.cameraControllerProvider = cameraControllerProvider;
        assert featureManagerProvider != null;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public StopOpenPresenter get() {
        // Constructs a new presenter on every call. The providers are queried left to right in
        // argument order, and the injected presenter is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new StopOpenPresenter(this.repositoryProvider.get(), this.navigatorProvider.get(), this.authServiceProvider.get(), this.dataSyncManagerProvider.get(), this.zenKitManagerProvider.get(), this.hotspotOverlayProvider.get(), this.cameraControllerProvider.get(), this.featureManagerProvider.get()));
    }

    /**
     * Static alternative to the constructor. It takes the same arguments in the same order.
     */
    public static Factory<StopOpenPresenter> create(MembersInjector<StopOpenPresenter> stopOpenPresenterMembersInjector, Provider<StopOpenRepository> stopOpenRepositoryProvider, Provider<StopOpenNavigator> stopOpenNavigatorProvider, Provider<AuthService> authServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<ZenKitManager> zenKitManagerProvider, Provider<HotspotOverlay> hotspotOverlayProvider, Provider<CameraController> cameraControllerProvider, Provider<FeatureManager> featureManagerProvider) {
        return new StopOpenPresenter_Factory(stopOpenPresenterMembersInjector, stopOpenRepositoryProvider, stopOpenNavigatorProvider, authServiceProvider, dataSyncManagerProvider, zenKitManagerProvider, hotspotOverlayProvider, cameraControllerProvider, featureManagerProvider);
    }
}
