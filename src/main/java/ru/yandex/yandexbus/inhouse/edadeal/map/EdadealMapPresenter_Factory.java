/*
 * Dagger factory that builds an EdadealMapPresenter on demand. It keeps one Provider per
 * constructor dependency plus a MembersInjector; each get() pulls a value from every provider,
 * calls the constructor with them, then runs the members injector on the new object and returns
 * it. Nothing is cached here, so repeated get() calls construct separate presenters.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class EdadealMapPresenter_Factory implements Factory<EdadealMapPresenter> {
    private final MembersInjector<EdadealMapPresenter> membersInjector;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<CameraController> cameraControllerProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<EdadealMapNavigator> navigatorProvider;

    public EdadealMapPresenter_Factory(MembersInjector<EdadealMapPresenter> membersInjector,
                                       Provider<SearchService> searchService,
                                       Provider<SettingsService> settingsService,
                                       Provider<CameraController> cameraController,
                                       Provider<LocationService> locationService,
                                       Provider<EdadealMapNavigator> navigator) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later with NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert searchService != null;
        this.searchServiceProvider = searchService;
        assert settingsService != null;
        this.settingsServiceProvider = settingsService;
        assert cameraController != null;
        this.cameraControllerProvider = cameraController;
        assert locationService != null;
        this.locationServiceProvider = locationService;
        assert navigator != null;
        this.navigatorProvider = navigator;
    }

    @Override
    public EdadealMapPresenter get() {
        // Argument order must match the EdadealMapPresenter constructor: search, settings, camera,
        // location, navigator. Member injection runs after construction, so injected members are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new EdadealMapPresenter(searchServiceProvider.get(),
                settingsServiceProvider.get(), cameraControllerProvider.get(), locationServiceProvider.get(),
                navigatorProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same six arguments in the same order.
     */
    public static Factory<EdadealMapPresenter> create(MembersInjector<EdadealMapPresenter> membersInjector,
                                                      Provider<SearchService> searchService,
                                                      Provider<SettingsService> settingsService,
                                                      Provider<CameraController> cameraController,
                                                      Provider<LocationService> locationService,
                                                      Provider<EdadealMapNavigator> navigator) {
        return new EdadealMapPresenter_Factory(membersInjector, searchService, settingsService, cameraController, locationService, navigator);
    }
}
